package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.applicationFlow, with no filtering or state
 * checks.
 */
class OverlayScreenCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardOverlayScreenResult(value)
    }

    private suspend fun forwardOverlayScreenResult(result: UiStateResult) {
        model.applicationFlow.emit(result)
    }
}
