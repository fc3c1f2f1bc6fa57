/*
 * Sends the bind-state request and suspends until the library reports how the command was sent,
 * using a dedicated SendCmdStateCallback.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun requestBindStateCmd(): SendCmdState {
    return suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance()
            .requestDeviceBindState(SendCmdStateCallback(continuation))
    }
}
