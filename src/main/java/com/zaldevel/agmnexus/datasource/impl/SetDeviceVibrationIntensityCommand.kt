/*
 * Sets the device vibration intensity and awaits the SendCmdState for that send as a suspending
 * function.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetDeviceVibrationIntensityCommand(
    private val intensity: Int,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // No range check is made here, and intensity is forwarded exactly as given.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setDeviceVibrationIntensity(intensity, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
