package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SosResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SosInfoCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Only a Success with a non-null payload reaches sosInfoLiveData. Every other state and a null
     * payload are dropped silently.
     */
    private suspend fun postSosInfo(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                model.sosInfoLiveData.postValue((data as Response<*>).data as? SosResponse)
            }
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postSosInfo(value)
    }
}
