/*
 * Sends a CommonReminderBean as a medication reminder through ControlBleTools; no cancellation
 * handler is registered, so cancelling the waiting caller does not withdraw the command already
 * issued.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WearDataSourceImpl.setMedicationReminder(reminder: CommonReminderBean): SendCmdState? =
    suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance().setMedicationReminder(reminder, DefSendCmdStateListener(continuation))
    }
