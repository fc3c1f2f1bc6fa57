package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

/**
 * Each result has a private mutable holder and is published only through a read-only LiveData or
 * StateFlow view, so only this model can change the value and observers can only read it.
 */
class DeviceModel(private val repository: WatchSettingsApi) : BaseViewModel() {
    private val tag: String = DeviceModel::class.java.simpleName
    private val deviceSetting: DeviceSettingLiveData = DeviceSettingLiveData.getInstance()
    /**
     * Starts at 0, so an observer gets 0 as soon as it attaches instead of waiting for the first
     * update.
     */
    private val mDeviceStatus = MutableLiveData(0)
    private val mDeviceStatusState: LiveData<Int> = mDeviceStatus

    /**
     * A StateFlow keeps only its latest value and drops a value equal to the current one, so
     * publishing the same result twice does not notify collectors a second time.
     */
    private val _dialOfMineState: MutableStateFlow<Any?> = newStateFlow()
    /**
     * asStateFlow returns a read-only wrapper rather than the same object, so a caller cannot cast
     * it back to the mutable flow and write to it.
     */
    val dialOfMineState = _dialOfMineState.asStateFlow()

    private val _deviceInfoStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val bleEventFlow = _deviceInfoStateFlow.asStateFlow()

    private val mProductDetail = MutableLiveData("")
    private val productDetail: LiveData<String> = mProductDetail

    /**
     * Has no initial value, so observers are not called until the first value is posted. The
     * holders created with a starting value deliver that value as soon as an observer attaches.
     */
    private val mWatchFaceSystem = MutableLiveData<Any?>()
    val watchFaceSystem: LiveData<Any?> = mWatchFaceSystem

    private val mNoticeCenterResponse = MutableLiveData("")
    val noticeCenterResponse: LiveData<String> = mNoticeCenterResponse

    private val mFirmWareResponse = MutableLiveData("")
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

    private val mBindDeviceResponse = MutableLiveData<Any?>()
    val bindDeviceResponse: LiveData<Any?> = mBindDeviceResponse

    private val mSwitchGPSLocate = MutableLiveData("")
    private val switchGPSLocate: LiveData<String> = mSwitchGPSLocate

    private val mAfterUploadCommit = MutableLiveData<Any?>()
    val afterUpload: LiveData<Any?> = mAfterUploadCommit

    private val mBindState = MutableLiveData<Any?>()
    val bindState: LiveData<Any?> = mBindState

    private val mServerUnbind = MutableLiveData<Any?>()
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

    private val _worldClockFlow: MutableStateFlow<Any?> = newStateFlow()
    val worldClockFlow = _worldClockFlow.asStateFlow()

    private val _cardListFlow: MutableStateFlow<Any?> = newStateFlow()
    val cardListFlow = _cardListFlow.asStateFlow()

    private val _sedentaryStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val sedentaryState = _sedentaryStateFlow.asStateFlow()

    private val _heartRateMonitorFlow: MutableStateFlow<Any?> = newStateFlow()
    val heartRateMonitorFlow = _heartRateMonitorFlow.asStateFlow()

    private val _cardStatusFlow: MutableStateFlow<Any?> = newStateFlow()
    val cardStatusFlow = _cardStatusFlow.asStateFlow()

    private val _screenDisplayFlow: MutableStateFlow<Any?> = newStateFlow()
    val screenDisplayFlow = _screenDisplayFlow.asStateFlow()

    private val _wearStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val wearState = _wearStateFlow.asStateFlow()

    private val _heartRateDataFlow: MutableStateFlow<Any?> = newStateFlow()
    val heartRateDataFlow = _heartRateDataFlow.asStateFlow()

    private val _deviceSettingFlow: MutableStateFlow<Any?> = newStateFlow()
    val applicationList = _deviceSettingFlow.asStateFlow()

    private val _dialPageStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val dialPageState = _dialPageStateFlow.asStateFlow()

    private val _collectedDialsFlow: MutableStateFlow<Any?> = newStateFlow()
    val collectedDialsState = _collectedDialsFlow.asStateFlow()

