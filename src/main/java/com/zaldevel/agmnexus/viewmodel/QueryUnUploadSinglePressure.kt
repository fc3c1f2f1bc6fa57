package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A Success result resumes the caller, else an empty list does once the flow ends.
 */
suspend fun queryUnUploadSinglePressure(viewModel: DailyModel, isOffline: Boolean, continuation: CancellableContinuation<Any?>) {
    viewModel.healthDataApi.queryUnUploadSinglePressure(isOffline).collect { result ->
        if (result is UiStateResult.Success<*>) {
            continuation.resume(result.result)
        }
    }
    if (continuation.isActive) continuation.resume(emptyList<Any>())
}
