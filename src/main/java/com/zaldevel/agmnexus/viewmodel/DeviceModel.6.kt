package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.WatchSettingsApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch

class DeviceModel : BaseViewModel() {

    /**
     * Every loader and synchronous getter reads this lateinit field, so any call before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: WatchSettingsApi
    private lateinit var connectionState: LiveData<*>
    private lateinit var lastWatchStatus: LiveData<*>
    private lateinit var deviceDetector: LiveData<*>
    private lateinit var connectionFlow: LiveData<*>
    private lateinit var deviceState: g_2<*>
    private lateinit var connectionFlowState: MutableLiveData<*>
    private lateinit var batteryLevel: MutableLiveData<*>
    private lateinit var bloodOxygenSettings: MutableLiveData<*>
    private lateinit var powerSavingState: LiveData<*>
    private lateinit var heartGuardDeviceType: MutableLiveData<*>
    private lateinit var rapidEyeLiveData: MutableLiveData<*>
    private lateinit var _connectionState3: UnFlawedLiveData
    private lateinit var overlayScreenData: LiveData<*>
    private lateinit var diyInfoFlow: l_2<*>
    private lateinit var productInfoFlow: g_2<*>
    private lateinit var alarmFlow: g_2<*>
    private lateinit var doNotDisturbFlow2: l_2<*>
    private lateinit var wristScreenFlow: g_2<*>
    private lateinit var cardListLive: l_2<*>
    private lateinit var emergencyContactsFlow: g_2<*>
    private lateinit var cardStatusFlow: l_2<*>
    private lateinit var productListLiveData: g_2<*>

    /**
     * 加载 DIY 首页列表
     */
    fun loadDiyHomeList() {
        // Collection runs in viewModelScope and is cancelled when the ViewModel is cleared. Each
        // call starts a new collector, so repeated calls collect side by side.
        viewModelScope.launch {
            repository.syncAll()
                .collect(DiyHomeListCollector(this@DeviceModel))
        }
    }

    val getProductLiveData: LiveData<*>
        get() {
            return powerSavingState
        }

    fun getWorldClockFlow(): LiveData<*> {
        return overlayScreenData
    }



    /**
     * 加载产品信息
     */
    fun loadProductInfo(deviceType: String, refresh: Boolean) {
        // The same refresh flag goes to both the repository call and the collector.
        viewModelScope.launch {
            repository.setNotify(deviceType, refresh)
                .collect(ProductInfoCollector(this@DeviceModel, refresh))
        }
    }

    /**
     * 加载世界时钟列表
     */
    fun loadWorldClockList () {
        viewModelScope.launch {
            repository.disconnectDevice()
                .collect(WorldClockListCollector(this@DeviceModel))
        }
    }



    /** 按 ID 加载 DIY 表盘详情 */
    fun loadDiyInfoById(dialId: String, vararg tracks: TrackingLog) {
        // The vararg array is spread back into separate arguments; a call with no tracks passes
        // none.
        viewModelScope.launch {
            repository.uploadLog(dialId, *tracks)
                .collect(DiyInfoByIdCollector(this@DeviceModel))
        }
    }

    /**
     * Runs directly on the caller's thread, outside any coroutine.
     */
    fun getLocalizedText(index: Int, languageType: String): String {
        return repository.readSetting(index, languageType)
    }

    // ===== 免打扰模式 =====
    fun loadDoNotDisturbMode() {
        viewModelScope.launch {
            repository.fetchDeviceInfo()
                .collect(DoNotDisturbModeCollector(this@DeviceModel))
        }
    }

    /**
     * 加载产品列表
     */
    fun loadProductList(vararg tracks: TrackingLog) {
        viewModelScope.launch {
            repository.sendTrackingArray(*tracks)
                .collect(ProductListCollector(this@DeviceModel))
        }
    }

    /**
     * 加载手腕屏幕设置
     */
    fun loadWristScreen() {
        viewModelScope.launch {
            repository.requestPermissions()
                .collect(WristScreenCollector(this@DeviceModel))
        }
    }

    /**
     * 加载喝水提醒
     */
    fun loadDrinkWaterReminder() {
        viewModelScope.launch {
            repository.getDoNotDisturb()
                .collect(DrinkWaterReminderCollector(this@DeviceModel))
        }
    }

    /**
     * Returns the lateinit backing field, so reading it before assignment throws.
     */
    val connectionState3: UnFlawedLiveData
        get() {
            return _connectionState3;
        }


    /**
     * A synchronous query, unlike the load functions, which report results through their
     * collectors.
     */
    fun isDeviceConnected(): Boolean {
        return repository.isConnected()
    }

    /**
     * 加载紧急联系人
     */
    fun loadEmergencyContacts() {
        viewModelScope.launch {
            repository.getSteps()
                .collect(EmergencyContactsCollector(this@DeviceModel))
        }
    }

    /**
     * 加载快速眼动
     */
    fun loadRapidEyeMovement() {
        viewModelScope.launch {
            repository.getDiyStatus()
                .collect(RapidEyeMovementCollector(this@DeviceModel))
        }
    }

}
