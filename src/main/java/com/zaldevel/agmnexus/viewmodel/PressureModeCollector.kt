/*
 * Acts as the collector for the pressure-mode request, passing every UiStateResult, success or
 * not, unchanged into the model's _pressureModeFlow for its collectors.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getPressureMode]：转发至 [DeviceModel.pressureModeFlow]。
 */
internal class PressureModeCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = forwardPressureMode(value)
    suspend fun forwardPressureMode(result: UiStateResult) {
        model._pressureModeFlow.emit(result)
    }
}
