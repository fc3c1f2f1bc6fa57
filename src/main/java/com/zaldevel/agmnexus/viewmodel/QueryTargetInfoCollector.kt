package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class QueryTargetInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postQueryTargetInfo(value)
    }

    private fun postQueryTargetInfo(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // targetInfo, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._targetInfo.postValue(result)
            }

            else -> model._targetInfo.postValue(result)
        }
    }
}
