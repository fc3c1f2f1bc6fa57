package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DialInfoCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postDialInfoValue(value)
    }

    private suspend fun postDialInfoValue(result: UiStateResult) {
        // Only a Success holding a non-null result is posted; every other state is dropped
        // silently.
        if (result is UiStateResult.Success<*> && result.result != null) {
            // Posts the unwrapped payload, not the UiStateResult wrapper.
            model.productInfoFlow.postValue(result.result!!)
        }
    }
}
