// Stand-in for the camera SDK's set-up call (com.android.cameraagm, not served by any registry).
// See stubs/README.md.
package com.android.cameraagm.util;

import android.content.Context;

public class CameraUtil {
    private static Context appContext;

    /**
     * Keeps the application context the camera screen works in.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
