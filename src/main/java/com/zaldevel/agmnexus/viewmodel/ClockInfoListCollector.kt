package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class ClockInfoListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onClockInfoListResult(result)
    }
    /**
     * Handles clock information list results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onClockInfoListResult(result: UiStateResult) {
        // Passes on every state unfiltered, failures included; it may suspend until the flow
        // accepts it.
        model.clockInfoListFlowState.emit(result)
    }}
