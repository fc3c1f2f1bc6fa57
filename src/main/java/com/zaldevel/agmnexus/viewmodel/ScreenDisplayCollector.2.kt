package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.screenDisplayFlow, with no filtering or state
 * checks.
 */
class ScreenDisplayCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardScreenDisplayResult(value)
    }

    private suspend fun forwardScreenDisplayResult(result: UiStateResult) {
        model.screenDisplayFlow.emit(result)
    }
}
