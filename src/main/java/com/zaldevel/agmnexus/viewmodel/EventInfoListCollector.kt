package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class EventInfoListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onEventInfoListResult(result)
    }
    /**
     * Handles event information list results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onEventInfoListResult(result: UiStateResult) {
        // All states are forwarded as they come; this emit can suspend until accepted.
        model.productInfoLiveData.emit(result)
    }}
