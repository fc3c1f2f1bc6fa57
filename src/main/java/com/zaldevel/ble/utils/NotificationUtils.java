/*
 * Builds the ongoing notification shown for the Bluetooth service and opens the system page where
 * notifications can be allowed. The click intent is wrapped as a broadcast, so it must address a
 * receiver rather than an activity.
 */
package com.zaldevel.ble.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The foreground-service notification of the Bluetooth service, and the system notification
 * settings.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "ble_service";

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static Notification createNotification(Context context, String title, String text, int icon, Intent clickIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Re-creating an existing channel ID adds no second channel; the title passed here
            // also becomes the channel name the user sees in settings.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_UPDATE_CURRENT with request code 0 means a later call with a matching intent
        // replaces the extras of the earlier pending intent instead of keeping stale ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Icon 0 falls back to the system Bluetooth icon; ongoing means the user cannot swipe the
        // notification away.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_data_bluetooth)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * Opens the app's notification settings.
     */
    public static void goToSetNotification(Activity activity, int requestCode) {
        Intent intent = new Intent();
        // Android O and later open the app's own notification page via the package extra; older
        // versions fall back to the app details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
