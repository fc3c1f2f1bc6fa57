package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only Success payloads to the continuation; other states are dropped, so the caller
 * keeps waiting until the flow ends.
 */
class SleepDataCollector(private val continuation: CancellableContinuation<Any?>) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        when (value) {
            is UiStateResult.Success<*> -> continuation.resume(value.result)
            else -> {}
        }
    }
}
