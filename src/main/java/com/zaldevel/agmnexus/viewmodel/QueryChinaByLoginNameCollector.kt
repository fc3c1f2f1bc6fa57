package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class QueryChinaByLoginNameCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postQueryChinaByLoginName(value)
    }

    private fun postQueryChinaByLoginName(result: UiStateResult) {
        // Only a Success with a non-null result is posted to feedbackReplyListData; other states
        // and null results are ignored.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<FeedBackMsgList>).result?.let {
                model.feedbackReplyListData.postValue(it)
            }

            else -> {}
        }
    }
}
