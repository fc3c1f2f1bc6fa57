package app.repository;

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
 * Methods that take a Continuation suspend, and it is always their last parameter.
 */
public interface WatchDeviceApi {
   /**
    * Name, mac and type are three Strings, so keep their order when calling.
    */
   Object bindDevice(String name, String mac, String type, Continuation continuation);

   Object getDeviceVersion(Continuation continuation);

   Object getHardwareInfo(Continuation continuation);

   Object getVersionInfo(Continuation continuation);

   Object unbindDevice2(Continuation continuation);

   Object getLanguage(Continuation continuation);

   Object setTimeFormat(int format, Continuation continuation);

   Object getTimeFormat(Continuation continuation);

   Object setBrightness(int level, Continuation continuation);

   Object setWristScreen(WristScreenBean bean, Continuation continuation);

   Object setAppList(List list, Continuation continuation);

   Object setScreenSetting(ScreenSettingBean bean, Continuation continuation);

   Object setCommonReminder(CommonReminderBean bean, Continuation continuation);

   Object setClassicBluetooth(boolean enabled, Continuation continuation);

   /**
    * Takes an int type alongside the list.
    */
   Object setDisplayOrder(List list, int type, Continuation continuation);

   /**
    * add, update and delete each take one whole reminder bean.
    */
   Object addCommonReminder(CommonReminderBean bean, Continuation continuation);

   Object updateCommonReminder(CommonReminderBean bean, Continuation continuation);

   Object deleteCommonReminder(CommonReminderBean bean, Continuation continuation);

   Object syncTime(long time, boolean flag, Continuation continuation);

   Object setPressureMode(PressureModeBean bean, Continuation continuation);

   Object setHeartRateMonitor(HeartRateMonitorBean bean, Continuation continuation);

   Object setScreenDisplay(ScreenDisplayBean bean, Continuation continuation);

   Object setEmergencyContact(EmergencyContactBean bean, Continuation continuation);

   Object setDoNotDisturbMode(DoNotDisturbModeBean bean, Continuation continuation);

   Object setClassicBluetoothState(ClassicBluetoothStateBean bean, Continuation continuation);

   Object setContinuousBloodOxygen(ContinuousBloodOxygenSettingsBean bean, Continuation continuation);

   /**
    * Takes a callback in addition to the Continuation.
    */
   Object getMyWatchFaceList(DeviceModel.MyWatchFaceListCallBack callBack, Continuation continuation);

   Object setDeviceName(String name, Continuation continuation);

   Object setLanguage(String language, Continuation continuation);

   Object setDisplayMode(int mode, Continuation continuation);

   Object setFeatureEnabled(boolean enabled, Continuation continuation);

   Object setSwitchState(boolean enabled, Continuation continuation);

   Object setContactList(List list, Continuation continuation);

   Object setReminderList(List list, Continuation continuation);

   Object setSettingList(List list, Continuation continuation);

   Object setWidgetList(List list, Continuation continuation);

   /**
    * sendItemList and sendDataList require an ArrayList rather than any List.
    */
   Object sendItemList(ArrayList list, Continuation continuation);

   Object sendDataList(ArrayList list, Continuation continuation);

   /**
    * These six methods are synchronous and take no Continuation.
    */
   void connectDevice();

   void disconnectDevice();

   String getDeviceName();

   String getDeviceMac();

   boolean isConnected();

   boolean isConnecting();

   /**
    * From here on, every get* method takes no argument besides the Continuation.
    */
   Object getScreenSetting(Continuation continuation);

   Object getPressureMode(Continuation continuation);

   Object getWristScreen(Continuation continuation);

   Object getHeartRateMonitor(Continuation continuation);

   Object getScreenDisplay(Continuation continuation);

   Object getEmergencyContact(Continuation continuation);

   Object getDoNotDisturbMode(Continuation continuation);

   Object getClassicBluetoothState(Continuation continuation);

   Object getContinuousBloodOxygen(Continuation continuation);

   Object getCommonReminders(Continuation continuation);

   Object getDeviceSettings(Continuation continuation);

   Object getDeviceStatus(Continuation continuation);

   Object getDeviceState(Continuation continuation);

   Object getSensorSettings(Continuation continuation);

   Object getReminderList(Continuation continuation);

   Object getSettingList(Continuation continuation);

   Object getDeviceTime(Continuation continuation);

   Object syncDeviceData(Continuation continuation);

   Object refreshDeviceInfo(Continuation continuation);

   Object getWatchFaceInfo(Continuation continuation);

   Object getWatchFaceList(Continuation continuation);

   Object getContactList(Continuation continuation);

   Object getNotificationSettings(Continuation continuation);

   Object getSleepSettings(Continuation continuation);

   Object getSportSettings(Continuation continuation);

   Object getHealthSettings(Continuation continuation);
}
