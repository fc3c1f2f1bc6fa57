package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class QueryChinaByLoginNameCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postQueryChinaByLoginName(value)
    }

    private fun postQueryChinaByLoginName(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // userName, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._userName.postValue(result)
            }

            else -> model._userName.postValue(result)
        }
    }
}
