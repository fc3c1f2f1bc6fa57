package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class EmergencyContactsCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onEmergencyContactsResult(result)
    }
    
    /**
     * Handles emergency contacts results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onEmergencyContactsResult(result: UiStateResult) {
        // Each result passes through unchanged, errors included; emitting may suspend the
        // upstream.
        model._emergencyContactsFlow.emit(result)
    }}
