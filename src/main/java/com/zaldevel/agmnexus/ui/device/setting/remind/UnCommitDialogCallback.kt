package com.zaldevel.agmnexus.ui.device.setting.remind

import com.zaldevel.agmnexus.ui.dialog.DialogUtils.ClickCallback

class UnCommitDialogCallback(
    private val activity: AddAlarmClockActivity
) : ClickCallback {

    /**
     * Leaves without saving.
     */
    override fun onFirstButtonClick() {
        activity.finish()
    }

    override fun onSecondButtonClick() {
        // Runs the same checks and save as the confirm button.
        AddAlarmClockActivity.saveFromDialog(activity)
    }

}
