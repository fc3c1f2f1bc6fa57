package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class QueryByLoginNameCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postQueryByLoginName(value)
    }

    private fun postQueryByLoginName(result: UiStateResult) {
        // The LoginUser type argument is not checked at runtime, so any non-null Success payload
        // reaches medalInfoData.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.medalInfoData.postValue(it)
            }

            else -> {}
        }
    }
}
