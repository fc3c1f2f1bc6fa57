package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class LoginCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postLoginResult(value)
    }

    private fun postLoginResult(result: UiStateResult) {
        // Only a Success with a non-null result reaches loginPasswordData; failures post nothing
        // to observers.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.loginPasswordData.postValue(it)
            }
            else -> {}
        }
    }
}
