/*
 * Collects the UI state results of a share command for the device fragment. A loading state shows
 * the fragment's loading dialog or schedules its dismissal. A Success shows a command-state toast.
 * On SUCCEED it either clears the fragment's pending share-confirm flag or opens the camera screen
 * and reports a page event. All other states are ignored.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import com.android.cameraagm.CameraActivity
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFragmentShareFlowCollector1(private val fragment:DeviceFragment) : FlowCollector<UiStateResult>{
    override suspend fun emit(state: UiStateResult) {
        handleShareState(state)
    }

    private suspend fun handleShareState(state: UiStateResult) {
        when (state) {
            is UiStateResult.Loading -> {
                // 处理加载状态
                if (state.loading) {
                    fragment.apply {
                        // Checking isShowing stops show from being called again when several
                        // loading states arrive in a row.
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    }
                } else {
                    fragment.apply {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                }
            }

            is UiStateResult.Success<*> -> {
                // 处理成功状态
                val result = state.result
                // The Success payload is cast to SendCmdState, so this collector expects only
                // command states inside Success.
                ToastHelper.showCmdStateToast(result as SendCmdState)
                if (result == SendCmdState.SUCCEED) {
                    fragment.apply {
                        // While a share confirmation is pending, a success only clears the flag
                        // and returns from the handler, so neither the camera screen nor the page
                        // event below follows.
                        if (isShareConfirmPending) {
                            isShareConfirmPending = false
                            return
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    CameraActivity::class.java
                                )
                            )
                        }
                    }

                    // The event is reported only after the camera screen starts, because the
                    // pending-confirm path has already returned.
                    AppTrackingManager.reportPageEvent(
                        "6", "7"
                    )
                }
            }

            else -> {}
        }
    }
}
