package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.dialSystemInfo, with no filtering or state
 * checks.
 */
class RapidEyeMovementCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardRapidEyeMovementResult(value)
    }

    private suspend fun forwardRapidEyeMovementResult(result: UiStateResult) {
        model.dialSystemInfo.emit(result)
    }
}
