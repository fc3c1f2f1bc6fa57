package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each Success state to countdown, the holder its screens read; every other state is
 * dropped. A null result is still posted.
 */
class CountdownResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postCountdownResult(value)
    }

    private fun postCountdownResult(result: UiStateResult) {
        when (result) {
            is UiStateResult.Success<*> -> model._countdown.postValue(result)
            else -> {}
        }
    }
}
