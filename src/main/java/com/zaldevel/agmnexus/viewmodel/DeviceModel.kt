/*
 * Connects a watch-settings repository to the screens that observe this model. Almost every action
 * launches a coroutine in viewModelScope, asks the repository for a flow and collects it. The
 * values go either into a StateFlow or LiveData through a short lambda, or through a collector
 * object that receives this model and writes to its internal holders. Most holders come in pairs:
 * a private or internal mutable one that is written here or by the collectors, and a read-only
 * view or getter that the UI observes. Holders taken from Global and FitInfoStore are shared by
 * every instance. The watch-face path runs from loadDialFromDevice through MyWatchFaceListCallBack
 * and then to either loadDialOfMineInfo or loadDialSystemInfo.
 */
package com.zaldevel.agmnexus.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.WatchSettingsApi
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.expansion.toJsonOrEmpty
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DeviceLanguageListResponse
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DialOfMineItemParam
import com.zaldevel.agmnexus.net.https.response.DialOfMineParam
import com.zaldevel.agmnexus.net.https.response.DialOfMineResponse
import com.zaldevel.agmnexus.net.https.response.DialCollectListResponse
import com.zaldevel.agmnexus.net.https.response.DialSystemResponse
import com.zaldevel.agmnexus.net.https.response.MoreDialPageResponse
import com.zaldevel.agmnexus.net.https.response.SiflidialInfoResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.net.https.response.ProductInfoResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.data.GlobalWeather
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.FitInfoStore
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
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.callback.WatchFaceListCallBack
import com.zaldevel.ble.parsing.SendCmdState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.zaldevel.agmnexus.net.https.response.ApplicationListResponse
import com.zaldevel.agmnexus.net.https.response.SosResponse
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The repository is internal, so the collector objects that receive this model can also call it.
 * Fields are initialized top to bottom, and functions may use fields declared further down because
 * they only run after construction has finished.
 */
class DeviceModel(internal val repository: WatchSettingsApi) : BaseViewModel() {
    /**
     * The simple class name. It is used as the log tag and is also passed to RequestBodyBuilder
     * when loadDialOfMineInfo builds its request body.
     */
    private val tag: String = DeviceModel::class.java.simpleName

    /**
     * Obtained through getInstance, so every model shares this object. The deviceSettingLiveData
     * field further down is a separate instance created for each model.
     */
    val deviceSetting: DeviceSettingLiveData = DeviceSettingLiveData.getInstance()

    /**
     * Starts at 0 rather than empty, so its read view holds an Int before the first update.
     */
    private val mDeviceStatus = MutableLiveData(0)

    private val mDeviceStatusState: LiveData<Int> = mDeviceStatus

    /**
     * Most holders follow this pattern: a MutableStateFlow that can be written only here or inside
     * the package, paired with an asStateFlow view that observers cannot cast back to write.
     */
    private val _dialOfMineState: MutableStateFlow<Any?> = newStateFlow()

    val dialOfMineState = _dialOfMineState.asStateFlow()

    private val _deviceInfoStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val bleEventFlow = _deviceInfoStateFlow.asStateFlow()

    private val mProductDetail = MutableLiveData("")

    private val productDetail: LiveData<String> = mProductDetail

    private val mWatchFaceSystem = MutableLiveData<Any?>()

    val watchFaceSystem: LiveData<Any?> = mWatchFaceSystem

    private val mNoticeCenterResponse = MutableLiveData("")

    val noticeCenterResponse: LiveData<String> = mNoticeCenterResponse

    /**
     * Internal, not private, so code outside the class but in the same module, such as the
     * collector objects, can post firmware results here.
     */
    internal val mFirmWareResponse = MutableLiveData("")

    val firmWareResponse: LiveData<String> = mFirmWareResponse

    private val mPairUUIDResponse = MutableLiveData<Any?>()

    val pairUUIDResponse: LiveData<Any?> = mPairUUIDResponse

    private val mProductList = MutableLiveData<Any?>()

    private val productList: LiveData<Any?> = mProductList

    private val mBleConnectState = MutableLiveData<Any?>()

    val bleConnectState: LiveData<Any?> = mBleConnectState

    private val mkpiCurrentStep = MutableLiveData<Any?>()

    val kpiCurrentStep: LiveData<Any?> = mkpiCurrentStep

    private val mMaterialCommitResponse = MutableLiveData<Any?>()

    val materialCommitResponse: LiveData<Any?> = mMaterialCommitResponse

    private val mNoticeCenterCallResponse = MutableLiveData<Any?>()

    val noticeCenterCallResponse: LiveData<Any?> = mNoticeCenterCallResponse

    private val mLocationInfoResponse = MutableLiveData<Any?>()

    var locationInfoResponse: LiveData<Any?> = mLocationInfoResponse

    private val melectionTypeResponse = MutableLiveData<Any?>()

    val electionTypeResponse: LiveData<Any?> = melectionTypeResponse

    private val mAllocationListResponse = MutableLiveData<Any?>()

    val allocationListResponse: LiveData<Any?> = mAllocationListResponse

    private val mApplicationListResponse = MutableLiveData<Any?>()

    val applicationListResponse: LiveData<Any?> = mApplicationListResponse

    private val mDeviceAllocationInitializeResponse = MutableLiveData<Any?>()

    val deviceAllocationInitializeResponse: LiveData<Any?> = mDeviceAllocationInitializeResponse

    private val mDevicePropertyValuesResponse = MutableLiveData<Any?>()

    val devicePropertyValuesResponse: LiveData<Any?> = mDevicePropertyValuesResponse

    private val mapplicationEnablingResponse = MutableLiveData<Any?>()

    val applicationEnablingResponse: LiveData<Any?> = mapplicationEnablingResponse

    private val mSetRapidEyeMovementResult = MutableLiveData<Any?>()

    val setRapidEyeMovementResult: LiveData<Any?> = mSetRapidEyeMovementResult

    private val mWatchFaceConfig = MutableLiveData<Any?>()

    private val watchFaceConfig: LiveData<Any?> = mWatchFaceConfig

    private val _sportDataFlow: MutableStateFlow<Any?> = newStateFlow()

    val sportFlow = _sportDataFlow.asStateFlow()

    private val _sedentaryFlow: MutableStateFlow<Any?> = newStateFlow()

    val sedentaryFlow = _sedentaryFlow.asStateFlow()

    private val mDrinkPageResponse = MutableLiveData<Any?>()

    val drinkPageResponse: LiveData<Any?> = mDrinkPageResponse

    private val mGetDialListResponse = MutableLiveData<Any?>()

    private val getDialListResponse: LiveData<Any?> = mGetDialListResponse

    val bindResult = UnFlawedLiveData<Boolean?>()

    private val deviceBindResult = UnFlawedLiveData<Boolean?>()

    internal val mBindDeviceResponse = MutableLiveData<Any?>()

    val bindDeviceResponse: LiveData<Any?> = mBindDeviceResponse

    private val mSwitchGPSLocate = MutableLiveData("")

    private val switchGPSLocate: LiveData<String> = mSwitchGPSLocate

    private val mAfterUploadCommit = MutableLiveData<Any?>()

    val afterUpload: LiveData<Any?> = mAfterUploadCommit

    private val mBindState = MutableLiveData<Any?>()

    val bindState: LiveData<Any?> = mBindState

    internal val mServerUnbind = MutableLiveData<Any?>()

    val serverUnbind: LiveData<Any?> = mServerUnbind

    private val mDeviceInfo = MutableLiveData<Any?>()

    val deviceInfoLiveData: LiveData<Any?> = mDeviceInfo

    private val mPowerSavingMode = MutableLiveData<Any?>()

    private val powerSavingMode: LiveData<Any?> = mPowerSavingMode

    private val _sportDeviceAddDataFlow: MutableStateFlow<Any?> = newStateFlow()

    private val sportDeviceAddDataFlow = _sportDeviceAddDataFlow.asStateFlow()

    private val _firmwareDownStatus: MutableStateFlow<Any?> = newStateFlow()

    private val firmwareDownStatus = _firmwareDownStatus.asStateFlow()

    private val _firmwareDownProcess: MutableStateFlow<Any?> = newStateFlow()

    private val firmwareDownProcess = _firmwareDownProcess.asStateFlow()

    private val _sosInfoFlow: MutableStateFlow<Any?> = newStateFlow()

    private val sosInfoFlow = _sosInfoFlow.asStateFlow()

    private val _callInfoFlow: MutableStateFlow<Any?> = newStateFlow()

    private val callInfoFlow = _callInfoFlow.asStateFlow()

    private val _brightScreenInfoFlow: MutableStateFlow<Any?> = newStateFlow()

    private val brightScreenInfoFlow = _brightScreenInfoFlow.asStateFlow()

    private val _lightTimeInfo: MutableStateFlow<Any?> = newStateFlow()

    val lightTimeInfo = _lightTimeInfo.asStateFlow()

    private val _watchFaceListFlow: MutableStateFlow<Any?> = newStateFlow()

    private val watchFaceListFlow = _watchFaceListFlow.asStateFlow()

    private val _favoriteWatchFaceListFlow: MutableStateFlow<Any?> = newStateFlow()

    private val favoriteWatchFaceListFlow = _favoriteWatchFaceListFlow.asStateFlow()

    private val _cameraListFlow: MutableStateFlow<Any?> = newStateFlow()

