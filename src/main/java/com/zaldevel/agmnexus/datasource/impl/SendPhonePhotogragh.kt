/*
 * Sends the given integer state to the device and suspends until the data source's shared listener
 * reports how the command was sent.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun sendPhonePhotogragh(impl: WearDataSourceImpl, state: Int): SendCmdState? {
    return suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance()
            .sendPhonePhotogragh(state, impl.DefSendCmdStateListener(continuation))
    }
}
