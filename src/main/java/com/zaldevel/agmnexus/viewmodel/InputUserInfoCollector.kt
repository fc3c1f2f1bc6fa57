package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class InputUserInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postInputUserInfo(value)
    }

    private fun postInputUserInfo(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // userBean, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._userBean.postValue(result)
            }
            else -> model._userBean.postValue(result)
        }
    }
}
