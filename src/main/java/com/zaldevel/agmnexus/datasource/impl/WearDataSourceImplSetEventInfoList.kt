/*
 * Sends the whole list of EventInfoBean objects in one ControlBleTools call and suspends until the
 * continuation held by its listener is resumed; the list, even if empty, is passed on unchanged.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.EventInfoBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WearDataSourceImpl.setEventInfoList(events: List<EventInfoBean>): SendCmdState? =
    suspendCancellableCoroutine { continuation ->
        ControlBleTools.getInstance().setEventInfoList(events, DefSendCmdStateListener(continuation))
    }
