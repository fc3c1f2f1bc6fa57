package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 期望屏幕显示
 */
internal suspend fun WearDataSourceImpl.setScreenDisplay(displayBean: ScreenDisplayBean) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setScreenDisplay(displayBean, DefSendCmdStateListener(cont))
}
