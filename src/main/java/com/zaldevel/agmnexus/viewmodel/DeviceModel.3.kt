package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.ble.bean.ScanDeviceBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WristScreenBean
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

/**
 * Each request method here returns before the repository work finishes. The emitted values are
 * dropped, so callers see results only through the exposed state.
 */
class DeviceModel : BaseViewModel() {

    private val repository: WatchSettingsApi

    private val connectionFlowState: e0_2<Any?>

    private val dialCenterList: LiveData<Any?>

    private val ecgState: e0_2<Any?>

    private val ecgResultUri: e0_2<Any?>

    private val ecgHistoryState: e0_2<Any?>

    private var heartRateFlow: LiveData<Any?>

    private val homeProductList: LiveData<Any?>

    private val widgetList: LiveData<Any?>

    private val collectedDials: LiveData<Any?>

    private val dialInfo: LiveData<Any?>

    private val collectedDialsState: g_2<Any?>

    private val collectedDialsFlow: l_2<Any?>

    private val heartRateStateFlow: g_2<Any?>

    private val bindStateFlow: g_2<Any?>

    private val bindState: l_2<Any?>

    private val alarmFlow: g_2<Any?>

    private val alarmState: l_2<Any?>

    private val heartRateMonitorState: l_2<Any?>

    private val widgetFlow: g_2<Any?>

    private val widgetState: l_2<Any?>

    private val sosInfoFlow: g_2<Any?>

    private val sosInfoState: l_2<Any?>



    fun setWidgetList(list: List<WidgetBean>) {

        // viewModelScope cancels this collection when the ViewModel is cleared, so an unfinished
        // send stops with the screen.
        viewModelScope.launch {

            // The empty collect is what starts the flow, since a cold flow does no work until
            // collected. Removing it would skip the call.
            repository.sendList(list).collect { }

        }

    }



    /**
     * Returns the held LiveData itself, so observers get later updates rather than a snapshot.
     */
    fun getHeartRateFlow(): LiveData<Any?> {

        return heartRateFlow

    }



    fun getHeartRateMonitorState(

    ): l_2<Any?> {

        return heartRateMonitorState

    }

    fun getSimpleSetting() {

        viewModelScope.launch {

            repository.getHeartRate().collect { }

        }

    }



    fun setWristScreen(bean: WristScreenBean) {

        viewModelScope.launch {

            repository.saveWristScreen(bean).collect { }

        }

    }

    fun getDialCenterList() {

        viewModelScope.launch {

            repository.fetchDeviceTime().collect { }

        }

    }

    /**
     * 加载心率检测配置
     */
    fun loadHeartRateMonitor() {

        viewModelScope.launch {

            repository.getBrightness().collect { }

        }

    }

    fun getDialInfo(): LiveData<Any?> {

        return dialInfo

    }

    /**
     * Zero tracks is allowed. The spread forwards whatever was passed as varargs together with
     * dialId.
     */
    fun updateDialInfo(dialId: String, vararg tracks: TrackingLog) {

        viewModelScope.launch {

            repository.saveBatch(dialId, *tracks).collect { }

        }

    }

    fun getHomeProductList(): LiveData<Any?> {

        return homeProductList

    }



    fun getHomeByProductList() {

        viewModelScope.launch {

            repository.getClassicState().collect { }

        }

    }

    fun getSosInfo() {

        viewModelScope.launch {

            repository.getWatchFaces().collect { }

        }

    }

    fun startScanDevice(lists: ArrayList<ScanDeviceBean>) {

        viewModelScope.launch {

            repository.saveAlarmList(lists).collect { }

        }

    }

    fun getDialCollectList() {

        viewModelScope.launch {

            repository.stopSync().collect { }

        }

    }

    fun getCollectedDials(): LiveData<Any?> {

        return collectedDials

    }

}
