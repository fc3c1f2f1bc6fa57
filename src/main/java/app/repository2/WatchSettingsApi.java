package app.repository2;

import com.zaldevel.agmnexus.db.model.track.TrackingLog;
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse;
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse;
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener;
import com.zaldevel.agmnexus.viewmodel.DeviceModel;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EmergencyContactBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.WristScreenBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Methods returning String or boolean answer immediately. All others are suspend functions: each
 * returns a result or the suspension marker and resumes through the continuation.
 */
public interface WatchSettingsApi {
    String getResourcePath(int type, String name);
    Object saveReminder(CommonReminderBean commonReminderBean, Continuation c);
    Object stopScan(Continuation c);
    Object saveScreenSetting(ScreenSettingBean screenSettingBean, Continuation c);
    Object setAlarm(long time, boolean enabled, Continuation c);
    Object startScan(Continuation c);
    /**
     * Takes a boxed Integer, so callers can pass null.
     */
    String getTypeName(Integer type);
    /**
     * The three parameters have the same type, so swapped arguments still compile; keep call sites
     * in the declared order.
     */
    Object saveDeviceInfo(String first, String second, String third, Continuation c);
    Object saveLogs(String key, TrackingLog[] trackingLogs, Continuation c);
    Object getDialList(Continuation c);
    Object sendNotifications(String id, List notificationBeanList, Continuation c);
    Object sendTrackingArray(TrackingLog[] trackingLogs, Continuation c);
    Object getDialStatus(Continuation c);
    Object bindDevice(String deviceId, String macAddress, Continuation c);
    Object sendFiles(List fileList, Continuation c);
    Object getGoalState(Continuation c);
    Object getVersion(Continuation c);
    Object savePressureMode(PressureModeBean pressureModeBean, Continuation c);
    Object setEnabledFlag(boolean enabled, Continuation c);
    Object getGoals(Continuation c);
    Object getDialInfo(Continuation c);
    Object setMode(int mode, Continuation c);
    Object syncAll(Continuation c);
    Object getBattery(Continuation c);
    Object getBrightness(Continuation c);
    Object saveWristScreen(WristScreenBean wristScreenBean, Continuation c);
    String getDeviceId();
    Object setLanguage(String language, Continuation c);
    Object setNickname(String nickname, Continuation c);
    Object setTimeFormat(int format, String value, Continuation c);
    Object getNickname(String key, Continuation c);
    Object syncDeviceInfo(Continuation c);
    Object saveTrackingFor(String mac, TrackingLog[] trackingLogs, Continuation c);
    Object setStrength(int strength, Continuation c);
    Object uploadLogs(TrackingLog[] trackingLogs, Continuation c);
    Object saveHeartRateMonitor(HeartRateMonitorBean heartRateMonitorBean, Continuation c);
    Object readBattery(Continuation c);
    Object sendList(List list, Continuation c);
    Object fetchDeviceState(Continuation c);
    Object setNotify(String key, boolean enabled, Continuation c);
    Object setVibration(int number, Continuation c);
    Object setDuration(int number, Continuation c);
    Object sendTracking(String key, TrackingLog[] trackingLogs, Continuation c);
    Object setBrightness(int number, Continuation c);
    Object setWearable(boolean enabled, Continuation c);
    Object saveSecondaryReminder(CommonReminderBean commonReminderBean, Continuation c);
    Object fetchDeviceTime(Continuation c);
    Object setUnit(int mode, Continuation c);
    Object fetchDeviceInfo(Continuation c);
    Object sendMessages(List list, Continuation c);
    Object uploadLog(String key, TrackingLog[] trackingLogs, Continuation c);
    /**
     * Two adjacent strings before the array can be swapped without a compile error.
     */
    Object saveCombined(String first, String second, TrackingLog[] trackingLogs, Continuation c);
    Object getDialState(Continuation c);
    Object getSteps(Continuation c);
    Object getHeartRate(Continuation c);
    Object sendLimited(List list, int limit, Continuation c);
    Object getAlarms(Continuation c);
    /**
     * Five consecutive strings: the compiler cannot catch a wrong order, so match the declared
     * order exactly.
     */
    Object saveMultiple(String first, String second, String third, String fourth, String fifth, Continuation c);
    Object recordTracking(String key, TrackingLog[] trackingLogs, Continuation c);
    String getDialName(DialCenterListResponse.Data item);
    Object getStatusInfo(Continuation c);
    Object getSettings(Continuation c);
    Object setRaiseToWake(boolean enabled, Continuation c);
    Object saveDisplay(ScreenDisplayBean screenDisplayBean, Continuation c);
    Object disconnectDevice(Continuation c);
    Object resetDevice(Continuation c);
    /**
     * Connection state is read without suspending, unlike the device queries, which take a
     * continuation.
     */
    boolean isConnected();
    boolean isConnecting();
    /**
     * start and end are passed as given; this interface enforces no ordering between them.
     */
    Object saveRange(String key, int start, int end, Continuation c);
    Object saveContact(EmergencyContactBean emergencyContactBean, Continuation c);
    Object sendForecastList(List list, Continuation c);
    Object saveCommonReminder(CommonReminderBean commonReminderBean, Continuation c);
    Object saveDoNotDisturb(DoNotDisturbModeBean doNotDisturbModeBean, Continuation c);
    Object requestCalibration(Continuation c);
    Object startSync(Continuation c);
    String getMacAddress();
    Object saveSedentaryReminder(CommonReminderBean commonReminderBean, Continuation c);
    Object stopSync(Continuation c);
    Object sendCommand(String cmd, Continuation c);
    Object readCommand(String cmd, Continuation c);
    /**
     * Takes ArrayList rather than List, so other List implementations must be copied into an
     * ArrayList first.
     */
    Object saveAlarmList(ArrayList alarmClockBeanList, Continuation c);
    Object getSleep(Continuation c);
    /**
     * Also requires an ArrayList, unlike saveDialList and sendList, which accept any raw List.
     */
    Object saveGoalList(ArrayList goalBeanList, Continuation c);
    Object saveGoal(String type, String value, boolean enabled, Continuation c);
    Object getFirmwareVersion(Continuation c);
    Object getClassicState(Continuation c);
    Object getWatchFaces(Continuation c);
    Object getSportState(Continuation c);
    Object getDoNotDisturb(Continuation c);
    Object setDialSync(boolean enabled, Continuation c);
    Object getDialByName(String name, Continuation c);
    Object loadWatchFaces(DeviceModel.MyWatchFaceListCallBack myWatchFaceListCallBack, Continuation c);
    Object getSedentary(Continuation c);
    Object saveDialList(List list, Continuation c);
    Object getAlarmList(Continuation c);
    Object getOxygenSettings(Continuation c);
    Object downloadDiyDial(DiyDialInfoResponse diyDialInfoResponse, BulkDownloadListener listener, Continuation c);
    Object getWatchFaceState(Continuation c);
    Object getDiyStatus(Continuation c);
    Object setClassicState(ClassicBluetoothStateBean classicBluetoothStateBean, Continuation c);
    Object saveOxygenSettings(ContinuousBloodOxygenSettingsBean continuousBloodOxygenSettingsBean, Continuation c);
    Object refreshDeviceSettings(Continuation c);
}
