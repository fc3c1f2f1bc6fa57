package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SendFindWearCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into findWearState, failures included, and suspends until
     * that emit returns.
     */
    private suspend fun collectSendFindWear(result: UiStateResult) {
        model.findWearState.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSendFindWear(value)
    }
}
