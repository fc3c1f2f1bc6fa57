/*
 * Suspends the caller while ControlBleTools sends a time command with timeDate and
 * isOpenGreenWith, giving back a nullable SendCmdState.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置时间
 */
internal suspend fun WearDataSourceImpl.setTime(timeDate: Long, isOpenGreenWith: Boolean) =
    suspendCancellableCoroutine<SendCmdState?> { continuation ->
        val sendCmdStateListener = DefSendCmdStateListener(continuation)
        // The coroutine stays suspended until the listener holding the continuation resumes it, or
        // until it is cancelled.
        ControlBleTools.getInstance().setTime(timeDate, isOpenGreenWith, sendCmdStateListener)
    }
