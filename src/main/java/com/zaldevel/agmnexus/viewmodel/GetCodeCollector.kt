package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class GetCodeCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postGetCode(value)
    }

    private fun postGetCode(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // codeResult, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._codeResult.postValue(result)
            }

            else -> model._codeResult.postValue(result)
        }
    }
}
