/*
 * When an activity next resumes, this shows the notification settings prompt for the held activity
 * only if DeviceManager lists at least one device. Then it unregisters lifecycle callbacks tied to
 * that activity.
 */
package com.zaldevel.agmnexus.ui

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.zaldevel.agmnexus.utils.DeviceManager

internal class NotifySwitchTipsLifecycleCallback(private val activity: Activity) : Utils.ActivityLifecycleCallbacks() {
    override fun onActivityResumed(act: Activity) {
        super.onActivityResumed(act)
        if (DeviceManager.getDevices().size > 0) GlobalEventManager.showNotifySettings(activity)
        ActivityUtils.removeActivityLifecycleCallbacks(activity)
    }
}
