package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class RebootDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into rebootFlow, failures included, and suspends until
     * that emit returns.
     */
    private suspend fun collectRebootDevice(result: UiStateResult) {
        model.rebootFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectRebootDevice(value)
    }
}
