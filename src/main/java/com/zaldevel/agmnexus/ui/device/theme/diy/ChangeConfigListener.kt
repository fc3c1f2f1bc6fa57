/*
 * Handles the watch's reply to a DIY dial config command: the activity's progress dialog is
 * dismissed and the sent bean is applied locally.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class ChangeConfigListener(private val activity: DiyDialActivity, val bean: DiyWatchFaceConfigBean) : ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        DialogUtils.scheduleDismiss(activity.getProgressDialog())
        DialogUtils.scheduleDismiss(activity.getProgressDialog())

        // Only SUCCEED applies the bean, so any other state leaves the on-screen dial unchanged.
        if (state == SendCmdState.SUCCEED) {
            activity.applyDialConfig(bean)
        }
    }
}
