/*
 * Collects the UI state results of an unbind command, records a tracking event and reports
 * failures to the activity's model on the UI thread. Loading is ignored. A Success whose result is
 * not SendCmdState.SUCCEED counts as a failure, and so does every other state. If the result is
 * neither SUCCEED nor UNINITIALIZED and the model is still binding, it also clicks the action
 * button.
 */
package com.zaldevel.agmnexus.ui.device.scan

import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.DayTrackingManager
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.FlowCollector

internal class BindDeviceFlowCollector(
    private val activity: BindDeviceActivity
) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        // For example, a Success with UNINITIALIZED still reports a failure, but it does not click
        // the button.
        when (result) {
            // 加载状态：目前不处理
            is UiStateResult.Loading -> {

            }
            // 成功状态
            is UiStateResult.Success<*> -> {
                LogManager.debug(activity.TAG, "unbindDevice state ->${result.result}")
                // 如果失败，上报失败
                if (result.result != SendCmdState.SUCCEED) {
                    // onUnbindFailed is posted through runOnUiThread, so it runs on the main
                    // thread whatever dispatcher emit runs on.
                    ThreadUtils.runOnUiThread {
                        activity.model.onUnbindFailed()
                        DayTrackingManager.recordEvent("设备端解绑设备失败")
                    }
                }else{
                    //解绑成功
                    DayTrackingManager.recordEvent("设备端解绑成功")
                }

                // 指令发送失败时，模拟点击按钮
                if (result.result != SendCmdState.SUCCEED
                    && result.result != SendCmdState.UNINITIALIZED
                    && activity.model.isBinding()
                ) activity.binding.actionButton.callOnClick()
            }
            // 失败状态：上报失败
            else -> ThreadUtils.runOnUiThread {
                activity.model.onUnbindFailed()
                DayTrackingManager.recordEvent("设备端解绑设备失败")
            }
        }
    }
}
