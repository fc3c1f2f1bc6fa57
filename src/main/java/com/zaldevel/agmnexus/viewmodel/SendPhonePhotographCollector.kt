package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SendPhonePhotographCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into worldClockFlow2, whatever its state, and suspends until
     * that emit returns.
     */
    private suspend fun collectSendPhonePhotograph(result: UiStateResult) {
        model.worldClockFlow2.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSendPhonePhotograph(value)
    }
}
