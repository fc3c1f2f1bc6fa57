package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 运动模式下设置界面排序
 */
internal suspend fun WearDataSourceImpl.setSportWidgetSortList(widgets: List<WidgetBean>) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setSportWidgetSortList(widgets, DefSendCmdStateListener(cont))
}
