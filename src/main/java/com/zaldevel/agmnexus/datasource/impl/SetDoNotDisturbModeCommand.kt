/*
 * Sends doNotDisturbMode via ControlBleTools.setDoNotDisturbMode and bridges its listener callback
 * into a suspend function. Its result is the nullable SendCmdState that the continuation is
 * resumed with.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetDoNotDisturbModeCommand(
    private val doNotDisturbMode: DoNotDisturbModeBean,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // A new listener is created on every call, so each invocation gets its own continuation.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setDoNotDisturbMode(doNotDisturbMode, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
