package com.zaldevel.agmnexus.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import org.litepal.LitePal

/**
 * The application. It sets up what every screen needs at start (blankj Utils, the log files,
 * the list of live activities); the rest waits for the privacy statement to be agreed
 * (onPrivacyAgreed), or runs at once when it was agreed before.
 */
class BaseApplication : Hilt_BaseApplication() {

    /** The activities alive now, oldest first. */
    val activityList: MutableList<Activity> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        LitePal.initialize(this)
        registerActivityLifecycleCallbacks(ActivityListCallbacks(activityList))
        if (SPUtils.getInstance("info_fit").getString("APP_FIRST_START", "0") != "0") {
            initAll()
        }
    }

    /** Called by the privacy screens once the user agrees. */
    fun onPrivacyAgreed() {
        initAll()
    }

    /** Start-up that needs the user's consent. */
    fun initAll() {
    }

    private class ActivityListCallbacks(val list: MutableList<Activity>) : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            list.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            list.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            private set

        private val gson = Gson()

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /** The one Gson the app shares. */
        @JvmStatic
        fun getGson(): Gson = gson
    }
}
