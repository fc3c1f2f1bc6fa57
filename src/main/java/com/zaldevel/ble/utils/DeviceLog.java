/*
 * Appends text or bytes to named files in a directory that init sets up once; before init, writes
 * are skipped without notice.
 */
package com.zaldevel.ble.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Firmware log files, written under the app's external files dir "deviceLog".
 */
public class DeviceLog {
    private static File dir;

    public static void init(Context context) {
        File base = context.getExternalFilesDir("deviceLog");
        // Falls back to the internal files dir when external storage is unavailable.
        dir = base != null ? base : new File(context.getFilesDir(), "deviceLog");
        dir.mkdirs();
    }

    public static void writeFile(String fileName, String text) {
        // Encoded with the platform default charset.
        writeFile(fileName, text.getBytes());
    }

    public static void writeFile(String fileName, byte[] data) {
        if (dir == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), true)) {
            out.write(data);
        } catch (Exception e) {
            BleLogger.e("DeviceLog", "writeFile " + e);
        }
    }
}
