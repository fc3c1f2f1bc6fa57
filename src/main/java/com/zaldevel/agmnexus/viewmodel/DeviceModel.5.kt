package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.expansion.toJsonOrEmpty
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DialOfMineParam
import com.zaldevel.agmnexus.net.https.response.DialOfMineResponse
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.ble.bean.WorldClockBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

/**
 * Each load launches in viewModelScope, so its work is cancelled when this ViewModel is cleared.
 * Results reach the ViewModel through collectors that are handed this instance.
 */
class DeviceModel : BaseViewModel() {
    private val repository = WatchSettingsApi()
    /**
     * This prefix tags the log lines and the request body built below.
     */
    private val tag = "[${this.javaClass.simpleName}]"
    private val dialCenterData = MutableLiveData<Any>()

    /**
     * 获取版本更新信息
     */
    fun loadVersionInfo(deviceType: String, firmwareVersion: String) {
        viewModelScope.launch {
            repository.bindDevice(deviceType, firmwareVersion).collect(VersionInfoCollector(this@DeviceModel))
        }
    }

    /**
     * 获取我的表盘信息，失败时回传错误码 0009
     * */
    fun loadDialOfMineInfo(param: DialOfMineParam) {
        launchRequest {
            try {
                val api = MyRetrofitClient.getApiService()
                val requestBody = RequestBodyBuilder.buildTaggedRequestBody(tag, param, DialOfMineParam::class.java)
                val result = api.getMyWatchFaces(requestBody)
                checkResponseCode(result.code)
                LogManager.info(tag, "getDialOfMineInfo success result = ${result.toJsonOrEmpty()}")
                // postValue can be called from any thread. If values are posted faster than the
                // main thread handles them, observers may only see the latest one.
                dialCenterData.postValue(result)
            } catch (e: Exception) {
                // Any exception, including one from checkResponseCode, is turned into a result
                // with code "0009" and an empty DialOfMineResponse. Observers therefore always get
                // a value and must check the code to tell failure from success.
                val result = Response("", "", "0009", "", DialOfMineResponse())
                LogManager.info(tag, "getDialOfMineInfo failure message = ${e.message}")
                dialCenterData.postValue(result)
            }
        }
    }

    private val mutablePowerSaving = MutableLiveData<Any>()
    val powerSaving: LiveData<Any> = mutablePowerSaving

    fun loadPowerSaving() {
        viewModelScope.launch {
            repository.getStatusInfo().collect(
                PowerSavingCollector(
                    this@DeviceModel
                )
            )
        }
    }

    private val overlayScreenData = MutableLiveData<Any>()
    val overlayScreen: LiveData<Any> = overlayScreenData

    private val pressureModeData = MutableLiveData<Any>()
    val pressureMode: LiveData<Any> = pressureModeData

    fun loadPressureMode() {
        viewModelScope.launch {
            repository.getOxygenSettings().collect(
                PressureModeCollector(
                    this@DeviceModel
                )
            )
        }
    }

    fun loadOverlayScreen() {
        viewModelScope.launch {
            repository.stopScan().collect(OverlayScreenCollector(this@DeviceModel))
        }
    }

    private val watchLanguageCodes = MutableLiveData<Any>()
    val watchLanguage: LiveData<Any> = watchLanguageCodes

    /**
     * The 0 is a placeholder that collectors receive before the first load. StateFlow also skips a
     * new value equal to the current one.
     */
    private val dialSystemInfo = MutableStateFlow<Any>(0)
    fun getDialSystemInfo(): StateFlow<Any> = dialSystemInfo.asStateFlow()

    fun loadDialSystemInfo(dialCodes: String) {
        viewModelScope.launch {
            repository.setLanguage(dialCodes).collect(DialSystemInfoCollector(this@DeviceModel))
        }
    }

    private val diyInfoFlow = MutableStateFlow<Any>(0)
    fun getWashHandReminder(): StateFlow<Any> = diyInfoFlow.asStateFlow()

    fun loadWashHandReminder() {
        viewModelScope.launch {
            repository.getWashHandReminder().collect(WashHandReminderCollector(this@DeviceModel))
        }
    }

    fun formatDialCenterItem(item: DialCenterListResponse.Data) = repository.getDialName(item)

    fun loadWidgetList() {
        viewModelScope.launch {
            repository.getSleep().collect(WidgetListCollector(this@DeviceModel))
        }
    }

    fun loadWorldClockCities(filter: String, timezone: List<WorldClockBean>?) {
        // Unlike the other loaders, this one collects on Dispatchers.IO, so its collector runs off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendNotifications(filter, timezone).collect(
                WorldClockCityStrCollector(
                    this@DeviceModel
                )
            )
        }
    }

}
