package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DoNotDisturbModeCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDoNotDisturbModeResult(result)
    }
    /**
     * Handles do not disturb mode results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onDoNotDisturbModeResult(result: UiStateResult) {
        // Forwards every state unfiltered, failures included; the emit may suspend the caller.
        model.doNotDisturbFlow.emit(result)
    }}
