/*
 * Handles a firmware (OTA) download shown in a progress dialog. Progress goes to
 * GlobalEventManager.downloadDialog and to a TrackingLog that is reported as type 19. Every dialog
 * access uses safe calls, so with no dialog the UI updates are skipped while logging goes on. On
 * success the file goes either straight to installOta or to showUpdateDialog. An empty path and
 * onFailed both report code "1911" and end with resetDownloadState.
 */
package com.zaldevel.agmnexus.ui

import android.os.Environment
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.download.DownloadCallback
import com.zaldevel.agmnexus.net.https.response.FirewareUpgradeResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager

internal class DownloadingDialogCallback(
    private val log: TrackingLog,
    private val response: FirewareUpgradeResponse,
) : DownloadCallback {
    override fun onProgress(totalSize: Long, currentSize: Long) {
        LogManager.debug(
            GlobalEventManager.TAG,
            "showDownloadingDialog onProgress totalSize: $totalSize,currentSize: $currentSize"
        )
        // max and progress take the byte counts as Int. The percent text uses the same float math
        // as the log line, e.g. 300 of 1200 bytes shows "25%".
        GlobalEventManager.downloadDialog?.progressBar?.max = totalSize.toInt()
        GlobalEventManager.downloadDialog?.progressBar?.progress = currentSize.toInt()
        GlobalEventManager.downloadDialog?.progressTextView?.text = "${(currentSize * 1.0f / totalSize * 100).toInt()}%"
        GlobalEventManager.downloadDialog?.messageView?.text =
            "${DirectoryCleaner.formatSize(currentSize)}/${DirectoryCleaner.formatSize(totalSize)}"
        log.log += "\n${(currentSize * 1.0f / totalSize * 100).toInt()}%"
    }

    override fun onSucceed(path: String) {
        LogManager.error(GlobalEventManager.TAG, "showUpdateDialog DownloadManagerUtils onSuccess:$path")
        GlobalEventManager.downloadDialog?.dismiss()
        // An empty path counts as a failure. Here log.log is assigned rather than appended, so
        // earlier progress lines are left out of this report.
        if (path.isEmpty()) {
            GlobalEventManager.resetDownloadState()
            log.log = "\n ota file path is null \n 下载文件失败/超时"
            log.keywords = "下载文件失败"
            AppTrackingManager.reportTrackingLog(
                19,
                log, "1911", true
            )
        } else {
            log.log += "\n" + "ota Download onSuccess"
            log.serResult = "成功"
            AppTrackingManager.reportTrackingLog(
                19,
                log
            )
            // Direct installation needs both platform support and a matching firmwarePlatform;
            // otherwise the path goes to the update dialog.
            if (GlobalEventManager.isOtaPlatformSupported()
                && response.firmwarePlatform == Global.OTA_PLATFORM
            ) {
                GlobalEventManager.installOta(path)
            } else {
                GlobalEventManager.showUpdateDialog(path)
            }
        }

    }

    override fun onFailed(msg: String) {
        LogManager.error(GlobalEventManager.TAG, "ota showUpdateDialog DownloadManagerUtils onFailed: $msg")
        log.log += "\n" + "ota Download onFailed :$msg"
        log.serResult = "失败"
        log.log += "\n 下载文件失败/超时"
        log.keywords = "下载文件失败"
        AppTrackingManager.reportTrackingLog(
            19,
            log, "1911", true
        )
        GlobalEventManager.downloadDialog?.dismiss()
        // topActivity is read through get(), so when no activity is held the downloads folder is
        // not cleared.
        GlobalEventManager.topActivity.get()?.apply {
            val downloadFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (downloadFolder != null) {
                val beforeDir = downloadFolder.path
                DirectoryCleaner.clearDirectory(beforeDir)
            }
        }
        GlobalEventManager.resetDownloadState()
    }

    override fun onStart() {
        LogManager.debug(GlobalEventManager.TAG, "ota showDownloadingDialog onStart")
        log.log += "ota onStart"
    }
}
