/*
 * Keeps one process-wide listener slot per kind of device event as a public static field, 69 in
 * all, so any code can read or replace a slot without holding an instance. Each slot holds a
 * single listener; assigning a new one drops the previous one without telling it. Only five slots
 * have setters, and each setter does nothing but assign, so writing the field directly has the
 * same effect and both paths can be mixed. Slots start null and nothing in this class fills them.
 */
package com.zaldevel.ble.callback;

/**
 * Where the app registers its listeners: the parsers fire the one registered for each kind of
 * device reply. A null field means nobody listens and the reply is only logged.
 */
public class CallBackUtils {

    /**
     * activeMeasureCallBack and wearActiveMeasureCallBack share one type but are separate slots;
     * one object may sit in both, and clearing one leaves the other in place.
     */
    public static ActiveMeasureCallBack activeMeasureCallBack;
    public static AgpsCallBack agpsCallBack;
    public static AutoSportDataCallBack autoSportDataCallBack;
    public static BehaviorLogCallBack behaviorLogCallBack;
    public static BerryAlbumBgResultCallBack berryAlbumBgResultCallBack;
    public static BerryAlbumWatchFaceEditResponseCallBack berryAlbumWatchFaceEditResponseCallBack;
    public static BerryBindCallBack berryBindCallBack;
    public static BerryConnectionFailureCallBack berryConnectionFailureCallBack;
    public static BerryDialUploadListener berryDialUploadListener;
    public static BerryWatchFaceStatusCallBack berryWatchFaceStatusCallBack;
    public static BindDeviceStateCallBack bindDeviceStateCallBack;
    public static BluetoothNameSettingCallBack bluetoothNameSettingCallBack;
    public static CallReminderModeCallback callReminderModeCallback;
    public static CallStateCallBack callStateCallBack;
    public static ClassicBleConnectStatusCallBack classicBleConnectStatusCallBack;
    /**
     * collectContactCallBack and contactCallBack are both ContactCallBack slots; setting one does
     * not set the other.
     */
    public static ContactCallBack collectContactCallBack;
    public static ConnectSppCallback connectSppCallback;
    public static ConnectTrackingCallBack connectTrackingCallBack;
    public static ContactCallBack contactCallBack;
    public static ContactLotCallBack contactLotCallBack;
    public static DeviceBatteryReportingCallBack deviceBatteryReportingCallBack;
    public static DeviceInfoCallBack deviceInfoCallBack;
    public static DeviceLargeFileStatusListener deviceLargeFileStatusListener;
    public static DeviceMptPowerLogCallBack deviceMptPowerLogCallBack;
    public static DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener;
    public static DisconnectReasonCallBack disconnectReasonCallBack;
    public static DiyWatchFaceCallBack diyWatchFaceCallBack;
    public static EcgCallBack ecgCallBack;
    public static EmergencyContactSosCallBack emergencyContactSosCallBack;
    public static EmergencyContactsCallBack emergencyContactsCallBack;
    public static ErrorLogCallBack errorLogCallBack;
    public static EsimEidSettingsCallBack esimEidSettingsCallBack;
    public static EsimHttpDataCallBack esimHttpDataCallBack;
    public static EvCarReqCallBack evCarReqCallBack;
    public static ExamModeDetailCallback examModeDetailCallback;
    public static FamilyContactListCallback familyContactListCallback;
    /**
     * Both firmware log slots hold abstract-class types, so a listener here must extend a class
     * rather than implement an interface, which rules out extending any other class.
     */
    public static FirmwareLogStateCallBack firmwareLogStateCallBack;
    public static BerryFirmwareLogCallBack berryFirmwareLogCallBack;
    public static FitnessDataCallBack fitnessDataCallBack;
    public static GlodFriendContactsCallBack glodFriendContactsCallBack;
    public static GlodFriendEmojiCallBack glodFriendEmojiCallBack;
    public static HeartRateLeakageRawCallBack heartRateLeakageRawCallBack;
    public static LanguageCallback languageCallback;
    public static MicroCallBack microCallBack;
    public static MusicCallBack musicCallBack;
    public static PhysiologicalCycleCallBack physiologicalCycleCallBack;
    public static QuickReplyCallBack quickReplyCallBack;
    public static RealTimeDataCallback realTimeDataCallback;
    public static RealTimeHeartRateCallback realTimeHeartRateCallback;
    public static RequestDeviceBindStateCallBack requestDeviceBindStateCallBack;
    public static RingAllDaySleepConfigCallBack ringAllDaySleepConfigCallBack;
    public static RingAutoActiveSportConfigCallBack ringAutoActiveSportConfigCallBack;
    public static RingSportCallBack ringSportCallBack;
    public static SecondaryScreenSportCallBack secondaryScreenSportCallBack;
    public static SettingMenuCallBack settingMenuCallBack;
    public static SifliDfuDeviceCallBack sifliDfuDeviceCallBack;
    public static SportCallBack sportCallBack;
    public static SportParsingProgressCallBack sportParsingProgressCallBack;
    public static StockCallBack stockCallBack;
    public static UnbindDeviceCallBack unbindDeviceCallBack;
    public static UploadBigDataListener uploadBigDataListener;
    public static UserInfoCallBack userInfoCallBack;
    public static VerifyUserIdCallBack verifyUserIdCallBack;
    public static VoiceCallBack voiceCallBack;
    public static WatchFaceCallBack watchFaceCallBack;
    public static WatchFaceInstallCallBack watchFaceInstallCallBack;
    public static WatchFaceListCallBack watchFaceListCallBack;
    public static ActiveMeasureCallBack wearActiveMeasureCallBack;
    public static WeatherCallBack weatherCallBack;

    /**
     * Plain assignment; passing null empties the slot, and a second call replaces the first
     * listener.
     */
    public static void setActiveMeasureCallBack(ActiveMeasureCallBack callBack) {
        activeMeasureCallBack = callBack;
    }

    public static void setBerryFirmwareLogCallBack(BerryFirmwareLogCallBack callBack) {
        berryFirmwareLogCallBack = callBack;
    }

    public static void setFirmwareLogStateCallBack(FirmwareLogStateCallBack callBack) {
        firmwareLogStateCallBack = callBack;
    }

    /**
     * Like the other four setters, this offers no lookup or removal beyond plain assignment;
     * reading the field back is the only way to see what is registered.
     */
    public static void setSifliDfuDeviceCallBack(SifliDfuDeviceCallBack callBack) {
        sifliDfuDeviceCallBack = callBack;
    }

    public static void setWatchFaceInstallCallBack(WatchFaceInstallCallBack callBack) {
        watchFaceInstallCallBack = callBack;
    }
}
