package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class MedicationReminderCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onMedicationReminderResult(result)
    }
    /**
     * Handles medication reminder results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onMedicationReminderResult(result: UiStateResult) {
        // Nothing is filtered, so failures reach subscribers too; this call can suspend the
        // caller.
        model.medicationReminderFlow.emit(result)
    }}
