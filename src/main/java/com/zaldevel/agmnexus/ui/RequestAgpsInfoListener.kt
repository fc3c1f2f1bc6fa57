/*
 * Listens for the result of the AGPS status query command. It acts only when the command did not
 * succeed while the BLE link is still connected. It first reports an AGPS start track, then fills
 * GlobalEventManager.agpsTrackingLog with the state and reports it as type 20 with code "2010".
 * When needFinishUpdate is set, it also posts ACTION_FINISH_UPDATE_FOR_CONNECTED_DEVICE on the
 * default EventBus.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import org.greenrobot.eventbus.EventBus

internal class RequestAgpsInfoListener(private val needFinishUpdate: Boolean): ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        if (state != SendCmdState.SUCCEED && ControlBleTools.getInstance().isConnect()) {
            AppTrackingManager.reportTrackingLog(
                20,
                TrackingLog.TYPEINSTANCT.getStartTypeTrack("AGPS"),
                null, false, true
            )
            val log = GlobalEventManager.agpsTrackingLog
            log.log = "state : $state \n 设备请求失败/超时"
            log.keywords = "查询AGPS状态失败,$state"
            AppTrackingManager.reportTrackingLog(
                20,
                log, "2010", true
            )
            if (needFinishUpdate) {
                EventBus.getDefault().post(EventMessage("ACTION_FINISH_UPDATE_FOR_CONNECTED_DEVICE"))
            }
        }
    }

}
