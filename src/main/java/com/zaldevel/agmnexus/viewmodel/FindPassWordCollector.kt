package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FindPassWordCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFindPassWord(value)
    }

    private fun postFindPassWord(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // findPasswordResult, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._findPasswordResult.postValue(result)
            }

            else -> model._findPasswordResult.postValue(result)
        }
    }
}
