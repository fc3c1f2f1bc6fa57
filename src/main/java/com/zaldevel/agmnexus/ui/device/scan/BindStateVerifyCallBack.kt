/*
 * Handles the device's user ID check during binding: state 0 means the IDs match, and any other
 * value means they differ. On a mismatch it shows the reset dialog for bind type 0, or a toast
 * otherwise. On a match it asks for device info. The work targets the activity in back's
 * activityRef; the constructor's activity supplies only the log tag.
 */
package com.zaldevel.agmnexus.ui.device.scan

import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.VerifyUserIdCallBack

/**
 * 绑定状态_用户ID校验回调
 */
class BindStateVerifyCallBack(
    private val activity: BindDeviceActivity,
    private val back: BindDeviceActivity.MyRequestDeviceBindStateCallBack
) : VerifyUserIdCallBack {
    override fun onVerifyState(state: Int) {
        // Does nothing while binding is globally disabled.
        if (!Global.isBindEnabled()) return

        LogManager.error(
            activity.TAG,
            "当前用户ID与设备用户ID是否一致 -->" + (state == 0)
        )

        back.activityRef?.get()?.apply {
            if (state != 0) {
                LogManager.error(this.TAG, "连接校验失败,用户id不一致")
                if (bindDeviceType() == 0) {
                    showResetDialog()
                } else {
                    toastSendCmd()
                }
            } else {
                //用户ID一致，获取设备信息
                LogManager.error(this.TAG, "连接校验成功")
                // The callback is registered before getDeviceInfo, so the reply reaches this
                // activity.
                CallBackUtils.deviceInfoCallBack = BindDeviceActivity.MyDeviceInfoCallBack(this)
                ControlBleTools.getInstance().getDeviceInfo(null)
            }
        }
    }
}
