package com.zaldevel.agmnexus.utils

import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyMainData
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.RealTimeBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.RealTimeDataCallback
import org.litepal.LitePal

/**
 * The watch's real-time data (heart rate, blood oxygen, pressure, standing hours, battery) while
 * the health or device tab shows, and today's step, calorie and distance totals.
 */
object RealTimeRefreshDataUtils : RealTimeDataCallback {
    private var realTimeBean: RealTimeBean? = null

    /** Asks the watch to report its real-time data. */
    @JvmStatic
    fun start() {
        CallBackUtils.realTimeDataCallback = this
        if (ControlBleTools.getInstance().isConnect) {
            ControlBleTools.getInstance().realTimeDataSwitch(true, null)
        }
    }

    /** Stops the watch's real-time reports. */
    @JvmStatic
    fun stop() {
        if (ControlBleTools.getInstance().isConnect) {
            ControlBleTools.getInstance().realTimeDataSwitch(false, null)
        }
    }

    @JvmStatic
    fun getRealTimeBean(): RealTimeBean? = realTimeBean

    @JvmStatic
    fun setRealTimeBean(bean: RealTimeBean?) {
        realTimeBean = bean
    }

    override fun onResult(bean: RealTimeBean) {
        realTimeBean = bean
        RefreshHealthyMainData.postValue(bean)
    }

    override fun onFail() {}

    private fun today(): Daily? = LitePal.where(
        "userId = ? and date = ?", FitInfoStore.getInfo("USER_ID", ""), TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    ).find(Daily::class.java).firstOrNull()

    @JvmStatic
    fun getCurrentStepData(): String = today()?.totalSteps?.takeIf { it.isNotEmpty() } ?: "0"

    @JvmStatic
    fun getCurrentCaloriesData(): String = today()?.totalCalorie?.takeIf { it.isNotEmpty() } ?: "0"

    @JvmStatic
    fun getCurrentDistanceData(): String = today()?.totalDistance?.takeIf { it.isNotEmpty() } ?: "0.00"
}
