/*
 * Collects UiStateResult emissions from a flow and publishes each successful, non-null payload to
 * the model's getBloodOxygenLiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBloodOxygenCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {

        handleResult(result)
    }
    suspend fun handleResult(result: UiStateResult){
        // Only Success does anything; any other result is dropped with no effect.
        when(result){
            is UiStateResult.Success<*> -> {
                // postValue may be called from a background coroutine; a null payload posts
                // nothing.
                result.result?.let { model.getBloodOxygenLiveData.postValue(it) }
            }
            else ->{

            }
        }
    }
}
