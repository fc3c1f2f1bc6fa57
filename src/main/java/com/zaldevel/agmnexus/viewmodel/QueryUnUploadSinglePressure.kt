package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Only a Success result resumes the caller; other states leave it suspended.
 */
suspend fun queryUnUploadSinglePressure(viewModel: DailyModel, isOffline: Boolean, continuation: CancellableContinuation<Any?>) {
    viewModel.healthDataApi.queryUnUploadSinglePressure(isOffline).collect { result ->
        if (result is UiStateResult.Success<*>) {
            continuation.resume(result.result)
        }
    }
}
