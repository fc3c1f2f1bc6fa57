/*
 * Declares the phone-to-watch command surface. Most members are suspend getters and setters that
 * each return a nullable SendCmdState. Setters take a settings bean, list or id that may be null,
 * or a plain Boolean or Int, and non-null collection parameters appear only in
 * postWorldClockToDevice and startScanDevice. A few members are plain functions, usable outside a
 * coroutine, that report or change connection state directly. Scanning answers with a Flow, and
 * the watch-face list comes back through a callback. The interface fixes no call order.
 */
package app.repository

import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.callback.WatchFaceListCallBack
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.Flow

/**
 * The watch data source (WearDataSourceImpl): each settings command sent through ControlBleTools
 * and answered with its SendCmdState, the connection and bind calls, scanning and the watch-face
 * list.
 */
interface WatchDeviceApi {
    /**
     * Takes a non-null list and a separate Int length; nothing in this declaration ties len to the
     * list's size.
     */
    suspend fun postWorldClockToDevice(list: List<com.zaldevel.agmnexus.ui.device.bean.WorldClockItem>, len: Int): SendCmdState?

    suspend fun getDeviceInfo(): SendCmdState?

    suspend fun getMedicationReminder(): SendCmdState?

    suspend fun getPowerSaving(): SendCmdState?

    suspend fun disconnectWatch()

    /**
     * Counterpart getter of setContinuousBloodOxygenSettings; both answer with a nullable
     * SendCmdState.
     */
    suspend fun getContinuousBloodOxygenSettings(): SendCmdState?

    suspend fun rebootDevice(): SendCmdState?

    suspend fun setClockInfoList(ids: List<com.zaldevel.ble.bean.ClockInfoBean>?): SendCmdState?

    suspend fun startScanDevice(ids: ArrayList<com.zaldevel.ble.bean.ScanDeviceBean>): Flow<Int?>

    /**
     * Takes a mutable ArrayList that may be null, unlike the List parameters of the other list
     * setters.
     */
    suspend fun postDeviceShortReply(ids: ArrayList<String>?): SendCmdState?

    suspend fun setApplicationList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState?

    suspend fun setEventInfoList(ids: List<com.zaldevel.ble.bean.EventInfoBean>?): SendCmdState?

    suspend fun setWidgetList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState?

    suspend fun setSportWidgetSortList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState?

    suspend fun setDialDefault(id: String?): SendCmdState?

    suspend fun deleteDialDefault(id: String?): SendCmdState?

    suspend fun setScreenSetting(bean: ScreenSettingBean?): SendCmdState?

    suspend fun setEmergencyContacts(bean: EmergencyContactBean?): SendCmdState?

    suspend fun setTime(id: Long, on: Boolean): SendCmdState?

    suspend fun setScreenDisplay(bean: ScreenDisplayBean?): SendCmdState?

    suspend fun setContinuousBloodOxygenSettings(bean: ContinuousBloodOxygenSettingsBean?): SendCmdState?

    suspend fun setWristScreen(bean: WristScreenBean?): SendCmdState?

    suspend fun setDoNotDisturbMode(bean: DoNotDisturbModeBean?): SendCmdState?

    suspend fun setPowerSaving(on: Boolean): SendCmdState?

    suspend fun setHeartRateMonitor(bean: HeartRateMonitorBean?): SendCmdState?

    suspend fun setLanguage(level: Int): SendCmdState?

    suspend fun getWorldClockList(): SendCmdState?

    suspend fun setOverlayScreen(on: Boolean): SendCmdState?

    suspend fun getWristScreen(): SendCmdState?

    suspend fun setClassicBluetoothState(bean: ClassicBluetoothStateBean?): SendCmdState?

    suspend fun sendPhonePhotogragh(s: Int): SendCmdState?

    suspend fun setRapidEyeMovement(on: Boolean): SendCmdState?

    suspend fun setDeviceVibrationIntensity(level: Int): SendCmdState?

    suspend fun setPressureMode(bean: PressureModeBean?): SendCmdState?

    suspend fun getHeartRateMonitor(): SendCmdState?

    suspend fun getApplicationList(): SendCmdState?

    suspend fun getWidgetList(): SendCmdState?

    suspend fun getWashHandReminder(): SendCmdState?

    suspend fun getEventInfoList(): SendCmdState?

    suspend fun getSedentaryReminder(): SendCmdState?

    suspend fun getDoNotDisturbMode(): SendCmdState?

    suspend fun getDrinkWaterReminder(): SendCmdState?

    fun getBoundMac(): String

    /**
     * Every argument may be null and nothing is returned, so no SendCmdState reports the outcome.
     */
    suspend fun bindDevice(mac: String?, name: String?, time: String?)

    /**
     * Getter for the list that setSportWidgetSortList sends.
     */
    suspend fun getSportWidgetSortList(): SendCmdState?

    fun stopScanDevice()

    /**
     * A plain function, so it can run outside a coroutine; disconnectWatch is the suspend
     * alternative.
     */
    fun disconnectAndRelease()

    /**
     * isConnected and isConnecting answer synchronously with Booleans rather than a SendCmdState.
     */
    fun isConnected(): Boolean

    fun isConnecting(): Boolean

    /**
     * Returns a non-null String, as getBoundMac does.
     */
    fun getDeviceName(): String

    /**
     * Returns a SendCmdState, unlike bindDevice, so the caller can check its outcome.
     */
    suspend fun unbindDevice(): SendCmdState?

    suspend fun getDeviceShortReply(): SendCmdState?

    suspend fun getScreenSetting(): SendCmdState?

    suspend fun getClockInfoList(): SendCmdState?

    suspend fun getOverlayScreen(): SendCmdState?

    suspend fun requestDeviceBindState(): SendCmdState?

    suspend fun getDeviceVibrationIntensity(): SendCmdState?

    suspend fun getClassicBluetoothState(): SendCmdState?

    suspend fun getEmergencyContacts(): SendCmdState?

    suspend fun sendFindWear(): SendCmdState?

    suspend fun getScreenDisplay(): SendCmdState?

    suspend fun getSimpleSetting(): SendCmdState?

    suspend fun getLanguageList(): SendCmdState?

    suspend fun getRapidEyeMovement(): SendCmdState?

    suspend fun getPressureMode(): SendCmdState?

    suspend fun setDrinkWaterReminder(bean: CommonReminderBean?): SendCmdState?

    suspend fun setSedentaryReminder(bean: CommonReminderBean?): SendCmdState?

    suspend fun setMedicationReminder(bean: CommonReminderBean?): SendCmdState?

    suspend fun setWashHandReminder(bean: CommonReminderBean?): SendCmdState?

    suspend fun loadWatchFaceList(back: WatchFaceListCallBack?)
}
