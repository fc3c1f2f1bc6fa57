package com.zaldevel.agmnexus.utils.manager.connectTracking

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.db.model.track.connect.SctSdkData
import com.zaldevel.agmnexus.db.model.track.connect.SingleConnectTracking
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.ConnectTrackingCallBack
import com.zaldevel.ble.callback.ConnectTrackingCallBack.ConnectTrackingState

/**
 * 单次连接埋点管理器: one SingleConnectTracking row a connect attempt, its stages reported by the
 * BLE layer through CallBackUtils.connectTrackingCallBack.
 */
object SingleTrackingManager : ConnectTrackingCallBack {
    private val dateFormat by lazy { TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS") }
    private var tracking: SingleConnectTracking? = null
    private var sdkData = SctSdkData()
    private var stageStart = 0L

    /** Starts the record of a new connect attempt; [sceneType] tells where it began. */
    @JvmStatic
    fun startNewConnect(sceneType: String) {
        finishConnect()
        CallBackUtils.connectTrackingCallBack = this
        sdkData = SctSdkData()
        tracking = SingleConnectTracking().apply {
            userId = FitInfoStore.getInfo("USER_ID", "0")
            appVer = AppUtils.getAppVersionName()
            phoneType = Build.MODEL
            systemVer = Build.VERSION.RELEASE
            deviceType = Global.deviceType
            deviceMac = Global.deviceMac
            deviceVer = Global.deviceVersion
            this.sceneType = sceneType
            startTime = now()
        }
    }

    /** Closes a record left open from an earlier day. */
    @JvmStatic
    fun onDayChanged() {
        val t = tracking ?: return
        if (t.startTime.take(10) != now().take(10)) finishConnect()
    }

    private fun now(): String = TimeUtils.millis2String(System.currentTimeMillis(), dateFormat)

    private fun finishConnect() {
        val t = tracking ?: return
        tracking = null
        t.endTime = now()
        t.sdkData = GsonUtils.toJson(sdkData)
        t.saveUpdate()
    }

    private fun duration(): String = (System.currentTimeMillis() - stageStart).toString()

    /** Stages count only after this attempt's connect began; others belong to an earlier link. */
    private fun started(): Boolean = tracking != null && sdkData.connectBle != null

    override fun onStartConnect() {
        if (tracking == null) return
        stageStart = System.currentTimeMillis()
        sdkData.connectBle = SctSdkData.ConnectBle().apply { startTime = now() }
    }

    override fun onConnectState(state: ConnectTrackingState, msg: String?) {
        if (!started()) return
        sdkData.connectBle = (sdkData.connectBle ?: SctSdkData.ConnectBle()).apply {
            this.state = state.name; result = msg; duration = duration()
        }
        if (state == ConnectTrackingState.FAILED) finishConnect()
    }

    override fun onStartDiscoverServices() {
        if (!started()) return
        stageStart = System.currentTimeMillis()
        sdkData.discoverServices = SctSdkData.DiscoverServices().apply { startTime = now() }
    }

    override fun onDiscoverServicesState(state: ConnectTrackingState, msg: String?) {
        if (!started()) return
        sdkData.discoverServices = (sdkData.discoverServices ?: SctSdkData.DiscoverServices()).apply {
            this.state = state.name; result = msg; duration = duration()
        }
        if (state == ConnectTrackingState.FAILED) finishConnect()
    }

    override fun onStartEnableService() {
        if (!started()) return
        stageStart = System.currentTimeMillis()
        sdkData.enablingServices = SctSdkData.EnablingServices().apply { startTime = now() }
    }

    override fun onEnableState(state: ConnectTrackingState, msg: String?) {
        if (!started()) return
        sdkData.enablingServices = (sdkData.enablingServices ?: SctSdkData.EnablingServices()).apply {
            this.state = state.name; result = msg; duration = duration()
        }
        if (state == ConnectTrackingState.FAILED) finishConnect()
    }

    override fun onStartMTU() {
        if (!started()) return
        stageStart = System.currentTimeMillis()
        sdkData.getMTU = SctSdkData.GetMTU().apply { startTime = now() }
    }

    /** The MTU is the last stage: the attempt's record is saved whatever its result. */
    override fun onMTUState(state: ConnectTrackingState, msg: String?) {
        if (!started()) return
        sdkData.getMTU = (sdkData.getMTU ?: SctSdkData.GetMTU()).apply {
            this.state = state.name; result = msg; duration = duration()
        }
        finishConnect()
    }

    override fun onAbnormalDisconnection(msg: String?) {
        if (!started()) return
        sdkData.abnormalDisconnection = SctSdkData.AbnormalDisconnection().apply {
            state = ConnectTrackingState.FAILED.name; result = msg
        }
        finishConnect()
    }
}
