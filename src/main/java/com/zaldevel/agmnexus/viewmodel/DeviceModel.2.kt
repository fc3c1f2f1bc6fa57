package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.WidgetBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

// Device-setting and reminder actions: each one launches a coroutine that saves or reads
// through the repository and collects the resulting flow, plus the getters that expose the
// related LiveData and Flow state.
class DeviceModel : BaseViewModel() {
    private val repository = WatchSettingsApi.getInstance()
    /**
     * Starts at Init, so collectors see a value before getDeviceInfo has run and can tell "not yet
     * synced" from a result.
     */
    private val deviceInfoStateFlow = MutableStateFlow<DeviceInfoState>(DeviceInfoState.Init)

    fun setScreenDisplay(screenDisplayBean: ScreenDisplayBean) {
        viewModelScope.launch {
            // Each call launches its own collector; overlapping calls write to the same StateFlow,
            // so the last emission wins, and an emission equal to the current value is not
            // re-delivered.
            repository.saveDisplay(screenDisplayBean).collect { screenDisplayFlow.value = it }
        }
    }
    /**
     * Declared after the methods that write it; this is fine only because those methods are never
     * called during construction.
     */
    private val screenDisplayFlow = MutableStateFlow<ScreenDisplayState>(ScreenDisplayState.Init)
    private val classicBluetoothState: LiveData<ScreenDisplayBean> = MutableLiveData()
    fun getScreenDisplayLiveData(): LiveData<ScreenDisplayBean> = classicBluetoothState
    fun getScreenDisplayFlowValue() = screenDisplayFlow

    private val screenSettingStateFlow = MutableStateFlow<ScreenSettingState>(ScreenSettingState.Init)
    fun getScreenSettingFlowValue() = screenSettingStateFlow
    fun setScreenSetting(bean: ScreenSettingBean) {
        viewModelScope.launch {
            repository.saveScreenSetting(bean).collect { screenSettingStateFlow.value = it }
        }
    }
    private val screenSettingState: LiveData<ScreenSettingBean> = MutableLiveData()
    fun getScreenSettingLiveData(): LiveData<ScreenSettingBean> = screenSettingState

    fun getSedentaryReminderFlowValue() = reminderStateFlow
    fun getWashHandFlow() = washHandStateFlow
    fun setSedentaryReminder(commonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            repository.saveSedentaryReminder(commonReminderBean)
                .collect { reminderStateFlow.value = it }
        }
    }

    /**
     * Sedentary and wash-hand results are kept in separate flows of the same state type, so one
     * save never overwrites the other's state.
     */
    private val reminderStateFlow = MutableStateFlow<CommonReminderState>(CommonReminderState.Init)
    private val washHandStateFlow = MutableStateFlow<CommonReminderState>(CommonReminderState.Init)

    fun getDeviceInfo() {
        viewModelScope.launch {
            repository.syncDeviceInfo().collect { deviceInfoStateFlow.value = it }
        }
    }

    fun getDeviceInfoFlowValue() = deviceInfoStateFlow
    fun getSportWidgetFlow() = dialFromDeviceStateFlow
    /**
     * Null entries in the list are passed through to the repository unchanged.
     */
    fun setSportWidgetSortList(list: List<WidgetBean?>) {
        viewModelScope.launch {
            repository.sendSportWidgetSortList(list).collect { dialFromDeviceStateFlow.value = it }
        }
    }

    val deviceSettingLiveData = DeviceSettingLiveData()

    fun getTimeFlow() = heartRateDataFlow
    fun getVibrationFlow() = wearStateFlow

    fun setTime(time: Long, sign: Boolean) {
        viewModelScope.launch {
            repository.setAlarm(time, sign).collect { heartRateDataFlow.value = it }
        }
    }

    /**
     * Null here means no result has arrived yet; setTime fills this flow and getTimeFlow exposes
     * it.
     */
    private val heartRateDataFlow = MutableStateFlow<Any?>(null)
    private val wearStateFlow = MutableStateFlow<Any?>(null)

    fun getDeviceShortReply() {
        viewModelScope.launch {
            repository.getDialInfo().collect { watchFaceFlow.value = it }
        }
    }

    private val watchFaceFlow = MutableStateFlow<Any?>(null)
    fun getShortReplyFlow() = watchFaceFlow

    private val firmwareInfoFlow = MutableStateFlow<Any?>(null)
    fun getDeviceSettingFlow() = firmwareInfoFlow

    fun setWashHandReminder(commonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            repository.saveCommonReminder(commonReminderBean)
                .collect { washHandStateFlow.value = it }
        }
    }

    private val dialFromDeviceStateFlow = MutableStateFlow<DialFromDeviceState>(DialFromDeviceState.Init)

    /**
     * Results land in wearStateFlow, the flow returned by getVibrationFlow.
     */
    fun getDeviceVibrationIntensity() {
        viewModelScope.launch {
            repository.getDialList().collect { wearStateFlow.value = it }
        }
    }

    private val powerSavingFlow = MutableStateFlow<PowerSavingState?>(null)
    fun getPowerSavingFlow() = powerSavingFlow

    private val widgetListLive: LiveData<MutableList<WidgetBean>> = MutableLiveData()
    fun getWidgetListLiveData(): LiveData<MutableList<WidgetBean>> = widgetListLive
}
