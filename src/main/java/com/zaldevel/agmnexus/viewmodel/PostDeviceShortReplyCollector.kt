package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class PostDeviceShortReplyCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result is emitted unchanged into shortReplyPostState, failures included, and suspends until
     * that emit returns.
     */
    private suspend fun collectPostDeviceShortReply(result: UiStateResult) {
        model.shortReplyPostState.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectPostDeviceShortReply(value)
    }
}
