package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class GetCodeCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postGetCode(value)
    }

    private fun postGetCode(result: UiStateResult) {
        // The LoginUser type argument is not checked at runtime, so any non-null Success payload
        // reaches scoreConfigData.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.scoreConfigData.postValue(it)
            }

            else -> {}
        }
    }
}
