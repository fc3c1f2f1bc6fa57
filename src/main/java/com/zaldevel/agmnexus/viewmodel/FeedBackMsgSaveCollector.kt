package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgSaveCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgSave(value)
    }

    private fun postFeedBackMsgSave(result: UiStateResult) {
        // The cast is unchecked because of erasure; a non-null Success payload goes to
        // ssoLoginData whatever its type.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.ssoLoginData.postValue(it)
            }
            else -> {}

        }
    }
}
