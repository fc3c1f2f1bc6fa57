package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SendPhonePhotographCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into rebootState, whatever its state, and suspends until
     * that emit returns.
     */
    private suspend fun collectSendPhonePhotograph(result: UiStateResult) {
        model.rebootState.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSendPhonePhotograph(value)
    }
}
