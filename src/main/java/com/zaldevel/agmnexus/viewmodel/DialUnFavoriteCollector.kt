package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class DialUnFavoriteCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            // Only the Success check filters; a null payload is still posted.
            model.dialUnFavoriteLiveData.postValue(result.result)
        }
    }

}
