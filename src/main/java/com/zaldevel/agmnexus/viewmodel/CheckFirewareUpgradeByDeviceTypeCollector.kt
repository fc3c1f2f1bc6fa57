package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFirewareUpgradeByDeviceTypeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                val first = it.first
                val second = it.second

                // Either pair element may be null; only non-null elements are posted, so observers
                // otherwise keep their previous value.
                if (first != null) {
                    model.connectionState.postValue(first)
                }
                if (second != null) {
                    model.dialPageList.postValue(second)
                }
            }
        }
    }

}
