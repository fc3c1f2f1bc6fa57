package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DeviceVibrationIntensityCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDeviceVibrationIntensityResult(result)
    }
    /**
     * Handles device vibration intensity results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onDeviceVibrationIntensityResult(result: UiStateResult) {
        // Every result goes straight through without filtering; the upstream waits while this emit
        // is suspended.
        model.vibrationIntensityFlow.emit(result)
    }}
