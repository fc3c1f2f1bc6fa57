/*
 * Handles the low-storage prompt on the DIY dial screen. The first button does nothing; the second
 * deletes the first removable dial and, once the watch confirms, clicks install again.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class LowStorageClickCallback(
    private val activity: DiyDialActivity,
    private val list: List<WatchFaceListBean>
) : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {
        activity.getProgressDialog()?.show()

        // 删除第一个可删除的表盘
        val highestIndexBean = list.firstOrNull {
            it.isRemove
        }
        ControlBleTools.getInstance()
            .deleteDeviceWatchFromId(highestIndexBean?.id, object : ParsingStateManager.SendCmdStateListener(activity.lifecycle) {
                override fun onState(state: SendCmdState) {
                    if (state != SendCmdState.SUCCEED) {
                        // Only on failure is the progress dialog closed here; on success it stays
                        // open for the install retry.
                        activity.getProgressDialog()?.dismiss()
                        ToastHelper.showResToast(R.string.novate)
                        return
                    }
                    activity.binding.btnInstall.callOnClick()
                }
            })
    }

}
