package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DialCenterListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDialCenterListResult(result)
    }
    /**
     * Handles dial center list results.
     * Posts the data of successful, non-null results to the model's live data.
     */
    private suspend fun onDialCenterListResult(result: UiStateResult) {
        // Loading and error states are dropped here.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let {
                // postValue is allowed off the main thread, but quick successive posts collapse
                // into the last value.
                model.dialCenterData.postValue(it)
            }
        }
    }
}
