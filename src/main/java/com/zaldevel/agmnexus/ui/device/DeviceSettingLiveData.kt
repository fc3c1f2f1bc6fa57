/*
 * Keeps the watch's most recently reported settings so the settings screens can observe them. The
 * Bluetooth layer calls the callback methods with each reply, and each method posts that value
 * into its own LiveData. The first call to getInstance() creates the single instance and registers
 * it in all seven callback slots of CallBackUtils. Replies that arrive before that first call are
 * not stored here. postValue lets replies come in on any thread; if several arrive before the main
 * thread runs, observers see only the last one.
 */
package com.zaldevel.agmnexus.ui.device

import androidx.lifecycle.MutableLiveData
import com.zaldevel.ble.bean.BodyTemperatureSettingBean
import com.zaldevel.ble.bean.BreathingLightSettingsBean
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ContactBean
import com.zaldevel.ble.bean.ContactLotBean
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.EvDataInfoBean
import com.zaldevel.ble.bean.EventInfoBean
import com.zaldevel.ble.bean.FindWearSettingsBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.bean.LanguageListBean
import com.zaldevel.ble.bean.NotificationSettingsBean
import com.zaldevel.ble.bean.PhysiologicalCycleBean
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.bean.SchedulerBean
import com.zaldevel.ble.bean.SchoolBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.SimpleSettingSummaryBean
import com.zaldevel.ble.bean.SleepModeBean
import com.zaldevel.ble.bean.SleepReminder
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.ContactCallBack
import com.zaldevel.ble.callback.ContactLotCallBack
import com.zaldevel.ble.callback.EmergencyContactsCallBack
import com.zaldevel.ble.callback.LanguageCallback
import com.zaldevel.ble.callback.MicroCallBack
import com.zaldevel.ble.callback.QuickReplyCallBack
import com.zaldevel.ble.callback.SettingMenuCallBack

/**
 * The watch's settings as it last reported them: each reply of the watch to a settings query is
 * posted here, and the settings screens observe it. getInstance() is the one registered with the
 * Bluetooth layer.
 */
