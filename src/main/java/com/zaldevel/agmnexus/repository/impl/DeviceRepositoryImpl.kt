/*
 * Implements WatchSettingsApi by passing each call to one of three injected sources: a
 * DialRepository for local lookups and DIY dial downloads, a TrackingDataService for server
 * requests, and a WatchDeviceApi for commands to the paired watch. Most suspend members pass the
 * source call to callGetUiStateFun as a lambda and return the Flow<UiStateResult> it produces. A
 * few members instead return Unit, a plain value or the source's own result directly, so callers
 * must check each signature. The class keeps no mutable state, so it imposes no call order of its
 * own.
 */
package com.zaldevel.agmnexus.repository.impl

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow
import app.repository.DialRepository
import app.repository.TrackingDataService
import app.repository.WatchDeviceApi
import app.repository2.WatchSettingsApi
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.repository.callGetUiStateFun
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
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.bean.WristScreenBean

import java.util.ArrayList

/**
 * The three constructor references are the only fields, and every member body uses exactly one of
 * them. The parameter names do not match their types, so read the type to know where a call goes:
 * the DialRepository is local, the TrackingDataService is the network and the WatchDeviceApi is
 * the watch.
 */
class DeviceRepositoryImpl(
    private val wearLocalDataSourceImpl: DialRepository,
    private val networkDataSource: TrackingDataService,
    private val wearDataSource: WatchDeviceApi
) : WatchSettingsApi {

    /**
     * This is synchronous and not wrapped. id and the nullable url go straight to getWorldClockCityName,
     * so handling of a null url is left to that function.
     */
    override fun getWorldClockCityName(id: Int, url: String?): String =
        wearLocalDataSourceImpl.getWorldClockCityName(id, url)

    /**
     * This is the common pattern in this class: the source call sits inside a lambda, so it runs
     * only when callGetUiStateFun invokes the block. Whatever Flow callGetUiStateFun builds is
     * returned as is. The reminder bean is forwarded unchanged, with no validation here.
     */
    override suspend fun setDrinkWaterReminder(param: CommonReminderBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setDrinkWaterReminder(param) }

    /**
     * This reads the clock list from the watch. getWorldClockCityStr resolves city text through
     * the local DialRepository instead.
     */
    override suspend fun getWorldClockList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getWorldClockList() }

    override suspend fun setScreenSetting(param: ScreenSettingBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setScreenSetting(param) }

    /**
     * time and flag are forwarded in the same order, and the time value is not converted or
     * range-checked here.
     */
    override suspend fun setTime(time: Long, flag: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setTime(time, flag) }

    override suspend fun getDeviceInfo(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getDeviceInfo() }

    /**
     * templateId may be null and is forwarded as is; the result depends on getLanguageCode.
     */
    override fun getLanguageCode(templateId: Int?): String = wearLocalDataSourceImpl.getLanguageCode(templateId)

    /**
     * This is not wrapped and returns Unit, so a failure thrown by the watch source reaches the
     * caller directly. The argument order is swapped on the way through: name comes first here,
     * but mac comes first in wearDataSource.bindDevice. A nullable code is forwarded as is. This
     * differs from bindDevice below, which goes to the network source.
     */
    override suspend fun pairDevice(name: String, mac: String, code: String?) {
        wearDataSource.bindDevice(mac, name, code)
    }

    /**
     * The spread operator passes each TrackingLog as a separate vararg element. A call with no
     * logs forwards an empty vararg rather than null.
     */
    override suspend fun enableDevice(value: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.enableDevice(value, *logs) }

    override suspend fun getSportWidgetSortList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getSportWidgetSortList() }

    /**
     * Despite the Flow return, this goes to the local DialRepository and not to the watch. value
     * and the WorldClockBean list are handed to getWorldClockCities unchanged.
     */
    override suspend fun getWorldClockCityStr(value: String, list: List<WorldClockBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearLocalDataSourceImpl.getWorldClockCities(value, list) }

    override suspend fun getProductList(vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getProductList(*logs) }

    override suspend fun getMedicationReminder(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getMedicationReminder() }

    /**
     * first and second are forwarded by position only, so swapping them at a call site would go
     * unnoticed here.
     */
    override suspend fun versionInfo(first: String, second: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.versionInfo(first, second) }

    /**
     * setWidgetList, setApplicationList and setSportWidgetSortList all take List<WidgetBean> but
     * reach different watch calls. Passing the list to the wrong one still compiles.
     */
    override suspend fun setWidgetList(list: List<WidgetBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setWidgetList(list) }

    override suspend fun getOverlayScreen(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getOverlayScreen() }

    override suspend fun getWristScreen(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getWristScreen() }

    override suspend fun setPressureMode(param: PressureModeBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setPressureMode(param) }

    override suspend fun setPowerSaving(enable: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setPowerSaving(enable) }

    /**
     * Stops the watch scan (it stops scanning only); callers receive Unit. Nothing is
     * wrapped in callGetUiStateFun.
     */
    override suspend fun stopScanDevice() {
        wearDataSource.stopScanDevice()
    }

    /**
     * This unbinds on the watch side only. unbindServerDevice is the separate network call.
     */
    override suspend fun unbindDevice(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.unbindDevice() }

    /**
     * The type code is forwarded unchanged to the server. Its allowed values are not checked here.
     */
    override suspend fun getApplicationListSrc(type: Int): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getApplicationListSrc(type) }

    override suspend fun getScreenSetting(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getScreenSetting() }

    override suspend fun getApplicationList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getApplicationList() }

    override suspend fun getDialCollectList(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getDialCollectList() }

    override suspend fun setWristScreen(param: WristScreenBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setWristScreen(param) }

    /**
     * This is synchronous and unwrapped, so it can be called outside a coroutine. It maps to
     * getBoundMac, and the declared type makes the result a non-null String.
     */
    override fun getMacAddress(): String =
        wearDataSource.getBoundMac()

    /**
     * This does not use callGetUiStateFun and returns Unit, so any result of updateDevice is
     * dropped. Anything it throws reaches the caller unchanged.
     */
    override suspend fun updateDevice(command: String) {
        networkDataSource.updateDevice(command)
    }

    override suspend fun dialCollectSave(id: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.dialCollectSave(id) }

    override suspend fun getBPDImageByPhoneType(phoneType: Int, value: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getBPDImageByPhoneType(phoneType, value) }

    override suspend fun getDialSystemInfo(id: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getDialSystemInfo(id) }

    override suspend fun getWashHandReminder(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getWashHandReminder() }

    /**
     * The id is forwarded together with any spread tracking logs. With zero logs, only the id
     * reaches getDiyInfoById.
     */
    override suspend fun getDiyInfoById(id: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getDiyInfoById(id, *logs) }

    /**
     * intensity is forwarded with no range check, so bounds are left to the watch source.
     */
    override suspend fun setDeviceVibrationIntensity(intensity: Int): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setDeviceVibrationIntensity(intensity) }

    /**
     * The spelling of the member name is part of the WatchSettingsApi contract and matches the
     * network method it calls.
     */
    override suspend fun checkFirewareUpgrade(vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.checkFirewareUpgrade(*logs) }

    override suspend fun setHeartRateMonitor(param: HeartRateMonitorBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setHeartRateMonitor(param) }

    override suspend fun getDiyHomeList(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getDiyHomeList() }

    override suspend fun setApplicationList(list: List<WidgetBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setApplicationList(list) }

    override suspend fun getPowerSaving(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getPowerSaving() }

    /**
     * id and flag go to the server in this order. The meaning of flag is not interpreted here.
     */
    override suspend fun getProductInfo(id: String, flag: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getProductInfo(id, flag) }

    /**
     * The language number is sent to the watch unvalidated. The list of choices comes from
     * getLanguageList on the watch or queryLanguageList on the server.
     */
    override suspend fun setLanguage(language: Int): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setLanguage(language) }

    override suspend fun getCardList(type: Int): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getCardList(type) }

    /**
     * deviceType comes before the vararg logs, so logs can only be passed positionally after it.
     */
    override suspend fun checkFirewareUpgradeByDeviceType(deviceType: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.checkFirewareUpgradeByDeviceType(deviceType, *logs) }

    override suspend fun queryLanguageList(type: Int): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.queryLanguageList(type) }

    /**
     * The expression body skips callGetUiStateFun, so this returns whatever listBoundDevices
     * returns, unwrapped. Callers cannot treat it like the neighbouring members.
     */
    override suspend fun listBoundDevices(enabledFlag: Boolean) =
        networkDataSource.listBoundDevices(enabledFlag)

    override suspend fun setWashHandReminder(param: CommonReminderBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setWashHandReminder(param) }

    /**
     * This asks the watch for its bind state. It is separate from the server-side bound-device
     * listing in listBoundDevices.
     */
    override suspend fun requestDeviceBindState(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.requestDeviceBindState() }

    override suspend fun sendPhonePhotogragh(state: Int): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.sendPhonePhotogragh(state) }

    override suspend fun getHeartRateMonitor(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getHeartRateMonitor() }

    override suspend fun setEventInfoList(dataList: List<EventInfoBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setEventInfoList(dataList) }

    /**
     * This has the same shape as dialInfo, an id plus logs, but it calls a different network
     * method. The two are not interchangeable.
     */
    override suspend fun siflidialInfo(id: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.siflidialInfo(id, *logs) }

    /**
     * This is the network-side counterpart of unbindDevice. Neither member calls the other, so
     * this class performs no combined unbind.
     */
    override suspend fun unbindServerDevice(first: String, second: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.unbindServerDevice(first, second, *logs) }

    override suspend fun getTopHotDial(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getTopHotDial() }

    override suspend fun getDoNotDisturbMode(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getDoNotDisturbMode() }

    override suspend fun getDialCenterList(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getDialCenterList() }

    /**
     * This takes WorldClockItem values, not the WorldClockBean used by getWorldClockCityStr. style
     * is passed straight through.
     */
    override suspend fun postWorldClockToDevice(data: List<WorldClockItem>, style: Int): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.postWorldClockToDevice(data, style) }

    override suspend fun getSimpleSetting(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getSimpleSetting() }

    /**
     * All five strings go to the network source positionally. This is unrelated to pairDevice,
     * which calls the watch source's bindDevice.
     */
    override suspend fun bindDevice(value: String, token: String, model: String, mac: String, serial: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.bindDevice(value, token, model, mac, serial) }

    override suspend fun dialInfo(id: String, vararg logs: TrackingLog): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.dialInfo(id, *logs) }

    /**
     * Synchronous and unwrapped. It returns whatever getDialTypeName builds from item.
     */
    override fun getDialName(item: DialCenterListResponse.Data): String =
        wearLocalDataSourceImpl.getDialTypeName(item)

    override suspend fun getClassicBluetoothState(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getClassicBluetoothState() }

    override suspend fun rebootDevice(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.rebootDevice() }

    override suspend fun setOverlayScreen(enable: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setOverlayScreen(enable) }

    override suspend fun setScreenDisplay(param: ScreenDisplayBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setScreenDisplay(param) }

    override suspend fun getEmergencyContacts(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getEmergencyContacts() }

    override suspend fun getWidgetList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getWidgetList() }

    /**
     * isConnected and isConnecting are plain synchronous reads from the watch source, usable
     * without suspending. Each one asks the source again on every call, with no caching here.
     */
    override fun isConnected(): Boolean = wearDataSource.isConnected()

    override fun isConnecting(): Boolean = wearDataSource.isConnecting()

    /**
     * The result of listDiyPages is discarded. min and max are passed through unchanged, with
     * no check here that min is not above max.
     */
    override suspend fun listDiyPages(value: String, min: Int, max: Int) {
        networkDataSource.listDiyPages(value, min, max)
    }

    override suspend fun setEmergencyContacts(param: EmergencyContactBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setEmergencyContacts(param) }

    override suspend fun setSportWidgetSortList(list: List<WidgetBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setSportWidgetSortList(list) }

    override suspend fun setMedicationReminder(param: CommonReminderBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setMedicationReminder(param) }

    override suspend fun setDoNotDisturbMode(param: DoNotDisturbModeBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setDoNotDisturbMode(param) }

    override suspend fun getDrinkWaterReminder(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getDrinkWaterReminder() }

    override suspend fun getScreenDisplay(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getScreenDisplay() }

    /**
     * This is synchronous and unwrapped, returning the watch source's name directly.
     */
    override fun getDeviceName(): String = wearDataSource.getDeviceName()

    override suspend fun setSedentaryReminder(param: CommonReminderBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setSedentaryReminder(param) }

    /**
     * Disconnects the watch; nothing goes through callGetUiStateFun. The caller only learns that
     * the call finished.
     */
    override suspend fun disconnectWatch() {
        wearDataSource.disconnectWatch()
    }

    /**
     * dialCollectSave and dialUnFavorite change the favourite list on the server. setDialDefault
     * and deleteDialDefault go to the watch.
     */
    override suspend fun dialUnFavorite(id: String): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.dialUnFavorite(id) }

    override suspend fun setDialDefault(id: String): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setDialDefault(id) }

    /**
     * The expression body skips callGetUiStateFun, so the return type is inferred from
     * wearDataSource.startScanDevice. The same ArrayList reference is handed over, so changes the
     * source makes to it are visible to the caller.
     */
    override suspend fun startScanDevice(alarmList: ArrayList<com.zaldevel.ble.bean.ScanDeviceBean>) =
        wearDataSource.startScanDevice(alarmList)

    override suspend fun getEventInfoList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getEventInfoList() }

    /**
     * This takes an ArrayList rather than a List, so a read-only list must be copied into an
     * ArrayList before calling.
     */
    override suspend fun postDeviceShortReply(replies: ArrayList<String>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.postDeviceShortReply(replies) }

    override suspend fun moreDialPageByProductList(value: String, extra: String, flag: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.moreDialPageByProductList(value, extra, flag) }

    override suspend fun getSedentaryReminder(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getSedentaryReminder() }

    /**
     * getClockInfoList and setClockInfoList both use the watch source. The setter takes a
     * List<ClockInfoBean> and forwards it unchanged.
     */
    override suspend fun getClockInfoList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getClockInfoList() }

    /**
     * Unlike the other reads nearby, this one goes to the network source and not the watch.
     */
    override suspend fun getSosInfo(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getSosInfo() }

    override suspend fun getLanguageList(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getLanguageList() }

    override suspend fun getDeviceVibrationIntensity(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getDeviceVibrationIntensity() }

    override suspend fun setRapidEyeMovement(enable: Boolean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setRapidEyeMovement(enable) }

    override suspend fun deleteDialDefault(id: String): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.deleteDialDefault(id) }

    /**
     * This returns Unit and is not wrapped. Any watch-face data can reach the caller only through
     * the callBack passed to loadWatchFaceList.
     */
    override suspend fun loadWatchFaces(callBack: DeviceModel.MyWatchFaceListCallBack) {
        wearDataSource.loadWatchFaceList(callBack)
    }

    override suspend fun getContinuousBloodOxygenSettings(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getContinuousBloodOxygenSettings() }

    override suspend fun setClockInfoList(params: List<ClockInfoBean>): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setClockInfoList(params) }

    override suspend fun getDeviceShortReply(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getDeviceShortReply() }

    override suspend fun sendFindWear(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.sendFindWear() }

    /**
     * This routes to the local DialRepository's downloadInfoRes, not to the network source. Since
     * it returns Unit, the BulkDownloadListener is the only path back to the caller.
     */
    override suspend fun downloadDiyDial(model: DiyDialInfoResponse, iconList: BulkDownloadListener) {
        wearLocalDataSourceImpl.downloadInfoRes(model, iconList)
    }

    override suspend fun getRapidEyeMovement(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getRapidEyeMovement() }

    override suspend fun getHomeByProductList(): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.getHomeByProductList() }

    /**
     * The ClassicBluetoothStateBean is forwarded as is. The current value is read separately
     * through getClassicBluetoothState.
     */
    override suspend fun setClassicBluetoothState(bean: ClassicBluetoothStateBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setClassicBluetoothState(bean) }

    override suspend fun setContinuousBloodOxygenSettings(param: ContinuousBloodOxygenSettingsBean): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.setContinuousBloodOxygenSettings(param) }

    override suspend fun getPressureMode(): Flow<UiStateResult> =
        callGetUiStateFun { wearDataSource.getPressureMode() }

    /**
     * dialId, type and status are forwarded in order as one server call. No values are checked or
     * mapped here.
     */
    override suspend fun postDialLog(dialId: String, type: Int, status: Int): Flow<UiStateResult> =
        callGetUiStateFun { networkDataSource.postDialLog(dialId, type, status) }
}
