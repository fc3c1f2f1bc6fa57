/*
 * Forwards the notification's click broadcast to a single static callback that the app registers;
 * the broadcast does nothing until a callback is set.
 */
package com.zaldevel.ble.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevel.ble.callback.NotificationClickCallBack;

/**
 * Receives the click on the Bluetooth service's notification and hands it to the app.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance the system creates sees the latest value set; null turns
     * delivery off.
     */
    private static NotificationClickCallBack notificationClickCallBack;

    public static void setNotificationClickCallBack(NotificationClickCallBack callBack) {
        notificationClickCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("CLICK_NOTIFICATION".equals(intent.getAction()) && notificationClickCallBack != null) {
            notificationClickCallBack.onNotificationClick();
        }
    }
}
