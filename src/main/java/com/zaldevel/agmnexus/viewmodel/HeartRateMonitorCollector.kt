package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class HeartRateMonitorCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onHeartRateMonitorResult(result)
    }
    /**
     * Handles heart rate monitor results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onHeartRateMonitorResult(result: UiStateResult) {
        // Passes every result on unfiltered; the collecting coroutine waits while this is
        // suspended.
        model._heartRateMonitorFlow.emit(result)
    }}
