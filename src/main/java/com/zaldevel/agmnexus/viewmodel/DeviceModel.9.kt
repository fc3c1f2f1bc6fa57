package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import app.repository2.WatchSettingsApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.WidgetBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch

class DeviceModel : BaseViewModel() {
    /**
     * One repository instance serves every call below. Each call is launched in viewModelScope, so
     * work still running is cancelled when this ViewModel is cleared.
     */
    private val repository: WatchSettingsApi = WatchSettingsApi.instance()

    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _applicationListState: g_2<Any>
    private lateinit var _deviceState: e0_2<Any>
    private lateinit var _classicBluetoothState: e0_2<Any>
    private lateinit var _dialDefaultLiveData: e0_2<Any>
    private lateinit var dialDefaultLiveData: LiveData<Any>
    private lateinit var applicationListLiveData: LiveData<Any>
    private lateinit var _applicationListLiveData: e0_2<Any>
    private lateinit var _rapidEyeLiveData: e0_2<Any>
    private lateinit var _pressureModeLiveData: e0_2<Any>
    /**
     * Properties with a private setter can be read from outside but assigned only inside this
     * class.
     */
    lateinit var applicationListLive: LiveData<Any>
        private set
    lateinit var clockInfoLiveData: LiveData<Any>
        private set
    lateinit var wearStateFlowExposed: l_2<Any>
        private set
    private lateinit var _bpdImageFlow: g_2<Any>
    private lateinit var unFlawedLiveData: UnFlawedLiveData<Any>
    lateinit var pressureModeLive: LiveData<Any>
        private set
    private lateinit var _emergencyContactsLiveData: e0_2<Any>
    lateinit var rapidEyeLive: LiveData<Any>
        private set
    lateinit var dialDefaultFlowExposed: l_2<Any>
        private set
    private lateinit var reminderListFlow: l_2<Any>
    private lateinit var _reminderListFlow: g_2<Any>
    private lateinit var clockInfoFlow: l_2<Any>
    private lateinit var _clockInfoFlow: g_2<Any>
    private lateinit var alarmFlow: l_2<Any>
    lateinit var applicationFlowExposed: l_2<Any>
        private set
    lateinit var sedentaryFlowExposed: l_2<Any>
        private set
    lateinit var emergencyContactsExposed: l_2<Any>
        private set
    lateinit var reminderFlow2Exposed: l_2<Any>
        private set
    private lateinit var widgetListFlow: l_2<Any>
    private lateinit var _widgetListFlow: g_2<Any>
    private lateinit var wearStateFlow: l_2<Any>
    private lateinit var _wearStateFlow: g_2<Any>
    private lateinit var deviceFlow: l_2<Any>
    lateinit var sportFlowExposed: l_2<Any>
        private set
    lateinit var reminderListExposed: l_2<Any>
        private set

    fun setDialDefault(id: String) {
        viewModelScope.launch {
            // The empty collect is what runs the request. Emitted values are discarded, and the
            // coroutine suspends until the flow completes.
            repository.getNickname(id).collect { }
        }
    }

    fun setApplicationList(list: List<WidgetBean>) {
        viewModelScope.launch {
            repository.sendMessages(list).collect { }
        }
    }

    fun downloadInfoRes(data: DiyDialInfoResponse, param: BulkDownloadListener) {
        // Runs on Dispatchers.IO, while the other calls use viewModelScope's default main
        // dispatcher. downloadDiyDial is called directly, not collected as a flow.
        viewModelScope.launch(Dispatchers.IO) {
            repository.downloadDiyDial(data, param)
        }
    }

    fun setClassicBluetoothState(bean: ClassicBluetoothStateBean) {
        viewModelScope.launch {
            repository.setClassicState(bean).collect { }
        }
    }

    /**
     * tracks may be empty. The spread passes the array contents on, so zero tracks reach
     * sendTracking as an empty vararg.
     */
    fun enableDevice(id: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            repository.sendTracking(id, *tracks).collect { }
        }
    }

    fun setClockInfoList(list: MutableList<ClockInfoBean>) {
        viewModelScope.launch {
            repository.saveDialList(list).collect { }
        }
    }

    fun setContinuousBloodOxygenSettings(bean: ContinuousBloodOxygenSettingsBean) {
        viewModelScope.launch {
            repository.saveOxygenSettings(bean).collect { }
        }
    }

    fun setDeviceVibrationIntensity(value: Int) {
        viewModelScope.launch {
            // No range check is applied to value here; it is forwarded as given.
            repository.setUnit(value).collect { }
        }
    }

    fun getApplicationList() {
        viewModelScope.launch {
            repository.startSync().collect { }
        }
    }
}
