package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SetClockInfoListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into _wearStateFlow, failures included, and suspends
     * until that emit returns.
     */
    private suspend fun collectClockInfoList(result: UiStateResult) {
        model._wearStateFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectClockInfoList(value)
    }
}
