package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.ble.bean.WorldClockBean
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class WorldClockCityStrCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun postWorldClockCityStr(result: UiStateResult) {
        // Only the Success branch acts, so every other state is ignored. A Success whose
        // payload is null is ignored too, and only a non-null payload reaches worldClockCityLiveData.
        when (result) {
            is UiStateResult.Success<*> -> {
                val data = result.result
                if (data != null) {
                    model.worldClockCityLiveData.postValue(data as List<WorldClockBean>)
                }
            }
            else -> {}
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postWorldClockCityStr(value)
    }
}
