package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.powerSaving, with no filtering or state checks.
 */
class EmergencyContactsCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardEmergencyContactsResult(value)
    }

    private suspend fun forwardEmergencyContactsResult(result: UiStateResult) {
        model.powerSaving.emit(result)
    }
}