    val cameraListFlow = _cameraListFlow.asStateFlow()

    private val _pageListFlow: MutableStateFlow<Any?> = newStateFlow()

    val pageListFlow = _pageListFlow.asStateFlow()

    /**
     * Internal so that a collector in the module can write world-clock results while screens see
     * only the read-only worldClockFlow.
     */
    internal val _worldClockFlow: MutableStateFlow<Any?> = newStateFlow()

    val worldClockFlow = _worldClockFlow.asStateFlow()

    internal val _cardListFlow: MutableStateFlow<Any?> = newStateFlow()

    val cardListFlow = _cardListFlow.asStateFlow()

    private val _sedentaryStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val sedentaryState = _sedentaryStateFlow.asStateFlow()

    internal val _heartRateMonitorFlow: MutableStateFlow<Any?> = newStateFlow()

    val heartRateMonitorFlow = _heartRateMonitorFlow.asStateFlow()

    private val _cardStatusFlow: MutableStateFlow<Any?> = newStateFlow()

    val cardStatusFlow = _cardStatusFlow.asStateFlow()

    private val _screenDisplayFlow: MutableStateFlow<Any?> = newStateFlow()

    val screenDisplayFlow = _screenDisplayFlow.asStateFlow()

    internal val _wearStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val wearState = _wearStateFlow.asStateFlow()

    internal val _heartRateDataFlow: MutableStateFlow<Any?> = newStateFlow()

    val heartRateDataFlow = _heartRateDataFlow.asStateFlow()

    private val _deviceSettingFlow: MutableStateFlow<Any?> = newStateFlow()

    /**
     * The read view of _deviceSettingFlow, exposed under the name applicationList.
     */
    val applicationList = _deviceSettingFlow.asStateFlow()

    private val _dialPageStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val dialPageState = _dialPageStateFlow.asStateFlow()

    private val _collectedDialsFlow: MutableStateFlow<Any?> = newStateFlow()

    val collectedDialsState = _collectedDialsFlow.asStateFlow()

    private val _watchFaceConfigFlow: MutableStateFlow<Any?> = newStateFlow()

    val watchFaceConfigState = _watchFaceConfigFlow.asStateFlow()

    internal val _dialStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val dialState = _dialStateFlow.asStateFlow()

    private val _bloodPressureImageStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val bloodPressureImageState = _bloodPressureImageStateFlow.asStateFlow()

    private val _dialOfMineFlow: MutableStateFlow<Any?> = newStateFlow()

    val dialOfMine = _dialOfMineFlow.asStateFlow()

    private val _dialSystemFlow: MutableStateFlow<Any?> = newStateFlow()

    val dialSystemFlowState = _dialSystemFlow.asStateFlow()

    private val _overlayScreenFlow: MutableStateFlow<Any?> = newStateFlow()

    val overlayScreenFlow = _overlayScreenFlow.asStateFlow()

    internal val _bloodOxygenSettingsStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val bloodOxygenSettingsState = _bloodOxygenSettingsStateFlow.asStateFlow()

    private val _homeByProductFlow: MutableStateFlow<Any?> = newStateFlow()

    val homeByProductState = _homeByProductFlow.asStateFlow()

    private val _applicationFlow: MutableStateFlow<Any?> = newStateFlow()

    private val superDialFlowState = _applicationFlow.asStateFlow()

    private val _dialCollectFlow: MutableStateFlow<Any?> = newStateFlow()

    private val dialCollectFlowState = _dialCollectFlow.asStateFlow()

    private val _onlineDialFlow: MutableStateFlow<Any?> = newStateFlow()

    val onlineDialFlowState = _onlineDialFlow.asStateFlow()

    private val _diyInfoFlow: MutableStateFlow<Any?> = newStateFlow()

    private val diyInfoFlow = _diyInfoFlow.asStateFlow()

    private val _wristScreenFlow: MutableStateFlow<Any?> = newStateFlow()

    private val wristScreenListFlow = _wristScreenFlow.asStateFlow()

    private val _deviceDontDisturbFlow: MutableStateFlow<Any?> = newStateFlow()

    private val deviceDontDisturbFlow = _deviceDontDisturbFlow.asStateFlow()

    private val _eventInfoStateFlow: MutableStateFlow<Any?> = newStateFlow()

    val eventInfoStateFlow = _eventInfoStateFlow.asStateFlow()

    private val _weightGoalFlowState: MutableStateFlow<Any?> = newStateFlow()

    private val weightGoal = _weightGoalFlowState.asStateFlow()

    private val _weightListFlow: MutableStateFlow<Any?> = newStateFlow()

    val weightListFlow = _weightListFlow.asStateFlow()

    private val _weightTrendFlow: MutableStateFlow<Any?> = newStateFlow()

    val weightTrendFlow = _weightTrendFlow.asStateFlow()

    private val _targetSettingInfoState: MutableStateFlow<Any?> = newStateFlow()

    val targetSettingInfoState = _targetSettingInfoState.asStateFlow()

    private val _wearOverlayScreenFlow: MutableStateFlow<Any?> = newStateFlow()

    val wearOverlayScreenFlow = _wearOverlayScreenFlow.asStateFlow()

    /**
     * Despite its name this is a MutableStateFlow, not LiveData. It is internal so writers outside
     * the class can reach it.
     */
    internal val productListLiveData: MutableStateFlow<Any?> = newStateFlow()

    private val productListStateFlow = productListLiveData.asStateFlow()

    private val _firmWareListFlow: MutableStateFlow<Any?> = newStateFlow()

    private val firmWareListStateFlow: StateFlow<Any?> = _firmWareListFlow.asStateFlow()

    private val _heartRateListFlow: MutableStateFlow<Any?> = newStateFlow()

    val heartRateListFlow = _heartRateListFlow.asStateFlow()

    private val _sportListFlow: MutableStateFlow<Any?> = newStateFlow()

    val sportListFlow = _sportListFlow.asStateFlow()

    private val _reminderFlow: MutableStateFlow<Any?> = newStateFlow()

    private val reminderFlow = _reminderFlow.asStateFlow()

    private val _messageCenterFlow: MutableStateFlow<Any?> = newStateFlow()

    val messageCenterFlow = _messageCenterFlow.asStateFlow()

    internal val _emergencyContactsFlow: MutableStateFlow<Any?> = newStateFlow()

    val emergencyContactsFlow = _emergencyContactsFlow.asStateFlow()

    private val _sosFlow: MutableStateFlow<Any?> = newStateFlow()

    val sosFlow = _sosFlow.asStateFlow()

    private val _powerSavingFlow: MutableStateFlow<Any?> = newStateFlow()

    val powerSavingFlowState = _powerSavingFlow.asStateFlow()

    private val _screenSettingFlow: MutableStateFlow<Any?> = newStateFlow()

    private val screenDisplayState = _screenSettingFlow.asStateFlow()

    private val _bloodOxygenSettingsFlow: MutableStateFlow<Any?> = newStateFlow()

    val bloodOxygenSettingsFlow = _bloodOxygenSettingsFlow.asStateFlow()

    private val _wearDialCollectFlow: MutableStateFlow<Any?> = newStateFlow()

    val wearDialCollectFlow = _wearDialCollectFlow.asStateFlow()

    private val _widgetListFlow: MutableStateFlow<Any?> = newStateFlow()

    val widgetListState = _widgetListFlow.asStateFlow()

    internal val _pressureModeFlow: MutableStateFlow<Any?> = newStateFlow()

    val pressureModeFlow = _pressureModeFlow.asStateFlow()

    fun getMacAddressValue(): String {
       // A synchronous call straight to the repository, with no coroutine and no caching.
       return repository.getMacAddress()
    }

    // Collects the repository's result flow into the rapid eye movement LiveData.
    fun setRapidEyeMovement(type: Boolean) {
        viewModelScope.launch {
            val flow = repository.setRapidEyeMovement(type)
            // Each emission is posted to the LiveData and also stored in rapidEyeSetState.
            // postValue hands the value to the main thread, so several quick emissions may reach
            // LiveData observers as only the last one, while the StateFlow keeps every assignment
            // in order.
            flow.collect { mSetRapidEyeMovementResult.postValue(it); rapidEyeSetState.value = it }
        }
    }

    // Device-setting and reminder actions: each one launches a coroutine that saves or reads
    // through the repository and collects the resulting flow, plus the getters that expose the
    // related LiveData and Flow state.

    /**
     * Starts at null, so collectors see a value before getDeviceInfo has run and can tell "not yet
     * synced" from a result.
     */
    internal val deviceInfoStateFlow = MutableStateFlow<Any?>(null)

    /**
     * MutableStateFlow ignores a value equal to its current one, so if the same setting result is
     * emitted twice, collectors of screenDisplayFlow are notified only once.
     */
    fun setScreenDisplay(screenDisplayBean: ScreenDisplayBean) {
        viewModelScope.launch {
            repository.setScreenDisplay(screenDisplayBean).collect { _screenDisplayFlow.value = it }
        }
    }

    private val classicBluetoothState: LiveData<ScreenDisplayBean> = MutableLiveData()

    fun getScreenDisplayLiveData(): LiveData<ScreenDisplayBean> = classicBluetoothState

    fun getScreenDisplayFlowValue() = screenDisplayFlow

