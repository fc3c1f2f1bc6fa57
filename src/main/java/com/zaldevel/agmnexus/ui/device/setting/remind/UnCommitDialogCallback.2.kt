package com.zaldevel.agmnexus.ui.device.setting.remind

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

class UnCommitDialogCallback(private val activity: AddEventActivity) : DialogUtils.ClickCallback {
    /**
     * Leaves without saving any edits.
     */
    override fun onFirstButtonClick() {
        activity.finish()
    }

    /**
     * Runs the normal save, including the future-time check and its confirm dialog.
     */
    override fun onSecondButtonClick() {
        activity.saveEvent(false)
    }
}
