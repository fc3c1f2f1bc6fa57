package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.dialCollectFlow, with no filtering or state
 * checks.
 */
class PressureModeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardPressureModeResult(value)
    }

    private suspend fun forwardPressureModeResult(result: UiStateResult) {
        model.dialCollectFlow.emit(result)
    }
}
