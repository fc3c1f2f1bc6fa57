package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value as is into model.dialSystemFlow; nothing is dropped or transformed on the
 * way.
 */
class SedentaryReminderCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardSedentaryReminderResult(value)
    }

    private suspend fun forwardSedentaryReminderResult(result: UiStateResult) {
        model.dialSystemFlow.emit(result)
    }
}
