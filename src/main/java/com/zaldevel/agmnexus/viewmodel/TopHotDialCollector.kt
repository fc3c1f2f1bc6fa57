package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class TopHotDialCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Only a non-null Success payload is posted to dialCenterData. Every other state is ignored, so
     * observers see nothing on failure.
     */
    private suspend fun postTopHotDial(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                model.dialCenterData.postValue(data)
            }
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postTopHotDial(value)
    }
}
