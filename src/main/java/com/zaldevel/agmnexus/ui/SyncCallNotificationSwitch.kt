/*
 * Reads the cached system notification settings and sends the incoming-call and missed-call switch
 * states to the watch over BLE.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.di.RepositoryHolder
import com.zaldevel.ble.ControlBleTools

/**
 * 同步来电、未接来电通知开关到设备
 */
internal suspend fun syncCallNotificationSwitch() {
    // Returns at once when no repository is available, so nothing is sent.
    val repo = RepositoryHolder.getThirdRepository() ?: return
    // collect suspends until the flow completes and resends both switches on each successful
    // emission with a non-null result.
    repo.getCachedSysNotifyFlow()?.collect {
        if (it is UiStateResult.Success && it.result != null) {
            // 取列表中第一个匹配包名的开关状态，找不到时视为关闭
            val call =
                it.result.firstOrNull { item -> item.packageName == "com.android.zhkj.call" }?.isOpen ?: false
            val missCall =
                it.result.firstOrNull { item -> item.packageName == "com.android.zhkj.miss_call" }?.isOpen ?: false
            ControlBleTools.getInstance().setBerryCallNotificationSwitch(call, missCall, null)
        }
    }
}
