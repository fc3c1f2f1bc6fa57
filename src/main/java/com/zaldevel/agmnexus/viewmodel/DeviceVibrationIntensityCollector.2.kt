package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays every result unchanged, with no filtering, into model.collectedDials; the caller waits
 * for that emit.
 */
class DeviceVibrationIntensityCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardDeviceVibrationResult(value)
    }

    private suspend fun forwardDeviceVibrationResult(result: UiStateResult) {
        model.collectedDials.emit(result)
    }
}
