/*
 * Reports the progress and outcome of an AGPS file download into a shared TrackingLog and into
 * GlobalEventManager state. onStart and onProgress only append text to the log. onSucceed records
 * the finish time, clears the downloading flag, reports tracking type 20 and passes the file path
 * on. onFailed resets the update flags, empties the downloads folder and reports type 20 with code
 * "2012". The same log object is changed across calls, so each callback adds to what earlier ones
 * wrote.
 */
package com.zaldevel.agmnexus.ui

import android.app.Activity
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.download.DownloadCallback
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import org.greenrobot.eventbus.EventBus

internal class DownloadAgpsCallback(
    private val log: TrackingLog,
    private val activity: Activity,
) : DownloadCallback {
    override fun onProgress(
        totalSize: Long,
        currentSize: Long,
    ) {
        LogUtils.i(
            GlobalEventManager.TAG,
            "download Agps onProgress totalSize: $totalSize,currentSize: $currentSize"
        )
        // The whole percent comes from float math, e.g. 512 of 2048 bytes gives 0.25 × 100 =
        // "25%".
        log.log += "\n${(currentSize * 1.0f / totalSize * 100).toInt()}%"
    }

    override fun onSucceed(path: String) {
        LogManager.debug(GlobalEventManager.TAG, "download Agps onSucceed: $path")

        val format = DateTimeUtils.createFormat("yyyy-MM-dd HH:mm:ss")
        val ota_download_time = TimeUtils.getNowString(format)
        FitInfoStore.putInfo(
            "agps_download_time",
            ota_download_time
        )

        // The downloading flag is cleared before onAgpsDownloaded runs, so that handler already
        // sees no AGPS download in progress.
        GlobalEventManager.setAgpsDownloading(false)
        log.log += "\n" + "ota Download onSuccess"
        log.serResult = "成功"
        AppTrackingManager.reportTrackingLog(
            20,
            log
        )
        GlobalEventManager.onAgpsDownloaded(path)
    }

    override fun onFailed(msg: String) {
        LogManager.error(GlobalEventManager.TAG, "download Agps Failed: $msg")
        // Both the updating and the AGPS downloading flags are reset before the finish event is
        // posted and the loading dialog dismissal is scheduled.
        GlobalEventManager.setUpdating(false)
        GlobalEventManager.setAgpsDownloading(false)
        EventBus.getDefault().post(EventMessage("ACTION_FINISH_UPDATE_FOR_CONNECTED_DEVICE"))
        DialogUtils.scheduleDismiss(GlobalEventManager.loadingDialog)
        val downloadFolder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (downloadFolder != null) {
            val beforeDir = downloadFolder.path
            DirectoryCleaner.clearDirectory(beforeDir)
        }
        ToastHelper.showToast(activity.getString(R.string.update_download_failed))
        log.log += "\n" + "agps Download onFailed :$msg"
        log.serResult = "失败"
        log.log += "下载文件失败/超时"
        log.keywords = "下载文件失败"
        AppTrackingManager.reportTrackingLog(
            20,
            log, "2012", true
        )
    }

    override fun onStart() {
        LogUtils.i(GlobalEventManager.TAG, "download Agps onStart")
        log.log += "ota onStart"
    }
}
