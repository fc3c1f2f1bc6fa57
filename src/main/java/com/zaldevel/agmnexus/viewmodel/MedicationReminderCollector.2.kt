package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.dialInfo, with no filtering or state checks.
 */
class MedicationReminderCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardMedicationReminderResult(value)
    }

    private suspend fun forwardMedicationReminderResult(result: UiStateResult) {
        model.dialInfo.emit(result)
    }
}
