package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置久坐提醒参数
 */
internal suspend fun WearDataSourceImpl.setSedentaryReminder(reminderBean: CommonReminderBean) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setSedentaryReminder(reminderBean, DefSendCmdStateListener(cont))
}
