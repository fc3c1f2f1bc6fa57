package com.zaldevel.agmnexus.ui.device.setting.more

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

/**
 * 未提交的回调
 */
class UnCommitDialogCallback( // 持有外部类引用
    private val activity: LightSetActivity
) : DialogUtils.ClickCallback {
    /**
     * Leaves the screen without sending the settings.
     */
    override fun onFirstButtonClick() {
        activity.finish()
    }

    /**
     * Uses the default isShowPowerSaving true, so the power-saving prompt can appear again.
     */
    override fun onSecondButtonClick() {
        activity.commitSettings()
    }
}
