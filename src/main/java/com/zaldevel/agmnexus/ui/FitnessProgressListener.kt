/*
 * Handles the result state of a sport-data command sent to the watch. If the command failed while
 * the watch is still connected, it reports a failure tracking log and clears the sport-running
 * flag. If neither sport nor weather sync is still busy, it also resets the sync view and queues
 * the fragment's refresh runnable. Any other state is reported as a normal log. The fragment's
 * auto-refresh flag is cleared in every case.
 */
package com.zaldevel.agmnexus.ui

import androidx.lifecycle.Lifecycle
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.weather.utils.WeatherManagerUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import com.zaldevel.ble.parsing.SportParsing

class FitnessProgressListener(
    private val trackingLog: TrackingLog,
    private val fragment: HealthyFragment,
    lifecycle: Lifecycle
) :
    ParsingStateManager.SendCmdStateListener(lifecycle) {
    override fun onState(state: SendCmdState) {
        // This assignment replaces earlier log text, so each state starts a fresh log.
        trackingLog.log = "state : $state"
        // UNINITIALIZED counts like success here, and a failure after the watch disconnects also
        // takes the plain-report branch.
        if (state != SendCmdState.SUCCEED && state != SendCmdState.UNINITIALIZED
            && ControlBleTools.getInstance().isConnect()
        ) {
            trackingLog.log += "\n 获取运动数据超时/失败"
            trackingLog.keywords = "获取运动数据失败" + "," + state
            AppTrackingManager.reportTrackingLog(15, trackingLog, "1512", true)
            Global.setSportRunning(false)
            if (!SportParsing.getInstance()
                    .isSyncingSportData && !WeatherManagerUtils.isWeatherRunning
            ) {
                fragment.binding.syncView.tag = 0
                // Removing pending callbacks first leaves exactly one refresh runnable queued.
                fragment.handler.removeCallbacksAndMessages(null)
                fragment.handler.post(fragment.refreshRunnable)
            }
        } else {
            AppTrackingManager.reportTrackingLog(15, trackingLog)
        }
        fragment.isAutoRefreshing = false
    }
}
