package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class DialCollectSaveCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            // A null payload is posted as well, so observers may receive null.
            model.dialCollectLiveData.postValue(result.result)
        }
    }

}
