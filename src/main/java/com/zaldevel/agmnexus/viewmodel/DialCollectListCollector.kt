package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DialCollectListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDialCollectListResult(result)
    }
    /**
     * Handles dial collection list results.
     * Posts the data of successful, non-null results to the model's live data.
     */
    private suspend fun onDialCollectListResult(result: UiStateResult) {
        // Only a success with non-null data gets past this check.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let {
                // Posting rather than setting works from any thread; values posted rapidly may be
                // coalesced.
                model.macAddress.postValue(it)
            }
        }
    }
}
