package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.net.https.response.DialOfMineItemParam
import com.zaldevel.agmnexus.net.https.response.DialOfMineParam
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.SpUtils
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.callback.WatchFaceListCallBack
import com.zaldevel.ble.parsing.SendCmdState
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

/**
 * Sends watch settings commands through the repository; every result is handled by a collector
 * that receives this ViewModel.
 */
class DeviceModel(
    private val repository: WatchSettingsApi
) : BaseViewModel() {

    /**
     * These properties reference shared holders in Global and SpUtils, so state changed elsewhere
     * is seen by every DeviceModel instance.
     */
    private val deviceStatus = Global.deviceStatus
    val mutableDeviceStatus = Global.mutableStateFlow
    /**
     * Read-only LiveData view of the same object that clockInfoState exposes with its mutable
     * type.
     */
    val clockInfo: LiveData<MutableList<com.zaldevel.agmnexus.net.https.response.DeviceConfigInfo>> = Global.mutableClockInfo

    val clockInfoState = Global.mutableClockInfo
    // Incoming call state
    val incomingCallEvent = Global.mIncomingCallEvent
    // SOS state
    val sosState = Global.sosState
    // Weather success state
    val weatherSuccess = GlobalWeather.weatherSuccessEvent
    val watchFaceDeleteEvent = Global.mWatchFaceDelete

    private val clockInfoFlow: l_2<*> = Global.clockInfoListFlow

    // Alarm list state flow
    val clockInfoListFlowState: l_2<*> = Global.clockInfoListFlow2

    private val doNotDisturbFlow2: l_2<*> = Global.doNotDisturbFlow

    private val macAddress = SpUtils.liveMacAddress
    private val deviceInfo = Global.deviceInfo
    // Product list
    private val homeProductList = Global.homeProductList

    // Watch faces reported by the device
    private val watchFaceList: e0_2<List<WatchFaceListBean>> = Global.watchFaceList

    // Alarm list state
    private val clockInfoListState = Global.mutableClockInfoListState

    val classicBluetoothState = Global.mutableClassicBluetoothState
    private val classicBluetoothStateFlow: l_2<*> = Global.classicBluetoothStateFlow
    private val classicBluetoothStateFlowState = Global.mutableClassicBluetoothStateFlow

    private val watchFaceListState = Global.watchFaceListState

    // Device address
    private val deviceAddressFlow: l_2<*> = SpUtils.flowMacAddress

    // Device Bluetooth name
    val deviceBluetoothName = SpUtils.liveBleName

    // Protocol information
    val brandConfig = Global.deviceSystemConfigInfo

    // High blood pressure alert
    val highBloodPressureAlert = Global.highBloodPressureAlertState

    val loadingDialState = Global.loadingDialState

    // Blood oxygen settings
    private val bloodOxygenState: LiveData<*> = Global.bloodOxygenState

    private val powerSavingState = Global.mutablePowerSavingState
    private val powerSavingFlow: l_2<*> = Global.powerSavingFlow
    private val overlayScreenMutable = Global.mutableOverlayScreenEvent
    private val overlayScreenFlow2: l_2<*> = Global.overlayScreenFlow
    fun getOverlayScreenFlow(): l_2<*> = overlayScreenFlow2

    fun setOverlayScreen(
        open: Boolean
    ) {
        // Launched in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // this@DeviceModel is needed because plain this inside launch is the CoroutineScope.
            repository.setWearable(open).collect(OverlayScreenResultCollector(this@DeviceModel))
        }
    }


    /**
     * Set language
     * @param language
     */
    fun setLanguage(language: Int) {
        viewModelScope.launch {
            repository.setMode(language).collect(LanguageResultCollector(this@DeviceModel))
        }

    }

    /**
     * Query the classic Bluetooth state
     */
    fun getClassicBluetoothState() {
        viewModelScope.launch {
            repository.getBattery().collect(ClassicBluetoothStateResultCollector(this@DeviceModel))
        }

    }
    fun getClassicBluetoothStateFlow(): l_2<*> = classicBluetoothStateFlow
    fun getMedicationReminderFlow(): l_2<*> = doNotDisturbFlow2
    /**
     * Set medication reminder
     */
    fun setMedicationReminder(mCommonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            repository.saveSecondaryReminder(mCommonReminderBean).collect(MedicationReminderResultCollector(this@DeviceModel))
        }

    }
    /**
     * Obtain alarm list
     */
    fun getClockInfoList() {
        viewModelScope.launch {
            repository.getGoalState().collect(ClockInfoListResultCollector(this@DeviceModel))
        }
    }

    /**
     * Alarm list state
     */
    fun getClockInfoListFlow(): l_2<*> {
        return clockInfoListFlowState

    }

    /**
     * Obtain continuous blood oxygen monitoring settings
     */
    fun getContinuousBloodOxygenSettings() {
        viewModelScope.launch {
            repository.getDialState().collect(ContinuousBloodOxygenSettingsResultCollector(this@DeviceModel))
        }
    }

    /**
     * Blood oxygen settings
     */
    fun getBloodOxygenSettingsLiveData(): LiveData<*> = bloodOxygenState

    /**
     * Power saving state
     */
    fun getPowerSavingFlow(): l_2<*> = powerSavingFlow

    /**
     * Low-power mode
     */
    fun setPowerSaving(open: Boolean) {
        viewModelScope.launch {
            repository.setRaiseToWake(open).collect(PowerSavingResultCollector(this@DeviceModel))
        }
    }

    /**
     * Obtain device address
     */
    val deviceAddress: String
        get() = repository.getDeviceId()

    /**
     * Device address
     */
    fun getDeviceAddressFlow(): l_2<*> = deviceAddressFlow

    fun getReminderFlow(): l_2<*> = clockInfoFlow

    /**
     * Set pressure mode
     */
    fun setPressureMode(pressureModeBean: PressureModeBean) {
        viewModelScope.launch {
            repository.savePressureMode(pressureModeBean).collect(PressureModeResultCollector(this@DeviceModel))
        }
    }


    /**
     * Receives the watch face list from the device
     */
    class MyWatchFaceListCallBack(viewModel: DeviceModel) :
        WatchFaceListCallBack {

        /**
         * Weak reference so a pending device callback does not keep the ViewModel alive after it
         * is cleared; responses that arrive afterwards are dropped.
         */
        private var viewModelRef: WeakReference<DeviceModel>? = WeakReference(viewModel)

        override fun onResponse(list: List<WatchFaceListBean>) {
            // If the ViewModel is already gone, the list is neither posted nor used for a dial
            // lookup.
            viewModelRef?.get()?.let { viewModel ->
                viewModel.watchFaceList.postValue(list)
                // Builds a comma-separated id string with no trailing comma, e.g. ids 3, 7, 12
                // give "3,7,12"; an empty list gives an empty string.
                val stringBuffer = StringBuffer()
                for (i in list.indices) {
                    if (i == list.size - 1) {
                        stringBuffer.append(list[i].id)
                    } else {
                        val strTemp = list[i].id.toString() + ","
                        stringBuffer.append(strTemp)
                    }
                }
                // Load the dial info of the watch faces on the device
                if (SpUtils.deviceProtocol == "Berry") {
                    // Only the "Berry" protocol sends id and style pairs; every other protocol
                    // uses the joined id string built above.
                    val logDataList = mutableListOf<DialOfMineItemParam>()
                    list.forEach {
                        logDataList.add(
                            DialOfMineItemParam(
                                it.id,
                                it.style)
                        )
                    }
                    val params = DialOfMineParam()
                    // The stored USER_ID must parse as a Long, otherwise toLong throws
                    // NumberFormatException inside the callback.
                    params.userId = SpUtils.getInfo("USER_ID", "").toLong()
                    params.deviceType = Global.deviceType
                    params.styleList = logDataList
                    viewModel.loadDialOfMineInfo(params)
                } else {
                    viewModel.loadDialSystemInfo(stringBuffer.toString())
                }
            }
        }

        /**
         * On timeout an empty list is posted so observers still receive a result instead of
         * waiting indefinitely.
         */
        override fun timeOut(errorState: SendCmdState?) {
            viewModelRef?.get()?.let { viewModel ->
                viewModel.watchFaceList.postValue(ArrayList())
            }
        }
    }

}
