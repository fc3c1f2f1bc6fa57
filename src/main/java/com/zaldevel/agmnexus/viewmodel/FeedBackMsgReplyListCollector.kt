package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgReplyListCollector(private val model: UserModel) : FlowCollector<UiStateResult> {


    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgReplyList(value)
    }

    private fun postFeedBackMsgReplyList(result: UiStateResult) {

        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackReplyList, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._feedbackReplyList.postValue(result)
            }
            else -> model._feedbackReplyList.postValue(result)

        }
    }
}
