package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.loadPowerSaving]：转发至 [DeviceModel.powerSaving]. The screens read a success in
 * powerSavingFlow as the answer to a change and load again, so a load's own answer stays out of it.
 */
internal class PowerSavingCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    /**
     * Every result, success or failure, is passed on unchanged; states are not filtered here.
     */
    override suspend fun emit(value: UiStateResult) = forwardPowerSaving(value)
    suspend fun forwardPowerSaving(result: UiStateResult) {
        model.mutablePowerSaving.postValue(result)
    }
}
