package com.zaldevel.agmnexus.viewmodel

import kotlinx.coroutines.CancellableContinuation

suspend fun queryUnUploadSleepData(viewModel: DailyModel, isOffline: Boolean, continuation: CancellableContinuation<Any?>) {
    // Resumes on Success through SleepDataCollector; other states leave the caller suspended.
    viewModel.healthDataApi.queryUnUploadSleepData(isOffline).collect(SleepDataCollector(continuation))
}
