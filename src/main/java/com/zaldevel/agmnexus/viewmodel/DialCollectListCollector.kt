package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialCollectListResponse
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
    @Suppress("UNCHECKED_CAST")
    private suspend fun onDialCollectListResult(result: UiStateResult) {
        // Only a success with non-null data gets past this check.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let {
                // Posting rather than setting works from any thread; values posted rapidly may be
                // coalesced.
                model.dialCollectListLiveData.postValue(it as? Response<DialCollectListResponse>)
            }
        }
    }
}
