package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

class DeviceModel : BaseViewModel() {
    private val repository : WatchSettingsApi = WatchSettingsApi()
    private val tag: String =
        DeviceModel::class.java.simpleName

    fun loadLanguageList() {
        viewModelScope.launch {
            // Each call starts another collector tied to viewModelScope. Repeated calls leave
            // several collectors writing the same target until the ViewModel is cleared.
            repository.getWatchFaceState().collect { watchFaceState ->
                languageFlow.value = watchFaceState
            }
        }
    }

    fun loadTopHotDial() {
        viewModelScope.launch {
            repository.fetchDeviceState().collect { deviceState ->
                topHotDialFlow.value = deviceState
            }
        }
    }

    fun loadDialFromDevice() {
        viewModelScope.launch {
            repository.loadWatchFaces(MyWatchFaceListCallBack(this@DeviceModel))
        }
    }

    fun loadMedicationReminder() {
        viewModelScope.launch {
            repository.startScan().collect { result ->
                medicationReminderFlow.value = result
            }
        }
    }

    fun loadSportWidgetSortList() {
        viewModelScope.launch {
            // postValue delivers later on the main thread. Values posted before delivery are
            // merged, so observers may see only the last one.
            repository.readBattery().collect { data ->
                sportWidgetSortFlow.postValue(data)
            }
        }
    }

    /**
     * The spread operator passes the vararg array on as separate arguments.
     */
    fun unbindServerDevice(deviceType: String, deviceMac: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            repository.unbindServerDevice(deviceType, deviceMac, *tracks).collect { result ->
                unbindServerFlow.postValue(result)
            }
        }
    }

    fun unbindDevice() {
        viewModelScope.launch {
            repository.resetDevice().collect { result ->
                unbindFlow.postValue(result)
            }
        }
    }

    fun stopScanDevice() {
        viewModelScope.launch {
            repository.getFirmwareVersion()
        }
    }

    fun loadDialFromDeviceAndOnline() {
        LogUtils.t(tag, "getDialFromDeviceAndOnline")
        viewModelScope.launch {
            // Both requests start at once; the network one is awaited first.
            val operationFromNet = async {
                repository.fetchDeviceState().collect { deviceState ->
                    topHotDialFlow.value = deviceState
                }
            }
            val operationFromDevice = async {
                repository.loadWatchFaces(MyWatchFaceListCallBack(this@DeviceModel))
            }

            // Await order does not change when the work runs. If this flow never completes, the
            // next await is never reached, but the device load still runs.
            operationFromNet.await()
            operationFromDevice.await()
        }
    }

    fun getDeviceTypeText(integer: Int?): String {
        return repository.lookupName(integer)
    }

    fun getUnbindResult(): LiveData<*> = unbindResult

    fun getDialList(): LiveData<*> = dialList

    fun getMedicationReminder(): l_2<*> = bleEventFlow

    fun getLanguageList(): LiveData<*> = languageList

    fun getTopHotDial(): LiveData<*> = dialCenterData

    fun getDialFromDevice(): LiveData<*> = dialFromDevice

    fun uploadDeviceVersion(version: String) {
        viewModelScope.launch {
            repository.sendCommand(version)
        }
    }
}
