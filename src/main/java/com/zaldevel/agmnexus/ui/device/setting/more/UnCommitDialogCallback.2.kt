package com.zaldevel.agmnexus.ui.device.setting.more

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

class UnCommitDialogCallback(private val activity: ScreenDisplayActivity) : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {
        // Leaves without sending the setting.
        activity.finish()
    }

    override fun onSecondButtonClick() {
        // Sends the setting, power-saving prompt included.
        activity.commitSetting()
    }
}
