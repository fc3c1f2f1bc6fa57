package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

/**
 * The send state of the request for the watch's dial status (Berry): a request that did not go
 * out closes the loading dialog and toasts the state; the status itself comes back through
 * CallBackUtils.berryWatchFaceStatusCallBack.
 */
class WatchFaceStatusReplyCallback(private val activity: DialDetailsByBerryActivity) :
    ParsingStateManager.SendCmdStateListener(activity.lifecycle) {
    override fun onState(state: SendCmdState) {
        if (state != SendCmdState.SUCCEED) {
            DialogUtils.scheduleDismiss(activity.loadingDialog)
            ToastHelper.showCmdStateToast(state)
        }
    }
}
