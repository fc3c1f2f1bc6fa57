package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult

import kotlinx.coroutines.flow.FlowCollector

class UnbindDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        // Forwards every state, loading and errors included, suspending until medicationReminder accepts
        // it.
        model.medicationReminder.emit(value)
    }
}
