package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.cameraFlow, with no filtering or state checks.
 */
class PowerSavingCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardPowerSavingResult(value)
    }

    private suspend fun forwardPowerSavingResult(result: UiStateResult) {
        model.cameraFlow.emit(result)
    }
}