    /**
     * Starts at null until setScreenSetting delivers its first result, so collectors of
     * getScreenSettingFlowValue get null first.
     */
    private val screenSettingStateFlow = MutableStateFlow<Any?>(null)

    fun getScreenSettingFlowValue() = screenSettingStateFlow

    fun setScreenSetting(bean: ScreenSettingBean) {
        viewModelScope.launch {
            repository.setScreenSetting(bean).collect { screenSettingStateFlow.value = it }
        }
    }

    private val screenSettingState: LiveData<ScreenSettingBean> = MutableLiveData()

    fun getScreenSettingLiveData(): LiveData<ScreenSettingBean> = screenSettingState

    /**
     * Returns the holder that setSedentaryReminder writes. It is declared further down, which is
     * fine because the function runs only after construction.
     */
    fun getSedentaryReminderFlowValue() = reminderStateFlow

    fun getWashHandFlow() = washHandStateFlow

    fun setSedentaryReminder(commonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            repository.setSedentaryReminder(commonReminderBean)
                .collect { reminderStateFlow.value = it }
        }
    }

    /**
     * Holds the result of setting the sedentary reminder. getSedentaryUpdateFlow exposes the same
     * holder filtered to UiStateResult values.
     */
    private val reminderStateFlow = MutableStateFlow<Any?>(null)

    /**
     * Holds the results of setWashHandReminder. getWashHandFlow returns it as is, and
     * getWashHandUpdateFlow returns it filtered to UiStateResult.
     */
    private val washHandStateFlow = MutableStateFlow<Any?>(null)

    fun getDeviceInfo() {
        viewModelScope.launch {
            // Nothing is written here directly: every value from the repository flow goes to
            // DeviceInfoCollector, which is built with this model and chooses the holder to
            // update.
            repository.getDeviceInfo().collect(DeviceInfoCollector(this@DeviceModel))
        }
    }

    fun getDeviceInfoFlowValue() = deviceInfoStateFlow

    /**
     * Returns the holder written by setSportWidgetSortList, so the screen reads the result of its
     * own sort request.
     */
    fun getSportWidgetFlow() = dialFromDeviceStateFlow

    /**
     * Null entries in the list are left out before it goes to the repository.
     */
    fun setSportWidgetSortList(list: List<WidgetBean?>) {
        viewModelScope.launch {
            repository.setSportWidgetSortList(list.filterNotNull()).collect { dialFromDeviceStateFlow.value = it }
        }
    }

    /**
     * A fresh DeviceSettingLiveData for each model, not the shared instance held in deviceSetting.
     */
    val deviceSettingLiveData = DeviceSettingLiveData()

    fun getTimeFlow() = heartRateDataFlow

    /**
     * Returns the private wearStateFlow, which getDeviceVibrationIntensity fills, not the public
     * wearState view of _wearStateFlow.
     */
    fun getVibrationFlow() = wearStateFlow

    fun setTime(time: Long, sign: Boolean) {
        viewModelScope.launch {
            // The time and sign go to the repository unchanged, and every emitted value is handed
            // to TimeCollector with this model.
            repository.setTime(time, sign).collect(TimeCollector(this@DeviceModel))
        }
    }

    private val wearStateFlow = MutableStateFlow<Any?>(null)

    fun getDeviceShortReply() {
        viewModelScope.launch {
            repository.getDeviceShortReply().collect(DeviceShortReplyCollector(this@DeviceModel))
        }
    }

    /**
     * Internal so the short-reply collector in the module can reach it. getShortReplyFlow returns
     * the mutable holder itself rather than a read-only view.
     */
    internal val shortReplyQueryState = MutableStateFlow<Any?>(null)

    fun getShortReplyFlow() = shortReplyQueryState

    private val firmwareInfoFlow = MutableStateFlow<Any?>(null)

    /**
     * Returns firmwareInfoFlow. getDeviceSetting further down returns a different holder,
     * deviceSettingFlow, so the two getters are not interchangeable.
     */
    fun getDeviceSettingFlow() = firmwareInfoFlow

    fun setWashHandReminder(commonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            repository.setWashHandReminder(commonReminderBean)
                .collect { washHandStateFlow.value = it }
        }
    }

    /**
     * Shared by setSportWidgetSortList, which writes it, and getSportWidgetFlow, which returns it.
     * It is separate from the dialFromDevice LiveData.
     */
    private val dialFromDeviceStateFlow = MutableStateFlow<Any?>(null)

    fun getDeviceVibrationIntensity() {
        viewModelScope.launch {
            // The read result lands in wearStateFlow, while setDeviceVibrationIntensity sends its
            // result through a collector instead, so reads and writes of the intensity do not
            // share a holder.
            repository.getDeviceVibrationIntensity().collect { wearStateFlow.value = it }
        }
    }

    /**
     * Written by setPowerSaving and returned by getPowerSavingFlow. It is internal, so code
     * elsewhere in the module can write it as well.
     */
    internal val powerSavingFlow = MutableStateFlow<Any?>(null)

    fun getPowerSavingFlow() = powerSavingFlow

    private val widgetListLive: LiveData<MutableList<WidgetBean>> = MutableLiveData()

    fun getWidgetListLiveData(): LiveData<MutableList<WidgetBean>> = widgetListLive


    private val connectionFlowState: MutableLiveData<Any?> = MutableLiveData()

    private val dialCenterList: LiveData<Any?> = MutableLiveData()

    private val ecgState: MutableLiveData<Any?> = MutableLiveData()

    private val ecgResultUri: MutableLiveData<Any?> = MutableLiveData()

    private val ecgHistoryState: MutableLiveData<Any?> = MutableLiveData()

    private var heartRateFlow: LiveData<Any?> = MutableLiveData()

    private val homeProductList: LiveData<Any?> = MutableLiveData()

    private val widgetList: LiveData<Any?> = MutableLiveData()

    private val collectedDials: LiveData<Any?> = MutableLiveData()

    private val dialInfo: LiveData<Any?> = MutableLiveData()

    private val collectedDialsFlow: StateFlow<Any?> = MutableStateFlow(null)

    private val heartRateStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    internal val bindStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val alarmFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val alarmState: StateFlow<Any?> = MutableStateFlow(null)

    private val heartRateMonitorState: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val widgetFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val widgetState: StateFlow<Any?> = MutableStateFlow(null)

    private val sosInfoState: StateFlow<Any?> = MutableStateFlow(null)

    fun setWidgetList(list: List<WidgetBean>) {

        viewModelScope.launch {

            // Each result of saving the widget list goes to widgetListSetState, which is declared
            // near the end of the class.
            repository.setWidgetList(list).collect { widgetListSetState.value = it }

        }

    }

    fun getHeartRateFlow(): LiveData<Any?> {

        return heartRateFlow

    }

    /**
     * Returns the holder that loadHeartRateMonitor fills. getHeartRateMonitor further down returns
     * heartRateMonitorFlow, a different holder.
     */
    fun getHeartRateMonitorState(

    ): StateFlow<Any?> {

        return heartRateMonitorState

    }

    fun getSimpleSetting() {

        viewModelScope.launch {

            repository.getSimpleSetting().collect(SimpleSettingCollector(this@DeviceModel))

        }

    }

    fun setWristScreen(bean: WristScreenBean) {

        viewModelScope.launch {

            // A MutableStateFlow is itself a FlowCollector, so each emitted value becomes
            // wristScreenFlow's value. Because wristScreenFlow is a var, whichever instance is
            // current when collect starts receives every value, even if the field is reassigned
            // later.
            repository.setWristScreen(bean).collect(wristScreenFlow)

        }

    }

    fun getDialCenterList() {

        viewModelScope.launch {

            // Every result goes to DialCenterListCollector, which is built with this model.
            repository.getDialCenterList().collect(DialCenterListCollector(this@DeviceModel))

        }

    }

    /**
     * 加载心率检测配置
     */
    fun loadHeartRateMonitor() {

        viewModelScope.launch {

            // Writes heartRateMonitorState, which getHeartRateMonitorState returns.
            repository.getHeartRateMonitor().collect { heartRateMonitorState.value = it }

        }

    }

    fun getDialInfo(): LiveData<Any?> {

        return dialInfo

    }

    fun updateDialInfo(dialId: String, vararg tracks: TrackingLog) {

        viewModelScope.launch {

            // Every value is stored in dialNetworkFlow, which getNetworkFlow exposes. postResult
            // forwards it to sifliDialInfo only when it is a UiStateResult.Success, so errors and
            // loading states never replace the last good dial info.
            repository.siflidialInfo(dialId, *tracks).collect { dialNetworkFlow.value = it; sifliDialInfo.postResult(it) }

        }

    }

    fun getHomeProductList(): LiveData<Any?> {

        return homeProductList

    }

    fun getHomeByProductList() {

        viewModelScope.launch {

            // Every result goes to HomeByProductListCollector, which is built with this model.
            repository.getHomeByProductList().collect(HomeByProductListCollector(this@DeviceModel))

        }

    }

    fun getSosInfo() {

        viewModelScope.launch {

            // Every result goes to SosInfoCollector, which is built with this model.
            repository.getSosInfo().collect(SosInfoCollector(this@DeviceModel))

        }

    }

    fun startScanDevice(lists: ArrayList<ScanDeviceBean>) {

        viewModelScope.launch {

            // The caller's list goes to the repository as is, and scan results are handed to
            // ScanDeviceCollector.
            repository.startScanDevice(lists).collect(ScanDeviceCollector(this@DeviceModel))

        }

    }

    fun getDialCollectList() {

        viewModelScope.launch {

            repository.getDialCollectList().collect(DialCollectListCollector(this@DeviceModel))

        }

    }

    fun getCollectedDials(): LiveData<Any?> {

        return collectedDials

    }

    /**
     * Internal LiveData that getLanguageList exposes as LiveData<*>, which lets collectors in the
     * module post language results here.
     */
    internal val languageFlow = MutableLiveData<Any?>()

    /**
     * The read-side medication holder. getMedicationReminder returns it and getMedicationReadFlow
     * filters it. Results of setMedicationReminder go to doNotDisturbFlow2 instead.
     */
    internal val medicationReminderFlow = MutableStateFlow<Any?>(null)

    internal val sportWidgetSortFlow = MutableStateFlow<Any?>(null)

    private val unbindServerFlow = MutableLiveData<Any?>()

    private val unbindFlow = MutableLiveData<Any?>()

    private val dialList = MutableLiveData<Any?>()

    /**
     * Returned by getDialFromDevice and also, cast to Response, by getDiyHomeListResult, so both
     * getters observe the same values.
     */
    internal val dialFromDevice = MutableLiveData<Any?>()

    // Targets of the result collectors below (each collector posts into one of them).
    internal val applicationListCollector = MutableStateFlow<Any?>(null)
    internal val bpdImageLiveData = MutableLiveData<Any?>()
    internal val dialSystemLiveData = MutableLiveData<Any?>()
    internal val diyInfoLiveData = MutableLiveData<Any?>()
    internal val doNotDisturbFlow = MutableStateFlow<Any?>(null)
    internal val productInfoLiveData = MutableStateFlow<Any?>(null)
    internal val bindFlow = MutableStateFlow<Any?>(null)
    internal val rapidEyeFlow = MutableStateFlow<Any?>(null)
    internal val washHandReminderHandler = MutableStateFlow<Any?>(null)
    internal val widgetListHandler = MutableStateFlow<Any?>(null)
    internal val worldClockListHandler = MutableStateFlow<Any?>(null)
    internal val wristScreenHandler = MutableStateFlow<Any?>(null)
    /**
     * Typed as a nullable list of WorldClockBean, so a collector can post null to clear the city
     * list.
     */
    internal val worldClockCityLiveData = MutableLiveData<List<WorldClockBean>?>()
    /**
     * Typed to ProductInfoResponse here. getProductLiveData re-exposes it as LiveData<Any?>
     * through an unchecked cast.
     */
    internal val productLiveData = MutableLiveData<Response<ProductInfoResponse>>()
    internal val bindListCodeLiveData = MutableLiveData<Any?>()
    /**
     * Gives the collectors in the module the same log tag this class uses.
     */
    internal val logTag: String get() = tag
    internal val primaryLiveData = MutableLiveData<Any?>()
    internal val secondaryLiveData = MutableLiveData<Any?>()

    fun loadLanguageList() {
        viewModelScope.launch {
            repository.getLanguageList().collect(LanguageListCollector(this@DeviceModel))
        }
    }

    fun loadTopHotDial() {
        viewModelScope.launch {
            repository.getTopHotDial().collect(TopHotDialCollector(this@DeviceModel))
        }
    }

    fun loadDialFromDevice() {
        viewModelScope.launch {
            // No flow is collected here. The repository reports the watch-face list later through
            // the callback, which holds this model only weakly.
            repository.loadWatchFaces(MyWatchFaceListCallBack(this@DeviceModel))
        }
    }

    fun loadMedicationReminder() {
        viewModelScope.launch {
            // Every result goes to MedicationReminderCollector, which is built with this model.
            repository.getMedicationReminder().collect(MedicationReminderCollector(this@DeviceModel))
        }
    }

    fun loadSportWidgetSortList() {
        viewModelScope.launch {
            // Every result goes to SportWidgetSortListCollector, which is built with this model.
            repository.getSportWidgetSortList().collect(SportWidgetSortListCollector(this@DeviceModel))
        }
    }

    fun unbindServerDevice(deviceType: String, deviceMac: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // The tracking logs are spread back into varargs, so the repository receives them as
            // separate arguments, in the caller's order.
            repository.unbindServerDevice(deviceType, deviceMac, *tracks).collect(UnbindServerDeviceCollector(this@DeviceModel))
        }
    }

    fun unbindDevice() {
        viewModelScope.launch {
            // Every result goes to UnbindDeviceCollector, which is built with this model.
            repository.unbindDevice().collect(UnbindDeviceCollector(this@DeviceModel))
        }
    }

    fun stopScanDevice() {
        viewModelScope.launch {
            // Fire-and-forget: nothing observes the outcome of stopping the scan.
            repository.stopScanDevice()
        }
    }

    fun loadDialFromDeviceAndOnline() {
        // Logs the call under this model's tag before the two loads start.
        LogUtils.dTag(tag, "getDialFromDeviceAndOnline")
        viewModelScope.launch {
            // Both requests start at once; the network one is awaited first.
            val operationFromNet = async {
                OperationFromNet(this@DeviceModel).execute()
            }
            val operationFromDevice = async {
                // Both async blocks are children of the same launch. If one of them throws, the
                // launch fails and the other one is cancelled, and the failure surfaces when it is
                // awaited.
                OperationFromDevice(this@DeviceModel).execute()
            }

            // Await order does not change when the work runs; each one only starts its request,
            // and the results arrive through the model's holders.
            operationFromNet.await()
            operationFromDevice.await()
        }
    }

    fun getDeviceTypeText(integer: Int?): String {
        // The nullable integer goes straight to repository.getLanguageCode, so that method decides
        // what null produces.
        return repository.getLanguageCode(integer)
    }

    fun getUnbindResult(): LiveData<*> = unbindFlow

    fun getDialList(): LiveData<*> = dialList

    fun getMedicationReminder(): StateFlow<*> = medicationReminderFlow

    fun getLanguageList(): LiveData<*> = languageFlow

    /**
     * Returns dialCenterData, which loadDialOfMineInfo also posts to, so an observer of this
     * getter also receives the dial-of-mine responses.
     */
    fun getTopHotDial(): LiveData<*> = dialCenterData

    /**
     * The same holder that getDiyHomeListResult casts and returns.
     */
    fun getDialFromDevice(): LiveData<*> = dialFromDevice

    fun uploadDeviceVersion(version: String) {
        viewModelScope.launch {
            // Fire-and-forget: the version upload gives nothing back to observers.
            repository.updateDevice(version)
        }
    }


    /**
     * Declared after the functions that use it, which is fine because they run only after
     * construction. It holds Response objects from loadDialOfMineInfo, and getTopHotDial and
     * getDialOfMineResult expose it.
     */
    internal val dialCenterData = MutableLiveData<Any>()

    /**
     * 获取版本更新信息
     */
    fun loadVersionInfo(deviceType: String, firmwareVersion: String) {
        viewModelScope.launch {
            repository.versionInfo(deviceType, firmwareVersion).collect(VersionInfoCollector(this@DeviceModel))
        }
    }

    /**
     * 获取我的表盘信息，失败时回传错误码 0009
     * */
    fun loadDialOfMineInfo(param: DialOfMineParam) {
        launchRequest {
            try {
                val api = MyRetrofitClient.getApiService()
                // The request body is built from the param with this model's tag, using
                // DialOfMineParam's class for serialization.
                val requestBody = RequestBodyBuilder.buildTaggedRequestBody(tag, param, DialOfMineParam::class.java)
                val result = api.getMyWatchFaces(requestBody)
                // Any exception thrown from here on, by checkResponseCode or the network call,
                // skips the success post and falls through to the catch, so observers get a value
                // either way.
                checkResponseCode(result.code)
                LogManager.info(tag, "getDialOfMineInfo success result = ${result.toJsonOrEmpty()}")
                dialCenterData.postValue(result)
            } catch (e: Exception) {
                // A stand-alone Response with empty strings, code "0009" and an empty
                // DialOfMineResponse instead of a null body. Because catching Exception also
                // covers CancellationException, a cancelled request posts this value as well.
                val result = Response("", "", "0009", "", DialOfMineResponse())
                LogManager.info(tag, "getDialOfMineInfo failure message = ${e.message}")
                dialCenterData.postValue(result)
            }
        }
    }

    /**
     * Internal so PowerSavingCollector can post to it. The UI reads it through powerSaving.
     */
    internal val mutablePowerSaving = MutableLiveData<Any>()

    val powerSaving: LiveData<Any> = mutablePowerSaving

    fun loadPowerSaving() {
        viewModelScope.launch {
            repository.getPowerSaving().collect(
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
            repository.getPressureMode().collect(
                PressureModeCollector(
                    this@DeviceModel
                )
            )
        }
    }

    fun loadOverlayScreen() {
        viewModelScope.launch {
            repository.getOverlayScreen().collect(OverlayScreenCollector(this@DeviceModel))
        }
    }

    private val watchLanguageCodes = MutableLiveData<Any>()

    val watchLanguage: LiveData<Any> = watchLanguageCodes

    /**
     * Starts at 0 instead of null, so the flow's type can stay StateFlow<Any> with no nullable
     * element. Collectors receive 0 before the first dial-system result.
     */
    internal val dialSystemInfo = MutableStateFlow<Any>(0)

    fun getDialSystemInfo(): StateFlow<Any> = dialSystemInfo.asStateFlow()

    /**
     * Receives the comma-separated watch-face ids that MyWatchFaceListCallBack builds for devices
     * whose protocol is not "Berry".
     */
    fun loadDialSystemInfo(dialCodes: String) {
        viewModelScope.launch {
            repository.getDialSystemInfo(dialCodes).collect(DialSystemInfoCollector(this@DeviceModel))
        }
    }

    /**
     * A read-only view of the holder filled by loadWashHandReminder. getWashHandReadFlow filters
     * the same holder down to UiStateResult values.
     */
    fun getWashHandReminder(): StateFlow<Any?> = washHandReminderHandler.asStateFlow()

    fun loadWashHandReminder() {
        viewModelScope.launch {
            repository.getWashHandReminder().collect(WashHandReminderCollector(this@DeviceModel))
        }
    }

    /**
     * Formatting is done entirely by the repository: the item is passed through unchanged.
     */
    fun formatDialCenterItem(item: DialCenterListResponse.Data) = repository.getDialName(item)

    fun loadWidgetList() {
        viewModelScope.launch {
            repository.getWidgetList().collect(WidgetListCollector(this@DeviceModel))
        }
    }

    fun loadWorldClockCities(filter: String, timezone: List<WorldClockBean>?) {
        // Runs on Dispatchers.IO, so WorldClockCityStrCollector is invoked off the main thread and
        // any LiveData it writes must be written with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // A null timezone list becomes an empty one through orEmpty, so the repository never
            // receives null.
            repository.getWorldClockCityStr(filter, timezone.orEmpty()).collect(
                WorldClockCityStrCollector(
                    this@DeviceModel
                )
            )
        }
    }

    private var connectionState: LiveData<Any?> = MutableLiveData()

    private var lastWatchStatus: LiveData<Any?> = MutableLiveData()

    private var deviceDetector: LiveData<Any?> = MutableLiveData()

    private var connectionFlow: LiveData<Any?> = MutableLiveData()

    private var deviceState: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val batteryLevel = MutableLiveData<Any?>()

    private val bloodOxygenSettings = MutableLiveData<Any?>()

    private var powerSavingState: LiveData<Any?> = MutableLiveData()

    private val heartGuardDeviceType = MutableLiveData<Any?>()

    private val rapidEyeLiveData = MutableLiveData<Any?>()

    private val _connectionState3 = UnFlawedLiveData<Any?>()

    private var productInfoFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private val doNotDisturbFlow2 = MutableStateFlow<Any?>(null)

    /**
     * Internal var. setWristScreen collects into whichever instance this field holds at the moment
     * of the call.
     */
    internal var wristScreenFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private var cardListLive: StateFlow<Any?> = MutableStateFlow(null)

    /**
     * 加载 DIY 首页列表
     */
    fun loadDiyHomeList() {
        viewModelScope.launch {
            // Every result goes to DiyHomeListCollector, which is built with this model.
            repository.getDiyHomeList()
                .collect(DiyHomeListCollector(this@DeviceModel))
        }
    }

    val getProductLiveData: LiveData<Any?>
        @Suppress("UNCHECKED_CAST")
        get() {
            // Generic types are erased at runtime, so this cast never fails here. Observers just
            // receive the Response objects as Any?.
            return productLiveData as LiveData<Any?>
        }

    fun getWorldClockFlow(): LiveData<*> {
        // Each call builds a new LiveData over the flow, so callers should keep the result instead
        // of calling this repeatedly. Null values, including the starting null, are dropped, so
        // observers first hear from it when a real world-clock list arrives.
        return worldClockListHandler.filterNotNull().asLiveData()
    }

    /**
     * 加载产品信息
     */
    fun loadProductInfo(deviceType: String, refresh: Boolean) {
        viewModelScope.launch {
            // The refresh flag goes both to the repository and to ProductInfoCollector, so the
            // collector also knows whether this was a forced refresh.
            repository.getProductInfo(deviceType, refresh)
                .collect(ProductInfoCollector(this@DeviceModel, refresh))
        }
    }

    /**
     * 加载世界时钟列表
     */
    fun loadWorldClockList () {
        viewModelScope.launch {
            repository.getWorldClockList()
                .collect(WorldClockListCollector(this@DeviceModel))
        }
    }

    /** 按 ID 加载 DIY 表盘详情 */
    fun loadDiyInfoById(dialId: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // Every result goes to DiyInfoByIdCollector, which is built with this model.
            repository.getDiyInfoById(dialId, *tracks)
                .collect(DiyInfoByIdCollector(this@DeviceModel))
        }
    }

    fun getLocalizedText(index: Int, languageType: String): String {
        // The name lookup is delegated to the repository: index and languageType go through
        // unchanged.
        return repository.getWorldClockCityName(index, languageType)
    }

    // ===== 免打扰模式 =====
    fun loadDoNotDisturbMode() {
        viewModelScope.launch {
            // Every result goes to DoNotDisturbModeCollector, which is built with this model.
            repository.getDoNotDisturbMode()
                .collect(DoNotDisturbModeCollector(this@DeviceModel))
        }
    }

    /**
     * 加载产品列表
     */
    fun loadProductList(vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // Every result goes to ProductListCollector, which is built with this model.
            repository.getProductList(*tracks)
                .collect(ProductListCollector(this@DeviceModel))
        }
    }

    /**
     * 加载手腕屏幕设置
     */
    fun loadWristScreen() {
        viewModelScope.launch {
            // Every result goes to WristScreenCollector, which is built with this model.
            repository.getWristScreen()
                .collect(WristScreenCollector(this@DeviceModel))
        }
    }

    /**
     * 加载喝水提醒
     */
    fun loadDrinkWaterReminder() {
        viewModelScope.launch {
            // Every result goes to DrinkWaterReminderCollector, which is built with this model.
            repository.getDrinkWaterReminder()
                .collect(DrinkWaterReminderCollector(this@DeviceModel))
        }
    }

    val connectionState3: UnFlawedLiveData<Any?>
        get() {
            return _connectionState3;
        }

    fun isDeviceConnected(): Boolean {
        // A synchronous query of the repository's current connection flag.
        return repository.isConnected()
    }

    /**
     * 加载紧急联系人
     */
    fun loadEmergencyContacts() {
        viewModelScope.launch {
            // Every result goes to EmergencyContactsCollector, which is built with this model.
            repository.getEmergencyContacts()
                .collect(EmergencyContactsCollector(this@DeviceModel))
        }
    }

    /**
     * 加载快速眼动
     */
    fun loadRapidEyeMovement() {
        viewModelScope.launch {
            // Every result goes to RapidEyeMovementCollector, which is built with this model.
            repository.getRapidEyeMovement()
                .collect(RapidEyeMovementCollector(this@DeviceModel))
        }
    }

    // View model for the device: exposes device state and starts binding, dial,
    // screen, reminder and event requests in the background.

    val deviceLiveData: LiveData<Any?> = MutableLiveData()

    val eventFlow: StateFlow<Any?> = MutableStateFlow(null)

    val infoLiveData: LiveData<Any?> = MutableLiveData()

    val resultLiveData: LiveData<Any?> = MutableLiveData()

    val unFlawedData: UnFlawedLiveData<Any?> = UnFlawedLiveData()

    val resultFlow: StateFlow<Any?> = MutableStateFlow(null)

    fun isConnecting(): Boolean = repository.isConnecting()

    fun moreDialPageByProductList(dialId: String, index: String, refresh: Boolean) {
        viewModelScope.launch {
            // The page index is a string: loadDialPages passes "1" for the first page and
            // loadMoreDialPages passes the caller's page.
            repository.moreDialPageByProductList(dialId, index, refresh).collect(MoreDialPageByProductListCollector(this@DeviceModel))
        }
    }

    fun loadEventInfoList() {
        viewModelScope.launch {
            // Each value is discarded. Collecting only drives the flow so that whatever the
            // repository does while producing it still happens, and the coroutine stays active
            // until the flow completes.
            repository.getEventInfoList().collect {
            }
        }
    }

    // Binds without an explicit protocol type.
    fun bindConnect(name: String, address: String) {
        viewModelScope.launch {
            // Passes null as the protocol type, unlike the overload below, which forwards an
            // explicit one.
            repository.pairDevice(name, address, null)
        }
    }

    fun getScreenDisplay() {
        viewModelScope.launch {
            repository.getScreenDisplay().collect(ScreenDisplayCollector(this@DeviceModel))
        }
    }

    fun postDeviceShortReply(datas: ArrayList<String>) {
        viewModelScope.launch {
            // The list of replies goes to the repository unchanged, and each result is handed to
            // PostDeviceShortReplyCollector.
            repository.postDeviceShortReply(datas).collect(PostDeviceShortReplyCollector(this@DeviceModel))
        }
    }

    fun bindConnect(name: String, address: String, protocolType: String) {
        viewModelScope.launch {
            repository.pairDevice(name, address, protocolType)
        }
    }

    fun getScreenSetting() {
        viewModelScope.launch {
            repository.getScreenSetting().collect(ScreenSettingCollector(this@DeviceModel))
        }
    }

    fun postDialLog(dialId: String, type: Int, status: Int) {
        viewModelScope.launch {
            // Fire-and-forget: the dial log call gives nothing back to observers.
            repository.postDialLog(dialId, type, status)
        }
    }

    fun checkFirewareUpgrade(vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // The tracking logs are spread into the repository call, and the upgrade result is
            // handed to CheckFirewareUpgradeCollector.
            repository.checkFirewareUpgrade(*tracks).collect(CheckFirewareUpgradeCollector(this@DeviceModel))
        }
    }

    fun getSedentaryReminder() {
        viewModelScope.launch {
            repository.getSedentaryReminder().collect(SedentaryReminderCollector(this@DeviceModel))
        }
    }


    fun postWorldClockToDevice(items: List<WorldClockItem>, type: Int) {
        viewModelScope.launch {
            // The items and type go to the repository unchanged, and each result is handed to
            // PostWorldClockToDeviceCollector.
            repository.postWorldClockToDevice(items, type).collect(PostWorldClockToDeviceCollector(this@DeviceModel))
        }
    }

    fun deleteDialDefault(id: String) {
        viewModelScope.launch {
            // Every result goes to DeleteDialDefaultCollector, which is built with this model.
            repository.deleteDialDefault(id).collect(DeleteDialDefaultCollector(this@DeviceModel))
        }
    }

    val dialCollectList: SharedFlow<Any?> = MutableSharedFlow()

    val dialInfoFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun queryLanguageList(type: Int) {
        viewModelScope.launch {
            repository.queryLanguageList(type).collect(QueryLanguageListCollector(this@DeviceModel))
        }
    }

    /*表盘收藏*/
    fun dialCollectSave(dialId: String) {
        viewModelScope.launch {
            repository.dialCollectSave(dialId).collect(DialCollectSaveCollector(this@DeviceModel))
        }
    }

    val cameraFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun rebootDevice() {
        viewModelScope.launch {
            repository.rebootDevice().collect(RebootDeviceCollector(this@DeviceModel))
        }
    }

    fun dialInfo(dialId: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            repository.dialInfo(dialId, *tracks).collect(DialInfoCollector(this@DeviceModel))
        }
    }

    val languageList: SharedFlow<Any?> = MutableSharedFlow()

    fun sendFindWear() {
        viewModelScope.launch {
            repository.sendFindWear().collect(SendFindWearCollector(this@DeviceModel))
        }
    }

    fun dialUnFavorite(dialId: String) {
        viewModelScope.launch {
            repository.dialUnFavorite(dialId).collect(DialUnFavoriteCollector(this@DeviceModel))
        }
    }

    val trackFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun sendPhonePhotogragh(type: Int) {
        viewModelScope.launch {
            repository.sendPhonePhotogragh(type).collect(SendPhonePhotographCollector(this@DeviceModel))
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        viewModelScope.launch {
            repository.disconnectWatch()
        }
    }

    /**
     * A MutableSharedFlow created with default arguments keeps no replay, so only collectors
     * already subscribed see an emission, and emit suspends until every subscriber has taken the
     * value. getEventInfoFlow returns this same flow.
     */
    val rebootFlow = MutableSharedFlow<Any?>()

    private var _applicationListState: MutableStateFlow<Any?> = MutableStateFlow(null)

    private var _deviceState: MutableLiveData<Any> = MutableLiveData()

    private var _classicBluetoothState: MutableLiveData<Any> = MutableLiveData()

    private var _dialDefaultLiveData: MutableLiveData<Any> = MutableLiveData()

    private var dialDefaultLiveData: LiveData<Any> = MutableLiveData()

    private var applicationListLiveData: LiveData<Any> = MutableLiveData()

    private var _applicationListLiveData: MutableLiveData<Any> = MutableLiveData()

    private var _rapidEyeLiveData: MutableLiveData<Any> = MutableLiveData()

    private var _pressureModeLiveData: MutableLiveData<Any> = MutableLiveData()

    var applicationListLive: LiveData<Any> = MutableLiveData()
        private set

    var clockInfoLiveData: LiveData<Any> = MutableLiveData()
        private set

    var wearStateFlowExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    private var _bpdImageFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private var unFlawedLiveData: UnFlawedLiveData<Any> = UnFlawedLiveData()

    var pressureModeLive: LiveData<Any> = MutableLiveData()
        private set

    private var _emergencyContactsLiveData: MutableLiveData<Any> = MutableLiveData()

    var rapidEyeLive: LiveData<Any> = MutableLiveData()
        private set

    var dialDefaultFlowExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    private var reminderListFlow: StateFlow<Any?> = MutableStateFlow(null)

    private var _reminderListFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    private var clockInfoFlow: StateFlow<Any?> = MutableStateFlow(null)

    private var _clockInfoFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    var applicationFlowExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    var sedentaryFlowExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    var emergencyContactsExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    var reminderFlow2Exposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    private var widgetListFlow: StateFlow<Any?> = MutableStateFlow(null)

    private var deviceFlow: StateFlow<Any?> = MutableStateFlow(null)

    var sportFlowExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    var reminderListExposed: StateFlow<Any?> = MutableStateFlow(null)
        private set

    fun setDialDefault(id: String) {
        viewModelScope.launch {
            // The coroutine suspends until the flow completes.
            repository.setDialDefault(id).collect(dialDefaultCollector)
        }
    }

    fun setApplicationList(list: List<WidgetBean>) {
        viewModelScope.launch {
            repository.setApplicationList(list).collect(SetApplicationListCollector(this@DeviceModel))
        }
    }

    fun downloadInfoRes(data: DiyDialInfoResponse, param: BulkDownloadListener) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO, and nothing is collected: any progress or result reaches the
            // caller only through what the repository does with the listener.
            repository.downloadDiyDial(data, param)
        }
    }

    fun setClassicBluetoothState(bean: ClassicBluetoothStateBean) {
        viewModelScope.launch {
            // Every result goes to SetClassicBluetoothStateCollector, which is built with this
            // model.
            repository.setClassicBluetoothState(bean).collect(SetClassicBluetoothStateCollector(this@DeviceModel))
        }
    }

    fun enableDevice(id: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // The id and tracking logs go to the repository, and each result is handed to
            // EnableDeviceCollector.
            repository.enableDevice(id, *tracks).collect(EnableDeviceCollector(this@DeviceModel))
        }
    }

    fun setClockInfoList(list: MutableList<ClockInfoBean>) {
        viewModelScope.launch {
            // Every result goes to SetClockInfoListCollector, which is built with this model.
            repository.setClockInfoList(list).collect(SetClockInfoListCollector(this@DeviceModel))
        }
    }

    fun setContinuousBloodOxygenSettings(bean: ContinuousBloodOxygenSettingsBean) {
        viewModelScope.launch {
            // Every result goes to ContinuousBloodOxygenSettingsCollector, which is built with
            // this model.
            repository.setContinuousBloodOxygenSettings(bean).collect(ContinuousBloodOxygenSettingsCollector(this@DeviceModel))
        }
    }

    fun setDeviceVibrationIntensity(value: Int) {
        viewModelScope.launch {
            // The result goes through DeviceVibrationIntensityCollector rather than into
            // wearStateFlow, which only the read path getDeviceVibrationIntensity fills.
            repository.setDeviceVibrationIntensity(value).collect(DeviceVibrationIntensityCollector(this@DeviceModel))
        }
    }

    fun loadAppList() {
        viewModelScope.launch {
            // Each result of reading the application list replaces the value of appListReadState.
            repository.getApplicationList().collect { appListReadState.value = it }
        }
    }


    private val bpdImageFlow: StateFlow<Any?> = MutableStateFlow(null)

    private val deviceSettingFlow: StateFlow<Any?> = MutableStateFlow(null)

    private val bloodOxygenNightFlow: StateFlow<Any?> = MutableStateFlow(null)

    private val doNotDisturbLive: LiveData<Any?> = MutableLiveData()

    /**
     * Filled by DrinkWaterReminderCollector when reading. setDrinkWaterReminder writes
     * drinkWaterUpdateFlow instead, so a save result never overwrites the last read value.
     */
    internal val drinkWaterReminderFlow = MutableStateFlow<Any?>(null)

    private val bondListFlow: StateFlow<Any?> = MutableStateFlow(null)

    private val eventInfoListFlow: StateFlow<Any?> = MutableStateFlow(null)

    // 获取紧急联系人
    fun getEmergencyContacts() = emergencyContactsFlow

    // 设置紧急联系人
    fun setEmergencyContacts(emBean: EmergencyContactBean) {
        viewModelScope.launch {
            // Save results go to emergencyContactsSetState, which screens observe separately from
            // the contact list itself.
            repository.setEmergencyContacts(emBean).collect { emergencyContactsSetState.value = it }
        }
    }

    fun getBpdImage() = bpdImageFlow

    // 按手机类型和模块获取表盘图片
    fun getBPDImageByPhoneType(phoneType: Int, module: String) {
        viewModelScope.launch {
            // The phone type and module go to the repository unchanged, and each result is handed
            // to BpdImageCollector.
            repository.getBPDImageByPhoneType(phoneType, module).collect(BpdImageCollector(this@DeviceModel))
        }
    }

    // 设备功能
    fun getDeviceSetting() = deviceSettingFlow

    // 获取夜间血氧观测
    fun getBloodOxygenNight() = bloodOxygenNightFlow

    fun getApplicationList() = applicationListLive

    // 获取勿扰模式
    fun getDoNotDisturbMode() = doNotDisturbLive

    // 获取喝水提醒
    fun getDrinkWaterReminder() = drinkWaterReminderFlow

    // 设置喝水提醒
    fun setDrinkWaterReminder(bean: CommonReminderBean) {
        viewModelScope.launch {
            repository.setDrinkWaterReminder(bean)
                .collect { drinkWaterUpdateFlow.value = it }
        }
    }

    fun getBondList() = bondListFlow

    fun getEventInfoList() = eventInfoListFlow

    fun getCardStatus() = cardStatusFlow

    fun getCardListState() = cardListFlow

    fun getHeartRateMonitor() = heartRateMonitorFlow

    fun getHeartRateData() = heartRateDataFlow

    // 设置勿扰模式
    fun setDoNotDisturbMode(bean: DoNotDisturbModeBean) {
        viewModelScope.launch {
            // Every save result is stored in the public commitResultFlow.
            repository.setDoNotDisturbMode(bean).collect { commitResultFlow.value = it }
        }
    }

    // 设置事件列表
    fun setEventInfoList(list: List<EventInfoBean>) {
        viewModelScope.launch {
            // Every result goes to EventInfoListCollector, which is built with this model.
            repository.setEventInfoList(list).collect(EventInfoListCollector(this@DeviceModel))
        }
    }

    // 设置心率监测
    fun setHeartRateMonitor(bean: HeartRateMonitorBean) {
        viewModelScope.launch {
            repository.setHeartRateMonitor(bean)
                .collect(HeartRateMonitorCollector(this@DeviceModel))
        }
    }

    // 加载绑定列表
    fun getBindList(isV10: Boolean) {
        viewModelScope.launch {
            // Unlike the other loaders, this awaits a single value instead of collecting a flow
            // and passes it to the collector's emit. The as cast throws ClassCastException if
            // listBoundDevices returns something that is neither a Response nor null.
            BindListCollector(this@DeviceModel, isV10).emit(repository.listBoundDevices(isV10) as Response<*>?)
        }
    }

    // 加载应用列表
    fun getApplicationListSrc(enable: Int) {
        viewModelScope.launch {
            // Every result goes to ApplicationListCollector, which is built with this model.
            repository.getApplicationListSrc(enable).collect(ApplicationListCollector(this@DeviceModel))
        }
    }

    // 加载卡片列表
    fun getCardList(index: Int) {
        viewModelScope.launch {
            // Every result goes to CardListCollector, which is built with this model.
            repository.getCardList(index).collect(CardListCollector(this@DeviceModel))
        }
    }


    /**
     * These properties reference shared holders in Global and FitInfoStore, so state changed elsewhere
     * is seen by every DeviceModel instance.
     */
    private val deviceStatus = Global.deviceStatus

    /**
     * Exposes Global's mutable flow directly, so any caller can change the device status that
     * every model sees.
     */
    val mutableDeviceStatus = Global.mutableStateFlow

    val clockInfo: LiveData<MutableList<com.zaldevel.agmnexus.net.https.response.DeviceConfigInfo>> = Global.mutableClockInfo

    /**
     * The same Global holder as clockInfo, but with its full mutable type instead of the LiveData
     * view.
     */
    val clockInfoState = Global.mutableClockInfo

    // Incoming call state
    val incomingCallEvent = Global.mIncomingCallEvent

    // SOS state
    val sosState = Global.sosState

    // Weather success state
    val weatherSuccess = GlobalWeather.weatherSuccessEvent

    val watchFaceDeleteEvent = Global.mWatchFaceDelete

    // Alarm list state flow
    val clockInfoListFlowState = Global.clockInfoListFlow2

    private val macAddress = FitInfoStore.liveMacAddress

    private val deviceInfo = Global.deviceInfo

    // Watch faces reported by the device
    private val watchFaceList: MutableLiveData<List<WatchFaceListBean>> = Global.watchFaceList

    // Alarm list state
    private val clockInfoListState = Global.mutableClockInfoListState

    private val classicBluetoothStateFlow: StateFlow<*> = Global.classicBluetoothStateFlow

    internal val classicBluetoothStateFlowState = Global.mutableClassicBluetoothStateFlow

    private val watchFaceListState = Global.watchFaceListState

    // Device address
    private val deviceAddressFlow: StateFlow<*> = FitInfoStore.flowMacAddress

    // Device Bluetooth name
    val deviceBluetoothName = FitInfoStore.liveBleName

    // Protocol information
    val brandConfig = Global.deviceSystemConfigInfo

    // High blood pressure alert
    val highBloodPressureAlert = Global.highBloodPressureAlertState

    /**
     * Shared through Global, so every model reflects dial-loading changes made anywhere.
     */
    val loadingDialState = Global.loadingDialState

    // Blood oxygen settings
    private val bloodOxygenState: LiveData<*> = Global.bloodOxygenState

    private val overlayScreenMutable = Global.mutableOverlayScreenEvent

    private val overlayScreenFlow2: StateFlow<*> = Global.overlayScreenFlow

    fun setOverlayScreen(
        open: Boolean
    ) {
        viewModelScope.launch {
            // Writes Global.overlayScreenFlow directly rather than a holder of this model, so
            // every DeviceModel's overlayScreenFlow2 view sees the new state.
            repository.setOverlayScreen(open).collect { Global.overlayScreenFlow.value = it }
        }
    }

    /**
     * Set language
     * @param language
     */
    fun setLanguage(language: Int) {
        viewModelScope.launch {
            // Every result goes to LanguageCollector, which is built with this model.
            repository.setLanguage(language).collect(LanguageCollector(this@DeviceModel))
        }

    }

    /**
     * Query the classic Bluetooth state
     */
    fun getClassicBluetoothState() {
        viewModelScope.launch {
            // Every result goes to ClassicBluetoothStateCollector, which is built with this model.
            repository.getClassicBluetoothState().collect(ClassicBluetoothStateCollector(this@DeviceModel))
        }

    }

    fun getClassicBluetoothStateFlow(): StateFlow<*> = classicBluetoothStateFlow

    /**
     * Returns doNotDisturbFlow2, which setMedicationReminder writes, and not
     * medicationReminderFlow, which getMedicationReminder returns.
     */
    fun getMedicationReminderFlow(): StateFlow<*> = doNotDisturbFlow2

    /**
     * Set medication reminder
     */
    fun setMedicationReminder(mCommonReminderBean: CommonReminderBean) {
        viewModelScope.launch {
            // Writes the same holder that getMedicationReminderFlow and getMedicationUpdateFlow
            // expose.
            repository.setMedicationReminder(mCommonReminderBean).collect { doNotDisturbFlow2.value = it }
        }

    }

    /**
     * Obtain alarm list
     */
    fun getClockInfoList() {
        viewModelScope.launch {
            // Every result goes to ClockInfoListCollector, which is built with this model.
            repository.getClockInfoList().collect(ClockInfoListCollector(this@DeviceModel))
        }
    }

    /**
     * Alarm list state
     */
    fun getClockInfoListFlow(): StateFlow<*> {
        return clockInfoListFlowState

    }

    /**
     * Obtain continuous blood oxygen monitoring settings
     */
    fun getContinuousBloodOxygenSettings() {
        viewModelScope.launch {
            // Each value is posted to the shared Global.bloodOxygenState, which
            // getBloodOxygenSettingsLiveData reads, and is also stored in this model's
            // _bloodOxygenSettingsFlow, which bloodOxygenSettingsFlow reads.
            repository.getContinuousBloodOxygenSettings().collect { Global.bloodOxygenState.postValue(it); _bloodOxygenSettingsFlow.value = it }
        }
    }

    /**
     * Blood oxygen settings
     */
    fun getBloodOxygenSettingsLiveData(): LiveData<*> = bloodOxygenState

    /**
     * Low-power mode
     */
    fun setPowerSaving(open: Boolean) {
        viewModelScope.launch {
            // Writes powerSavingFlow, the same holder that getPowerSavingFlow returns.
            repository.setPowerSaving(open).collect { powerSavingFlow.value = it }
        }
    }

    /**
     * Obtain device address
     */
    val deviceAddress: String
        get() = repository.getDeviceName()

    /**
     * Device address
     */
    fun getDeviceAddressFlow(): StateFlow<*> = deviceAddressFlow

    /**
     * Returns clockInfoFlow, a holder separate from the Global-backed alarm list that
     * getClockInfoListFlow returns.
     */
    fun getReminderFlow(): StateFlow<*> = clockInfoFlow

    /**
     * Set pressure mode
     */
    fun setPressureMode(pressureModeBean: PressureModeBean) {
        viewModelScope.launch {
            // Every result of saving the pressure mode replaces the value of pressureModeSetState.
            repository.setPressureMode(pressureModeBean).collect { pressureModeSetState.value = it }
        }
    }

    /**
     * Receives the watch face list from the device
     */
    class MyWatchFaceListCallBack(viewModel: DeviceModel) :
        WatchFaceListCallBack {

        /**
         * Nullable and a var, but only ever assigned here, so the null checks below deal only with
         * the referent having been collected.
         */
        private var viewModelRef: WeakReference<DeviceModel>? = WeakReference(viewModel)

        override fun onResponse(list: List<WatchFaceListBean>) {
            // Posts the list to the shared Global.watchFaceList first, so the faces are shown even
            // when the dial-info request below is skipped.
            viewModelRef?.get()?.let { viewModel ->
                viewModel.watchFaceList.postValue(list)
                // Joins the ids with commas and no trailing comma. For example, ids 3, 7 and 12
                // give "3,7,12", one face gives just its id, and an empty list gives an empty
                // string.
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
                if (FitInfoStore.getDeviceProtocol() == "Berry") {
                    val logDataList = mutableListOf<DialOfMineItemParam>()
                    list.forEach {
                        logDataList.add(
                            DialOfMineItemParam(
                                it.id,
                                it.style)
                        )
                    }
                    val params = DialOfMineParam()
                    // Without a stored USER_ID that parses as a Long, no dial info is requested.
                    params.userId = FitInfoStore.getInfo("USER_ID", "").toLongOrNull() ?: return@let
                    // The device type comes from the shared Global state, not from the list the
                    // device returned.
                    params.deviceType = Global.deviceType
                    params.styleList = logDataList
                    // The dial-of-mine result arrives later through dialCenterData, which
                    // loadDialOfMineInfo posts to whether the request succeeds or fails.
                    viewModel.loadDialOfMineInfo(params)
                } else {
                    viewModel.loadDialSystemInfo(stringBuffer.toString())
                }
            }
        }

        override fun timeOut(errorState: SendCmdState?) {
            // On a timeout, errorState is ignored and an empty list is posted, so observers stop
            // waiting, and no dial info is requested.
            viewModelRef?.get()?.let { viewModel ->
                viewModel.watchFaceList.postValue(ArrayList())
            }
        }
    }

    val shortReplyPostState = MutableStateFlow<Any?>(null)

    val commitResultFlow = MutableStateFlow<Any?>(null)

    val settingResultFlow = MutableStateFlow<Any?>(null)

    internal val saveStateFlow = MutableStateFlow<Any?>(null)

    /**
     * Returns the internal mutable holder, typed as a read-only StateFlow for callers.
     */
    fun getSaveStateFlow(): StateFlow<Any?> = saveStateFlow


    /**
     * No replay, so error lists emitted before a screen subscribes are not delivered to it.
     */
    val languageErrors = MutableSharedFlow<List<UiStateResult.Error>>()

    val setLanguageState = MutableStateFlow<Any?>(null)

    val classicBluetoothSetState = MutableStateFlow<Any?>(null)

    internal val sedentaryReadFlow = MutableStateFlow<Any?>(null)

    private val drinkWaterUpdateFlow = MutableStateFlow<Any?>(null)

    /**
     * The element type comes from the declared return type, so only UiStateResult values pass. The
     * starting null and any other type are dropped. The seven getters below apply the same filter
     * to their holders.
     */
    fun getSedentaryReadFlow(): Flow<UiStateResult> = sedentaryReadFlow.filterIsInstance()

    fun getDrinkWaterReadFlow(): Flow<UiStateResult> = drinkWaterReminderFlow.filterIsInstance()

    fun getMedicationReadFlow(): Flow<UiStateResult> = medicationReminderFlow.filterIsInstance()

    fun getWashHandReadFlow(): Flow<UiStateResult> = washHandReminderHandler.filterIsInstance()

    fun getSedentaryUpdateFlow(): Flow<UiStateResult> = reminderStateFlow.filterIsInstance()

    fun getDrinkWaterUpdateFlow(): Flow<UiStateResult> = drinkWaterUpdateFlow.filterIsInstance()

    fun getMedicationUpdateFlow(): Flow<UiStateResult> = doNotDisturbFlow2.filterIsInstance()

    fun getWashHandUpdateFlow(): Flow<UiStateResult> = washHandStateFlow.filterIsInstance()

    val pressureModeSetState = MutableStateFlow<Any?>(null)

    val rapidEyeSetState = MutableStateFlow<Any?>(null)

    val emergencyContactsSetState = MutableStateFlow<Any?>(null)

    val sosInfoLiveData = MutableLiveData<SosResponse?>()

    val appListReadState = MutableStateFlow<Any?>(null)

    val appListSetState = MutableStateFlow<Any?>(null)

    val widgetListSetState = MutableStateFlow<Any?>(null)

    val requestResultCode = MutableLiveData<String?>()

    val applicationListData = MutableLiveData<ApplicationListResponse?>()

    fun fetchServerAppList(languageId: Int) {
        // Every result goes to ApplicationListSrcCollector, which is built with this model.
        viewModelScope.launch { repository.getApplicationListSrc(languageId).collect(ApplicationListSrcCollector(this@DeviceModel)) }
    }

    fun fetchServerCardList(languageId: Int) {
        // Uses the same collector class as fetchServerAppList, so card-list results are handled
        // and stored exactly as the application list results are.
        viewModelScope.launch { repository.getCardList(languageId).collect(ApplicationListSrcCollector(this@DeviceModel)) }
    }
    /**
     * A getter over the shared Global.watchFaceList, the holder that MyWatchFaceListCallBack posts
     * to.
     */
    val connectionState2: MutableLiveData<List<WatchFaceListBean>> get() = watchFaceList
    val enableDeviceLiveData = MutableLiveData<Any?>()
    val dialInfoLiveData = MutableLiveData<Any?>()
    internal val vibrationIntensityFlow = MutableStateFlow<Any?>(null)

    fun getVibrationIntensityFlow() = vibrationIntensityFlow

    fun getEventInfoFlow() = rebootFlow

    val medicationReminder = MutableStateFlow<Any?>(null)
    @Suppress("UNCHECKED_CAST")
    val versionInfoLiveData = (dialState.filterNotNull() as Flow<Response<*>>).asLiveData()

    @Suppress("UNCHECKED_CAST")
    fun getBindListState(): LiveData<String> = bindListCodeLiveData as LiveData<String>

    fun getDeviceName(): String = deviceAddress

    val bindResultLiveData = MutableLiveData<String?>()

    /**
     * Uses postValue, so it may be called from any thread, and observers receive the code on the
     * main thread.
     */
    fun updateBindResult(code: String?) = bindResultLiveData.postValue(code)

    /**
     * Lets outside code start work in viewModelScope, so that work is cancelled when the model is
     * cleared.
     */
    fun runInScope(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    val moreDialPageLiveData = MutableLiveData<Any?>()

    /**
     * Always requests page "1". loadMoreDialPages passes the caller's page string instead.
     */
    fun loadDialPages(dialTypeId: String, isDiy: Boolean) = moreDialPageByProductList(dialTypeId, "1", isDiy)

    fun loadMoreDialPages(dialTypeId: String, page: String, isDiy: Boolean) = moreDialPageByProductList(dialTypeId, page, isDiy)

    val dialCollectListLiveData = MutableLiveData<Response<DialCollectListResponse>?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableLiveData<T>.postResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) postValue(result.result as T)
    }

    val worldClockFlow2 = MutableStateFlow<Any?>(null)

    @Suppress("UNCHECKED_CAST")
    fun getDialSystemResult() = dialSystemLiveData as LiveData<Response<DialSystemResponse>?>

    @Suppress("UNCHECKED_CAST")
    fun getDialOfMineResult() = dialCenterData as LiveData<Response<DialOfMineResponse>?>

    @Suppress("UNCHECKED_CAST")
    fun getMoreDialPageResult() = moreDialPageLiveData as LiveData<Response<MoreDialPageResponse>?>

    val homeDialsLiveData = MutableLiveData<Response<*>?>()

    @Suppress("UNCHECKED_CAST")
    fun getDiyHomeListResult() = dialFromDevice as LiveData<Response<*>?>

    val sifliDialInfo = MutableLiveData<Response<SiflidialInfoResponse>?>()
    val dialCollectSaveLiveData = MutableLiveData<String?>()
    val dialUnFavoriteLiveData = MutableLiveData<String?>()
    internal val dialDeviceFlow = MutableStateFlow<UiStateResult?>(null)
    /**
     * Written by updateDialInfo with every state, including failures, and exposed through
     * getNetworkFlow. sifliDialInfo receives only the successes.
     */
    private val dialNetworkFlow = MutableStateFlow<UiStateResult?>(null)

    fun getDeviceFlow(): StateFlow<UiStateResult?> = dialDeviceFlow

    fun getNetworkFlow(): StateFlow<UiStateResult?> = dialNetworkFlow

    fun dialSet(dialId: String) {
        // Same path as setDialDefault: the shared dialDefaultCollector receives every result.
        viewModelScope.launch { repository.setDialDefault(dialId).collect(dialDefaultCollector) }
    }

    val screenSettingLiveData = MutableLiveData<DeviceLanguageListResponse?>()
    val screenDisplayLiveData = MutableLiveData<String?>()

    /**
     * Reads the binding flag from the shared Global state, not from the repository.
     */
    fun isBinding(): Boolean = Global.isBindEnabled()

    fun onUnbindFailed() {
        // Sets BindStatus.Error on medicationReminder, so observers of that public holder, not of
        // medicationReminderFlow, see the failed unbind.
        medicationReminder.value = BindStatus.Error
    }

    // vmdev1
    internal val firmwareUpgradeData = MutableLiveData<Any?>()
    /**
     * Gets this model during construction. Because it is among the last properties initialized,
     * every earlier holder already exists; declared before them, it would hold a model whose later
     * fields were still null.
     */
    internal val dialDefaultCollector = DialDefaultCollector(this)
    // vmdev2
    internal val findWearState = MutableStateFlow<Any?>(null)
}
