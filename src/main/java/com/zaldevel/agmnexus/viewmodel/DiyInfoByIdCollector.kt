package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DiyInfoByIdCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        onDiyInfoByIdResult(result)
    }

    /**
     * Handles diy information by ID results.
     * Posts the data of successful, non-null results to the model's live data.
     */
    private suspend fun onDiyInfoByIdResult(result: UiStateResult) {
        // Failures and null results are ignored; posting is safe off the main thread but keeps
        // only the latest.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let { data ->
                model.diyInfoLiveData.postValue(data)
            }
        }
    }
}
