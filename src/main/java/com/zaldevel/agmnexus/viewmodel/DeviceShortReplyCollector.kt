package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DeviceShortReplyCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDeviceShortReplyResult(result)
    }
    /**
     * Handles device short reply list results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onDeviceShortReplyResult(result: UiStateResult) {
        // Passes each result through unchanged, including non-success states; this may suspend
        // until it is accepted.
        model.shortReplyQueryState.emit(result)
    }}