    private val _watchFaceConfigFlow: MutableStateFlow<Any?> = newStateFlow()
    val watchFaceConfigState = _watchFaceConfigFlow.asStateFlow()

    private val _dialStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val dialState = _dialStateFlow.asStateFlow()

    private val _bloodPressureImageStateFlow: MutableStateFlow<Any?> = newStateFlow()
    val bloodPressureImageState = _bloodPressureImageStateFlow.asStateFlow()

    private val _dialOfMineFlow: MutableStateFlow<Any?> = newStateFlow()
    val dialOfMine = _dialOfMineFlow.asStateFlow()

    private val _dialSystemFlow: MutableStateFlow<Any?> = newStateFlow()
    val dialSystemFlowState = _dialSystemFlow.asStateFlow()

    private val _overlayScreenFlow: MutableStateFlow<Any?> = newStateFlow()
    val overlayScreenFlow = _overlayScreenFlow.asStateFlow()

    private val _bloodOxygenSettingsStateFlow: MutableStateFlow<Any?> = newStateFlow()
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

    private val productListLiveData: MutableStateFlow<Any?> = newStateFlow()
    private val productListStateFlow = productListLiveData.asStateFlow()

    private val _firmWareListFlow: MutableStateFlow<Any?> = newStateFlow()
    private val firmWareListStateFlow: StateFlow<Any?> = _firmWareListFlow.asStateFlow()

    private val _heartRateListFlow: MutableStateFlow<Any?> = newStateFlow()
    val heartRateListFlow = _heartRateListFlow.asStateFlow()

    private val _sportListFlow: MutableStateFlow<Any?> = newStateFlow()
    val sportListFlow = _sportListFlow.asStateFlow()

    private val _reminderFlow: MutableStateFlow<Any?> = newStateFlow()
    val reminderFlow = _reminderFlow.asStateFlow()

    private val _messageCenterFlow: MutableStateFlow<Any?> = newStateFlow()
    val messageCenterFlow = _messageCenterFlow.asStateFlow()

    private val _emergencyContactsFlow: MutableStateFlow<Any?> = newStateFlow()
    val emergencyContactsFlow = _emergencyContactsFlow.asStateFlow()

    private val _sosFlow: MutableStateFlow<Any?> = newStateFlow()
    val sosFlow = _sosFlow.asStateFlow()

    private val _powerSavingFlow: MutableStateFlow<Any?> = newStateFlow()
    val powerSavingFlowState = _powerSavingFlow.asStateFlow()

    private val _screenSettingFlow: MutableStateFlow<Any?> = newStateFlow()
    private val screenDisplayState = _screenSettingFlow.asStateFlow()

    private val _bloodOxygenSettingsFlow: MutableStateFlow<Any?> = newStateFlow()
    private val bloodOxygenSettingsFlow = _bloodOxygenSettingsFlow.asStateFlow()

    private val _wearDialCollectFlow: MutableStateFlow<Any?> = newStateFlow()
    val wearDialCollectFlow = _wearDialCollectFlow.asStateFlow()

    private val _widgetListFlow: MutableStateFlow<Any?> = newStateFlow()
    val widgetListState = _widgetListFlow.asStateFlow()

    private val _pressureModeFlow: MutableStateFlow<Any?> = newStateFlow()
    private val pressureModeFlow = _pressureModeFlow.asStateFlow()

    /**
     * Not a suspend call, so it runs on the caller's thread.
     */
    fun getMacAddressValue(): String {
       return repository.getMacAddress()
    }

    // Collects the repository's result flow into the rapid eye movement LiveData.
    fun setRapidEyeMovement(type: Boolean) {
        // Runs in viewModelScope, so collection is cancelled when the model is cleared, and a flow
        // that never completes keeps collecting until then. Each call starts another collector,
        // and all of them post into the same LiveData.
        viewModelScope.launch {
            val flow = repository.setDialSync(type)
            // postValue can be called from any thread. Values posted faster than the main thread
            // handles them are merged, and observers receive only the last one.
            flow.collect { mSetRapidEyeMovementResult.postValue(it) }
        }
    }
}
