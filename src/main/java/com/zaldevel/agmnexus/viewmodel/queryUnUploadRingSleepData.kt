/*
 * Wraps the ring sleep flow in one suspend call, resuming the caller with a Success payload from a
 * collector launched in the view model scope.
 */
package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.RingSleepResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun DailyModel.queryUnUploadRingSleepData(
    isRecovery: Boolean = false
): List<RingSleepResult> = suspendCancellableCoroutine {
    viewModelScope.launch {
        healthDataApi.queryUnUploadRingSleepData(isRecovery).collect { uiState ->
            when (uiState) {
                is UiStateResult.Success<*> -> it.resume(uiState.result as List<RingSleepResult>)
                else -> {}
            }
        }
        // After the flow completes, an empty list is returned only if no Success resumed the
        // caller earlier.
        if (it.isActive) it.resume(emptyList())

    }
}
