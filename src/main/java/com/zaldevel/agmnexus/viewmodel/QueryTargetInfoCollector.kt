package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class QueryTargetInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postQueryTargetInfo(value)
    }

    private fun postQueryTargetInfo(result: UiStateResult) {
        // Only a Success with a non-null result reaches deviceInfoData; other states keep its last
        // value.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<Device>).result?.let {
                model.deviceInfoData.postValue(it)
            }

            else -> {}
        }
    }
}
