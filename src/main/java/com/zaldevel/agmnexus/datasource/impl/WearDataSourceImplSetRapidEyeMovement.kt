package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置快速眼动
 */
internal suspend fun WearDataSourceImpl.setRapidEyeMovement(enabled: Boolean) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setRapidEyeMovement(enabled, DefSendCmdStateListener(cont))
}
