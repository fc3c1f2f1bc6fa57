/*
 * Puts a callback in the shared CallBackUtils slot and suspends until the device reports its bind
 * state.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.callback.CallBackUtils
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun requestBindStateResult(): Boolean {
    return suspendCancellableCoroutine { continuation ->
        CallBackUtils.requestDeviceBindStateCallBack = BindStateCallback(continuation)
    }
}
