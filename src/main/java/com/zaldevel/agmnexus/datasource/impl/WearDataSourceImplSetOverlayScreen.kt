/*
 * Switches the overlay-screen setting on or off through ControlBleTools and suspends the caller
 * until the command's SendCmdState arrives through the continuation.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WearDataSourceImpl.setOverlayScreen(enabled: Boolean): SendCmdState? =
    suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance().setOverlayScreen(enabled, DefSendCmdStateListener(continuation))
    }
