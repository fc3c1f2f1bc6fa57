package com.zaldevel.agmnexus.viewmodel

import kotlinx.coroutines.CancellableContinuation

suspend fun queryUnUploadSleepData(viewModel: DailyModel, isOffline: Boolean, continuation: CancellableContinuation<Any?>) {
    // Resumes on Success through SleepDataCollector, else with an empty list once the flow ends.
    viewModel.healthDataApi.queryUnUploadSleepData(isOffline).collect(SleepDataCollector(continuation))
    if (continuation.isActive) continuation.resumeWith(Result.success(emptyList<Any>()))
}
