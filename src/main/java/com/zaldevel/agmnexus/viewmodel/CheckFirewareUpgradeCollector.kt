package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFirewareUpgradeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                val first = it.first
                val second = it.second

                // Each half of the pair posts on its own; a null half leaves that LiveData's
                // earlier value in place.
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
