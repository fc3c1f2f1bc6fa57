// Stand-in for the SiFli watch-face SDK (com.sifli.watchfacelibraryzh, not served by any
// registry), which pushes a watch-face package to a SiFli watch over its own link: the watch is
// a device, so this only checks the package and logs the request. See stubs/README.md.
package com.sifli.watchfacelibraryzh;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class SifliWatchfaceService {
    private static final String TAG = "SifliWatchfaceService";

    public static void startActionWatchface(Context context, String zipPath, String mac, int type) {
        startActionWatchface(context, zipPath, mac, type, 0);
    }

    public static void startActionWatchface(Context context, String zipPath, String mac, int type, int mode) {
        File file = zipPath == null ? null : new File(zipPath);
        Log.i(TAG, "watch face " + zipPath + " (" + (file != null && file.isFile() ? file.length() + " bytes" : "missing")
                + ") for " + mac + ", type " + type + ", mode " + mode);
    }
}
