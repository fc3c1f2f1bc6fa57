/*
 * Toggles the light-status-bar flag on the decor view, which switches status bar icons to dark;
 * below API 23 it does nothing.
 */
package com.zaldevel.agmnexus.expansion

import android.app.Activity
import android.os.Build
import android.view.View

fun Activity.setLightStatusBar(enable: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        var visibility = window.decorView.systemUiVisibility
        visibility = if (enable) {
            visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing only this bit leaves the other flags intact.
            visibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
        window.decorView.systemUiVisibility = visibility
    }
}
