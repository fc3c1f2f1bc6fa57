/*
 * Callback for the missing-GPS hint dialog. The first button does nothing, and the second opens
 * the system location settings.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils

/**
 * 无GPS
 */
class SportNoGpsHintClickCallback : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {
        AppUtils.openLocationSettings()
    }
}
