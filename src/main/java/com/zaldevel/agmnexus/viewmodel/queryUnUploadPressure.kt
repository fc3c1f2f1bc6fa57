package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the pressure flow emits a Success, whose result becomes the return value; other
 * states are skipped, and null is returned if the flow completes without a Success.
 */
internal suspend fun DailyModel.queryUnUploadPressure(
    isRecovery: Boolean = false
): List<com.zaldevel.agmnexus.db.model.Pressure>? = suspendCancellableCoroutine {
    viewModelScope.launch {
        healthDataApi.queryUnUploadPressure(isRecovery).collect { uiState ->
            when (uiState) {
                is UiStateResult.Success<*> -> if (it.isActive) it.resume(uiState.result as List<com.zaldevel.agmnexus.db.model.Pressure>?)
                else -> {}
            }
        }
        if (it.isActive) it.resume(null)

    }
}
