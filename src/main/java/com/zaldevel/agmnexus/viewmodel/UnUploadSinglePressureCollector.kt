/*
 * Feeds a UiStateResult flow into a suspended caller, resuming the held continuation with a
 * Success payload cast to T.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

internal class UnUploadSinglePressureCollector<T>(private val cont: CancellableContinuation<T>) :
    FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        // Other states are ignored, leaving the caller suspended.
        when (value) {
            is UiStateResult.Success<*> -> cont.resume(value.result as T)
            else -> {}
        }
    }
}
