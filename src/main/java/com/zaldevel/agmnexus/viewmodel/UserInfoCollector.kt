package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postUserInfo(value)
    }

    private fun postUserInfo(result: UiStateResult) {
        // Only a Success with a non-null result reaches avatarResultData; other states leave it
        // unchanged.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<User>).result?.let {
                model.avatarResultData.postValue(it)
            }
            else -> {}
        }
    }
}
