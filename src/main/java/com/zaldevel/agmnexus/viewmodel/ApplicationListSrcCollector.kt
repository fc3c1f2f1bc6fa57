package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationListSrcCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                // A Success payload must carry a non-null first, or this throws
                // NullPointerException; second is optional.
                model.primaryLiveData.postValue(it.first!!)
                it.second?.let { dialPage ->
                    model.secondaryLiveData.postValue(dialPage)
                }
            }
        }
    }
}
