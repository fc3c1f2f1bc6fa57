// Stand-in for the SiFli watch-face SDK (com.sifli.watchfacelibraryzh, not served by any
// registry), which pushes a watch-face package to a SiFli watch over its own link: the watch is
// a device, so this checks the package and hands its bytes to the app's Bluetooth link as a
// watch-face upload. See stubs/README.md.
package com.sifli.watchfacelibraryzh;

import android.content.Context;
import android.util.Log;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.callback.UploadBigDataListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SifliWatchfaceService {
    private static final String TAG = "SifliWatchfaceService";

    public static void startActionWatchface(Context context, String zipPath, String mac, int type) {
        startActionWatchface(context, zipPath, mac, type, 0);
    }

    public static void startActionWatchface(Context context, String zipPath, String mac, int type, int mode) {
        File file = zipPath == null ? null : new File(zipPath);
        Log.i(TAG, "watch face " + zipPath + " (" + (file != null && file.isFile() ? file.length() + " bytes" : "missing")
                + ") for " + mac + ", type " + type + ", mode " + mode);
        if (file == null || !file.isFile()) return;
        try {
            ControlBleTools.getInstance().startUploadBigData("watch", Files.readAllBytes(file.toPath()), true, new UploadBigDataListener() {
                @Override
                public void onProgress(int curPosition, int total) {
                }

                @Override
                public void onSuccess() {
                    Log.i(TAG, "watch face sent: " + zipPath);
                }

                @Override
                public void onTimeout(String msg) {
                    Log.w(TAG, "watch face not sent: " + msg);
                }
            });
        } catch (IOException e) {
            Log.w(TAG, "watch face unreadable: " + zipPath, e);
        }
    }
}
