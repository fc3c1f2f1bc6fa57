package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgMarkAsSolvedCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgMarkAsSolved(value)
    }

    private fun postFeedBackMsgMarkAsSolved(result: UiStateResult) {

        // Non-Success states leave registerResultData untouched, so observers keep the last value
        // after a failure.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.registerResultData.postValue(it)
            }
            else -> {}

        }
    }
}
