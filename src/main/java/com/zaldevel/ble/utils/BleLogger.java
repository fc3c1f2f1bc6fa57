/*
 * Wraps android.util.Log: debug, info and warning lines are dropped when isDebug is false, and
 * errors are printed on every call.
 */
package com.zaldevel.ble.utils;

import android.util.Log;

/**
 * Log output of the Bluetooth layer.
 */
public class BleLogger {
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
