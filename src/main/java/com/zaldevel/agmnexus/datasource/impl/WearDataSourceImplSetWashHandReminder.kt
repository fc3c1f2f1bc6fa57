package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置便捷洗手提醒参数
 */
internal suspend fun WearDataSourceImpl.setWashHandReminder(reminderBean: CommonReminderBean) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setWashHandReminder(reminderBean, DefSendCmdStateListener(cont))
}
