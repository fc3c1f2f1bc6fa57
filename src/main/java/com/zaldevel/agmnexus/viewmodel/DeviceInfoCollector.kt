package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDeviceInfoResult(result)
    }
    /**
     * Handles device information results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onDeviceInfoResult(result: UiStateResult) {
        // Every state is forwarded as is, errors included; emitting can suspend the collecting
        // coroutine.
        model.deviceInfoStateFlow.emit(result)
    }}
