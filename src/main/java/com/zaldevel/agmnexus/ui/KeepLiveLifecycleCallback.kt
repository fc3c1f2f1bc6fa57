/*
 * When an activity next resumes, this resumes the keep-live check through GlobalEventManager and
 * then unregisters lifecycle callbacks tied to the held activity.
 */
package com.zaldevel.agmnexus.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils

internal class KeepLiveLifecycleCallback(private val activity: AppCompatActivity) : Utils.ActivityLifecycleCallbacks() {
    override fun onActivityResumed(act: Activity) {
        super.onActivityResumed(act)
        GlobalEventManager.resumeKeepLiveCheck()
        ActivityUtils.removeActivityLifecycleCallbacks(activity)
    }
}
