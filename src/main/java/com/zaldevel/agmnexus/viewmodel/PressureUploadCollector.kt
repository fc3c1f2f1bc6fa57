package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

// Posts the non-null result of a successful upload to the model's live data.
internal class PressureUploadCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        handleResult(value)
    }

    private fun handleResult(result: UiStateResult) {
        // Only Success is acted on; every other state is ignored, and a null success result posts
        // nothing.
        when (result) {
            is UiStateResult.Success<*> -> {
                result.result?.let {
                    // postValue may be called off the main thread; rapid posts can collapse to the
                    // latest.
                    model.getResultLiveData().postValue(it)
                }
            }
            else -> {}
        }
    }
}
