package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedbackMsgNuwReplyCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedbackMsgNuwReply(value)
    }

    private fun postFeedbackMsgNuwReply(result: UiStateResult) {

        // Other states and a null Success result post nothing, so appStartEvent keeps its previous
        // value.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.appStartEvent.postValue(it)
            }
            else -> {}
        }
    }
}
