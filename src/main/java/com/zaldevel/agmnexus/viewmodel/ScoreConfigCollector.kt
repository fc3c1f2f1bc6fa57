package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class ScoreConfigCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postScoreConfig(value)
    }

    private fun postScoreConfig(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // scoreConfig, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> (result as UiStateResult.Success<*>).result?.let {
                model._scoreConfig.postValue(result)
            }
            else -> model._scoreConfig.postValue(result)
        }
    }
}
