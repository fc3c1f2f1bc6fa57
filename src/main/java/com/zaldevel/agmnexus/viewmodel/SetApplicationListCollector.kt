package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SetApplicationListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into appListSetState, failures included, and suspends until
     * that emit returns.
     */
    private suspend fun collectSetApplicationList(result: UiStateResult) {
        model.appListSetState.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSetApplicationList(value)
    }
}
