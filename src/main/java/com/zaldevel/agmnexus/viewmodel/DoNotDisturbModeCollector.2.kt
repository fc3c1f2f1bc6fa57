package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.bindResult, with no filtering or state checks.
 */
class DoNotDisturbModeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardDoNotDisturbResult(value)
    }

    private suspend fun forwardDoNotDisturbResult(result: UiStateResult) {
        model.bindResult.emit(result)
    }
}
