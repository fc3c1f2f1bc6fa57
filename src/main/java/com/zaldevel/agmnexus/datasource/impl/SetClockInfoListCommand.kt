/*
 * Pushes clockInfoList to the device through the ControlBleTools singleton and suspends until the
 * listener built by dataSource around the continuation resumes it with a nullable SendCmdState.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetClockInfoListCommand(
    private val clockInfoList: List<ClockInfoBean>,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // The list is passed on as it is, and an empty list still issues the call.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setClockInfoList(clockInfoList, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
