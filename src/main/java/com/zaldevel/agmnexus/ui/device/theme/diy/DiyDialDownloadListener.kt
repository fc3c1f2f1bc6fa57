/*
 * Reacts to the end of a bulk dial resource download for the DIY dial screen. On completion it
 * closes the progress dialog, reloads the dial list and dial state, then asks the watch for the
 * current dial's UI config. On failure it closes the dialog, shows an error toast, reports a
 * tracking log carrying the failure message and closes the activity.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class DiyDialDownloadListener(private val activity: DiyDialActivity) : BulkDownloadListener {
    /**
     * Progress updates are ignored; the progress dialog stays as it is until completion or
     * failure.
     */
    override fun onProgress(totalSize: Int, currentSize: Int) {}

    override fun onComplete() {
        DialogUtils.scheduleDismiss(activity.getProgressDialog())
        activity.refreshDialList()
        activity.updateDialState()

        // 查询当前表盘UI配置信息
        ControlBleTools.getInstance()
            .getDiyWatchFaceConfig(activity.getCurrentConfig()?.id, object : ParsingStateManager.SendCmdStateListener() {
                override fun onState(state: SendCmdState) {
                }
            })
    }

    override fun onFailed(msg: String) {
        DialogUtils.scheduleDismiss(activity.getProgressDialog())
        ToastHelper.showResToast(R.string.dl_err)
        // 追踪：下载资源失败/超时
        val track = TrackingLog.TYPEINSTANCT.getAppTypeTrack("下载表盘资源失败/超时")
        track.log = msg
        track.keywords = "下载表盘资源失败"
        AppTrackingManager.reportTrackingLog(
            18,
            track,
            "1814", true
        )
        activity.finishAfterTransition()
    }

}
