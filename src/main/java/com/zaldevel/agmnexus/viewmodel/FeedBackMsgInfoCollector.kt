package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgInfoCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgInfo(value)
    }

    private fun postFeedBackMsgInfo(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackMsg, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._feedbackMsg.postValue(result)
            }

            else -> model._feedbackMsg.postValue(result)
        }
    }
}
