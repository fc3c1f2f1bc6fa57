/*
 * Declares the device contract. Suspending members, mostly paired as getX and setX, return a Flow
 * of UiStateResult; setters take a bean or value and getters take nothing. A handful of
 * non-suspending members return a String or Boolean directly and can be called outside a
 * coroutine. startScanDevice emits nullable Ints instead of UiStateResult.
 */
package app.repository2

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.EventInfoBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.bean.ScanDeviceBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.bean.WristScreenBean
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * The device repository (DeviceRepositoryImpl): watch settings commands, dial and product
 * catalogue calls and device binding, as flows of UiStateResult, and the local dial helpers.
 */
interface WatchSettingsApi {
    /**
     * Does not suspend and takes a nullable url, so callers may pass null and still receive a
     * non-null String.
     */
    fun getWorldClockCityName(id: Int, url: String?): String

    suspend fun setDrinkWaterReminder(param: CommonReminderBean): Flow<UiStateResult>

    suspend fun getWorldClockList(): Flow<UiStateResult>

    suspend fun setScreenSetting(param: ScreenSettingBean): Flow<UiStateResult>

    suspend fun setTime(time: Long, flag: Boolean): Flow<UiStateResult>

    suspend fun getDeviceInfo(): Flow<UiStateResult>

    /**
     * Takes a nullable template id yet returns a non-null String, so a null id still yields a
     * code.
     */
    fun getLanguageCode(templateId: Int?): String

    /**
     * The code is nullable, so pairing can be requested without one. name and mac are both
     * Strings, so their order must be kept.
     */
    suspend fun pairDevice(name: String, mac: String, code: String?)

