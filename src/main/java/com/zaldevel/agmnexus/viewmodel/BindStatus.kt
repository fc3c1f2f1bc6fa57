package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.ble.bean.DeviceInfoBean

/**
 * A step of binding a watch, as the bind screen shows it: the check of the watch's bind state, the
 * user's confirmation on the watch, the device info once verified, and the ends of the attempt.
 */
sealed class BindStatus {
    object Idle : BindStatus()
    object Checked : BindStatus()
    object Binding : BindStatus()
    object Error : BindStatus()
    class Verified(val info: DeviceInfoBean) : BindStatus()
    object Success : BindStatus()
    object Timeout : BindStatus()
    object VerifyTimeout : BindStatus()
}
