/*
 * Handles the buttons of the low-storage dialog. The first button does nothing. The second shows
 * the loading dialog and asks the device to delete a watch face; after a successful delete it
 * triggers a click on the activity's edit button.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class LowStorageDeleteCallback(
    private val activity: DialDetailsByBleActivity,
    private val list: List<WatchFaceListBean>
) : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {
    }

    override fun onSecondButtonClick() {
        activity.loadingDialog?.show()
        ControlBleTools.getInstance()
            .deleteDeviceWatchFromId(list.find {
                it.isRemove
            }?.id, object :
                ParsingStateManager.SendCmdStateListener(activity.lifecycle) {
                override fun onState(state: SendCmdState) {
                    // Any state other than SUCCEED hides the loading dialog and shows the failure
                    // toast. On success the dialog stays open for the edit button's click handler.
                    if (state != SendCmdState.SUCCEED) {
                        activity.loadingDialog?.dismiss()
                        ToastHelper.showResToast(R.string.prepare_send_dial_fail)
                    } else {
                        activity.binding.editButton.callOnClick()
                    }
                }
            })
    }

}
