/*
 * Reset dialog callback with two empty handlers, so neither button click does anything.
 */
package com.zaldevel.agmnexus.ui.device.scan

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

class ResetDialogClickCallback : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {

    }
}
