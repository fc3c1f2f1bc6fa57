/*
 * Sends bluetoothState through ControlBleTools.setClassicBluetoothState and turns the
 * callback-style reply into a suspend result, so callers can await a SendCmdState like the other
 * command objects in this package.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetClassicBluetoothStateCommand(
    private val bluetoothState: ClassicBluetoothStateBean,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // If the caller is cancelled, it resumes with CancellationException instead of waiting for
        // the listener.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setClassicBluetoothState(bluetoothState, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
