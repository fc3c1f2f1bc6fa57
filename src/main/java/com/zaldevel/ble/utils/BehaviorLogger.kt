/*
 * Sends behavior log entries, each a module, tag and message, to
 * CallBackUtils.behaviorLogCallBack. initLogger registers listeners that turn network connect and
 * disconnect events and app foreground and background changes into such entries. The network
 * listener is added only when the context is non-null and both INTERNET and ACCESS_NETWORK_STATE
 * are granted. The app status listener is always added.
 */
package com.zaldevel.ble.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.zaldevel.ble.callback.CallBackUtils

@SuppressLint("MissingPermission")
object BehaviorLogger {

    /**
     * Module labels for the first argument of log; the listeners here use SYS for network events
     * and APP for lifecycle events.
     */
    const val MODLUE_SYS = "SYS"
    const val MODLUE_APP = "APP"
    const val MODLUE_SDK = "SDK"


    /**
     * Tag labels for log; within this object only TAG_NETWORK_STATE is used.
     */
    const val TAG_POWER_STATE = "PowerState"
    const val TAG_BLE_STATE = "BluetoothState"
    const val TAG_NETWORK_STATE = "NetWorkState"
    const val TAG_REALTIME_DATA = "RealTimeData"
    const val TAG_CONNECT_STATE = "ConnectState"
    const val TAG_DAILY_SYNC = "DailySync"
    const val TAG_SPORT_SYNC = "SportSync"


    const val TAG_DEV_REQUEST = "DeviceRequest"
    const val TAG_OTHER_CMD = "OtherCmd"

    @JvmStatic
    fun initLogger(context: Context?) {
        // Network state is only monitored when both network permissions are granted
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A connect event produces two entries in order: "Connected", then the network type's
            // string form.
            NetworkUtils.registerNetworkStatusChangedListener(object : NetworkUtils.OnNetworkStatusChangedListener {
                override fun onConnected(networkType: NetworkUtils.NetworkType) {
                    log(MODLUE_SYS, TAG_NETWORK_STATE, "Connected")
                    log(MODLUE_SYS, TAG_NETWORK_STATE, networkType.toString())
                }

                override fun onDisconnected() {
                    log(MODLUE_SYS, TAG_NETWORK_STATE, "Disconnected")
                }

            })
        }

        // This listener is registered even when context is null or the permissions are missing, so
        // lifecycle entries are still produced.
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onBackground(activity: Activity?) {
                log(MODLUE_APP, "Background", "true")
            }

            override fun onForeground(activity: Activity?) {
                log(MODLUE_APP, "Foreground", "true")

            }

        })
    }

    @JvmStatic
    fun log(module: String, tag: String, msg: String) {
        // When no callback is set, the entry is dropped; nothing is kept for a callback that is
        // set later.
        CallBackUtils.behaviorLogCallBack?.onLog(module, tag, msg)
    }

}
