package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置默认模式或着训练模式界面排序
 */
internal suspend fun WearDataSourceImpl.setWidgetList(widgets: List<WidgetBean>) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setWidgetList(widgets, DefSendCmdStateListener(cont))
}
