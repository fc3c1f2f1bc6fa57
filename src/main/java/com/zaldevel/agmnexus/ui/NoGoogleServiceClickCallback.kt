/*
 * Callback for the dialog shown when Google services are missing. Both button handlers are empty,
 * so a click takes no extra action.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.dialog.DialogUtils

/**
 * 无谷歌提示弹框取消
 */
class NoGoogleServiceClickCallback : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {
    }

    override fun onSecondButtonClick() {

    }
}
