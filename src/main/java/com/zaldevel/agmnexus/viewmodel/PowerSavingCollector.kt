package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getPowerSaving]：转发至 [DeviceModel.powerSavingFlow]。
 */
internal class PowerSavingCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    /**
     * Every result, success or failure, is passed on unchanged; states are not filtered here.
     */
    override suspend fun emit(value: UiStateResult) = forwardPowerSaving(value)
    suspend fun forwardPowerSaving(result: UiStateResult) {
        model.powerSavingFlow.emit(result)
    }
}
