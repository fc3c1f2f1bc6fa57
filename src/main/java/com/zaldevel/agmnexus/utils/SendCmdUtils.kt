package com.zaldevel.agmnexus.utils

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.*
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.FitnessDataCallBack
import com.zaldevel.ble.parsing.SportParsing
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's commands to the watch that are not bound to one screen: connecting to a device,
 * restarting it and taking in an ended ring sport's record, all through the BLE layer.
 */
object SendCmdUtils {

    /** Connects to the saved device with its protocol (Home's auto-connect). */
    fun sendCmd(name: String, mac: String, protocol: String) = connectDevice(name, mac, protocol)

    /** Connects to a device found by a scan, with the protocol the scan gave it. */
    fun connectDevice(name: String, address: String, protocol: String) {
        ControlBleTools.getInstance().connect(name, address, protocol)
    }

    /** Connects to a device whose protocol is not known; the BLE layer works it out. */
    fun connectDevice(mac: String?, name: String?) {
        ControlBleTools.getInstance().connect(name, mac)
    }

    /**
     * Bind with a given protocol: the third value comes from DeviceModel.bindConnect's
     * protocolType, through the repository's pairDevice and WearDataSource.bindDevice.
     */
    fun connectDeviceWithTime(mac: String?, name: String?, time: String) {
        ControlBleTools.getInstance().connect(name, mac, time)
    }

    /** Sends the restart command to the watch. */
    fun sendRestartCommand(code: Any?, product: Any?, protocol: String) {
        ControlBleTools.getInstance().rebootDevice(null)
    }

    /**
     * Called when a ring sport ends, before the caller starts the sport sync
     * (getFitnessSportIdsData): the first workout that sync brings is the ring sport's. It is
     * stored for the signed-in user and handed to the sport screen as
     * ACTION_RING_SPORT_RECORD_DATA; every other record goes to the callback set before.
     */
    fun sendGetRingSportData() {
        CallBackUtils.fitnessDataCallBack = RingSportRecordCallBack(CallBackUtils.fitnessDataCallBack)
    }

    /** The server's sport records were merged into the local ones: the health cards show them again. */
    fun notifySportRecordsUpdated() {
        Global.notifyCardsChanged()
    }

    private class RingSportRecordCallBack(private val previous: FitnessDataCallBack?) : FitnessDataCallBack {
        override fun onProgress(progress: Int, total: Int) { previous?.onProgress(progress, total) }
        override fun onDailyData(bean: DailyBean) { previous?.onDailyData(bean) }
        override fun onSleepData(bean: SleepBean) { previous?.onSleepData(bean) }
        override fun onContinuousHeartRateData(bean: ContinuousHeartRateBean) { previous?.onContinuousHeartRateData(bean) }
        override fun onContinuousBloodOxygenData(bean: ContinuousBloodOxygenBean) { previous?.onContinuousBloodOxygenData(bean) }
        override fun onContinuousPressureData(bean: ContinuousPressureBean) { previous?.onContinuousPressureData(bean) }
        override fun onOfflineHeartRateData(bean: OfflineHeartRateBean) { previous?.onOfflineHeartRateData(bean) }
        override fun onOfflineBloodOxygenData(bean: OfflineBloodOxygenBean) { previous?.onOfflineBloodOxygenData(bean) }
        override fun onOfflinePressureData(bean: OfflinePressureDataBean) { previous?.onOfflinePressureData(bean) }
        override fun onEffectiveStandingData(bean: EffectiveStandingBean) { previous?.onEffectiveStandingData(bean) }
        override fun onOffEcgData(bean: OffEcgDataBean) { previous?.onOffEcgData(bean) }
        override fun onRingSleepResult(bean: RingSleepResultBean) { previous?.onRingSleepResult(bean) }

        override fun onSportData(bean: DevSportInfoBean) {
            CallBackUtils.fitnessDataCallBack = previous
            EventBus.getDefault().post(EventMessage("ACTION_RING_SPORT_RECORD_DATA", saveWatchSportRecord(bean)))
        }
    }

    /** A workout the watch sent, stored as the user's sport record from the watch (source 2). */
    fun saveWatchSportRecord(bean: DevSportInfoBean): SportModleInfo = SportModleInfo().apply {
        userId = Global.userId()
        dataSources = 2
        exerciseType = bean.sportType.toString()
        sportTime = (bean.startTime / 1000).toInt()
        sportId = sportTime.toString()
        sportDuration = bean.duration
        sportEndTime = sportTime + bean.duration
        burnCalories = bean.calories
        date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(bean.startTime))
        val report = SportModleInfo.ExerciseReport().apply {
            reportAvgHeart = bean.avgHeartRate.toString()
            reportMaxHeart = bean.recordPointSportData.maxOfOrNull { it.heart }?.toString() ?: ""
            reportMinHeart = bean.recordPointSportData.minOfOrNull { it.heart }?.toString() ?: ""
            reportDistance = bean.distance.toString()
            reportTotalStep = bean.steps.toString()
            val altitudes = bean.recordPointSportData.map { it.altitude }
            reportCumulativeRise = altitudes.zipWithNext { a, b -> maxOf(b - a, 0) }.sum().toString()
            reportCumulativeDecline = altitudes.zipWithNext { a, b -> maxOf(a - b, 0) }.sum().toString()
            recordPointSportData = GsonUtils.toJson(bean.recordPointSportData)
            save()
        }
        // The detail reads an outdoor type's report (1, 2, 5) as exerciseOutdoor, the others' as exerciseIndoor.
        if (SportParsing.isData1(bean.sportType) || SportParsing.isData3(bean.sportType)) exerciseOutdoor = report else exerciseIndoor = report
        save()
    }
}
