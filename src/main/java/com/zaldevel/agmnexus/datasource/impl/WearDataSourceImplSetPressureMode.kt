/*
 * Sends a PressureModeBean through ControlBleTools; the caller stays suspended until the
 * continuation wrapped in DefSendCmdStateListener is resumed, and the returned state may be null.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WearDataSourceImpl.setPressureMode(pressureMode: PressureModeBean): SendCmdState? =
    suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance().setPressureMode(pressureMode, DefSendCmdStateListener(continuation))
    }
