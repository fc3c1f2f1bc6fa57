package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until a Success arrives from the single heart rate flow; loading or error states do not
 * resume.
 */
internal suspend fun DailyModel.queryUnUploadSingleHeartRate(
    isRecovery: Boolean = false
): List<HeartItem>? = suspendCancellableCoroutine {
    viewModelScope.launch {
       healthApi.getUnUploadSingleHeartRate(isRecovery).collect { uiState ->
           when (uiState) {
               is UiStateResult.Success<*> -> it.resume(uiState.result)
           }
       }

    }
}
