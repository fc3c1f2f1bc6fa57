package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

class HomeByProductListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onHomeByProductListResult(result)
    }
    /**
     * Handles home by product list results.
     * Posts the data of successful, non-null results to the model's live data.
     */
    private suspend fun onHomeByProductListResult(result: UiStateResult) {
        // Non-success states and null data never reach observers.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let {
                // postValue may be called from a background thread; several quick posts deliver
                // only the last value.
                model.homeDialsLiveData.postValue(it as? Response<*>)
            }
        }
    }
}
