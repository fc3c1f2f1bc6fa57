package com.zaldevel.agmnexus.ui

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.a_2
import com.zaldevel.agmnexus.utils.DeviceManager

internal class NotifySwitchTipsLifecycleCallback(private val activity: Activity) : Utils.ActivityLifecycleCallbacks() {
    override fun d(act: Activity) {
        super.d(act)
        // Settings are offered only when at least one device is stored. The constructor activity
        // is used, not act.
        if (DeviceManager.getDevices().size > 0) GlobalEventManager.showNotifySettings(activity)
        a_2.l(activity)
    }
}
