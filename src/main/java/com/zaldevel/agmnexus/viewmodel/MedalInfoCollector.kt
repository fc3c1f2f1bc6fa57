package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class MedalInfoCollector(private val model: UserModel): FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postMedalInfo(value)
    }

    private fun postMedalInfo(result: UiStateResult) {
        // Only a Success with a non-null result is posted to feedbackNuwReplyData; other states
        // post nothing.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<LoginUser>).result?.let {
                model.feedbackNuwReplyData.postValue(it)
            }

            else -> {}
        }
    }
}
