package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Turns the flow into one suspend result: the caller resumes with a Success payload, while other
 * states are skipped; if the flow ends without a Success, the caller resumes with null.
 */
internal suspend fun DailyModel.queryUnUploadHeartRate(
    isRecovery: Boolean = false
): List<com.zaldevel.agmnexus.db.model.HeartRate>? = suspendCancellableCoroutine {
    viewModelScope.launch {
        try {
            healthDataApi.queryUnUploadHeartRate(isRecovery).collect { uiState ->
                when (uiState) {
                    is UiStateResult.Success<*> -> if (it.isActive) it.resume(uiState.result as List<com.zaldevel.agmnexus.db.model.HeartRate>?)
                    else -> {}
                }
            }
        } finally {
            if (it.isActive) it.resume(null)
        }

    }
}
