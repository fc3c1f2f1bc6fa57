/*
 * Handles UI states from a dial delete request. It drives the activity's loading dialog the same
 * way for loading states. On success it toasts the command result and removes the locally saved
 * background image for the selected dial.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.blankj.utilcode.util.FileUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.parsing.SendCmdState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DialDeleteStateCollector(private val activity: DialDetailsByBerryActivity) : FlowCollector<UiStateResult?> {

    override suspend fun emit(value: UiStateResult?) {
        handleState(value)
    }

    /**
     * The path joins the dial background directory with selectedBgImage and a .png suffix. The
     * name is read when the task runs, not when the success state arrived.
     */
    private fun deleteDialImage(activity: DialDetailsByBerryActivity) {
        FileUtils.delete(Global.dialBgDir() + File.separator + activity.selectedBgImage + ".png")
    }

    private suspend fun FlowCollector<UiStateResult?>.handleState(it: UiStateResult?) {
        when (it) {
            is UiStateResult.Loading -> {
                if (it.loading) {
                    if (!activity.loadingDialog.isShowing) {
                        activity.loadingDialog.show()
                    }
                } else {
                    DialogUtils.scheduleDismiss(activity.loadingDialog)
                }
            }

            is UiStateResult.Success<*> -> {
                ToastHelper.showCmdStateToast(it.result as SendCmdState)
                // The toast is shown first, and the file deletion is then handed to
                // AppUtils.runTask.
                AppUtils.runTask {
                    deleteDialImage(activity)
                }

            }

            else -> {}
        }
    }
}
