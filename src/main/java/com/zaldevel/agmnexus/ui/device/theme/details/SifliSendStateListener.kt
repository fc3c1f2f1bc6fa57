/*
 * Reacts to the device's status before a Sifli dial transfer. A READY status starts the online or
 * custom send, chosen by isOnline, with the stored path. Each known refusal status shows its own
 * toast, and the low-storage-with-delete status opens the delete dialog. Any other status, null
 * included, shows a generic failure toast. On timeout the listener sets send state 4, closes the
 * loading dialog, shows a timeout toast and empties the app's external Downloads folder.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.os.Environment
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener

/**
 * sifli 发送状态监听
 */
class SifliSendStateListener(
    private val isOnline: Boolean,
    private val activity: DialDetailsByBleActivity,
    private val path: String?
) : DeviceWatchFaceFileStatusListener {

    /**
     * The type code is ignored; only the typeDes text selects the branch.
     */
    override fun onSuccess(type: Int, typeDes: String?) {
        if (typeDes != null) {
            when (typeDes) {
                "READY" -> if (isOnline) {
                    activity.sendSlfliOnlineDial(path)
                } else {
                    activity.sendSlfliCustomDial(path)
                }

                "BUSY" -> {
                    ToastHelper.showResToast(R.string.device_busy)
                }

                "LOW_STORAGE" -> {
                    ToastHelper.showResToast(R.string.device_low_storage)
                }

                "LOW_BATTERY" -> {
                    ToastHelper.showResToast(R.string.device_low_battery)
                }

                "DOWNGRADE" -> {
                    ToastHelper.showResToast(R.string.prepare_send_dial_fail)
                }

                "DUPLICATED" -> {
                    ToastHelper.showResToast(R.string.device_dial_file_duplicate)
                }

                "LOW_STORAGE_TO_ASK_DELETE" -> {
                    // Because this status is not READY, the loading dialog is also scheduled to
                    // close below while the delete dialog is open.
                    activity.showLowStorageDeleteDialog()
                }

                else -> ToastHelper.showResToast(R.string.prepare_send_dial_fail)
            }
        } else {
            ToastHelper.showResToast(R.string.prepare_send_dial_fail)
        }
        // Only READY leaves the loading dialog open for the send started above; every other
        // status, null included, closes it here.
        if (typeDes != "READY") {
            DialogUtils.scheduleDismiss(activity.loadingDialog)
        }
    }

    /**
     * Called when timed out for [.getDeviceWatchFace]
     */
    override fun timeOut() {
        LogManager.error(activity.TAG, "sendCustomDial getDeviceWatchFace onTimeout")
        activity.setSendState(4)
        DialogUtils.scheduleDismiss(activity.loadingDialog)
        ToastHelper.showResToast(R.string.device_timeout)
        val cacheDir = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (cacheDir != null) {
            DirectoryCleaner.clearDirectory(cacheDir.path)
        }
    }

}
