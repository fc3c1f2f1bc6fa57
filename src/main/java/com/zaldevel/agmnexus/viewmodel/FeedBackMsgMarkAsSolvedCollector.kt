package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgMarkAsSolvedCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgMarkAsSolved(value)
    }

    private fun postFeedBackMsgMarkAsSolved(result: UiStateResult) {

        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackType, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._feedbackType.postValue(result)
            }
            else -> model._feedbackType.postValue(result)

        }
    }
}
