/*
 * Sends the language as an Int, passed through without range checks, and suspends until the
 * continuation in DefSendCmdStateListener is resumed.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WearDataSourceImpl.setLanguage(language: Int): SendCmdState? =
    suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance().setLanguage(language, DefSendCmdStateListener(continuation))
    }