    /**
     * Takes a value plus any number of TrackingLog entries, and the logs may be omitted.
     */
    suspend fun enableDevice(value: String, vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun getSportWidgetSortList(): Flow<UiStateResult>

    suspend fun getWorldClockCityStr(value: String, list: List<WorldClockBean>): Flow<UiStateResult>

    suspend fun getProductList(vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun getMedicationReminder(): Flow<UiStateResult>

    suspend fun versionInfo(first: String, second: String): Flow<UiStateResult>

    /**
     * setWidgetList, setApplicationList and setSportWidgetSortList all take a List of WidgetBean,
     * so the types alone do not stop a list from going to the wrong setter.
     */
    suspend fun setWidgetList(list: List<WidgetBean>): Flow<UiStateResult>

    suspend fun getOverlayScreen(): Flow<UiStateResult>

    suspend fun getWristScreen(): Flow<UiStateResult>

    suspend fun setPressureMode(param: PressureModeBean): Flow<UiStateResult>

    suspend fun setPowerSaving(enable: Boolean): Flow<UiStateResult>

    suspend fun stopScanDevice()

    suspend fun unbindDevice(): Flow<UiStateResult>

    /**
     * Takes a type Int, unlike getApplicationList, which takes none.
     */
    suspend fun getApplicationListSrc(type: Int): Flow<UiStateResult>

    suspend fun getScreenSetting(): Flow<UiStateResult>

    suspend fun getApplicationList(): Flow<UiStateResult>

    suspend fun getDialCollectList(): Flow<UiStateResult>

    suspend fun setWristScreen(param: WristScreenBean): Flow<UiStateResult>

    fun getMacAddress(): String

    suspend fun updateDevice(command: String)

    suspend fun dialCollectSave(id: String): Flow<UiStateResult>

    suspend fun getBPDImageByPhoneType(phoneType: Int, value: String): Flow<UiStateResult>

    suspend fun getDialSystemInfo(id: String): Flow<UiStateResult>

    suspend fun getWashHandReminder(): Flow<UiStateResult>

    suspend fun getDiyInfoById(id: String, vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun setDeviceVibrationIntensity(intensity: Int): Flow<UiStateResult>

    suspend fun checkFirewareUpgrade(vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun setHeartRateMonitor(param: HeartRateMonitorBean): Flow<UiStateResult>

    suspend fun getDiyHomeList(): Flow<UiStateResult>

    suspend fun setApplicationList(list: List<WidgetBean>): Flow<UiStateResult>

    suspend fun getPowerSaving(): Flow<UiStateResult>

    suspend fun getProductInfo(id: String, flag: Boolean): Flow<UiStateResult>

    suspend fun setLanguage(language: Int): Flow<UiStateResult>

    suspend fun getCardList(type: Int): Flow<UiStateResult>

    suspend fun checkFirewareUpgradeByDeviceType(deviceType: String, vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun queryLanguageList(type: Int): Flow<UiStateResult>

    /**
     * Returns Any, so callers must check the runtime type before use.
     */
    suspend fun listBoundDevices(enabledFlag: Boolean): Any

    suspend fun setWashHandReminder(param: CommonReminderBean): Flow<UiStateResult>

    suspend fun requestDeviceBindState(): Flow<UiStateResult>

    suspend fun sendPhonePhotogragh(state: Int): Flow<UiStateResult>

    suspend fun getHeartRateMonitor(): Flow<UiStateResult>

    suspend fun setEventInfoList(dataList: List<EventInfoBean>): Flow<UiStateResult>

    suspend fun siflidialInfo(id: String, vararg logs: TrackingLog): Flow<UiStateResult>

    /**
     * first and second are both Strings, so their order must match the declaration. The logs may
     * be omitted.
     */
    suspend fun unbindServerDevice(first: String, second: String, vararg logs: TrackingLog): Flow<UiStateResult>

    suspend fun getTopHotDial(): Flow<UiStateResult>

    suspend fun getDoNotDisturbMode(): Flow<UiStateResult>

    suspend fun getDialCenterList(): Flow<UiStateResult>

    suspend fun postWorldClockToDevice(data: List<WorldClockItem>, style: Int): Flow<UiStateResult>

    suspend fun getSimpleSetting(): Flow<UiStateResult>

    /**
     * Takes five String parameters in a row. Only their position tells them apart, so a swap
     * compiles without warning.
     */
    suspend fun bindDevice(value: String, token: String, model: String, mac: String, serial: String): Flow<UiStateResult>

    suspend fun dialInfo(id: String, vararg logs: TrackingLog): Flow<UiStateResult>

    /**
     * Works on one DialCenterListResponse.Data entry and returns the String directly, without
     * suspending.
     */
    fun getDialName(item: DialCenterListResponse.Data): String

    suspend fun getClassicBluetoothState(): Flow<UiStateResult>

    suspend fun rebootDevice(): Flow<UiStateResult>

    suspend fun setOverlayScreen(enable: Boolean): Flow<UiStateResult>

    suspend fun setScreenDisplay(param: ScreenDisplayBean): Flow<UiStateResult>

    suspend fun getEmergencyContacts(): Flow<UiStateResult>

    suspend fun getWidgetList(): Flow<UiStateResult>

    /**
     * isConnected and isConnecting do not suspend, so they can be polled from non-coroutine code.
     */
    fun isConnected(): Boolean

    fun isConnecting(): Boolean

    suspend fun listDiyPages(value: String, min: Int, max: Int)

    suspend fun setEmergencyContacts(param: EmergencyContactBean): Flow<UiStateResult>

    suspend fun setSportWidgetSortList(list: List<WidgetBean>): Flow<UiStateResult>

    suspend fun setMedicationReminder(param: CommonReminderBean): Flow<UiStateResult>

    suspend fun setDoNotDisturbMode(param: DoNotDisturbModeBean): Flow<UiStateResult>

    suspend fun getDrinkWaterReminder(): Flow<UiStateResult>

    suspend fun getScreenDisplay(): Flow<UiStateResult>

    /**
     * Returns a non-null String directly, as getMacAddress does; neither one suspends.
     */
    fun getDeviceName(): String

    suspend fun setSedentaryReminder(param: CommonReminderBean): Flow<UiStateResult>

    suspend fun disconnectWatch()

    suspend fun dialUnFavorite(id: String): Flow<UiStateResult>

    suspend fun setDialDefault(id: String): Flow<UiStateResult>

    /**
     * The only member whose flow carries nullable Ints instead of UiStateResult, so collectors
     * must handle null emissions.
     */
    suspend fun startScanDevice(alarmList: ArrayList<ScanDeviceBean>): Flow<Int?>

    suspend fun getEventInfoList(): Flow<UiStateResult>

    /**
     * Requires a java.util.ArrayList, not just any List, so a list from listOf must be copied into
     * one first.
     */
    suspend fun postDeviceShortReply(replies: ArrayList<String>): Flow<UiStateResult>

    suspend fun moreDialPageByProductList(value: String, extra: String, flag: Boolean): Flow<UiStateResult>

    suspend fun getSedentaryReminder(): Flow<UiStateResult>

    suspend fun getClockInfoList(): Flow<UiStateResult>

    suspend fun getSosInfo(): Flow<UiStateResult>

    suspend fun getLanguageList(): Flow<UiStateResult>

    suspend fun getDeviceVibrationIntensity(): Flow<UiStateResult>

    suspend fun setRapidEyeMovement(enable: Boolean): Flow<UiStateResult>

    suspend fun deleteDialDefault(id: String): Flow<UiStateResult>

    /**
     * Reports through DeviceModel.MyWatchFaceListCallBack instead of a flow, so results arrive on
     * that callback.
     */
    suspend fun loadWatchFaces(callBack: DeviceModel.MyWatchFaceListCallBack)

    suspend fun getContinuousBloodOxygenSettings(): Flow<UiStateResult>

    suspend fun setClockInfoList(params: List<ClockInfoBean>): Flow<UiStateResult>

    suspend fun getDeviceShortReply(): Flow<UiStateResult>

    suspend fun sendFindWear(): Flow<UiStateResult>

    /**
     * Returns nothing, so the BulkDownloadListener passed as iconList is the only channel in the
     * signature for reporting back.
     */
    suspend fun downloadDiyDial(model: DiyDialInfoResponse, iconList: BulkDownloadListener)

    suspend fun getRapidEyeMovement(): Flow<UiStateResult>

    suspend fun getHomeByProductList(): Flow<UiStateResult>

    suspend fun setClassicBluetoothState(bean: ClassicBluetoothStateBean): Flow<UiStateResult>

    suspend fun setContinuousBloodOxygenSettings(param: ContinuousBloodOxygenSettingsBean): Flow<UiStateResult>

    suspend fun getPressureMode(): Flow<UiStateResult>

    /**
     * dialId is a String, while type and status are both Ints, so swapping those two compiles.
     */
    suspend fun postDialLog(dialId: String, type: Int, status: Int): Flow<UiStateResult>
}
