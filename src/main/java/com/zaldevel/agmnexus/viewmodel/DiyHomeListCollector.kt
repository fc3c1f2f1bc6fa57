package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DiyHomeListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        onDiyHomeListResult(result)
    }

    /**
     * Handles diy home list results.
     * Posts the data of successful, non-null results to the model's live data.
     */
    private suspend fun onDiyHomeListResult(result: UiStateResult) {
        // Only non-null success data is posted, so errors never reach observers of this live data.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Any)?.let { data ->
                model.dialFromDevice.postValue(data)
            }
        }
    }
}
