package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class ContinuousBloodOxygenSettingsCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onContinuousBloodOxygenSettingsResult(result)
    }
    /**
     * Handles continuous blood oxygen settings results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onContinuousBloodOxygenSettingsResult(result: UiStateResult) {
        // Nothing is filtered here, so subscribers of this flow also see failures; the call may
        // suspend.
        model._bloodOxygenSettingsStateFlow.emit(result)
    }}
