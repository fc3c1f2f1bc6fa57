package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgMarkAsReadCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgMarkAsRead(value)
    }

    private fun postFeedBackMsgMarkAsRead(result: UiStateResult) {
        // The LoginUser type argument is not checked at runtime, so any non-null Success payload
        // reaches codeResultData.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.codeResultData.postValue(it)
            }

            else -> {}
        }
    }
}
