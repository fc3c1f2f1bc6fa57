package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.doNotDisturbFlow, with no filtering or state
 * checks.
 */
class WristScreenCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardWristScreenResult(value)
    }

    private suspend fun forwardWristScreenResult(result: UiStateResult) {
        model.doNotDisturbFlow.emit(result)
    }
}
