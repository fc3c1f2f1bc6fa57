package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class RequestDeviceBindStateCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into bindStateFlow, whatever its state, and suspends
     * while that emit runs.
     */
    private suspend fun collectDeviceBindState(result: UiStateResult) {
        model.bindStateFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectDeviceBindState(value)
    }
}
