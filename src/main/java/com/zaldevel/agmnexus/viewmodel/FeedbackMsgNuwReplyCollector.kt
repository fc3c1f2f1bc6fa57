package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedbackMsgNuwReplyCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedbackMsgNuwReply(value)
    }

    private fun postFeedbackMsgNuwReply(result: UiStateResult) {

        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackNuwReply, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._feedbackNuwReply.postValue(result)
            }
            else -> model._feedbackNuwReply.postValue(result)
        }
    }
}
