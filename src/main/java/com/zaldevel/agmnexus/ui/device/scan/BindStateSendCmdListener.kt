/*
 * Ignores SUCCEED and UNINITIALIZED send states. Any other state while the model is binding shows
 * the reset dialog for bind type 0, and a toast for other types.
 */
package com.zaldevel.agmnexus.ui.device.scan

import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

/**
 *绑定状态命令
 */
class BindStateSendCmdListener (private val activity: BindDeviceActivity) : ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        if (state != SendCmdState.SUCCEED && state != SendCmdState.UNINITIALIZED && activity.model.isBinding()) {
            if (activity.bindDeviceType() == 0) {
               activity.showResetDialog()
            } else {
                activity.toastSendCmd()
            }
        }
    }
}
