/*
 * Tracks active log modes in a set and logs a line only when a mode really starts or stops, so
 * repeated starts or stops of one mode log once. clearModeCache empties the set without logging
 * any stops.
 */
package com.zaldevel.ble.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Marks which job (bind, connect, sync, dial, ...) is running, so log lines can be told apart.
 */
public class BleLogModeUtils {
    public static final String MODE_BASIC = "basic";
    public static final String MODE_BIND = "bind";
    public static final String MODE_CONNECT = "connect";
    public static final String MODE_SET = "set";
    public static final String MODE_DAILY = "daily";
    public static final String MODE_SPORT = "sport";
    public static final String MODE_DIAL = "dial";
    public static final String MODE_OTA = "ota";
    public static final String MODE_AGPS = "agps";
    public static final String MODE_AVATAR = "avatar";
    public static final String MODE_ESIM = "esim";
    public static final String MODE_NOTIFICATION = "notification";
    public static final String MODE_WEATHER = "weather";
    public static final String MODE_AUXILIARY = "auxiliary";

    /**
     * Concurrent key set; add and remove report whether the set changed, and that result gates the
     * log lines.
     */
    private static final Set<String> modes = ConcurrentHashMap.newKeySet();

    public static void startModeLog(String mode) {
        if (modes.add(mode)) BleLogger.d("BleLogMode", "start " + mode);
    }

    public static void stopModeLog(String mode) {
        if (modes.remove(mode)) BleLogger.d("BleLogMode", "stop " + mode);
    }

    public static void clearModeCache() {
        modes.clear();
    }
}
