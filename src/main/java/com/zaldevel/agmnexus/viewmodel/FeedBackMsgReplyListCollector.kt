package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgReplyListCollector(private val model: UserModel) : FlowCollector<UiStateResult> {


    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgReplyList(value)
    }

    private fun postFeedBackMsgReplyList(result: UiStateResult) {

        // Only a Success with a non-null result is posted to questionTypeNameData; other states
        // and null results are ignored.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<FeedBackMsgList>).result?.let {
                model.questionTypeNameData.postValue(it)
            }
            else -> {}

        }
    }
}
