/*
 * Callback for the location permission dialog. The first button does nothing. The second button
 * requests the location permissions and opens the app's system settings page when any of them are
 * denied permanently.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.PermissionUtils

/**
 * 定位权限回调
 */
class LocationPermissionClickCallback : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {
        com.blankj.utilcode.util.PermissionUtils.permission(*PermissionUtils.getLocationPermissions())
            .callback(object : com.blankj.utilcode.util.PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) {
                }

                override fun onDenied(
                    deniedForever: List<String>,
                    denied: List<String>
                ) {
                    // Only permanently denied permissions lead to the settings page. Ordinary
                    // denials leave the user on the current screen.
                    if (deniedForever.isNotEmpty()) {
                        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings()
                    }
                }
            }).request()
    }
}
