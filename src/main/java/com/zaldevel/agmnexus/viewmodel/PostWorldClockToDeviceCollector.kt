package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class PostWorldClockToDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into _worldClockFlow, whatever its state, and suspends until
     * that emit returns.
     */
    private suspend fun collectPostWorldClockToDevice(result: UiStateResult) {
        model._worldClockFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectPostWorldClockToDevice(value)
    }
}
