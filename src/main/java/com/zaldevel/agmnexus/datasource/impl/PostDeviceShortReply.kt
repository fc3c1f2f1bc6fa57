/*
 * Sends the quick-reply strings to the device and suspends until the data source's shared listener
 * reports the command state for that send.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun postDeviceShortReply(
    impl: WearDataSourceImpl,
    data: ArrayList<String>,
): SendCmdState? {
    return suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance()
            .setDevShortReplyData(data, impl.DefSendCmdStateListener(continuation))
    }
}
