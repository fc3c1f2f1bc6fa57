package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class MedalInfoCollector(private val model: UserModel): FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postMedalInfo(value)
    }

    private fun postMedalInfo(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // medalInfo, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._medalInfo.postValue(result)
            }

            else -> model._medalInfo.postValue(result)
        }
    }
}
