package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class FeedBackMsgSaveCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postFeedBackMsgSave(value)
    }

    private fun postFeedBackMsgSave(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackSave, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._feedbackSave.postValue(result)
            }
            else -> model._feedbackSave.postValue(result)

        }
    }
}
