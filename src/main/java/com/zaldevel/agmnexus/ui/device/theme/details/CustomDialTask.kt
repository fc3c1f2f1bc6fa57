/*
 * Sends a custom dial built from a local file. The background step only passes the path through.
 * onSuccess then reads the file and has ControlBleTools merge it with the activity's clock text,
 * color, style, avatar and badge bitmaps, and the merged bytes go to the Sifli watchface service
 * as a zip. An empty path, an unreadable file, null merged data or a thrown exception each show
 * the parameter-error toast and schedule the loading dialog to close. The read and merge failures
 * also empty the app's external Downloads folder.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.os.Environment
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.sifli.watchfacelibraryzh.SifliWatchfaceService
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.ControlBleTools

//自定义表盘数据合成IO任务
class CustomDialTask //自定义表盘数据合成IO任务
    (private val path: String?, private val activity: DialDetailsByBleActivity) :
    ThreadUtils.Task<String?>() {
    // No work runs off the main thread; the path is returned unchanged so onSuccess receives it as
    // result.
    override fun doInBackground(): String? {
        return path
    }

    override fun onSuccess(result: String?) {
        if (result != null && !result.isEmpty()) {
            // beginSending runs before the file is read, so it has already happened even if the
            // read below fails.
            activity.beginSending()
            val byteArray = FileIOUtils.readFile2BytesByStream(path)
            if (byteArray == null) {
                DialogUtils.scheduleDismiss(activity.loadingDialog)
                ToastHelper.showResToast(R.string.custom_dial_param_error)
                val cacheDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (cacheDir != null) {
                    DirectoryCleaner.clearDirectory(cacheDir.path)
                }
                return
            }
            // The merged bytes come back through the lambda, not as a return value, so writing the
            // zip and starting the transfer happen in onDialDataReceived.
            ControlBleTools.getInstance()
                .newCustomClockDialData(byteArray, activity.clockTextValue, activity.clockTextColor,
                    activity.clockTextStyle, activity.avatarBitmap, activity.badgeBitmap,
                    { value ->
                        onDialDataReceived(
                            activity,
                            value
                        )
                    },true)
        } else {
            ToastHelper.showResToast(R.string.custom_dial_param_error)
            DialogUtils.scheduleDismiss(activity.loadingDialog)
        }
    }


    override fun onFail(t: Throwable?) {
        t?.printStackTrace()
        LogManager.error(activity.TAG, "思澈相册表盘详情下载异常：$t")
        ToastHelper.showResToast(R.string.custom_dial_param_error)
        DialogUtils.scheduleDismiss(activity.loadingDialog)
    }


    override fun onCancel() {
    }

    companion object {
        private fun onDialDataReceived(activity: DialDetailsByBleActivity, value: ByteArray?) {
            if (value == null) {
                DialogUtils.scheduleDismiss(activity.loadingDialog)
                ToastHelper.showResToast(R.string.custom_dial_param_error)
                val cacheDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (cacheDir != null) {
                    DirectoryCleaner.clearDirectory(cacheDir.path)
                }
                return
            }
            LogManager.debug(activity.TAG, "siche data: " + value.size)
            // The current time in milliseconds names the zip, so sends made in different
            // milliseconds write separate files.
            val zipFile = activity.sifliDownloadDir + "/" + System.currentTimeMillis() + ".zip"
            FileIOUtils.writeFileFromIS(zipFile, ConvertUtils.bytes2InputStream(value))
            SifliWatchfaceService.startActionWatchface(
                activity,
                zipFile,
                Global.getCurrentDeviceAddress(),
                0,
                1
            )
        }
    }
}