class DeviceSettingLiveData : SettingMenuCallBack, ContactCallBack, ContactLotCallBack,
    EmergencyContactsCallBack, LanguageCallback, QuickReplyCallBack, MicroCallBack {

    /**
     * The private holders are reached through the getter functions below, which hand out the
     * MutableLiveData itself, so a caller can also set a value.
     */
    private val sedentary = MutableLiveData<CommonReminderBean?>()
    private val drinkWater = MutableLiveData<CommonReminderBean?>()
    private val medication = MutableLiveData<CommonReminderBean?>()
    private val washHand = MutableLiveData<CommonReminderBean?>()
    private val doNotDisturb = MutableLiveData<DoNotDisturbModeBean?>()
    private val worldClocks = MutableLiveData<List<WorldClockBean>?>()
    private val screenDisplay = MutableLiveData<ScreenDisplayBean?>()
    /**
     * The two switch holders take non-null Booleans; until the watch replies their value is null.
     */
    private val overlay = MutableLiveData<Boolean>()
    private val powerSaving = MutableLiveData<Boolean>()
    private val rapidEyeMovement = MutableLiveData<Boolean?>()
    private val vibration = MutableLiveData<Int?>()
    private val continuousBloodOxygen = MutableLiveData<ContinuousBloodOxygenSettingsBean?>()
    private val pressureMode = MutableLiveData<PressureModeBean?>()
    private val simpleSummary = MutableLiveData<SimpleSettingSummaryBean?>()
    private val emergencyContact = MutableLiveData<EmergencyContactBean?>()
    private val language = MutableLiveData<LanguageListBean?>()

    /**
     * The public holders have no getter and are observed or set directly by the screens.
     */
    val clockList = MutableLiveData<List<ClockInfoBean>?>()
    val clockLimit = MutableLiveData<Int?>()
    val eventList = MutableLiveData<List<EventInfoBean>?>()
    val eventLimit = MutableLiveData<Int?>()
    val wristScreen = MutableLiveData<WristScreenBean?>()
    val screenSetting = MutableLiveData<ScreenSettingBean?>()
    val heartRateMonitor = MutableLiveData<HeartRateMonitorBean?>()
    val notificationSettings = MutableLiveData<NotificationSettingsBean?>()
    val classicBluetoothResult = MutableLiveData<ClassicBluetoothStateBean?>()
    val contactListLive = MutableLiveData<List<ContactBean>?>()
    val contactLotLive = MutableLiveData<ContactLotBean?>()
    val deviceShortReply = MutableLiveData<List<String>?>()
    val appListLiveData = MutableLiveData<List<WidgetBean>?>()
    val cardListLiveData = MutableLiveData<List<WidgetBean>?>()
    val sportWidgetSortList = MutableLiveData<List<WidgetBean>?>()

    fun getSedentaryLiveData() = sedentary
    fun getDrinkWaterLiveData() = drinkWater
    fun getMedicationLiveData() = medication
    fun getWashHandLiveData() = washHand
    fun doNotDisturbLive() = doNotDisturb
    fun getWorldClockData() = worldClocks
    fun getScreenDisplayLiveData() = screenDisplay
    fun getOverlayLiveData() = overlay
    fun getPowerSavingLiveData() = powerSaving
    fun getRapidEyeMovementLiveData() = rapidEyeMovement
    fun getVibrationLiveData() = vibration
    fun getContinuousBloodOxygenSettingLiveData() = continuousBloodOxygen
    /**
     * Despite its name, this returns the pressure-mode holder.
     */
    fun liveData() = pressureMode
    fun getSimpleSummaryLiveData() = simpleSummary
    fun getEmergencyContactLiveData() = emergencyContact
    /**
     * Both language getters return the same holder, so an observer of either sees every language
     * reply.
     */
    fun getLanguageData() = language
    fun languageListLiveData() = language
    fun getClassicBluetoothStateLiveData() = classicBluetoothResult

    override fun onSedentaryReminderResult(bean: CommonReminderBean) = sedentary.postValue(bean)
    override fun onDrinkWaterReminderResult(bean: CommonReminderBean) = drinkWater.postValue(bean)
    override fun onMedicationReminderResult(bean: CommonReminderBean) = medication.postValue(bean)
    /**
     * Callbacks with an empty body drop their reply; no holder keeps it, so a screen that wants
     * one of these values gets nothing from this class.
     */
    override fun onHaveMealsReminderResult(bean: CommonReminderBean) {}
    override fun onWashHandReminderResult(bean: CommonReminderBean) = washHand.postValue(bean)
    override fun onDoNotDisturbModeResult(bean: DoNotDisturbModeBean) = doNotDisturb.postValue(bean)

    /**
     * The limit is posted before the list, so when clockList observers run on the main thread,
     * clockLimit already holds the new maximum for the same reply.
     */
    override fun onClockInfoResult(list: List<ClockInfoBean>, supportMax: Int) {
        clockLimit.postValue(supportMax)
        clockList.postValue(list)
    }

    /**
     * Same order as the clock reply: eventLimit is posted first, then eventList.
     */
    override fun onEventInfoResult(list: List<EventInfoBean>, supportMax: Int) {
        eventLimit.postValue(supportMax)
        eventList.postValue(list)
    }

    override fun onWorldClockResult(list: List<WorldClockBean>) = worldClocks.postValue(list)
    override fun onWristScreenResult(bean: WristScreenBean) = wristScreen.postValue(bean)
    override fun onScreenDisplayResult(bean: ScreenDisplayBean) = screenDisplay.postValue(bean)
    override fun onScreenSettingResult(bean: ScreenSettingBean) = screenSetting.postValue(bean)
    override fun onOverlayScreenResult(isOn: Boolean) = overlay.postValue(isOn)
    override fun onPowerSavingResult(isOn: Boolean) = powerSaving.postValue(isOn)
    override fun onRapidEyeMovementResult(isOn: Boolean) = rapidEyeMovement.postValue(isOn)
    override fun onVibrationResult(mode: Int) = vibration.postValue(mode)
    override fun onVibrationDurationResult(duration: Int) {}
    override fun onHeartRateMonitorResult(bean: HeartRateMonitorBean) = heartRateMonitor.postValue(bean)
    override fun onContinuousBloodOxygenSetting(bean: ContinuousBloodOxygenSettingsBean) = continuousBloodOxygen.postValue(bean)
    override fun onPressureModeResult(bean: PressureModeBean) = pressureMode.postValue(bean)
    override fun onNotificationSetting(bean: NotificationSettingsBean) = notificationSettings.postValue(bean)
    override fun onClassicBleStateSetting(bean: ClassicBluetoothStateBean) = classicBluetoothResult.postValue(bean)
    override fun onSimpleSettingResult(bean: SimpleSettingSummaryBean) = simpleSummary.postValue(bean)
    override fun onMotionRecognitionResult(sportStart: Boolean, sportStop: Boolean) {}
    override fun onSleepModeResult(bean: SleepModeBean) {}
    override fun onSleepReminder(bean: SleepReminder) {}
    override fun onSchedulerResult(bean: SchedulerBean) {}
    override fun onSchoolModeResult(bean: SchoolBean) {}
    override fun onPhysiologicalCycleResult(bean: PhysiologicalCycleBean) {}
    override fun onBodyTemperatureSettingResult(bean: BodyTemperatureSettingBean) {}
    override fun onBreathingLightSettings(bean: BreathingLightSettingsBean) {}
    override fun onFindWearSettings(bean: FindWearSettingsBean) {}
    override fun onCustomizeLeftClickSettings(setting: Int) {}
    override fun onEvDataInfo(bean: EvDataInfoBean) {}
    override fun onEvRemindType(type: Int) {}

    override fun onContactResult(list: List<ContactBean>) = contactListLive.postValue(list)
    override fun onContactLot(bean: ContactLotBean) = contactLotLive.postValue(bean)
    override fun onEmergencyContacts(bean: EmergencyContactBean) = emergencyContact.postValue(bean)
    override fun onResult(bean: LanguageListBean) = language.postValue(bean)
    override fun onQuickReplyResult(list: List<String>) = deviceShortReply.postValue(list)
    override fun onMessage(phoneNumber: String, text: String) {}

    /**
     * The watch's widget list feeds cardListLiveData; the quick-widget and sport icon lists are
     * dropped.
     */
    override fun onWidgetList(list: List<WidgetBean>) = cardListLiveData.postValue(list)
    override fun onApplicationList(list: List<WidgetBean>) = appListLiveData.postValue(list)
    override fun onQuickWidgetList(list: List<WidgetBean>) {}
    override fun onSportTypeIconList(list: List<WidgetBean>) {}
    override fun onSportTypeOtherList(list: List<WidgetBean>) {}
    override fun onSportWidgetSortList(list: List<WidgetBean>) = sportWidgetSortList.postValue(list)
    override fun onWearSendFindPhone(mode: Int) {}
    override fun onPhotograph(mode: Int) {}

    companion object {
        /**
         * The lazy delegate is synchronized by default, so concurrent first calls still build one
         * instance and register it once. Registering replaces whatever callbacks CallBackUtils
         * held before.
         */
        private val shared: DeviceSettingLiveData by lazy {
            DeviceSettingLiveData().also {
                CallBackUtils.settingMenuCallBack = it
                CallBackUtils.contactCallBack = it
                CallBackUtils.contactLotCallBack = it
                CallBackUtils.emergencyContactsCallBack = it
                CallBackUtils.languageCallback = it
                CallBackUtils.quickReplyCallBack = it
                CallBackUtils.microCallBack = it
            }
        }

        /**
         * The annotation lets Java callers use DeviceSettingLiveData.getInstance() as a static
         * method.
         */
        @JvmStatic
        fun getInstance(): DeviceSettingLiveData = shared
    }
}
