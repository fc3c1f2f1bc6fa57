package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class BindDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        // Only Success results with a non-null payload reach mBindDeviceResponse; every other state is
        // dropped.
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                model.mBindDeviceResponse.postValue(it)
            }
        }
    }

}
