package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FindPassWordCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFindPassWord(value)
    }

    private fun postFindPassWord(result: UiStateResult) {
        // Only a Success with a non-null result reaches feedbackMsgData; any other state is
        // silently dropped.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<FeedBackMsgList>).result?.let {
                model.feedbackMsgData.postValue(it)
            }

            else -> {}
        }
    }
}
