package com.zaldevel.agmnexus.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.zaldevel.agmnexus.receiver.AppReceiver
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.BleStateCallBack
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * The application. It sets up what every screen needs at start (blankj Utils, the log files,
 * the list of live activities); the rest waits for the privacy statement to be agreed
 * (onPrivacyAgreed), or runs at once when it was agreed before.
 */
open class BaseApplication : Hilt_BaseApplication() {

    /** The activities alive now, oldest first. */
    val activityList: MutableList<Activity> = ArrayList()

    /** The watch's command layer. */
    val bleManager: ControlBleTools
        get() = ControlBleTools.getInstance()

    private var receiver: AppReceiver? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        LogManager.init(this, true, false)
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

    /**
     * Start-up that needs the user's consent: the watch's command layer, whose link state reaches
     * the screens as DEVICE_BLE_STATUS_CHANGE (arg: 0 disconnected, 1 connecting, 2 connected,
     * 4 reconnecting given up), and the broadcasts.
     */
    fun initAll() {
        bleManager.init(this, BleStateCallBack { state ->
            EventBus.getDefault().post(EventMessage("DEVICE_BLE_STATUS_CHANGE", state))
        })
        if (receiver == null) {
            receiver = AppReceiver().also {
                ContextCompat.registerReceiver(this, it, AppReceiver.filter(), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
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
