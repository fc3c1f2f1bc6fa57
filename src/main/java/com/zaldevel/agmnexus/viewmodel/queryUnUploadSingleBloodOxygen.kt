/*
 * Converts the single blood oxygen flow into a suspend result: the caller gets a Success payload,
 * or null when the flow ends without one.
 */
package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun DailyModel.queryUnUploadSingleBloodOxygen(
    isRecovery: Boolean = false
): List<com.zaldevel.agmnexus.db.model.SingleBloodOxygen>? = suspendCancellableCoroutine {
    viewModelScope.launch {
        healthDataApi.queryUnUploadSingleBloodOxygen(isRecovery).collect { uiState ->
            when (uiState) {
                is UiStateResult.Success<*> -> it.resume(uiState.result as List<com.zaldevel.agmnexus.db.model.SingleBloodOxygen>?)
                else -> {}
            }
        }
        // The isActive guard skips the null fallback once a Success has resumed the caller or the
        // caller was cancelled.
        if (it.isActive) it.resume(null)
    }
}
