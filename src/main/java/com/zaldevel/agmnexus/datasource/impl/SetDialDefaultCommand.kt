/*
 * Invoking this command calls ControlBleTools.setDeviceWatchFromId with watchId and suspends until
 * the continuation given to dataSource's listener is resumed with a nullable SendCmdState.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetDialDefaultCommand(
    private val watchId: String,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // watchId is sent as given, with no check made here.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setDeviceWatchFromId(watchId, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
