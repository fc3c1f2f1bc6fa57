/*
 * Listens for the result of sending a command and always schedules the loading dialog's dismissal.
 * It shows a send-failed toast for any state other than SUCCEED.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class SendCmdDismissListener(private val activity: DialDetailsByBerryActivity) : ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        DialogUtils.scheduleDismiss(activity.loadingDialog)
        if (state != SendCmdState.SUCCEED) {
            ToastHelper.showResToast(R.string.send_failed)
        }
    }
}
