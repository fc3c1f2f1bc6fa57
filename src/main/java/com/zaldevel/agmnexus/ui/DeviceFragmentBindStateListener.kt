/*
 * Handles the command states reported while the device bind check runs. Each state is written to
 * the tracking log, and SUCCEED and UNINITIALIZED end there. Any other state on a live BLE
 * connection is treated as a failed user id check and handled through the fragment held by the
 * callback. That handling clears the global verifying flag, cancels the bind-state timeout task,
 * hides the loading dialog and then shows the verify-timeout dialog, in that order.
 */
package com.zaldevel.agmnexus.ui

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class DeviceFragmentBindStateListener internal constructor(
    private val log: TrackingLog,
    private val back: DeviceFragment.MyFRequestDeviceBindStateCallBack,
) :
    ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        log.setLog("state : $state")
        // SUCCEED and UNINITIALIZED are not failures, so only the remaining states go on to the
        // connection check below.
        if (state == SendCmdState.SUCCEED || state == SendCmdState.UNINITIALIZED) {
            return
        }

        // A failed user id check on a live connection cancels the timeout and shows the timeout dialog
        if (ControlBleTools.getInstance().isConnect) {

            val reference = back.fragmentRef
            val fragment: DeviceFragment? = reference?.get()
            // The fragment may already be gone when the state arrives, and with no fragment there
            // is no dialog to show, so the failure is dropped.
            if (reference == null || fragment == null) return
            LogManager.error(fragment.logTag, "连接校验失败,验证用户id失败")
            Global.setUserIdVerifying(false)
            val timeoutTask = back.fragmentRef?.get()?.bindStateTimeOutTask
            // Cancelling the pending timeout task stops it from firing again for a failure that
            // has already been handled here.
            ThreadUtils.cancel(timeoutTask)
            fragment.hideLoadingDialog()
            LogUtils.i("showVerifyUserIdTimeoutDialog")
            fragment.showVerifyUserIdTimeoutDialog()
        }
    }
}
