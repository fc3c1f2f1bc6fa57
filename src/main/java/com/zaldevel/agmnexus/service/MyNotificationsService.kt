/*
 * Filters each posted phone notification down to the ones worth forwarding. It hands their
 * package, the app's title, the notification's title, text and ticker to ControlBleTools, and only
 * logs the send state that comes back. The companion's checks all ask the system whether this
 * package is among the enabled notification listeners. checkAccess sends the user to the system
 * page when it is not.
 */
package com.zaldevel.agmnexus.service

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import app.repository2.HealthDataApi
import app.repository2.LocalCacheStore
import app.repository2.WatchSettingsApi
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

/**
 * Reads the phone's notifications and pushes those of the apps switched on in the message
 * settings to the watch, while the master switch is on and the watch is connected.
 */
class MyNotificationsService : HiltNotificationService() {
    @JvmField
    var healthDataApi: HealthDataApi? = null

    @JvmField
    var watchSettingsApi: WatchSettingsApi? = null

    @JvmField
    var localCacheStore: LocalCacheStore? = null

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // With no cache store set, every notification is dropped.
        val store = localCacheStore ?: return
        if (sbn.packageName == packageName || !store.isMasterSwitch() || !ControlBleTools.getInstance().isConnect) return
        // Only the first cached item for this package that is switched on counts. Its title, not
        // the notification's, names the app on the watch.
        val item = store.getCachedAppNotifyItem()?.firstOrNull { it.packageName == sbn.packageName && it.isOpen } ?: return
        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        // A notification with only a title or only text is still sent, and the missing part goes
        // as an empty string.
        if (title.isEmpty() && text.isEmpty()) return
        val ticker = sbn.notification.tickerText?.toString() ?: ""
        ControlBleTools.getInstance().sendAppNotification(sbn.packageName, item.title, title, text, ticker,
            object : ParsingStateManager.SendCmdStateListener() {
                override fun onState(state: SendCmdState) {
                    // The send state is only logged; a failed send is not retried.
                    LogManager.debug(TAG, "notification ${sbn.packageName} -> watch: $state")
                }
            })
    }

    companion object {
        private const val TAG = "MyNotificationsService"

        /** Whether the user let this app read the phone's notifications. */
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

        @JvmStatic
        fun isListenerEnabled(context: Context) = isNotificationListenerEnabled(context)

        @JvmStatic
        fun isNotificationAccessGranted(context: Context) = isNotificationListenerEnabled(context)

        /** True when access is granted; otherwise opens the system's listener settings for a result. */
        @JvmStatic
        fun checkAccess(activity: Activity, requestCode: Int): Boolean {
            if (isNotificationListenerEnabled(activity)) return true
            // The outcome comes back to the activity's onActivityResult with requestCode, and
            // access has to be checked again there.
            activity.startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode)
            return false
        }
    }
}
