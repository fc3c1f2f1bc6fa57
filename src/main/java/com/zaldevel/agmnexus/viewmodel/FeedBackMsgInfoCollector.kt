package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgInfo(value)
    }

    private fun postFeedBackMsgInfo(result: UiStateResult) {
        // Only a Success with a non-null result reaches loginResultData; other states and null
        // results post nothing.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.loginResultData.postValue(it)
            }

            else -> {}
        }
    }
}
