/*
 * Reacts to UI states from a device command flow. Loading states show the activity's loading
 * dialog or schedule its dismissal, and a success state shows a toast for the command's send
 * state.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.FlowCollector

class DeviceStateCollector(private val activity: DialDetailsByBerryActivity) : FlowCollector<UiStateResult?> {
    override suspend fun emit(value: UiStateResult?) {
        handleState(value)
    }

    private suspend fun FlowCollector<UiStateResult?>.handleState(it: UiStateResult?) {
        when (it) {
            is UiStateResult.Loading -> {
                if (it.loading) {
                    // Checking isShowing avoids calling show again when a second loading state
                    // arrives while the dialog is already up.
                    if (!activity.loadingDialog.isShowing) {
                        activity.loadingDialog.show()
                    }
                } else {
                    DialogUtils.scheduleDismiss(activity.loadingDialog)
                }
            }

            is UiStateResult.Success<*> -> {
                // The cast assumes every success result carries a SendCmdState, and any other
                // result type throws here.
                ToastHelper.showCmdStateToast(it.result as SendCmdState)
            }

            else -> {}
        }
    }
}
