package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class ScoreConfigCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postScoreConfig(value)
    }

    private fun postScoreConfig(result: UiStateResult) {
        // The cast is unchecked because of erasure; a non-null Success payload goes to
        // feedbackSaveData.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<SingleSportConfig>).result?.let {
                model.feedbackSaveData.postValue(it)
            }
            else -> {}
        }
    }
}
