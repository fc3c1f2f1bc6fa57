package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class OverlayScreenCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onOverlayScreenResult(result)
    }
    /**
     * Handles overlay screen results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onOverlayScreenResult(result: UiStateResult) {
        // Every result goes through unchanged, errors included; the upstream waits while this
        // suspends.
        model.bindFlow.emit(result)
    }}
