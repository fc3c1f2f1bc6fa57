package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until a Success arrives from the single heart rate flow; loading or error states do not
 * resume by themselves, and if the flow completes without a Success the result is null.
 */
internal suspend fun DailyModel.queryUnUploadSingleHeartRate(
    isRecovery: Boolean = false
): List<com.zaldevel.agmnexus.db.model.SingleHeartRate>? = suspendCancellableCoroutine {
    viewModelScope.launch {
       healthDataApi.queryUnUploadSingleHeartRate(isRecovery).collect { uiState ->
           when (uiState) {
               is UiStateResult.Success<*> -> it.resume(uiState.result as List<com.zaldevel.agmnexus.db.model.SingleHeartRate>?)
               else -> {}
           }
       }
       if (it.isActive) it.resume(null)

    }
}
