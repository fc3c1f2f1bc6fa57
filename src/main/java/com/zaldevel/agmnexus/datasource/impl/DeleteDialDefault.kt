/*
 * Asks the device to delete the watch face with the given watchId and suspends until the data
 * source's shared listener reports the command state.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun deleteDialDefault(impl: WearDataSourceImpl, watchId: String): SendCmdState? {
    return suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance()
            .deleteDeviceWatchFromId(watchId, impl.DefSendCmdStateListener(continuation))
    }
}
