package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设置屏幕设置
 */
internal suspend fun WearDataSourceImpl.setScreenSetting(settingBean: ScreenSettingBean) = suspendCancellableCoroutine<SendCmdState?> { cont ->
    ControlBleTools.getInstance().setScreenSetting(settingBean, DefSendCmdStateListener(cont))
}
