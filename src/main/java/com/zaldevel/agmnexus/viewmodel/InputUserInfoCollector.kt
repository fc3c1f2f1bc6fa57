package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class InputUserInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postInputUserInfo(value)
    }

    private fun postInputUserInfo(result: UiStateResult) {
        // Only a Success with a non-null result is posted to userInfoData; any other state is
        // dropped.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.userInfoData.postValue(it)
            }
            else -> {}
        }
    }
}
