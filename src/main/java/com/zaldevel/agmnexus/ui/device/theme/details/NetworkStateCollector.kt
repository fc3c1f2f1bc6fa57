package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drives the loading dialog from the server request state and toasts a failed request; a success
 * is handled by the LiveData observers of the screen.
 */
class NetworkStateCollector(private val activity: DialDetailsByBerryActivity) : FlowCollector<UiStateResult?> {
    override suspend fun emit(value: UiStateResult?) {
        when (value) {
            is UiStateResult.Loading -> {
                if (value.loading) {
                    if (!activity.loadingDialog.isShowing) {
                        activity.loadingDialog.show()
                    }
                } else {
                    DialogUtils.scheduleDismiss(activity.loadingDialog)
                }
            }

            is UiStateResult.Error -> {
                DialogUtils.scheduleDismiss(activity.loadingDialog)
                value.errMsg?.let { ToastHelper.showToast(it) }
            }

            else -> {}
        }
    }
}
