package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model._heartRateDataFlow, with no filtering or state
 * checks.
 */
class TimeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardTimeResult(value)
    }

    private suspend fun forwardTimeResult(result: UiStateResult) {
        model._heartRateDataFlow.emit(result)
    }
}
