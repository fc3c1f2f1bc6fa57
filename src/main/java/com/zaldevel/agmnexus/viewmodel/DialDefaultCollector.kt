package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.dialDeviceFlow, with no filtering or state checks.
 */
class DialDefaultCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardDialDefaultResult(value)
    }

    private suspend fun forwardDialDefaultResult(result: UiStateResult) {
        model.dialDeviceFlow.emit(result)
    }
}
