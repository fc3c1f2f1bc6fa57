package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class LoginCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postLoginResult(value)
    }

    private fun postLoginResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // loginResult, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._loginResult.postValue(result)
            }
            else -> model._loginResult.postValue(result)
        }
    }
}
