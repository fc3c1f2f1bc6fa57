package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value as is into model.washHandReminderFlow; nothing is dropped or transformed on
 * the way.
 */
class WashHandReminderCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardWashHandReminderResult(value)
    }

    private suspend fun forwardWashHandReminderResult(result: UiStateResult) {
        model.washHandReminderFlow.emit(result)
    }
}
