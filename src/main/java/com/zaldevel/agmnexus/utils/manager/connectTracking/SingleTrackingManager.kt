package com.zaldevel.agmnexus.utils.manager.connectTracking

import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.db.model.track.connect.SingleConnectTracking
import com.zaldevel.agmnexus.utils.FitInfoStore

/** 单次连接埋点管理器: one SingleConnectTracking row a connect attempt. */
object SingleTrackingManager {
    /** Starts the record of a new connect attempt; [sceneType] tells where it began. */
    @JvmStatic
    fun startNewConnect(sceneType: String) {
        SingleConnectTracking().apply {
            userId = FitInfoStore.getInfo("USER_ID", "0")
            this.sceneType = sceneType
            startTime = TimeUtils.getNowString()
        }.saveUpdate()
    }
}
