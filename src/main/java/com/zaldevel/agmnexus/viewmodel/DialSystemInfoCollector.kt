package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DialSystemInfoCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        onDialSystemInfoResult(result)
    }

    /**
     * Handles dial system information results.
     * Posts the data of successful, non-null results to the model's live data and sets it on its
     * dialSystemInfo flow.
     */
    private suspend fun onDialSystemInfoResult(result: UiStateResult) {
        // Non-success states and null data are silently dropped; postValue may coalesce values
        // posted in quick succession.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let { data ->
                model.dialSystemLiveData.postValue(data)
                model.dialSystemInfo.value = data
            }
        }
    }
}
