package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postUserInfo(value)
    }

    private fun postUserInfo(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // userInfo, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._userInfo.postValue(result)
            }
            else -> model._userInfo.postValue(result)
        }
    }
}
