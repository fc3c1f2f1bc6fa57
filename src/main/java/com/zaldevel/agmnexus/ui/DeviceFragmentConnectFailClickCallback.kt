package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

/**
 * Every instance behaves the same, since neither button runs any code.
 */
class DeviceFragmentConnectFailClickCallback internal constructor() : DialogUtils.ClickCallback {
    // The connect-fail dialog needs no action on either button
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {

    }
}
