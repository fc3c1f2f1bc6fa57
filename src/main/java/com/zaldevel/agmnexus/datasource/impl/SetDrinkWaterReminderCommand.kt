/*
 * Sets the drink-water reminder by passing reminder to ControlBleTools.setDrinkWaterReminder. It
 * suspends the caller until the listener obtained from dataSource resumes the continuation with a
 * SendCmdState or null.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetDrinkWaterReminderCommand(
    private val reminder: CommonReminderBean,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // A cancelled caller stops waiting, but the send has already been issued by then.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setDrinkWaterReminder(reminder, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
