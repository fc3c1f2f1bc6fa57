/*
 * Collects the UI state results of another share command for the device fragment. Loading states
 * show the loading dialog when it is hidden, or schedule its dismissal. A Success shows the
 * command-state toast, and on SUCCEED it also reports a page event. Nothing here navigates, and
 * any other state is ignored.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFragmentShareFlowCollector2(private val fragment: DeviceFragment) : FlowCollector<UiStateResult> {

    override suspend fun emit(state: UiStateResult) {
        handleShareState(state)
    }

    private suspend fun handleShareState(state: UiStateResult) {
        when (state) {
            is UiStateResult.Loading -> {
                // 处理加载状态
                if (state.loading) {
                    fragment.apply {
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
                // Every Success payload gets a toast, whatever its state, but only SUCCEED goes on
                // to report the page event.
                ToastHelper.showCmdStateToast(result as SendCmdState)
                if (result == SendCmdState.SUCCEED) {
                    AppTrackingManager.reportPageEvent(
                        "7",
                        "17"
                    )
                }
            }

            else -> {}
        }
    }
}
