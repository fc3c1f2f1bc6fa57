/*
 * Gives apps one singleton entry point for driving a connected wearable over BLE. An init overload
 * binds BluetoothService. The ServiceConnection stores the service in bluetoothLeService and fires
 * queued init callbacks; a lost binding leads to release, a fresh init and a reconnect to the
 * device named in BluetoothService's static fields. The typical command method reports
 * UNINITIALIZED when no service is bound, then branches on the bound protocol string. For
 * "Apricot" it registers the caller's listener with ParsingStateManager under a numeric id and
 * writes a BleCmd frame carrying that id; for "Berry", "Berry-Test" and "Berry-Ring" it hands a
 * BerryCmd built from a pair of numbers, plus the listener, to writeBerryCmd. Uploads, watch-face
 * and history work keep listeners in static CallBackUtils fields, so the newest call replaces an
 * older call's listener there.
 */
package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import com.google.protobuf.ByteString;
import com.zaldevel.ble.BleCmd.BerryCmd;
import com.zaldevel.ble.bean.ActiveMeasureParamsBean;
import com.zaldevel.ble.bean.AlexaBean;
import com.zaldevel.ble.bean.BluetoothNameSettingBean;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.BreathingLightSettingsBean;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.ContactLotBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.ESIMBigdataBean;
import com.zaldevel.ble.bean.EmergencyContactBean;
import com.zaldevel.ble.bean.EvDataInfoBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.ExamSettingsBean;
import com.zaldevel.ble.bean.FamilyContactListBean;
import com.zaldevel.ble.bean.FindWearSettingsBean;
import com.zaldevel.ble.bean.GlodFriendContactsBean;
import com.zaldevel.ble.bean.GlodFriendEmojiBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.bean.NotificationSettingsBean;
import com.zaldevel.ble.bean.PhoneSportDataBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.RealTimeHeartRateConfigBean;
import com.zaldevel.ble.bean.RingAutoActiveSportConfigBean;
import com.zaldevel.ble.bean.RingSleepConfigBean;
import com.zaldevel.ble.bean.SchedulerBean;
import com.zaldevel.ble.bean.SchoolBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SendRingSportStatusBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.bean.SleepModeBean;
import com.zaldevel.ble.bean.SleepReminder;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.StockInfoBean;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WeatherDayBean;
import com.zaldevel.ble.bean.WeatherPerHourBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.bean.berry.BerryFitnessIdBean;
import com.zaldevel.ble.bean.berry.weather.BerryForecastWeatherBean;
import com.zaldevel.ble.bean.berry.weather.BerryLatestWeatherBean;
import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.bean.diydial.OldDiyParamsBean;
import com.zaldevel.ble.callback.BerryDialUploadListener;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectSppCallback;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.DeviceLogCallBack;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.DialDataCallBack;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.callback.EffectCallBack;
import com.zaldevel.ble.callback.NotificationClickCallBack;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.callback.SendCmdStateCallBack;
import com.zaldevel.ble.callback.SportParsingProgressCallBack;
import com.zaldevel.ble.callback.UploadBigDataListener;
import com.zaldevel.ble.callback.WatchFaceListCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.custom.CustomClockDialNewUtils;
import com.zaldevel.ble.custom.DiyDialUtils;
import com.zaldevel.ble.manager.BerryLargeFileManager;
import com.zaldevel.ble.manager.BleBCManager;
import com.zaldevel.ble.manager.ThemeManager;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.BleParsing;
import com.zaldevel.ble.parsing.FitnessParsing;
import com.zaldevel.ble.parsing.ParsingStateManager.SendCmdStateListener;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.DeviceLog;
import com.zaldevel.ble.utils.NotificationClickReceiver;
import com.zaldevel.ble.utils.UuidUtils;
import com.zh.ble.sa_wear.protobuf.NotificationProtos;
import com.zh.ble.sa_wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对外能力统一出口
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Contacts per packet in the contact-lot transfer. sendCYContactLot multiplies the packet
     * index by this value to count the contacts already sent. setContactLotList splits with its
     * own local 25, and both command builders get a literal 25. All four must stay equal, or the
     * running count no longer matches what was actually sent.
     */
    private static final int CY_CONTACT_LOT_SPLIT_NUM = 25;//通讯录命令分包数量

    private final String TAG = "ControlBleTools";


    /**
     * Set true by initParams and false by release. initParams reads it to decide whether an
     * earlier binding and receiver must be undone first. isInit() and isSdkServiceRunning each
     * combine it with a check that the service is really there.
     */
    private boolean isInit = false;
    /**
     * Context from the latest init call. release does not clear it, which is what lets
     * onServiceDisconnected call init again with the same context.
     */
    public Context mContext;
    /**
     * Static, so it outlives any single binding. setDeviceLogCallBack writes it and
     * getDeviceLogCallBack reads it back.
     */
    public static DeviceLogCallBack deviceLogCallBack;
    /**
     * The bound service. It is null until onServiceConnected runs and becomes null again after
     * release or onServiceDisconnected. Command methods test it first and tell their listener
     * (UNINITIALIZED, timeOut or onTimeout) when it is null.
     */
    BluetoothService bluetoothLeService;
    /**
     * Receiver for adapter on/off broadcasts. It is kept so initParams can unregister it before
     * binding again, and it is null whenever it is not registered.
     */
    private BluetoothReceiver bleReceiver;
    /**
     * Kept here so that each newly bound service gets it in onServiceConnected. Both
     * setBleStateCallBack and the init overloads update it.
     */
    private BleStateCallBack bleStateCallBack;
    /**
     * Callbacks waiting for the service binding. init or setInitStatusCallBack creates it lazily
     * as a synchronized list. It is fired and emptied once a service is bound, and release empties
     * it without firing.
     */
    private List<ZHInitStatusCallBack> initStatusCallBacks;

    /**
     * volatile so that the double-checked locking in both getInstance overloads cannot publish a
     * partly constructed object to another thread.
     */
    private static volatile ControlBleTools controlBleService;

    /**
     * Runs only the field initializers. Unlike the Context constructor further down, it never
     * calls init, so a caller that obtains the instance through getInstance() must call an init
     * overload itself.
     */
    private ControlBleTools() {
    }


    /**
     * Lazy singleton with double-checked locking. The unsynchronized null test skips the lock once
     * the instance exists, and the second test inside the lock stops two racing threads from each
     * building one. Whichever getInstance overload runs first decides which constructor is used;
     * later calls return that same object.
     */
    public static ControlBleTools getInstance() {
        if (controlBleService == null) {
            synchronized (ControlBleTools.class) {
                if (controlBleService == null) {
                    controlBleService = new ControlBleTools();
                }
            }
        }
        return controlBleService;
    }

    /**
     * 服务绑定连接，服务断开后重新初始化并重连设备
     **/
    private final ServiceConnection conn = new ServiceConnection() {
        // Runs when the binding completes. The instanceof test means a binder of another type
        // stores nothing. The new service first receives the saved BleStateCallBack. Then each
        // queued init callback fires once, and the queue is emptied so a later rebinding does not
        // fire them again. Exceptions are printed and swallowed.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                if (service instanceof BluetoothService.MyBinder) {
                    final BluetoothService.MyBinder binder = (BluetoothService.MyBinder) service;
                    bluetoothLeService = binder.getService();
                    bluetoothLeService.setBleStateCallBack(bleStateCallBack);
                    // The list is still null if no init call or setInitStatusCallBack ever
                    // supplied a callback; then there is nothing to fire.
                    if (initStatusCallBacks != null) {
                        for (ZHInitStatusCallBack initStatusCallBack : initStatusCallBacks) {
                            initStatusCallBack.onInitComplete();
                        }
                        // Cleared after the loop rather than inside it, so the for-each iterator
                        // over the list is never invalidated.
                        initStatusCallBacks.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs when the service connection is lost rather than closed on purpose. release undoes
        // the old binding and sets isInit false. init then binds again with the kept mContext.
        // When that binding completes, the callback reconnects using the name, address and
        // protocol still in BluetoothService's statics; after a user disconnect() the name and
        // address are empty strings.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            BleLogger.d(TAG, "onServiceDisconnected() -- " + name.toString());
            release();
            bluetoothLeService = null;
            // getInstance() returns this same singleton, so this re-initializes the current object
            // with its own stored context.
            getInstance().init(getInstance().mContext, new ZHInitStatusCallBack() {
                @Override
                public void onInitComplete() {
                    BleLogger.d(TAG, "BLE STATE_ON to connect name = " + BluetoothService.bindName + " address = " + BluetoothService.bindAddress + " protocol = " + BluetoothService.bindProtocol);
                    getInstance().connect(BluetoothService.bindName, BluetoothService.bindAddress, BluetoothService.bindProtocol);
                }
            });
        }
    };

    /**
     * Binds BluetoothService and listens for adapter state changes, under the instance lock so two
     * init calls cannot interleave unbinding and binding. On a repeat call the earlier binding and
     * receiver are undone first, so the shared ServiceConnection is bound only once and one
     * receiver is registered. Exceptions from any step are printed and swallowed, so a failed step
     * can leave isInit true with nothing reported.
     */
    private void initParams(Context context) {
        synchronized (this) {
            try {
                DeviceLog.init(context);
                // On the first call mContext is still null, so there is nothing to unbind; later
                // calls undo the previous binding before replacing the context.
                if (isInit && mContext != null) {
                    mContext.unbindService(conn);
                    if (bleReceiver != null) {
                        mContext.unregisterReceiver(bleReceiver);
                        bleReceiver = null;
                    }
                }
                // Marked initialized before binding. The service reference arrives later and
                // asynchronously, which is why isInit() also checks the service itself.
                isInit = true;
                mContext = context;
                Intent mServiceIntent = new Intent(context, BluetoothService.class);
                // BIND_AUTO_CREATE starts the service when it is not running; the result comes
                // back later through conn, not from this call.
                mContext.bindService(mServiceIntent, conn, Context.BIND_AUTO_CREATE);
                //监听手机蓝牙打开状态
                if (bleReceiver == null) {
                    // Reached whenever no receiver is registered. After a repeat init the block
                    // above has just set bleReceiver to null, so a new receiver is created and
                    // registered on each init.
                    bleReceiver = new BluetoothReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    // From API 33 registerReceiver accepts an export flag, and this receiver is
                    // registered as exported; older versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        mContext.registerReceiver(bleReceiver, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        mContext.registerReceiver(bleReceiver, filter);
                    }
                }
                // Both helpers are re-initialized with the new context on every init, not only the
                // first.
                BleBCManager.getInstance().init(context);
                BehaviorLogger.initLogger(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Exact, case-sensitive match; null or any other string gives false, so an unknown protocol
     * takes neither branch in the command methods.
     */
    private boolean isApricotProtocol(String currentProtocol) {
        return TextUtils.equals(currentProtocol, "Apricot");
    }

    /**
     * The Berry family is three exact names. The history-sync methods tell "Berry-Ring" apart from
     * the other two, and the nativeMethodGetBerryRing methods accept only the ring name.
     */
    private boolean isBerryProtocol(String currentProtocol) {
        return TextUtils.equals(currentProtocol, "Berry") || TextUtils.equals(currentProtocol, "Berry-Test") || TextUtils.equals(currentProtocol, "Berry-Ring");
    }

    /**
     * 判断指定服务是否正在运行
     */
    private boolean isServiceRunning(Class<?> serviceClass, Context context) {
        // Scans ActivityManager's list of running services for a class name equal to
        // serviceClass's name. A null context, a null list or an empty list all give false.
        // Integer.MAX_VALUE asks for the whole list instead of a capped number of entries.
        if (context == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null || runningServices.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningServices.size(); i++) {
            if (runningServices.get(i).service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    private void requestPairing(SendCmdStateListener listener) {
        // Sends nothing and answers NOT_SUPPORT. The listener is called without a null check, so
        // callers must pass one.
        listener.onState(SendCmdState.NOT_SUPPORT);
    }

    /**
     * Sends one packet of the contact list and, on success, sends the next packet from inside that
     * success callback, so packets go out strictly one after another. execute is the zero-based
     * packet index, and list is that packet's contacts. A non-SUCCEED state ends the chain and is
     * passed to the caller's listener; the caller receives SUCCEED once, when the count reaches
     * total. bluetoothLeService is used without a test, so the caller must have checked it.
     */
    private void sendCYContactLot(int accountId, int total, int execute, List<List<ContactBean>> splitLists, List<ContactBean> list, SendCmdStateListener listener) {
        SendCmdStateListener sendListener = new SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                if (state == SendCmdState.SUCCEED) {
                    // Contacts sent so far, worked for 60 contacts split 25, 25, 10. Packet 0
                    // gives 0*25+25 = 25 < 60; packet 1 gives 1*25+25 = 50 < 60; packet 2 gives
                    // 2*25+10 = 60 >= 60, and the chain ends. With no contacts, total is 0 and the
                    // first success gives 0 >= 0 at once.
                    int num = execute * CY_CONTACT_LOT_SPLIT_NUM + list.size();
                    if (num >= total) {
                        listener.onState(state);
                    } else {
                        // execute + 1 is a valid group index here. num < total means contacts
                        // remain past the current packet, and every packet before the last is
                        // full, so another group exists.
                        sendCYContactLot(accountId, total, execute + 1, splitLists, splitLists.get(execute + 1), listener);
                    }
                } else {
                    listener.onState(state);
                }
            }
        };
        // The first logged value is the accountId argument, which setContactLotList fills with
        // contactLotBean.maxCount.
        BleLogger.d(TAG, "sendCYContactLot() max:" + accountId + ",allNum:" + total + ",execute:" + execute);
        // On a protocol outside both families no packet is sent and the caller's listener is never
        // called.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The wrapping listener, not the caller's, is registered under 191, so each packet's
            // reply decides whether the next packet goes out.
            ParsingStateManager.addSendCmdStateListener(191, sendListener);
            bluetoothLeService.writeCmd(BleCmd.setCYContactLotList(191, accountId, list, total, execute, 25));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The Berry frame uses the pair (9, 15) with the same wrapping listener; its trailing
            // 25 is the packet size shared with CY_CONTACT_LOT_SPLIT_NUM.
            bluetoothLeService.writeBerryCmd(BerryCmd.setCYContactLotList(9, 15, accountId, list, total, execute, 25), sendListener);
        }
    }

    /**
     * 设置用户睡眠时间
     *
     * @param userSleepStartTime 睡眠开始时间（时、分）
     * @param userSleepEndTime   睡眠结束时间（时、分）
     */
    private void setUserSleepTime(SettingTimeBean userSleepStartTime, SettingTimeBean userSleepEndTime, SendCmdStateListener listener) {
        // Builds a new UserInfo with only the two sleep times filled in and sends it through
        // setUserProfile, so the service check and protocol choice happen there. The other
        // UserInfo fields go out with the values a new UserInfo holds.
        UserInfo userInfo = new UserInfo();
        userInfo.userSleepStartTime = userSleepStartTime;
        userInfo.userSleepEndTime = userSleepEndTime;
        setUserProfile(userInfo, listener);
    }

    /**
     * 启动指定类型的活体测量
     * @param measureType 测量类型
     */
    public void activeMeasurementStart(ActiveMeasureParamsBean measureType, SendCmdStateListener listener) {
        // Starts a measurement of the kind described by measureType. wearActiveMeasurementStart
        // further down uses the same two builders, told apart by Apricot id 358 and Berry type 22.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "activeMeasurementStart() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener is registered before the write, so it is already waiting on id 105 when
            // the reply to that id comes back. The Apricot branches below keep this order.
            ParsingStateManager.addSendCmdStateListener(105, listener);
            bluetoothLeService.writeCmd(BleCmd.activeMeasurementStart(measureType, 105));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // A Berry frame is built from a pair of numbers (5, 15 here) instead of one id, and
            // the listener travels with the write instead of being registered separately.
            bluetoothLeService.writeBerryCmd(BerryCmd.activeMeasurementStart(5, 15, measureType), listener);
        }
    }

    /**
     * 关闭指定类型的活体测量
     * @param measureType 测量类型
     */
    public void activeMeasurementStop(ActiveMeasureParamsBean measureType, SendCmdStateListener listener) {
        // The Apricot reply is matched on id 109 and the Berry frame uses (5, 19). Both differ
        // from activeMeasurementStart's 105 and (5, 15).
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "activeMeasurementStart() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(109, listener);
            bluetoothLeService.writeCmd(BleCmd.activeMeasurementStart(measureType, 109));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.activeMeasurementStart(5, 19, measureType), listener);
        }
    }

    /**
     * 日志抓取（目前只支持berry的）
     *
     * @param isStart  是否开启或关闭日志抓取
     * @param logLevel 日志输出等级
     */
    public void berryRealTimeLog(boolean isStart,int logLevel,SendCmdStateListener listener) {
        // Berry only: Apricot and any other protocol get NOT_SUPPORT when a listener is given.
        // isStart and logLevel go into the (11, 141) frame unchanged.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "berryRealTimeLog() isStart:" + isStart + ", type:" + logLevel);
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.berryRealTimeLog(11, 141, isStart, logLevel), listener);
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 绑定设备
     */
    public void bindDevice(SendCmdStateListener listener) {
        // Switches BleLogModeUtils to MODE_BIND before sending. Apricot writes the
        // confirmation-style bind under id 17, the same id the verification-code overload of
        // bindDevice uses. Berry uses bindBerryDevice, which takes no number pair.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BIND);
        BleLogger.d(TAG, "bindDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(17, listener);
            bluetoothLeService.writeCmd(BleCmd.bindDeviceToConfirmation(17));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.bindBerryDevice(), listener);
        }
    }

    /**
     * 绑定设备结果（Berry协议）
     */
    public void bindDeviceSucByBerryProtocol(boolean isSuc, SendCmdStateListener listener) {
        // Reports the outcome of a Berry binding to the device through bindBerryDeviceSuc with the
        // isSuc flag. Apricot and other protocols get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BIND);
        BleLogger.d(TAG, "bindDeviceSuc()");
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.bindBerryDeviceSuc(isSuc), listener);
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    @Deprecated
    public void connect(String name, String address) {
        // Two-argument connect without a protocol, handed to the service's matching overload. When
        // no service is bound the call is only logged and nobody is told.
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "connect() name:" + name + ",address:" + address);
            bluetoothLeService.connect(name, address);
        } else {
            BleLogger.d(TAG, "connect() cancel bluetoothLeService is null");
        }

    }

    /**
     * 删除 esim 数据
     */
    public void delEsimData(int subScriptionId, SendCmdStateListener listener) {
        // Deletes the eSIM entry with this subscription id. Apricot 744 follows the eSIM ids 740
        // to 742 used below, and Berry (11, 120) follows (11, 116) to (11, 118).
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "delEsimData() ：" + subScriptionId);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(744, listener);
            bluetoothLeService.writeCmd(BleCmd.delEsimData(subScriptionId, 744));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.delEsimData(11, 120, subScriptionId), listener);
        }
    }

    /**
     * 根据watch的ID删除其在手表上的表盘
     *
     * @param appId watch表盘id
     */
    public void deleteDeviceWatchFromId(String appId, SendCmdStateListener listener) {
        // Watch-face commands use neighboring ids: list 80, set current 81, delete 82, file status
        // 83. On Berry the first number is 14 with types 0, 1 and 2.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "deleteDeviceWatchFromId() id:" + appId);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(82, listener);
            bluetoothLeService.writeCmd(BleCmd.deleteDeviceWatchFromId(82, appId));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.deleteDeviceWatchFromId(14, 2, appId), listener);
        }
    }


    /**
     * 根据股票代码symbol删除手表内所有此symbol的股票
     */
    public void deleteStockBySymbol(String symbol, SendCmdStateListener listener) {
        // Stock commands sit together: sync 466, delete 467, order 468, list 469 on Apricot, and
        // (11, 50) to (11, 53) on Berry.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "deleteStockBySymbol() symbol:" + symbol);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(467, listener);
            bluetoothLeService.writeCmd(BleCmd.deleteStockBySymbol(467, symbol));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.deleteStockBySymbol(11, 51, symbol), listener);
        }
    }

    /**
     * 断开与设备的连接
     */
    public void disconnect() {
        // The static bind address and name are blanked first, even when no service is bound. After
        // this, getCurrentDeviceMac and getCurrentDeviceName return empty strings, and the
        // reconnect in onServiceDisconnected would receive empty strings too. The service is told
        // isUser true, unlike release, which passes false.
        BluetoothService.bindAddress = "";
        BluetoothService.bindName = "";
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "disconnect()");
            bluetoothLeService.disconnect(true);
        }
    }


    /**
     * 设置是否使用静音音乐播放
     *
     * @param enableUseSilenceMusic 是否启用静音
     * @param silenceMusicInterval  静音间隔毫秒数，不在 (0, 60000) 范围内时使用 5000
     */
    public void enableUseSilenceMusic(boolean enableUseSilenceMusic, long silenceMusicInterval) {
        // Both values go into BluetoothService statics; a bound service is also asked to apply
        // them at once. Out-of-range intervals fall back to 5000: 0 or -5 gives 5000, 60000 gives
        // 5000, 30000 stays 30000.
        BleLogger.d(TAG, "enableUseSilenceMusic() " + enableUseSilenceMusic + "," + silenceMusicInterval);
        BluetoothService.useSilenceMusic = enableUseSilenceMusic;
        BluetoothService.silenceInterval = silenceMusicInterval <= 0 || silenceMusicInterval >= 60000 ? 5000 : silenceMusicInterval;
        //如果已经存活，立刻启动静音播放
        if (bluetoothLeService != null) {
            bluetoothLeService.silenceMusic();
        }
    }

    /**
     * 设置 编辑相册表盘信息（伯瑞）
     */
    public void getAlbumWatchFaceEditResponseByBerry(BerryAlbumWatchFaceEditRequestBean requestBean, SendCmdStateListener listener) {
        // Berry only: the request bean goes into a (14, 11) frame. Apricot and other protocols get
        // NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d(TAG, "getAlbumWatchFaceEditResponseByBerry() requestBean:" + requestBean);
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryAlbumWatchFaceEditResponse(14, 11, requestBean), listener);
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 获取应用列表
     */
    public void getApplicationList(SendCmdStateListener listener) {
        // Apricot reuses the getWidgetList builder with id 169, so its reply is told apart from
        // getWidgetList's (167) by id alone. Berry asks with (8, 9), next to setApplicationList's
        // (8, 8) and id 168.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getApplicationList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(169, listener);
            bluetoothLeService.writeCmd(BleCmd.getWidgetList(169));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 9), listener);
        }
    }

    /**
     * 获取自动运动监测数据
     */
    public void getAutoSportData(SendCmdStateListener listener) {
        // Apricot 110; Berry sends the id-only frame (5, 20). getBerryCommonProtobufOnlyIdCmd
        // takes only the two numbers, so such requests carry no other data.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getAutoSportData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(110, listener);
            bluetoothLeService.writeCmd(BleCmd.getAutoSportData(110));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(5, 20), listener);
        }
    }

    /**
     * Returns the radius BerryParsing holds, and 0 when no service is bound or the protocol is not
     * Berry; callers cannot tell a stored 0 from those cases.
     */
    public int getBerryAlbumRadius(){
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            return BerryParsing.getAlbumRadius();
        }
        return 0;
    }
    /**
     * 获取蓝牙名称
     */
    public void getBluetoothName(SendCmdStateListener listener) {
        // Reads the device's Bluetooth name. Apricot 4104 pairs with sendBlueToothName's 4103, and
        // Berry (12, 7) pairs with (12, 6).
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getBluetoothName()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4104, listener);
            bluetoothLeService.writeCmd(BleCmd.getBluetoothName(4104));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(12, 7), listener);
        }
    }

    /**
     * 获取呼吸灯设置
     */
    public void getBreathingLightSettings(SendCmdStateListener listener) {
        // Reads breathing-light settings. Apricot 734 and Berry (11, 110) are one below
        // setBreathingLightSettings' 735 and 111.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getDeviceTrackingLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(734, listener);
            bluetoothLeService.writeCmd(BleCmd.getBreathingLightSettings(734));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 110), listener);
        }
    }

    /**
     * 获取通话模式设置
     */
    public void getCallModeSettings(SendCmdStateListener listener) {
        // Reads the call reminder mode. Apricot 507 and Berry (11, 91) are one below
        // setCallModeSettings' 508 and 92.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getCallModeSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(507, listener);
            bluetoothLeService.writeCmd(BleCmd.getCallModeSettings(507));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 91), listener);
        }
    }

    /**
     * 获取经典蓝牙状态
     */
    public void getClassicBluetoothState(SendCmdStateListener listener) {
        // Reads the classic Bluetooth state. Apricot 480 and Berry (11, 64) are one below
        // setClassicBluetoothState's 481 and 65.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "getClassicBluetoothState()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(480, listener);
            bluetoothLeService.writeCmd(BleCmd.getClassicBluetoothState(480));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 64), listener);
        }
    }



    /**
     * Battery request. Device info, battery and disconnect reason use Apricot 32, 33 and 34 and
     * Berry (2, 0), (2, 1) and (2, 2); getMptPowerLogList uses 36 and (2, 4).
     */
    public void getDeviceBattery(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceBattery()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(33, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceBattery(33));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 1), sendCmdState);
        }


    }


    /**
     * The listener here only receives a SendCmdState; the device information itself is not
     * returned by this method.
     */
    public void getDeviceInfo(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(32, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceInfo(32));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 0)
                    , sendCmdState);
        }

    }

    /**
     * Reads the vibration duration. Apricot 727 and Berry (11, 103) are one below
     * setDeviceVibrationDuration's 728 and 104.
     */
    public void getDeviceVibrationDuration(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceVibrationDuration()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(727, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceVibrationDuration(727));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 103), sendCmdState);
        }

    }

    public void getDeviceLargeFileState(boolean isPush, String fileVersion, String md5, DeviceLargeFileStatusListener listener) {
        // Asks whether the device will take a large file. Berry protocols are turned away at once
        // with timeOut; getDeviceLargeFileStateByBerry serves them. Every protocol outside the
        // Berry family, including an empty one, takes the Apricot write below.
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileState() Cancel !  bluetoothLeService == null");
            if (listener != null) {
                listener.timeOut();
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileState() Cancel !  Deprecated! ");
            if (listener != null) {
                listener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceLargeFileState() isForce:" + isPush + ",version:" + fileVersion + ",md5:" + md5);
        // Stored before the write; the wrapper below reads the static field, not this argument, so
        // whichever listener a later call stores is the one notified.
        CallBackUtils.deviceLargeFileStatusListener = listener;
        ParsingStateManager.addSendCmdStateListener(144, new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState sendCmdState) {
                // Only non-SUCCEED states reach the listener, always as timeOut; a SUCCEED state
                // produces no call from this wrapper.
                if (sendCmdState != SendCmdState.SUCCEED) {
                    if (CallBackUtils.deviceLargeFileStatusListener != null) {
                        CallBackUtils.deviceLargeFileStatusListener.timeOut();
                    }
                }
            }
        });
        bluetoothLeService.writeCmd(BleCmd.getDeviceLargeFileState(isPush, fileVersion, md5));

    }


    public void getDeviceLargeFileStateByBerry(byte[] fileContent, String type, String deviceFileType, String firmwareVersion, DeviceLargeFileStatusListener deviceLargeFileStatusListener) {
        // Asks the device whether it will accept a large file before an upload. A null service or
        // fileContent ends at once with timeOut. Apricot sends a fixed query without the file
        // details. Berry checks type, deviceFileType and, for OTA, the version, and reports each
        // rejection through timeOut rather than a separate error.
        if (null == bluetoothLeService || null == fileContent) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() Cancel !  bluetoothLeService == null || fileBytes == null");
            if (null != deviceLargeFileStatusListener) {
                deviceLargeFileStatusListener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + ",fileType:" + type + ",fileBytes:" + fileContent.length + ",firmwareVersion:" + firmwareVersion);
        // Stored for both protocols before branching; the failure wrappers below read it back from
        // CallBackUtils.
        CallBackUtils.deviceLargeFileStatusListener = deviceLargeFileStatusListener;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(144, new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState sendCmdState) {
                    if (sendCmdState != SendCmdState.SUCCEED) {
                        if (null != CallBackUtils.deviceLargeFileStatusListener) {
                            CallBackUtils.deviceLargeFileStatusListener.timeOut();
                        }
                    }
                }
            });

            // The file content, type and version are not sent on Apricot; only a forced query with
            // empty version and md5 goes out, under the same id 144 as getDeviceLargeFileState.
            bluetoothLeService.writeCmd(BleCmd.getDeviceLargeFileState(true, "", ""));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Refused while BerryLargeFileManager reports a transfer in progress, so a second
            // query is not started during a send.
            if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            // Type strings map to the frame's data type: "ota" 4, "lto" 6, "watch" 5,
            // "albumBackground" 14. Any other string, null included, is rejected.
            // startUploadBigData accepts the same four names on Berry.
            int dataType;
            if (TextUtils.equals(type, "ota")) {
                dataType = 4;
            } else if (TextUtils.equals(type, "lto")) {
                dataType = 6;
            } else if (TextUtils.equals(type, "watch")) {
                dataType = 5;
            } else if (TextUtils.equals(type, "albumBackground")) {
                dataType = 14;
            } else {
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() type:" + type + " Not supported yet！");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            int deviceType = 0;
            try {
                // deviceFileType must be exactly five characters and parse as an int. "10000"
                // gives 10000. "1000" fails the length test, and "abcde" passes it but throws in
                // parseInt, which the catch turns into timeOut.
                if (TextUtils.isEmpty(deviceFileType) || deviceFileType.length() != 5) {
                    BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + " illegal！For example:10000");
                    if (null != deviceLargeFileStatusListener) {
                        deviceLargeFileStatusListener.timeOut();
                    }
                    return;
                }
                deviceType = Integer.parseInt(deviceFileType);
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + " illegal！ For example:10000");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            // OTA files need a firmware version of the form x.y.z
            try {
                if (dataType == 4 && (TextUtils.isEmpty(firmwareVersion) || !firmwareVersion.contains(".") || firmwareVersion.split("\\.").length != 3)) {
                    BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() version:" + firmwareVersion + " illegal！ For example:0.0.0");
                    if (null != deviceLargeFileStatusListener) {
                        deviceLargeFileStatusListener.timeOut();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() version:" + firmwareVersion + " illegal！ For example:0.0.0");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }

            // The whole fileContent array is handed to the (11, 134) builder along with the
            // derived codes. As on Apricot, only failures reach the stored listener, and only as
            // timeOut.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDeviceLargeFileState(11, 134, fileContent, dataType, deviceType, firmwareVersion), new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    if (state != SendCmdState.SUCCEED) {
                        if (null != CallBackUtils.deviceLargeFileStatusListener) {
                            CallBackUtils.deviceLargeFileStatusListener.timeOut();
                        }
                    }
                }
            });

        }

    }

    public void getContinuousTemperature(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads continuous temperature settings. Apricot 477 and Berry (11, 61) are one below
        // setContinuousTemperature's 478 and 62.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getContinuousTemperature()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(477, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContinuousTemperature(477));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 61), sendCmdState);
        }

    }

    public void getCustomizeSet(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads the custom card setting. Apricot 724 and Berry (11, 100) are one below
        // setCustomizeSet's 725 and 101.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getCustomizeSet");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(724, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getCustomizeSet(724));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 100), sendCmdState);
        }
    }

    public void getDailyHistoryData(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Starts a daily-data history sync. Each branch first answers DEPENDENCY_NOT_READY while
        // its own parser is busy, so two syncs do not overlap. Apricot asks for the fitness id
        // list under 112. "Berry" and "Berry-Test" send (11, 138) with 15 and forward progress.
        // "Berry-Ring" sends (11, 143) with 15 and sets no progress hook here.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DAILY);
        BleLogger.d("ControlBleTools", "getDailyHistoryData()");
        BehaviorLogger.log("SDK", "DailySync", "Add");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // Apricot checks FitnessParsing; the two Berry branches check
            // BerryParsing.isFitnessParsing instead.
            if (FitnessParsing.isParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            ParsingStateManager.addSendCmdStateListener(112, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getFitnessIdListData(112));

        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry") || TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Test")) {
            if (BerryParsing.isFitnessParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDailyOrSportHistoryData(11, 138, 15), sendCmdState);
            // The hook reads CallBackUtils.fitnessDataCallBack at each progress step, so a
            // callback assigned after this call still receives progress.
            BerryParsing.setBerryRingDailyProgressCallBack(new BerryParsing.BerryRingDailyProgressCallBack() {
                @Override
                public void onProgress(int progress, int max) {
                    if (null != CallBackUtils.fitnessDataCallBack) {
                        CallBackUtils.fitnessDataCallBack.onProgress(progress, max);
                    }
                }
            });
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
            if (BerryParsing.isFitnessParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 143, 15), sendCmdState);
        }
    }

    public void getDailyDataById(FitnessProtos.SEFitnessTypeId id, ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Apricot only: asks for one fitness type's data under 113. Berry and unknown protocols
        // get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDailyDataById() " + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(113, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDailyDataById(113, id));
        } else {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.NOT_SUPPORT);
            }
        }

    }

    public void getDevShortReplyData(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads the quick-reply texts. Apricot 181 and Berry (9, 5) are one below
        // setDevShortReplyData's 182 and (9, 6).
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDevShortReplyData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(181, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDevShortReplyData(181));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 5), sendCmdState);
        }
    }

    public void getContactLotList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getContactLotList()");
        // Cleared before asking, so this field stays null until a new reply fills it instead of
        // still holding an earlier list.
        BleParsing.nativeContactLotBean = null;
        // Apricot 190 and Berry (9, 14) sit one below the contact-lot send ids 191 and (9, 15)
        // used by sendCYContactLot.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(190, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getQuickWidgetList(190));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 14), sendCmdState);
        }

    }

    public void getCollectContactList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads the favorite contacts. Apricot 186 and Berry (9, 10) are one below
        // setCollectContactList's 187 and (9, 11).
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getCollectContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(186, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getCollectContactList(186));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 10), sendCmdState);
        }
    }

    public void getContactList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads the contact list. Apricot 184 and Berry (9, 8) are one below setContactList's 185
        // and (9, 9).
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(184, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContactList(184));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 8), sendCmdState);
        }
    }


    public void getClockInfoList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads the alarm list. Apricot 220 and Berry (11, 12) are one below setClockInfoList's
        // 221 and (11, 13).
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getClockInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(220, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getClockInfoList(220));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 12), sendCmdState);
        }
    }

    public void getContinuousBloodOxygenSettings(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Reads continuous blood-oxygen settings. Apricot 498 and Berry (11, 82) are one below the
        // setter's 499 and 83.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getContinuousBloodOxygenSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(498, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContinuousBloodOxygenSettings(498));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 82), sendCmdState);
        }
    }


    public void getDayTimeSleep(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // Daytime sleep is written as the profile's sleep window by setDaytimeSleep, so reading it
        // means reading the whole user profile.
        getUserProfile(sendCmdState);
    }

    public void getDeviceDiyWatchFace(String watchFaceId, int imageLength, boolean go_on, DiyWatchFaceConfigBean diyConfigBean, DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener) {
        // Apricot only: announces a custom watch face of imageLength bytes together with its
        // configuration; Berry protocols get timeOut at once. Unlike getDeviceWatchFace, the id-83
        // wrapper forwards only TIMEOUT, so other failures produce no call. The listener goes into
        // the static field shared with getDeviceWatchFace.
        if (bluetoothLeService == null) {
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceWatchFace() watch_face_id:" + watchFaceId + ",fileSize:" + imageLength + ",isReplace:" + go_on + ",configBean:" + diyConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            CallBackUtils.deviceWatchFaceFileStatusListener = deviceWatchFaceFileStatusListener;
            ParsingStateManager.addSendCmdStateListener(83, new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState sendCmdState) {
                    if (sendCmdState == SendCmdState.TIMEOUT) {
                        if (null != CallBackUtils.deviceWatchFaceFileStatusListener) {
                            CallBackUtils.deviceWatchFaceFileStatusListener.timeOut();
                        }
                    }
                }
            });
            bluetoothLeService.writeCmd(BleCmd.getDeviceDiyWatchFace(watchFaceId, imageLength, go_on, diyConfigBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

    }

    public DiyWatchFaceConfigBean getDefDiyWatchFaceConfig(String powerFlag) {
        // Forwards to DiyDialUtils without checking the service, so it does not depend on a
        // binding here.
        return DiyDialUtils.getDefDiyWatchFaceConfig(powerFlag);
    }

    public String getCurrentDeviceMac() {
        // Reads BluetoothService's static bind address, which disconnect() blanks; isConnect
        // reports the link state.
        return BluetoothService.bindAddress;
    }

    public String getCurrentDeviceName() {
        // Static bind name; nativeMethodSetCurrentDeviceName and disconnect() also write it.
        return BluetoothService.bindName;
    }

    public String getCurrentProtocol() {
        // Reads the static field; the command methods branch on
        // bluetoothLeService.getBindProtocol() instead.
        return BluetoothService.bindProtocol;
    }

    public void getDeviceVibrationIntensity(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads vibration strength. Apricot 232 and Berry (11, 24) are one below
        // setDeviceVibrationIntensity's 233 and 25.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceVibrationIntensity()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(232, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDeviceVibrationIntensity(232));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 24), sendCmdStateListener);
        }
    }

    public void getDeviceWatchFace(String watch_face_id, int fileSize, boolean isReplace, DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener) {
        // Announces a watch-face file of fileSize bytes, with isReplace in the frame. Berry
        // protocols get timeOut at once, and any other protocol takes the Apricot write. Every
        // state other than SUCCEED on id 83 becomes timeOut on whichever listener CallBackUtils
        // holds at that moment; getDeviceDiyWatchFace shares both the id and the field.
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getDeviceWatchFace() Cancel ! bluetoothLeService == null");
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "getDeviceWatchFace() Cancel !  Deprecated! ");

            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDeviceWatchFace() watch_face_id:" + watch_face_id + ",fileSize:" + fileSize + ",isReplace:" + isReplace);
        CallBackUtils.deviceWatchFaceFileStatusListener = deviceWatchFaceFileStatusListener;
        ParsingStateManager.addSendCmdStateListener(83, new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                if (state != SendCmdState.SUCCEED) {
                    // Read into a local so the null test and the call use the same reference even
                    // if the static changes in between.
                    DeviceWatchFaceFileStatusListener listener = CallBackUtils.deviceWatchFaceFileStatusListener;
                    if (null != listener) {
                        listener.timeOut();
                    }
                }
            }
        });
        bluetoothLeService.writeCmd(BleCmd.getDeviceWatchFace(watch_face_id, fileSize, isReplace));
    }

    public void getDisconnectReason(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 34 and Berry (2, 2), next to device info and battery.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDisconnectReason()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(34, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getLastDisconnectReason(34));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 2), sendCmdStateListener);
        }
    }

    public void getDiyWatchFaceConfig(String id, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads a custom watch face's style by id. Apricot 85 pairs with setDiyWatchFaceConfig's
        // 86; Berry gets NOT_SUPPORT for both.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDiyWatchFaceConfig() id:" + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(85, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDiyWatchFaceConfig(id, 85));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    public void getDoNotDisturbMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads do-not-disturb. Apricot 229 and Berry (11, 21) are one below setDoNotDisturbMode's
        // 230 and 22.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDoNotDisturbMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(229, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDoNotDisturbMode(229));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 21), sendCmdStateListener);
        }
    }

    public void getDrinkWaterReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads the drink-water reminder. Apricot 226 and Berry (11, 18) are one below the
        // setter's 227 and 19.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDrinkWaterReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(226, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDrinkWaterReminder(226));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 18), sendCmdStateListener);
        }
    }

    public void getEmergencyContacts(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads emergency contacts through the getSosContacts builder. Apricot 188 and Berry (9,
        // 12) are one below setEmergencyContacts' 189 and (9, 13).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEmergencyContacts()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(188, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSosContacts(188));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 12), sendCmdStateListener);
        }
    }

    public void getEsimCommonDataSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot id 742 and Berry (11, 118); the reply is matched by these ids.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEsimCommonDataSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(742, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEsimEidSettings(742));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 118), sendCmdStateListener);
        }
    }

    public void getEsimEidSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 740 and Berry (11, 116), the lowest ids of the eSIM group that ends with
        // delEsimData's 744.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEsimEidSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(740, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEsimEidSettings(740));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 116), sendCmdStateListener);
        }
    }

    public void getEvDataInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads EV data info. Apricot 747 and Berry (11, 129) are one below setEvDataInfo's 748
        // and 130.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEvDataInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(747, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEvDataInfo(747));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 129), sendCmdStateListener);
        }
    }

    public void getEvRemindStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads the EV reminder status. Apricot 749 and Berry (11, 131) are one below
        // setEvRemindStatus' 750 and 132.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEvRemindStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(749, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEvRemindStatus(749));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 131), sendCmdStateListener);
        }
    }

    public void getEventInfoList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads the event list. Apricot 211 and Berry (11, 3) are one below setEventInfoList's 212
        // and (11, 4).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEventInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(211, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEventInfoList(211));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 3), sendCmdStateListener);
        }
    }

    public void getExamReminderSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads exam reminders. Apricot 504 and Berry (11, 88) are one below
        // setExamReminderSettings' 505 and 89.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getExamSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(504, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getExamReminderSettings(504));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 88), sendCmdStateListener);
        }
    }

    public void getFamilyContactInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads family contacts. Apricot 434 and Berry (9, 18) are one below
        // setFamilyContactData's 435 and (9, 19).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFamilyContactInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(434, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFamilyContactList(434));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 18), sendCmdStateListener);
        }
    }

    public void getFindWearSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads find-wear settings (501, (11, 85)), paired with setFindWearSettings' 502 and 86.
        // This is separate from sendFindWear, which uses 161.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFindWearSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(501, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFindWearSettings(501));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 85), sendCmdStateListener);
        }
    }

    public void getFirmwareLog(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Berry protocols get NOT_SUPPORT, and unknown ones get no call. getMptPowerLogList reuses
        // the getFirmwareLog builder with id 36, so the two replies are told apart by 4109 versus
        // 36.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFirmwareLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4109, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFirmwareLog(4109));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "BERRY getFirmwareLog() NOT_SUPPORT !!!");

            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    public void getFirmwareTrackingLog(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 4110 follows getFirmwareLog's 4109; Berry sends (12, 13).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceTrackingLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4110, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFirmwareTrackingLog(4110));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(12, 13), sendCmdStateListener);
        }
    }

    public void getFitnessSportIdsData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Starts a sport-record sync. While one is running, each branch answers FAILED, not the
        // DEPENDENCY_NOT_READY of getDailyHistoryData. Apricot asks for the sport id list under
        // 117. "Berry" and "Berry-Test" send (11, 138) with 7 and forward progress. "Berry-Ring"
        // sends (11, 143) with 7 and no hook; the 7 differs from the 15 used for daily data.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SPORT);
        BleLogger.d("ControlBleTools", "getFitnessSportIdsData()");
        BehaviorLogger.log("SDK", "SportSync", "Add cmd");

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // Apricot reads SportParsing's isSyncingSportData flag; the Berry branches ask
            // BerryParsing.isSportParsing.
            if (SportParsing.getInstance().isSyncingSportData) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }

            ParsingStateManager.addSendCmdStateListener(117, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportIdListData(117));
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry") || TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Test")) {
            if (BerryParsing.isSportParsing()) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDailyOrSportHistoryData(11, 138, 7), sendCmdStateListener);
            //设置进度回调监听
            BerryParsing.setBerryRingSportProgressCallBack(new BerryParsing.BerryRingSportProgressCallBack() {
                @Override
                public void onProgress(int index, int totalPkg) {
                    // Read into a local so the null test and the call use the same reference if
                    // the static changes in between.
                    SportParsingProgressCallBack progressCallBack = CallBackUtils.sportParsingProgressCallBack;
                    if (null != progressCallBack) {
                        progressCallBack.onProgress(index, totalPkg);
                    }
                }
            });
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
            if (BerryParsing.isSportParsing()) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }

            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 143, 7), sendCmdStateListener);
        }
    }

    public void getGlodFriendContactsList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot reuses the getContactList builder with 437, so the reply is told apart from
        // getContactList's 184 by id. setGlodFriendContactsList uses 438, and Berry uses (9, 21)
        // and (9, 22).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getGlodFriendContactsBeanList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(437, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getContactList(437));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 21), sendCmdStateListener);
        }
    }

    public void getHaveMealsReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads the meal reminder. Apricot 471 and Berry (11, 55) are one below
        // setHaveMealsWaterReminder's 472 and 56.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getHaveMealsReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(471, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getHaveMealsReminder(471));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 55), sendCmdStateListener);
        }
    }

    public void getHeartRateMonitor(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Reads heart-rate monitoring. Apricot 214 and Berry (11, 6) are one below
        // setHeartRateMonitor's 215 and 7.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getHeartRateMonitor()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(214, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getHeartRateMonitor(214));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 6), sendCmdStateListener);
        }
    }

    public void getInquiryClassicBleConnectStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 25 and Berry (1, 9) sit among the bind-related ids, which run from 16 to 28 on
        // Apricot and use first number 1 on Berry.
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getInquiryClassicBleConnectStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(25, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.inquiryClassicBleConnectStatus(25));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, 9), sendCmdStateListener);
        }
    }

    public void getLanguageList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Switches to MODE_SET logging before asking for the supported languages. Apricot 65 is
        // one above setLanguage's 64, and Berry (4, 1) is one above (4, 0).
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "getLanguageList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(65, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getLanguageList(65));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 1), sendCmdStateListener);
        }
    }

    public  void getLostAvatarFamilyContactInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 436 and Berry (9, 20) follow the family contact pair 434/435 and (9, 18)/(9,
        // 19).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getFamilyContactInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(436, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getLostAvatarFamilyContactList(436));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 20), sendCmdStateListener);
        }
    }

    // 获得吃药提醒信息
    public  void getMedicationReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads medication reminders. Apricot 223 and Berry (11, 15) are one below
         // setMedicationReminder's 224 and 16.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMedicationReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(223, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getMedicationReminder(223));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 15), sendCmdStateListener);
         }
    }

    // 获取动作识别状态信息
    public  void getMotionRecognition(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads motion recognition. Apricot 254 and Berry (11, 46) are one below
         // setMotionRecognition's 255 and 47.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMotionRecognition()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(254, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getMotionRecognition(254));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 46), sendCmdStateListener);
         }
    }

    // 获取设备功耗日志数据
    public  void getMptPowerLogList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reuses the getFirmwareLog builder under id 36, so the reply is routed by 36 rather than
         // 4109; Berry sends (2, 4).
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMptPowerLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(36, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getFirmwareLog(36));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 4), sendCmdStateListener);
         }
    }

    /**
     * 获取新盘新自定义表盘数据
     *
     * @param diyParamsBean     DiyParamsBean
     * @param diyDialDataCallBack DiyDialDataCallBack
     */
    public  void getNewDiyDialData(NewDiyParamsBean diyParamsBean, DiyDialDataCallBack diyDialDataCallBack) {
         // Forwards to DiyDialUtils without a service check; the result comes back through
         // diyDialDataCallBack, not a return value.
         DiyDialUtils.getNewDiyDialData(diyParamsBean, diyDialDataCallBack);
    }

    /**
     * 获取新自定义表盘预览背景图
     * Get new custom dial preview background map
     *
     * @param diyParamsBean      DiyParamsBean
     * @param diyDialPreviewBack DiyDialPreviewCallBack
     */
    public  void getNewPreviewBitmap(NewDiyParamsBean diyParamsBean, DiyDialPreviewCallBack diyDialPreviewBack) {
         // Forwards to DiyDialUtils; the preview arrives through diyDialPreviewBack.
         DiyDialUtils.getNewPreviewBitmap(diyParamsBean, diyDialPreviewBack);
    }

    public  Notification getNotification() {
         // The service's notification, or null when no service is bound.
         if (bluetoothLeService != null) {
             return bluetoothLeService.getNotification();
         }
         return null;
    }

    public  int getNotificationId() {
         // The service's notification id, or 0 when no service is bound.
         if (bluetoothLeService != null) {
             return bluetoothLeService.getNotificationId();
         }
         return 0;
    }

    // 通知设置列表
    public  void getNotificationSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads notification settings. Apricot 495 and Berry (11, 79) are one below
         // setNotificationSettings' 496 and 80.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getNotificationSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(495, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getNotificationSettings(495));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 79), sendCmdStateListener);
         }
    }

    /**
     * 获取旧自定义表盘数据
     *
     * @param diyParamsBean     DiyParamsBean
     * @param diyDialDataCallBack DiyDialDataCallBack
     */
    public  void getOldDiyDialData(OldDiyParamsBean diyParamsBean, DiyDialDataCallBack diyDialDataCallBack) {
         // Old-style counterpart of getNewDiyDialData, also forwarded to DiyDialUtils with no
         // service check.
         DiyDialUtils.getOldDiyDialData(diyParamsBean, diyDialDataCallBack);
    }

    /**
     * 获取旧自定义表盘预览背景图
     * Get old custom dial preview background map
     *
     * @param diyParamsBean      DiyParamsBean
     * @param diyDialPreviewBack DiyDialPreviewCallBack
     */
    public  void getOldPreviewBitmap(OldDiyParamsBean diyParamsBean, DiyDialPreviewCallBack diyDialPreviewBack) {
         // Old-style counterpart of getNewPreviewBitmap; the result arrives through the callback.
         DiyDialUtils.getOldPreviewBitmap(diyParamsBean, diyDialPreviewBack);
    }

    // 获取弹窗提醒
    public  void getOverlayScreen(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the pop-up reminder setting. Apricot 238 and Berry (11, 30) are one below
         // setOverlayScreen's 239 and 31.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getOverlayScreen()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(238, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getOverlayScreen(238));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 30), sendCmdStateListener);
         }
    }

    public  void getPhysiologicalCycle(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the physiological cycle. Apricot 244 and Berry (11, 36) are one below
         // setPhysiologicalCycle's 245 and 37.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getPhysiologicalCycle()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(244, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPhysiologicalCycle(244));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 36), sendCmdStateListener);
         }
    }

    // 获取省电模式设置
    public  void getPowerSaving(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads power saving. Apricot 235 and Berry (11, 27) are one below setPowerSaving's 236
         // and 28.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getPowerSaving()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(235, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPowerSaving(235));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 27), sendCmdStateListener);
         }
    }

    public  void getPressureMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads pressure mode. Apricot 492 and Berry (11, 76) are one below setPressureMode's 493
         // and 77.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSleepMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(492, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPressureMode(492));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 76), sendCmdStateListener);
         }
    }

    // 获取快捷应用列表
    public  void getQuickWidgetList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Apricot 172 is one above setQuickWidgetList's 171, and Berry (8, 12) is one above (8,
         // 11).
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getQuickWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(172, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getQuickWidgetList(172));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 12), sendCmdStateListener);
         }
    }

    // 获取REM小节设置
    public  void getRapidEyeMovement(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads REM detection. Apricot 251 and Berry (11, 43) are one below setRapidEyeMovement's
         // 252 and 44.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRapidEyeMovement()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(251, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRapidEyeMovement(251));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 43), sendCmdStateListener);
         }
    }

    public  void getRealTimeHeartRateConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the real-time heart-rate configuration. Apricot 730 and Berry (11, 106) are one
         // below the setter's 731 and 107.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRealTimeHeartRateConfig");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(730, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRealTimeHeartRateConfig(730));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 106), sendCmdStateListener);
         }
    }

    //获取戒指全天睡眠参数配置
    public  void getRingAllDaySleepConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Apricot 72 is one above setRingAllDaySleepConfig's 71, and Berry (4, 8) is one above
         // (4, 7).
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingAllDaySleepConfig()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(72, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingAllDaySleepConfig(72));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 8), sendCmdStateListener);
         }
    }

    // 自动运动侦测配置
    public  void getRingAutoActiveSportConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Apricot 320 while the setter uses 73; Berry (4, 10) is one above the setter's (4, 9).
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingAutoActiveSportConfig()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(320, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingAutoActiveSportConfig(320));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 10), sendCmdStateListener);
         }
    }

    public  void getRingNoSleepDailyHistoryData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Unlike getDailyHistoryData, the FitnessParsing check runs before the protocol test, so
         // a busy parser gives DEPENDENCY_NOT_READY on either protocol. Apricot then asks under
         // 122; Berry gets NOT_SUPPORT.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DAILY);
        if (FitnessParsing.isParsing()) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.DEPENDENCY_NOT_READY);
             }
            BleLogger.d("ControlBleTools", "getRingNoSleepDailyHistoryData() return --> already paring");
             return;
         }
        BleLogger.d("ControlBleTools", "getRingNoSleepDailyHistoryData()");
        BehaviorLogger.log("SDK", "DailySync", "Add");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(122, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getFitnessIdListData(122));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
             }
         }
    }

    // 获取戒指运动状态设置
    public  void getRingSportStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Apricot 356 is one above sendRingSportStatus' 355, and Berry (5, 13) is one above (5,
         // 12).
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingSportStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(356, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingSportStatus(356));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(5, 13), sendCmdStateListener);
         }
    }

    public  void getScheduleReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the schedule reminder. Apricot 486 and Berry (11, 70) are one below
         // setScheduleReminder's 487 and 71.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScheduleReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(486, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScheduleReminder(486));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 70), sendCmdStateListener);
         }
    }

    public  void getSchoolMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads school mode. Apricot 483 and Berry (11, 67) are one below setSchoolMode's 484 and
         // 68.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSchoolMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(483, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSchoolMode(483));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 67), sendCmdStateListener);
         }
    }

    // 获取屏显设置
    public  void getScreenDisplay(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads screen display settings. Apricot 241 and Berry (11, 33) are one below
         // setScreenDisplay's 242 and 34.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScreenDisplay()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(241, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScreenDisplay(241));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 33), sendCmdStateListener);
         }
    }

    // 获取屏幕设置
    public  void getScreenSetting(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads screen settings. Apricot 247 and Berry (11, 39) are one below setScreenSetting's
         // 248 and 40.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScreenSetting()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(247, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScreenSetting(247));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 39), sendCmdStateListener);
         }
    }

    public  void getSedentaryReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the sedentary reminder. Apricot 217 and Berry (11, 9) are one below
         // setSedentaryReminder's 218 and 10.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSedentaryReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(217, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSedentaryReminder(217));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 9), sendCmdStateListener);
         }
    }

    /**
     * 获取数字盘样式自定义表盘数据
     *
     * @param diyDialDataCallBack  DiyDialDataCallBack
     */
    public  void getSimpleNumberDiyDialData(
             List<Bitmap> bitmapList,
             Bitmap bitmapNumberArray,
             String numberBitmap, byte[] numberPosition, byte[] red,
             List<int[]> color, DiyWatchFaceConfigBean diyWatchFaceConfigBean,
             String filePath,
             DiyDialDataCallBack diyDialDataCallBack) {
         // Passes every argument unchanged to DiyDialUtils; the dial data returns through
         // diyDialDataCallBack.
         DiyDialUtils.getSimpleNumberDiyDialData(
                    bitmapList,
                    bitmapNumberArray,
                    numberBitmap, numberPosition, red, color, diyWatchFaceConfigBean,
                    filePath,
                    diyDialDataCallBack);
    }

    /**
     * 获取简单指针样式自定义表盘数据
     *
     * @param diyDialDataCallBack  DiyDialDataCallBack
     */
    public  void getSimplePointerDiyDialData(
             List<Bitmap> bitmapList,
             Bitmap ringBitmap,
             byte[] redAndGreen, byte[] ringData, DiyWatchFaceConfigBean diyWatchFaceConfigBean,
             String filePath,
             DiyDialDataCallBack diyDialDataCallBack) {
         // Passes every argument unchanged to DiyDialUtils; the result arrives through
         // diyDialDataCallBack.
         DiyDialUtils.getSimplePointerDiyDialData(
                    bitmapList,
                    ringBitmap,
                    redAndGreen,
                    ringData
                    , diyWatchFaceConfigBean
                    , filePath, diyDialDataCallBack);
    }

    public  void getSimpleSetting(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads the simple setting with Apricot 250 and Berry (11, 42); no setter in this class
         // uses the next ids.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSimpleSetting()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(250, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSimpleSetting(250));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 42), sendCmdStateListener);
         }
    }

    public  void getSleepMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Reads sleep mode. Apricot 489 and Berry (11, 73) are one below setSleepMode's 490 and
         // 74.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSleepMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(489, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSleepMode(489));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 73), sendCmdStateListener);
         }
    }

    public void init(Context context) {
        // Passes the current CMD_DELAY_TIME as delayTime, so the delay setting keeps its value
        // instead of being reset; no notification text or callbacks change.
        init(context, null, null, 0, BluetoothService.CMD_DELAY_TIME, null, null);
    }

    public void myCustomClockUtils(byte[] type, int width, int height, int bgColor, Bitmap bgImgBitmap, Bitmap bgMaskBitmap, final EffectCallBack effectCallBack) {
        // Builds the bitmap synchronously and hands it to the callback before returning; with a
        // null callback the bitmap is dropped.
        BleLogger.d("ControlBleTools", "myCustomClockUtils()");
        Bitmap bitmap = CustomClockDialNewUtils.MyCustomClockUtils(type, width, height, bgColor, bgImgBitmap, bgMaskBitmap);
        if (effectCallBack != null) effectCallBack.onEffectBitmap(bitmap);
    }

    public boolean isInit() {
        // True only with the flag set, a stored context and a running, bound service. Before
        // onServiceConnected it is false even right after init.
        synchronized (this) {
            BleLogger.d("ControlBleTools", "isInit() -->" + isInit + ",mContext = " + mContext + ", isSdkServiceRunning : " + isSdkServiceRunning(mContext));
            return isInit && mContext != null && isSdkServiceRunning(mContext);
        }
    }

    public boolean isConnect() {
        // false when no service is bound; otherwise the service's own answer.
        if (bluetoothLeService != null)
            return bluetoothLeService.isConnect();
        return false;

    }

    public boolean isSdkServiceRunning(Context context) {
        // Needs all three: the isInit flag, BluetoothService in ActivityManager's running list,
        // and a non-null bound service. A null context fails the running check.
        boolean runing = isServiceRunning(BluetoothService.class, context);
        boolean flag = isInit && runing && bluetoothLeService != null;
        BleLogger.d("ControlBleTools", "isSdkServiceRunning() isInit:" + isInit + ",running:" + runing + ",Service:" + bluetoothLeService);
        return flag;
    }

    public void heartLightLeakTestByProduction() {
        // Apricot only: raw bytes go through writeCharacteristic to the UUID_AA01 service and
        // write characteristic, with no listener and no id. On Berry only an error is logged; with
        // no service nothing happens.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol()))
                bluetoothLeService.writeCharacteristic(BleCmd.heartLightLeakByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            else
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
        }
    }

    public void nativeMethodGetBerryRingDailyDataById(SettingMenuProtos.SEBigFileFitnessResponseTypeList.daily_data daily_data, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // "Berry-Ring" only: (11, 0x008a), which is the 138 used by getDailyHistoryData, with 15,
        // the daily data type from the proto entry and a null sport slot. Other protocols get
        // NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring"))
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 0x008a, 15, daily_data.getDailyDataType(), null), sendCmdStateListener);
        else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }

    public void nativeMethodGetBerryRingSportDataById(SettingMenuProtos.SEBigFileFitnessResponseTypeList.sport_data sport_data, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Sport counterpart of the method above: the same frame with the daily slot null and the
        // sport data type filled in; only "Berry-Ring" is accepted.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring"))
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 0x008a, 15, null, sport_data.getSportDataType()), sendCmdStateListener);
        else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }

    public void nativeMethodGetFitnessSportDataByIds(ByteString sportIds) {
        // No protocol check and no listener: the Apricot-style frame is written whenever a service
        // is bound, and nothing happens otherwise.
        if (bluetoothLeService != null)
            bluetoothLeService.writeCmd(BleCmd.getFitnessSportDataByIds(sportIds));

    }

    public void nativeMethodConfirmFitnessSportDataByIds(ByteString sportIds) {
        // Same pattern as nativeMethodGetFitnessSportDataByIds; the result is not reported to the
        // caller.
        if (bluetoothLeService != null)
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessSportDataByIds(sportIds));

    }

    public void nativeMethodConfirmFitnessTypes(List<FitnessProtos.SEFitnessTypeId> fitnessTypeIds) {
        // Apricot only and silent: it confirms the type list under id 116 with no listener
        // registered, so no result reaches the caller.
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessTypes(116, fitnessTypeIds));
    }

    public void nativeMethodConfirmFitnessType(FitnessProtos.SEFitnessTypeId fitnessTypeId) {
        // Listener-free form of the overload near the end of the class, which also uses 115 but
        // registers a listener and reports NOT_SUPPORT.
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessType(115, fitnessTypeId));
    }

    public void nativeMethodConfirmFitness(List<BerryFitnessIdBean> fitnessIds) {
        // Berry only; the (11, 0x8b) frame is written with a null listener, so no outcome is
        // reported.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodConfirmFitness() fitnessIds:" + fitnessIds);
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.nativeMethodConfirmFitness(11, 0x8b, fitnessIds), null);
        }
    }

    public void nativeMethodConfirmSports(byte[] map, List<Integer> len_list) {
        // Berry only, with a null listener. map holds the sport ids as raw bytes (logged as hex),
        // and len_list goes to the builder beside it.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodConfirmSports() lenList : " + len_list + ", sportIds : " + BleUtils.bytes2HexString(map));
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.nativeMethodConfirmSports(11, 0x008b, map, len_list), null);
        }
    }

    public void nativeMethodAssignMTU(int mtu) {
        // Apricot only and silent; Berry or no service leaves the MTU untouched with no report.
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.setMTU(mtu);
    }

    public void nativeMethodGetMtu(SendCmdStateListener sendCmdStateListener) {
        // The listener is registered under id 0. The Berry family and unknown protocols send
        // nothing and get no call.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodGetMtu()");
            ParsingStateManager.addSendCmdStateListener(0, sendCmdStateListener);
            if (bluetoothLeService != null)
                bluetoothLeService.writeCmd(BleCmd.getBleMtu());
        }
    }

    /**
     * 请求上传健身运动数据
     */
    public void nativeMethodRequestUploadFitnessFileByBerryProtocol(List<BerryFitnessIdBean> fitnessIds, SendCmdStateListener sendCmdStateListener) {
        // Berry only. The request goes out as (11, 0x88), the pair also used by the sport-file and
        // log-file upload requests; other protocols get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadFitnessFileByBerryProtocol() fitnessIds:" + fitnessIds);
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadFitnessFileByBerryProtocol(11, 0x88, fitnessIds), sendCmdStateListener);
        } else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }

    public void nativeMethodBreakpointFromPiece(int piece) {
        // Resumes an upload from a given piece. The service is given piece - 1, so piece 5 becomes
        // 4, and uploading restarts from there; nothing happens without a service.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "breakpointFromPiece()");
            bluetoothLeService.setThemeCurPiece(piece - 1);
            bluetoothLeService.startUploadThemePiece();
        }
    }

    public void getSleepReminder(SendCmdStateListener sendCmdStateListener) {
        // Reads the sleep reminder. Berry (0x0b, 0x5e) is (11, 94), one below setSleepReminder's
        // (11, 95); Apricot 510 is one below 511.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSleepReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(510, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSleepReminder(510));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x5e), sendCmdStateListener);
        }
    }

    public void getWatchFaceList(WatchFaceListCallBack watchFaceListCallBack) {
        // The callback is stored in CallBackUtils for both protocols. Both wrappers pass every
        // non-SUCCEED state to timeOut with that state. Without a service the caller gets
        // timeOut(UNINITIALIZED) at once; on an unknown protocol nothing is sent.
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getWatchFaceList() Cancel ! bluetoothLeService == null");
            if (watchFaceListCallBack != null)
                watchFaceListCallBack.timeOut(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getWatchFaceList()");
        CallBackUtils.watchFaceListCallBack=watchFaceListCallBack;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(80, new SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    if (state != SendCmdState.SUCCEED) {
                        if (CallBackUtils.watchFaceListCallBack != null)
                            CallBackUtils.watchFaceListCallBack.timeOut(state);
                    }
                }
            });
            bluetoothLeService.writeCmd(BleCmd.getWatchFaceList());
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0e, 0), new SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    if (state != SendCmdState.SUCCEED) {
                        if (CallBackUtils.watchFaceListCallBack != null)
                            CallBackUtils.watchFaceListCallBack.timeOut(state);
                    }
                }
            });
        }

    }

    public void getSportStatus(SendCmdStateListener sendCmdStateListener) {
        // Apricot 96 and Berry (5, 0) start the sport ids: replyDevSportRequest uses 0x61 and (5,
        // 1), and sendPhoneSportData uses 98 and (5, 2).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(96, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportStatus(96));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x5, 0), sendCmdStateListener);
        }
    }

    public void getSportWidgetSortList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 418 is one above setSportWidgetSortList's 417; Berry (0x8, 0x12) is (8, 18), one
        // above (8, 17).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportWidgetSortList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(418, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportWidgetSortList(418));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x12), sendCmdStateListener);
        }
    }

    public void getStockSymbolList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 469 and Berry (0x0b, 0x35) = (11, 53) close the stock group that begins at 466
        // and (11, 50).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getStockSymbolList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(469, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getStockSymbolList(469));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x35), sendCmdStateListener);
        }
    }

    public void getSportTypeIconList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 174 is one above setSportTypeIconList's 173; Berry (8, 0x0e) = (8, 14) is one
        // above (8, 13).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportTypeIconList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(174, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportTypeIconList(174));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x0e), sendCmdStateListener);
        }
    }

    public void getSportTypeOtherList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 416 while the setter uses 175; Berry (8, 0x10) = (8, 16) is one above
        // setSportTypeOtherList's (8, 15).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportTypeOtherList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(416, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportTypeOtherList(416));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x10), sendCmdStateListener);
        }
    }


    public void getUserProfile(SendCmdStateListener sendCmdStateListener) {
        // Apricot 70 while setUserProfile uses 68 and setUserInformation 69; Berry (4, 6) beside
        // (4, 4) and (4, 5). getDayTimeSleep also lands here.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getUserProfile");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(70, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getUserProfile(70));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x4, 0x6), sendCmdStateListener);
        }
    }

    public void getWatchFaceStatusByBerry(String watchFaceId, String watchFaceStyle, int bgFileSize, Bitmap bgBitmap, SendCmdStateListener sendCmdStateListener) {
        // Berry only: an empty or null watchFaceId gives PARAM_ERROR. bgSize is the bitmap's byte
        // count, 0 with no bitmap; a 466 by 466 ARGB_8888 bitmap gives 466*466*4 = 868,624. It
        // goes into the (14, 4) frame beside bgFileSize.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.isEmpty(watchFaceId)) {
                if (sendCmdStateListener != null)
                    sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                return;
            }
            int bgSize = 0;
            if (bgBitmap != null) bgSize = bgBitmap.getByteCount();
            BleLogger.d("ControlBleTools", "getWatchFaceStatusByBerry() watchFaceId:" + watchFaceId +
                    ",style:" + watchFaceStyle +
                    ",fileSize:" + bgFileSize +
                    ",bgSize:" + bgSize);
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryWatchFaceStatus(0x0e, 0x04, watchFaceId, watchFaceStyle, bgFileSize, bgSize), sendCmdStateListener);
        } else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }


    public void getWidgetList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 167 is one above setWidgetList's 166, and Berry (8, 7) is one above (8, 6).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(167, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWidgetList(167));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x7), sendCmdStateListener);
        }

    }


    public void getWashHandReminder(SendCmdStateListener sendCmdStateListener) {
        // Berry (0x0b, 0x3a) is (11, 58), one below setWashHandReminder's (11, 59); Apricot 474 is
        // one below 475.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWashHandReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(474, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWashHandReminder(474));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x3a), sendCmdStateListener);
        }
    }

    public void getWorldClockList(SendCmdStateListener sendCmdStateListener) {
        // Apricot 50 and Berry (3, 2) are one below setWorldClockList's 51 and (3, 3).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWorldClockList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(50, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWorldClockList(50));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x03, 0x02), sendCmdStateListener);
        }

    }

    public void getWristScreen(SendCmdStateListener sendCmdStateListener) {
        // Apricot 208 and Berry (11, 0) are one below setWristScreen's 209 and (11, 1).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWristScreen()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(208, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWristScreen(208));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x00), sendCmdStateListener);
        }

    }


    public NewZhDiyDialBean getZhDiyDialBeanByJson(String data){
        // Parses the JSON into a dial bean through DiyDialUtils; no device traffic from this
        // method.
        return DiyDialUtils.getZhDiyDialBeanByJson(data);
    }


    public boolean isBerrySupportCloudWatchFaceStyle() {
        // false unless a Berry device is bound; otherwise BerryParsing's stored flag.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            return BerryParsing.isIsSupportCloudWatchFaceStyle();
        } else {
            return false;
        }
    }

    public boolean isConnecting() {
        // false when no service is bound.
        if (bluetoothLeService != null) {
            return bluetoothLeService.isConnecting();
        }
        return false;
    }

    public void internalGetProtocol(SendCmdStateListener sendCmdStateListener) {
        // Berry only. On any other protocol nothing is sent and the listener is not called.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "internalGetProtocol() ");
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.internalGetProtocol(), sendCmdStateListener);
        }
    }

    /**
     * 设置berry请求日志文件日期档位
     * @param sportIds 运动文件ID数据
     * @param managementFileEntList 文件索引列表
     */
    public void nativeMethodRequestUploadSportFileByBerryProtocol(byte[] sportIds, List<Integer> managementFileEntList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Berry only. sportIds are logged as hex, and the index list goes with them into the (11,
        // 0x88) request shared with the fitness-file and log-file uploads.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadSportFileByBerryProtocol() lenList : " + managementFileEntList + ", sportIds : " + BleUtils.bytes2HexString(sportIds));
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadSportFileByBerryProtocol(11, 0x88, sportIds, managementFileEntList),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }}

    public void nativeMethodSetCurrentDeviceName(String deviceName){
        // Only overwrites the static name that getCurrentDeviceName returns and the reconnect path
        // reads; nothing goes to the device.
        BluetoothService.bindName = deviceName;
    }

    /**
     * 传输sportID文件解析完成
     */
    public void nativeMethodSportSingleParsingCompletedByIds(ByteString bytes) {
        // Only tells a bound service that a single sport record finished parsing.
        if (bluetoothLeService != null) {
            bluetoothLeService.sportSingleCompleted();
        }
    }


    /**
     * 获取自定义表盘数据
     *
     * @param plateConstructData           表盘构造数据
     * @param width                        表盘数据宽度 屏幕宽度
     * @param height                       表盘数据高度 屏幕高度
     * @param dialType                     表盘参数
     * @param backgroundOriginalDialBitmap 背景图
     * @param overlayBitmap                叠加图
     */
    public void newCustomClockDialData(byte[] plateConstructData, int width, int height, int dialType, Bitmap backgroundOriginalDialBitmap, Bitmap overlayBitmap, DialDataCallBack callback, boolean flipHorizontal) {
        // Forwards to CustomClockDialNewUtils, moving flipHorizontal to the first argument; the
        // result arrives through callback.
        BleLogger.d("ControlBleTools", "newCustomClockDialData()");
        CustomClockDialNewUtils.getMyNewCustomClockDialData(flipHorizontal, plateConstructData, width, height, dialType, backgroundOriginalDialBitmap, overlayBitmap, callback);
    }

    /**
     * 新版生成当前文字bitmap
     */
    public Bitmap newTextBitmap(Bitmap logoBitmap, int width, int height, int textTypeFace) {
        // Synchronous: the text bitmap is returned directly from CustomClockDialNewUtils.
        BleLogger.d("ControlBleTools", "newTextBitmap()");
        return CustomClockDialNewUtils.getNewTextBitmap(logoBitmap, width, height, textTypeFace);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Under the instance lock: drops pending init callbacks, disconnects as a non-user action,
        // unbinds only if init had bound, and nulls the service. mContext is kept so re-init can
        // use it. Exceptions are printed and swallowed.
        synchronized (this) {
            try {
                BleLogger.d("ControlBleTools", "release()");
                if (initStatusCallBacks != null) {
                    for (ZHInitStatusCallBack initStatusCallBack : initStatusCallBacks) {
                    }
                    initStatusCallBacks.clear();
                }

                // Called while the service reference is still set, so the device link is closed
                // before the binding goes away.
                disconnect(false);

                if (mContext != null && isInit) {
                    mContext.unbindService(conn);
                    isInit = false;
                }
                bluetoothLeService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 一键关机
     */
    public void oneKeyShutdown() {
        if (bluetoothLeService != null) {
            // Apricot only: raw write to the AA01 characteristic with no listener. Berry only logs
            // an error; no service means no action.
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.oneKeyShutdown(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 恢复出厂
     */
    public void resetByProduction() {
        if (bluetoothLeService != null) {
            // Same raw AA01 write pattern as oneKeyShutdown, with BleCmd.resetByProduction's
            // bytes.
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.resetByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 重启
     */
    public void restartByProduction() {
        if (bluetoothLeService != null) {
            // Same raw AA01 write pattern, with BleCmd.restartByProduction's bytes.
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.restartByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }


    /**
     * Apricot 协议-设置实时数据接口开关
     * Berry 协议-设置实时数据接口开关
     */
    public void realTimeDataSwitch(boolean isOpen, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot registers and writes under 0xA4 (164) and also records the open or close in
        // BehaviorLogger. Berry sends (8, 4) with the flag. An unknown protocol gets nothing.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BASIC);
        BleLogger.d("ControlBleTools", "realTimeDataSwitch() isOpen:" + isOpen);
        int mCmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            mCmd = 0xA4;
            BehaviorLogger.log("SDK", "RealTimeData", isOpen ? "Open" : "Close");
            ParsingStateManager.addSendCmdStateListener(mCmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setHealthInfoModel(mCmd, isOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.realTimeDataSwitch(8, 4, isOpen), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 请求心电测量
     * Berry 请求心电测量
     */
    public void requestEcgMeasurement(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot uses 0x64 (100) with the requestEcgMeasurement builder; Berry sends the id-only
        // frame (5, 4).
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "requestEcgMeasurement()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x64;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestEcgMeasurement(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x04;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(5, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 通知设备请求日志文件状态，仅berry协议有效
     *
     * @param logFileType    设备日志类型
     * @param optionalUserid 日志上传服务器的参数,为空时不覆盖
     * @param optionalPhoneType 同上
     * @param optionalAppVer  同上
     * @param optionalDeviceType  同上
     */
    public void requestLogFileStatusByBerry(int logFileType,String optionalUserid,String optionalPhoneType,String optionalAppVer,String optionalDeviceType, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Berry only. Each optional string overwrites its static BerryParsing field only when
        // non-empty. Those values persist across calls, so a field left empty keeps the last value
        // set.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestLogFileStatusByBerryProtocol() " + logFileType);
            if (!TextUtils.isEmpty(optionalUserid)) {
                BerryParsing.optionalUserid = optionalUserid;
            }
            if (!TextUtils.isEmpty(optionalPhoneType)) {
                BerryParsing.optionalPhoneType = optionalPhoneType;
            }
            if (!TextUtils.isEmpty(optionalAppVer)) {
                BerryParsing.optionalAppVer = optionalAppVer;
            }
            if (!TextUtils.isEmpty(optionalDeviceType)) {
                BerryParsing.optionalDeviceType = optionalDeviceType;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestLogStatusByType(11, 0x87, logFileType),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 通知设备请求上传日志，仅berry协议有效
     *
     * @param isStart        true,开始;false,结束
     * @param fileType       设备日志类型
     * @param filePackageSize 文件大小
     */
    public void requestUploadLogFileByBerry(boolean isStart, int fileType, int filePackageSize, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Berry only: start or end flag, log type and size go into a (11, 0x88) frame. Other
        // protocols get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadLogFileByBerryProtocol() isStart:" + isStart + ",type:" + fileType + ",size:" + filePackageSize);
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadLogFile(11, 0x88, isStart, fileType, filePackageSize),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 重建连接
     *
     * @param deviceName 设备名称
     * @param address     设备地址
     */
    public void reconnectDevice(String deviceName, String address) {
        // Passes through to a bound service; with no service the call does nothing and nothing is
        // reported.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "reconnectDevice() name:" + deviceName + ",address:" + address);
            bluetoothLeService.reconnectDevice(deviceName, address);
        }
    }

    /**
     * 删除索引对应的日常数据文件，仅apricot协议有效
     * @param fileIndex 日常数据文件索引
     */
    public void ringExecutesDeleteDailyData(int fileIndex, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot only, under 0x7B (123), one above getRingNoSleepDailyHistoryData's 122. The
        // Berry family and unknown protocols get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            final int cmd = 0x7B;
            BleLogger.d("ControlBleTools", "ringExecutesDeleteDailyData() :" + fileIndex);
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.ringExecutesDeleteDailyData(cmd, fileIndex));
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 请求设备绑定状态
     */
    public void requestDeviceBindState(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot 0x10 (16) and Berry (1, 0) are the first of the bind ids: bindDevice 17,
        // sendAppBindResult 18, verifyUserId 19.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        int cmd;
        BleLogger.d("ControlBleTools", "requestDeviceBindState()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x10;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestDeviceBindState(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x00;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 发送APP绑定结果
     */
    public void sendAppBindResult(String result, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot 0x12 (18) and Berry (1, 2), with the result string in the frame.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendAppBindResult() " + result);
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x12;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.sendAppBindResult(cmd, result));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x02;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendAppBindResult(1, cmd, result), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 重启设备
     * Berry 重启设备
     */
    public void rebootDevice(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot 0x18 (24) and Berry (1, 8), both among the bind-related ids.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "rebootDevice()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x18;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.rebootDevice(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x08;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, cmd), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 请求设备是否启用AGPS模式
     * Berry 请求设备是否启用AGPS模式
     */
    /**
     * The same request for a caller that passes only the state callback (a Kotlin lambda).
     */
    public void requestAgpsState(SendCmdStateCallBack callBack) {
        // Adapts a SendCmdStateCallBack to the listener type. callBack is called without a null
        // check, so it must be non-null.
        requestAgpsState(new SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                callBack.onState(state);
            }
        });
    }

    /**
     * Apricot 0x93 (147) with the requestAgpsState builder; Berry (7, 4) with no payload.
     */
    public void requestAgpsState(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "requestAgpsState()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x93;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestAgpsState(cmd));
        }else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x04;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(7, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryHourlyForecastWeather(BerryForecastWeatherBean forecastWeatherList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        // Berry only, as (15, 2). An exception thrown while the frame is built is caught and
        // turned into PARAM_ERROR, so a malformed bean does not escape to the caller.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryHourlyForecastWeather() bean:" + forecastWeatherList);
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryHourlyForecastWeather(15, 2, forecastWeatherList), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryDailyForecastWeather(BerryForecastWeatherBean forecastWeatherList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        // Berry daily forecast as (15, 1), with the same catch-to-PARAM_ERROR handling as the
        // hourly method.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryDailyForecastWeather() bean:" + forecastWeatherList);
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryDailyForecastWeather(15, 1, forecastWeatherList), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryLatestWeather(BerryLatestWeatherBean latestWeather, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        // Berry current weather as (15, 0); build errors become PARAM_ERROR. The Apricot weather
        // methods use 128, 129 and 131 instead.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryLatestWeather() bean:" + latestWeather);
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryLatestWeather(15, 0, latestWeather), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     *  回复设备运动请求
     */
    public void replyDevSportRequest(SportResponseBean sportResponseBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Apricot 0x61 (97) sits between getSportStatus' 96 and sendPhoneSportData's 98; Berry (5,
        // 1) sits between (5, 0) and (5, 2).
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "replyDevSportRequest() bean:" + sportResponseBean);
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x61;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.replyDevSportRequest(cmd, sportResponseBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 1;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.replyDevSportRequest(5, cmdType, sportResponseBean), mSendCmdStateListener);
        }
    }

    /**
     * 回复设备次级屏运动请求
     */
    public void replyDevSecondaryScreenSportRequest(SportResponseBean sportResponseBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Shares Apricot id 0x160 (352) and Berry (5, 9) with secondaryScreenSportRequest, so
        // listeners from both wait on the same id.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            final int _cmd = 0x160;
            ParsingStateManager.addSendCmdStateListener(_cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.replyDevSecondaryScreenSportRequest(sportResponseBean, _cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 9;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.replyDevSecondaryScreenSportRequest(5, cmdType, sportResponseBean), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 发送次级屏运动请求
     * Berry 发送次级屏运动请求
     */
    public void secondaryScreenSportRequest(SportRequestBean sportRequestBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Same ids as replyDevSecondaryScreenSportRequest, with its own builder in each branch.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x160;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.secondaryScreenSportRequest(sportRequestBean, cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 9;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.secondaryScreenSportRequest(5, cmdType, sportRequestBean), mSendCmdStateListener);
        }
    }

    /**
     * 发送APP通知消息，标题与附加文本超过50字符、正文超过200字符时截断
     */
    public void sendAppNotification(String packageName, String appName, String title, String content, String time, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Any null argument gives FAILED before anything is sent. Over-long fields are cut to
        // their first 49 or 199 characters plus "...": a 60-character title becomes 49 + 3 = 52
        // characters, and a 250-character content becomes 202. Apricot uses 0xB3 (179), the id of
        // the seven-argument overload too; Berry sends (9, 3).
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (packageName == null || appName == null || title == null || content == null || time == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.FAILED);
            return;
        }
        if (title.length() > 50) {
            int len = 50;
            title = title.substring(0, len-1) + "...";
        }
        if (time.length() > 50) {
            int len = 50;
            time = time.substring(0, len-1) + "...";
        }
        if (content.length() > 200) {
            int len = 200;
            content = content.substring(0, len-1) + "...";
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d("ControlBleTools", "sendAppNotification() appName："+ packageName + ",pageName:" + appName + ",title:" + title+ ",text:" + content + ",tickerText:" + time);
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0xB3;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.sendAppNotification(cmd,packageName, appName, title, content, time));
        }else if (isBerryProtocol(bluetoothLeService.getBindProtocol())){
            int cmdType = 3;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendAppNotification(9, cmdType, appName, packageName, appName, title, content, time), mSendCmdStateListener);
        }
    }

    /**
     * 删除通知应用列表，仅berry协议有效
     * @param packageNames 应用包名列表
     */
    public void removeNotification(List<String> packageNames, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // Berry only. A null list gives PARAM_ERROR before the protocol check, and MODE_SET
        // logging starts for either protocol.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (packageNames == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            return;
        }
        BleLogger.d("ControlBleTools", "updateBerryContactInfo() packageNames:" + packageNames);
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 0x20;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.removeNotification(9, cmdType, packageNames),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * Send a system notification to the device; the three leading text fields are left empty.
     *
     * @param type  Notification type.
     * @param s     Notification text.
     * @param s1    Notification text.
     * @param s2    Notification text.
     * @param state Results of sending.
     */
    public void sendSystemNotification(int type, String s, String s1, String s2,
                                       ParsingStateManager.SendCmdStateListener state) {
        // Fills sysId, sysName and sysPageName with empty strings and delegates to the
        // eight-argument overload, where the Berry frame carries them.
        sendSystemNotification(type, "", "", "", s, s1, s2, state);
    }

    /**
     * Set the hourly weather information.
     *
     * @param weatherPerHour Hourly weather information.
     * @param state          Results of sending.
     */
    public void sendWeatherPreHour(WeatherPerHourBean weatherPerHour, ParsingStateManager.SendCmdStateListener
            state) {
        // Apricot only, under 128. Berry gets NOT_SUPPORT, and an unknown protocol gets nothing;
        // the Berry weather path is sendBerryHourlyForecastWeather.
        if (bluetoothLeService == null) {
            if (state != null) {
                state.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_WEATHER);
        BleLogger.d("ControlBleTools", "sendWeatherPreHour()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(128, state);
            bluetoothLeService.writeCmd(BleCmd.weatherPreHour(128, weatherPerHour));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (state != null) {
                state.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the daily weather forecast.
     *
     * @param weatherDay Daily weather data.
     * @param state      Results of sending.
     */
    public void sendWeatherDailyForecast(WeatherDayBean weatherDay, ParsingStateManager.SendCmdStateListener
            state) {
        // Apricot only, under 129; Berry protocols get NOT_SUPPORT and use
        // sendBerryDailyForecastWeather instead.
        if (bluetoothLeService == null) {
            if (state != null) {
                state.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_WEATHER);
        BleLogger.d("ControlBleTools", "sendWeatherDailyForecast()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(129, state);
            bluetoothLeService.writeCmd(BleCmd.weatherDailyForecast(129, weatherDay));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (state != null) {
                state.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the pressure value according to the weather information pressure.
     *
     * @param pressure        Pressure value.
     * @param settingPressure Results of sending.
     */
    public void sendPressureByWeather(float pressure, ParsingStateManager.SendCmdStateListener
            settingPressure) {
        // Apricot only, under 131; sendBerryPressureByWeather is the Berry counterpart.
        if (bluetoothLeService == null) {
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "sendPressureByWeather() pressure:" + pressure);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(131, settingPressure);
            bluetoothLeService.writeCmd(BleCmd.sendPressureByWeather(131, pressure));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the pressure value according to the weather information pressure (Berry protocol only).
     *
     * @param pressure        Pressure value.
     * @param settingPressure Results of sending.
     */
    public void sendBerryPressureByWeather(float pressure, ParsingStateManager.SendCmdStateListener
            settingPressure) {
        // Berry only, as (15, 4) beside the other Berry weather frames; Apricot and others get
        // NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "sendBerryPressureByWeather() pressure:" + pressure);
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryPressureByWeather(15, 4, pressure), settingPressure);
        } else if (settingPressure != null) {
            settingPressure.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * Send Phone sport data
     * Send the phone sports information to the device.
     *
     * @param sportDataBean Phone motion data.
     * @param settingState  Sending results.
     */
    public void sendPhoneSportData(PhoneSportDataBean sportDataBean, ParsingStateManager.SendCmdStateListener settingState) {
        // Apricot 98 and Berry (5, 2), next to the sport status and reply ids 96/97 and (5, 0)/(5,
        // 1).
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData() bean：" + sportDataBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(98, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendPhoneSportData(98, sportDataBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendPhoneSportData(5, 2, sportDataBean), settingState);
        }
    }

    /**
     * Send the ring sport status to the device.
     * Sport types 0xce to 0xd7 are accepted; others report PARAM_ERROR.
     *
     * @param phoneSport   Sport status.
     * @param settingState Sending results.
     */
    public void sendRingSportStatus(SendRingSportStatusBean phoneSport, ParsingStateManager.SendCmdStateListener settingState) {
        // Only sport types 0xce through 0xd7 (206 to 215) pass; 0xd8 (216), for example, gives
        // PARAM_ERROR. A null bean skips the check and goes on to the builders.
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (phoneSport != null && (phoneSport.getSportType() != 0xce && phoneSport.getSportType() != 0xcf && phoneSport.getSportType() != 0xd0 &&
                phoneSport.getSportType() != 0xd1 && phoneSport.getSportType() != 0xd2 && phoneSport.getSportType() != 0xd3 && phoneSport.getSportType() != 0xd4 &&
                phoneSport.getSportType() != 0xd5 && phoneSport.getSportType() != 0xd6 && phoneSport.getSportType() != 0xd7)) {
            if (settingState != null) {
                settingState.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "SendRingSportStatus() bean:" + phoneSport);
        // Apricot 355 is one below getRingSportStatus' 356; Berry (5, 12) is one below (5, 13).
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(355, settingState);
            bluetoothLeService.writeCmd(BleCmd.SendRingSportStatus(phoneSport, 355));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendRingSportStatus(5, 12, phoneSport), settingState);
        }
    }

    /**
     * Set the Bluetooth name.
     *
     * @param name         Bluetooth name.
     * @param settingState Sending results.
     */
    public void sendBlueToothName(BluetoothNameSettingBean name, ParsingStateManager
            .SendCmdStateListener settingState) {
        // Apricot 4103 and Berry (12, 6), one below getBluetoothName's 4104 and (12, 7).
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendBlueToothName() bean:" + name);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4103, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendBlueToothName(4103, name));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBlueToothName(12, 6, name), settingState);
        }
    }

    /**
     * Find the Watch
     *
     * @param settingState Sending results.
     */
    public void sendFindWear(ParsingStateManager.SendCmdStateListener settingState) {
        // An empty bind protocol also counts as uninitialized here. Apricot writes through
        // writePrioritizedCmd rather than writeCmd, and setTime and sendSystemNotification do the
        // same.
        if (bluetoothLeService == null || TextUtils.isEmpty(bluetoothLeService.getBindProtocol())) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendFindWear()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(161, settingState);
            bluetoothLeService.writePrioritizedCmd(BleCmd.sendFindWear(161));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 1), settingState);
        }
    }


    /**
     * Phone call state
     *
     * @param callState    Call state.
     * @param settingState Sending results.
     */
    public void sendCallState(int callState, ParsingStateManager.SendCmdStateListener settingState) {
        // Apricot 180 and Berry (9, 4) carry the call state after the notification ids 178/179 and
        // (9, 2)/(9, 3).
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d("ControlBleTools", "sendCallState() state:" + callState);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(180, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendCallState(180, callState));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendCallState(9, 4, callState), settingState);
        }
    }

    /**
     * Close "find phone" on the device
     *
     * @param settingState Sending results.
     */
    public void sendCloseFindPhone(ParsingStateManager.SendCmdStateListener settingState) {
        // Apricot 170 and Berry (8, 10), in the same group as find wear (161, (8, 1)) and photo
        // (162, (8, 2)).
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendCloseFindPhone()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(170, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendCloseFindPhone(170));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 10), settingState);
        }
    }

    /**
     * Phone camera and watch in synergy
     *
     * @param mode         Camera mode.
     * @param settingState Sending results.
     */
    public void sendPhonePhotogragh(int mode, ParsingStateManager.SendCmdStateListener settingState) {
        // Apricot 162 and Berry (8, 2) with mode in the frame.
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhonePhotogragh() mode:" + mode);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(162, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendPhonePhotogragh(162, mode));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendPhonePhotogragh(8, 2, mode), settingState);
        }
    }

    /**
     * The app weather push switch, sent through the user profile
     *
     * @param open  Whether the switch is on.
     * @param state Sending results.
     */
    public void setAppWeatherSwitch(boolean open, ParsingStateManager.SendCmdStateListener state) {
        // Sends a new UserInfo carrying only the weather switch through setUserProfile. The other
        // fields hold a new UserInfo's values, and setUserProfile does the service and protocol
        // checks.
        UserInfo userInfo = new UserInfo();
        userInfo.appWeatherSwitch = open;
        setUserProfile(userInfo, state);
    }

    /**
     * Set application list
     *
     * @param list        List.
     * @param settingList Sending results.
     */
    public void setApplicationList(List<WidgetBean> list, ParsingStateManager.SendCmdStateListener settingList) {
        // Apricot 168 and Berry (8, 8), one below getApplicationList's 169 and (8, 9).
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setApplicationList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(168, settingList);
            bluetoothLeService.writeCmd(BleCmd.setWidgetList(168, list));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWidgetList(8, 8, list), settingList);
        }
    }

    /**
     * @param isCall      Enable incoming call notifications
     * @param isMissed    Enable missed call notifications
     * @param settingList Sending results.
     * 一 设置来电和未接来电提醒
     */
    public void setBerryCallNotificationSwitch(final boolean isCall, final boolean isMissed, final ParsingStateManager.SendCmdStateListener settingList) {
        // Berry only, in two steps: it first reads the notification switch list with (9, 1), then
        // on SUCCEED rebuilds it and writes it back with (9, 0). Only the final write's state
        // reaches settingList; a failed read passes its state on, and an empty or missing list
        // gives FAILED. Apricot gets NOT_SUPPORT.
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() isCallOpen : " + isCall +
                ", isMissCallOpen : " + isMissed);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                // Reads whatever list BerryParsing holds when the SUCCEED state
                                // arrives for the (9, 1) read.
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                // Every entry is copied with its own switch, then three are
                                // overridden. With isCall true and isMissed false: APP_MAIN true,
                                // APP_CALL true, APP_MISS_CALL false, and the rest unchanged.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        berryNotification.setEnableSwitch((isCall || isMissed));
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        berryNotification.setEnableSwitch(isCall);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        berryNotification.setEnableSwitch(isMissed);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                // The caller's listener goes with this second write, so it hears
                                // the outcome of the whole change, not of the read.
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });
        }
    }

    /**
     * @param isOpen      Enable incoming call notifications
     * @param settingList Sending results.
     * 设置来电提醒
     */
    public void setBerryIncomingCallNotificationSwitch(final boolean isOpen, final ParsingStateManager.SendCmdStateListener settingList) {
        // Same two-step read and write as setBerryCallNotificationSwitch, but only the
        // incoming-call switch is given. The missed-call switch is taken from the device's current
        // list so APP_MAIN stays consistent.
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() isOpen：" + isOpen);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //获取未接来电的状态
                                boolean missCallSwitch = false;
                                // When no APP_MISS_CALL entry exists, missCallSwitch stays false.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        missCallSwitch = BerryParsing.getIosNotificationList().getList(i).getEnableSwitch();
                                    }
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        // APP_MAIN stays on while either call switch is on: isOpen
                                        // false with missed calls on keeps it true; both off turns
                                        // it off.
                                        berryNotification.setEnableSwitch(isOpen || missCallSwitch);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        berryNotification.setEnableSwitch(isOpen);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });

        }
    }

    /**
     * @param isOpen      Enable missed call notifications
     * @param settingList Sending results.
     * 设置未接来电提醒
     */
    public void setBerryMissCallNotificationSwitch(final boolean isOpen, final ParsingStateManager.SendCmdStateListener settingList) {
        // Mirror of setBerryIncomingCallNotificationSwitch for missed calls; the incoming-call
        // switch is read from the device's list and kept.
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() isOpen：" + isOpen);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //获取来电的状态
                                boolean callSwitch = false;
                                // When the list has no APP_CALL entry, callSwitch stays false.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        callSwitch = BerryParsing.getIosNotificationList().getList(i).getEnableSwitch();
                                    }
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        // For example, isOpen true with calls off gives APP_MAIN
                                        // true and APP_MISS_CALL true, and APP_CALL keeps its
                                        // current value.
                                        berryNotification.setEnableSwitch(isOpen || callSwitch);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        berryNotification.setEnableSwitch(isOpen);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });
        }
    }

    /**
     * Set up Bluetooth state callbacks
     *
     * @param bleStateCallBack Bluetooth state callback
     */
    public void setBleStateCallBack(BleStateCallBack bleStateCallBack) {
        BleLogger.d("ControlBleTools", "setBleStateCallBack()");
        // Stored even when unbound, so onServiceConnected can hand it to the service later; a
        // bound service also gets it at once.
        this.bleStateCallBack = bleStateCallBack;
        if (bluetoothLeService != null) {
            bluetoothLeService.setBleStateCallBack(bleStateCallBack);
        }
    }

    /**
     * Description: Setting breathing lights
     *
     * @param breathLightBean: breathing light settings
     */
    public void setBreathingLightSettings(BreathingLightSettingsBean breathLightBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 735 and Berry (11, 111), one above the getter's 734 and 110.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setBreathingLightSettings()" + breathLightBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(735, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setBreathingLightSettings(735, breathLightBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setBreathingLightSettings(11, 111, breathLightBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Set call reminder mode
     *
     * @param remindMode mode
     * @param status     state
     */
    public void setCallModeSettings(int remindMode, int status, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 508 and Berry (11, 92) carry both remindMode and status.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setCallModeSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(508, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setCallModeSettings(508, remindMode, status));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCallModeSettings(11, 92, remindMode, status), sendCmdStateListener);
        }
    }

    /**
     * Description: Set Bluetooth status
     *
     * @param classicBluetoothStateBean Bluetooth bean class
     */
    public void setClassicBluetoothState(ClassicBluetoothStateBean classicBluetoothStateBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 481 and Berry (11, 65), one above the getter's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setClassicBluetoothState()" + classicBluetoothStateBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(481, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setClassicBluetoothState(481, classicBluetoothStateBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setClassicBluetoothState(11, 65, classicBluetoothStateBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Set clock information
     *
     * @param clockInfoList: clock information list
     */
    public void setClockInfoList(List<ClockInfoBean> clockInfoList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 221 and Berry (11, 13) send the whole alarm list in one frame.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setClockInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(221, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setClockInfoList(221, clockInfoList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setClockInfoList(11, 13, clockInfoList), sendCmdStateListener);
        }
    }

    /**
     * Sets the command delay.
     *
     * @param time delay time
     */
    public void setCmdDelayTime(int time) {
        // Writes the static delay directly. Every init overload also writes it: the plain
        // init(context) passes the current value back, but overloads with a delayTime argument
        // replace it.
        BleLogger.d("ControlBleTools", "setCmdDelayTime() -->" + time);
        BluetoothService.CMD_DELAY_TIME = time;
    }

    /**
     * Description: Set the favourite contact list
     *
     * @param contactList: Contact List
     */
    public void setCollectContactList(List<ContactBean> contactList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 187 and Berry (9, 11), one above getCollectContactList's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setCollectContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(187, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setCollectContactList(187, contactList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCollectContactList(9, 11, contactList), sendCmdStateListener);
        }
    }

    /**
     * Set Contact List
     *
     * @param contactList contact list
     */
    public void setContactList(List<ContactBean> contactList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 185 and Berry (9, 9) send the list in one frame, unlike setContactLotList, which
        // splits it.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(185, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContactList(185, contactList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContactList(9, 9, contactList), sendCmdStateListener);
        }
    }



    /**
     * Set Contact List
     * <p>
     * Only the first 100 contacts are sent, in groups of up to 25 contacts
     *
     * @param contactLotBean contact list
     */
    public void setContactLotList(ContactLotBean contactLotBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // A null bean reports UNINITIALIZED, not PARAM_ERROR, and does so before the service
        // check.
        if (contactLotBean == null) {
            BleLogger.d("ControlBleTools", "setContactLotList() contactLotBean == null");
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        List<ContactBean> data = contactLotBean.data;
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        if (data == null) {
            BleLogger.d("ControlBleTools", "setContactLotList() contactLotBean.data == null");
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }

        List<ContactBean> contactList;
        // Lists over 100 keep only the first 100 through subList, a view of the caller's list, so
        // the caller must not change it during the transfer.
        if (data.size() > 100) {
            contactList = data.subList(0, 100);
        } else {
            contactList = data;
        }

        List<List<ContactBean>> listGroup = new ArrayList<>();
        int listSize = contactList.size();//总大小
        int listGroupNum = 25;
        // Splits into views of 25: 100 contacts give 4 groups, 60 give 25/25/10, and 0 gives no
        // groups.
        for (int i = 0; i < listSize; i += listGroupNum) {
            listGroup.add(contactList.subList(i, Math.min(i + listGroupNum, contactList.size())));
        }

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContactLotList()");
        // With no groups the whole (empty) list is sent as packet 0 with total 0, so the first
        // success ends the chain.
        if (listGroup.size() > 0) {
            sendCYContactLot(contactLotBean.maxCount, contactList.size(), 0, listGroup, listGroup.get(0), sendCmdStateListener);
        } else {
            sendCYContactLot(contactLotBean.maxCount, contactList.size(), 0, listGroup, contactList, sendCmdStateListener);
        }

    }

    /**
     * Description: Continuous Blood Oxygen Control Settings
     *
     * @param continuousBloodOxygenSettingsBean: Blood Oxygen Continuous Monitoring Settings
     */
    public void setContinuousBloodOxygenSettings(ContinuousBloodOxygenSettingsBean continuousBloodOxygenSettingsBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 499 and Berry (11, 83), one above the getter's 498 and 82.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContinuousBloodOxygenSettings() bean:" + continuousBloodOxygenSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(499, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContinuousBloodOxygenSettings(499, continuousBloodOxygenSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContinuousBloodOxygenSettings(11, 83, continuousBloodOxygenSettingsBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Continuous Body Temperature Control Settings
     *
     * @param continuousTemperatureBean:Continuous Body Temperature Monitoring Settings
     */
    public void setContinuousTemperature(BodyTemperatureSettingBean continuousTemperatureBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 478 and Berry (11, 62), one above the getter's 477 and 61.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContinuousTemperature() bean:" + continuousTemperatureBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(478, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContinuousTemperature(478, continuousTemperatureBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContinuousTemperature(11, 62, continuousTemperatureBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Setting of custom dial card sequences
     *
     * @param cardNum: Dial card index
     */
    public void setCustomizeSet(int cardNum, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 725 and Berry (11, 101), one above getCustomizeSet's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setCustomizeSet :" + cardNum);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(725, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setCustomizeSet(cardNum, 725));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCustomizeSet(11, 101, cardNum), sendCmdStateListener);
        }
    }

    /**
     * Set the daytime sleep function
     *
     * @param isOpen: true sets the sleep time to 08:00-20:00, false to 20:00-08:00
     */
    public void setDaytimeSleep(boolean isOpen, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Sends the window as the user profile's sleep times through setUserSleepTime: on gives
        // 08:00 to 20:00, off gives 20:00 to 08:00.
        if (isOpen) {
            setUserSleepTime(new SettingTimeBean(8, 0), new SettingTimeBean(20, 0), sendCmdStateListener);
        } else {
            setUserSleepTime(new SettingTimeBean(20, 0), new SettingTimeBean(8, 0), sendCmdStateListener);
        }
    }

    /**
     * Setting Reply Messages for Devices
     *
     * @param replyList List of messages replied through the device
     */
    public void setDevShortReplyData(List<String> replyList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 182 and Berry (9, 6), one above getDevShortReplyData's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDevShortReplyData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(182, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDevShortReplyData(182, replyList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDevShortReplyData(9, 6, replyList), sendCmdStateListener);
        }

    }

    /**
     * Set device log callbacks
     *
     * @param deviceLogCallBack device log callback
     */
    public void setDeviceLogCallBack(DeviceLogCallBack deviceLogCallBack) {
        // The callback is stored statically, so it stays in effect across re-binds and re-inits.
        ControlBleTools.deviceLogCallBack = deviceLogCallBack;
        BleLogger.d("ControlBleTools", "setDeviceLogCallBack()");
        BleLogger.d("sdkVersionCode", "ZH_SDK_20250227_V2.0.6");
    }

    /**
     * Set the device vibration duration
     *
     * @param duration: Vibration duration
     */
    public void setDeviceVibrationDuration(int duration, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 728 and Berry (11, 104), one above the getter's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setDeviceVibrationDuration() duration:" + duration);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(728, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceVibrationDuration(728, duration));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceVibrationDuration(11, 104, duration), sendCmdStateListener);
        }
    }

    /**
     * Set the vibration strength of the device
     *
     * @param position: vibration intensity mode
     */
    public void setDeviceVibrationIntensity(int position, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 233 and Berry (11, 25), one above getDeviceVibrationIntensity's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDeviceVibrationIntensity() mode:" + position);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(233, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceVibrationIntensity(233, position));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceVibrationIntensity(11, 25, position), sendCmdStateListener);
        }
    }

    /**
     * Sends the given id to the device
     *
     * @param id id to set
     */
    public void setDeviceWatchFromId(String id, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 81 and Berry (14, 1), between the list and delete ids of the watch-face group.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDeviceWatchFromId() id:" + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(81, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceWatchFromId(81, id));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceWatchFromId(14, 1, id), sendCmdStateListener);
        }
    }


    /**
     * Set the device unit of measurement
     *
     * @param distanceUnit   distance unit
     */
    public void setDistanceUnit(int distanceUnit, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 66 and Berry (4, 2); setTemperatureUnit follows with 67 and (4, 3).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDistanceUnit() distanceUnit:" + distanceUnit);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(66, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDistanceUnit(66, distanceUnit));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDistanceUnit(4, 2, distanceUnit), sendCmdStateListener);
        }
    }


    /**
     * Set up a custom watchface style
     * <p>
     * Not supported with the Berry protocol
     *
     * @param watchFaceStyleBean Custom watchface style configuration
     */
    public void setDiyWatchFaceConfig(DiyWatchFaceConfigBean watchFaceStyleBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 86, one above getDiyWatchFaceConfig's 85; Berry gets NOT_SUPPORT.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDiyWatchFaceConfig()  bean：" + watchFaceStyleBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(86, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDiyWatchFaceConfig(watchFaceStyleBean, 86));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * Set Do Not Disturb Mode
     *
     * @param bean Do Not Disturb Mode Bean class
     */
    public void setDoNotDisturbMode(DoNotDisturbModeBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 230 and Berry (11, 22), one above the getter's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDoNotDisturbMode() bean:" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(230, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDoNotDisturbMode(230, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDoNotDisturbMode(11, 22, bean), sendCmdStateListener);
        }
    }

    /**
     * Set the Drink Water Reminders
     *
     * @param bean Drink water reminders bean class
     */
    public void setDrinkWaterReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 227 and Berry (11, 19), one above getDrinkWaterReminder's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDrinkWaterReminder() bean：" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(227, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDrinkWaterReminder(227, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDrinkWaterReminder(11, 19, bean), sendCmdStateListener);
        }

    }

    /**
     * Set the emergency contacts
     *
     * @param bean emergency contact bean class
     */
    public void setEmergencyContacts(EmergencyContactBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // Apricot 189 and Berry (9, 13), one above getEmergencyContacts' ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setEmergencyContacts()" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(189, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setEmergencyContacts(189, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEmergencyContacts(9, 13, bean), sendCmdStateListener);
        }
    }

    /**
     * Set eSIM big data collection settings
     * <p>
     * Bind App protocol: Apricot，Berry
     *
     * @param eSIMBigdataBean eSIM big data collection settings
     */
    public void setEsimBigdataSettings(ESIMBigdataBean eSIMBigdataBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 741 and Berry (11, 117), between the eSIM getters 740/742 and 116/118.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setEsimBigdataSettings() :" + eSIMBigdataBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(741, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setEsimBigdataSettings(eSIMBigdataBean, 741));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEsimBigdataSettings(11, 117, eSIMBigdataBean), sendCmdStateListener);
        }
    }

    public void setEvDataInfo(EvDataInfoBean evDataInfoBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 748 and Berry (11, 130), one above getEvDataInfo's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setEvDataInfo()" + evDataInfoBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(748, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setEvDataInfo(evDataInfoBean, 748));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEvDataInfo(11,
                    130, evDataInfoBean), stateListener);

        }

    }


    public void setEvRemindStatus(int evRemindStatus, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 750 and Berry (11, 132), one above getEvRemindStatus' ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setEvRemindStatus()");

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(750, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setEvRemindStatus(evRemindStatus, 750));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEvRemindStatus(11,
                    132, evRemindStatus), stateListener);

        }

    }

    public void setEventInfoList(List<EventInfoBean> eventInfoBeanList, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 212 and Berry (11, 4), one above getEventInfoList's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setEventInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(212, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setEventInfoList(212, eventInfoBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEventInfoList(11,
                    4, eventInfoBeanList), stateListener);

        }
    }

    public void setExamReminderSettings(List<ExamSettingsBean> examSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 505 and Berry (11, 89) send the whole exam list.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setExamSettings() bean:" + examSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(505, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setExamReminderSettings(505, examSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setExamReminderSettings(11,
                    89, examSettingsBean), stateListener);

        }
    }

    public void setFamilyContactData(FamilyContactListBean familyContactListBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 435 and Berry (9, 19), one above getFamilyContactInfo's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setFamilyContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(435, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setFamilyContactData(435, familyContactListBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setFamilyContactData(9,
                    19, familyContactListBean), stateListener);

        }
    }

    public void setFindWearSettings(FindWearSettingsBean findWearSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 502 and Berry (11, 86), one above getFindWearSettings' ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setFindWearSettings() bean:" + findWearSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(502, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setFindWearSettings(502, findWearSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setFindWearSettings(11,
                    86, findWearSettingsBean), stateListener);

        }
    }

    public void setGlodFriendContactsList(List<GlodFriendContactsBean> glodFriendContactsList,
                                          ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 438 and Berry (9, 22), one above getGlodFriendContactsList's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendContactsBeanList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(438, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendContactsList(438, glodFriendContactsList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendContactsList(9,
                    22, glodFriendContactsList), stateListener);

        }
    }

    public void setGlodFriendEmoji(GlodFriendEmojiBean glodFriendEmojiBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 440 and Berry (9, 24); setGlodFriendEmojiRequest uses the next ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendEmoji()" + glodFriendEmojiBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(440, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendEmoji(440, glodFriendEmojiBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendEmoji(9,
                    24, glodFriendEmojiBean), stateListener);

        }
    }

    public void setGlodFriendEmojiRequest(GlodFriendEmojiBean glodFriendEmojiBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 441 and Berry (9, 25), one above setGlodFriendEmoji's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendEmojiRequest()" + glodFriendEmojiBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(441, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendEmojiRequest(441, glodFriendEmojiBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendEmojiRequest(9,
                    25, glodFriendEmojiBean), stateListener);

        }
    }

    public void setHaveMealsWaterReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 472 and Berry (11, 56), one above getHaveMealsReminder's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setHaveMealsWaterReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(472, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setHaveMealsWaterReminder(472, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHaveMealsWaterReminder(11,
                    56, commonReminderBean), stateListener);

        }
    }

    public void setHeartRateMonitor(HeartRateMonitorBean heartRateMonitorBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 215 and Berry (11, 7), one above getHeartRateMonitor's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setHeartRateMonitor()" + heartRateMonitorBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(215, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setHeartRateMonitor(215, heartRateMonitorBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHeartRateMonitor(11,
                    7, heartRateMonitorBean), stateListener);

        }
    }

    public void setHeartRateRawSwitch(boolean isSwitch, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 4098 and Berry (12, 1), with the switch in the frame.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "phoneSendHeartRateSwitch() isSwitch:" + isSwitch);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4098, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setHeartRateRawSwitch(isSwitch, 4098));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHeartRateRawSwitch(12,
                    1, isSwitch), stateListener);

        }
    }

    public void setInitStatusCallBack(ZHInitStatusCallBack initStatusCallBack) {
        // Adds the callback to the waiting list. If a service is already bound, all waiting
        // callbacks, including this one, fire right away on the caller's thread and the list is
        // emptied; otherwise they wait for onServiceConnected.
        BleLogger.d("ControlBleTools", "setInitStatusCallBack()");
        if (initStatusCallBacks == null)
            initStatusCallBacks = Collections.synchronizedList(new ArrayList<ZHInitStatusCallBack>());
        initStatusCallBacks.add(initStatusCallBack);
        if (bluetoothLeService != null) {
            for (ZHInitStatusCallBack initStatusCallBack1 : initStatusCallBacks) {
                initStatusCallBack1.onInitComplete();
            }
            initStatusCallBacks.clear();

        }
    }

    public void setLanguage(int languageId, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 64 and Berry (4, 0), one below getLanguageList's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setLanguage() languageId:" + languageId);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(64, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setLanguage(64, languageId));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setLanguage(4,
                    0, languageId), stateListener);

        }
    }

    public void setMedicationReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 224 and Berry (11, 16), one above getMedicationReminder's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setMedicationReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(224, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setMedicationReminder(224, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setMedicationReminder(11,
                    16, commonReminderBean), stateListener);

        }
    }

    public void setMotionRecognition(boolean isRecognitionOpen, boolean isPauseOpen, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 255 and Berry (11, 47) carry both switches.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setMotionRecognition() isRecognitionOpen:" + isRecognitionOpen
                + ",isPauseOpen:" + isPauseOpen);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(255, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setMotionRecognition(255,
                    isRecognitionOpen, isPauseOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setMotionRecognition(11,
                    47
                    , isRecognitionOpen, isPauseOpen), stateListener);

        }
    }


    public void setMtu(int mtu, int maxValue, int minValue) {
        // Forwards to BleCmd's static setting with no service check, so it can be called before
        // init.
        BleLogger.d("ControlBleTools", "setMtu() mut:" + mtu + ",maxValue:" + maxValue + ",minValue:" + minValue);
        BleCmd.setBleMtu(mtu, maxValue, minValue);
    }

    public void setNotificationClickCallBack(NotificationClickCallBack notificationClickCallBack) {
        // Stored statically in NotificationClickReceiver; no service is needed.
        NotificationClickReceiver.setNotificationClickCallBack(notificationClickCallBack);
    }

    public void setNotificationSettings(NotificationSettingsBean notificationSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 496 and Berry (11, 80), one above getNotificationSettings' ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setNotificationSettings() bean:" + notificationSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(496, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setNotificationSettings(496, notificationSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSettings(11,
                    80, notificationSettingsBean), stateListener);

        }
    }

    public void setOverlayScreen(boolean on, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 239 and Berry (11, 31), one above getOverlayScreen's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setOverlayScreen() isOn:" + on);

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(239, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setOverlayScreen(239, on));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setOverlayScreen(11,
                    31, on), stateListener);

        }
    }

    public void setPhysiologicalCycle(PhysiologicalCycleBean physiologicalCycleBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 245 and Berry (11, 37), one above getPhysiologicalCycle's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPhysiologicalCycle() bean:" + physiologicalCycleBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(245, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPhysiologicalCycle(245, physiologicalCycleBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPhysiologicalCycle(11,
                    37, physiologicalCycleBean), stateListener);

        }
    }


    public void setPowerSaving(boolean on, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 236 and Berry (11, 28), one above getPowerSaving's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPowerSaving() isOn:" + on);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(236, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPowerSaving(236, on));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPowerSaving(11,
                    28, on), stateListener);

        }
    }

    public void setPressureMode(PressureModeBean pressureModeBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 493 and Berry (11, 77), one above getPressureMode's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPressureMode() bean:" + pressureModeBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(493, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPressureMode(493, pressureModeBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPressureMode(11,
                    77, pressureModeBean), stateListener);

        }
    }

    public void setQuickWidgetList(List<WidgetBean> quickWidgetList, ParsingStateManager.SendCmdStateListener stateListener) {
        // Apricot 171 and Berry (8, 11), one below getQuickWidgetList's ids.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setQuickWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(171, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setQuickWidgetList(171, quickWidgetList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setQuickWidgetList(8,
                    11, quickWidgetList), stateListener);

        }
    }

    /**
     * 快速眼动监测开关设置
     *
     * @param isOpen true:打开快速眼动监测，false:关闭快速眼动监测
     */
    public void setRapidEyeMovement(boolean isOpen, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 252 and Berry (11, 44), one above getRapidEyeMovement's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setRapidEyeMovement() isOpen:" + isOpen);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(252, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRapidEyeMovement(252, isOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRapidEyeMovement(11, 44, isOpen), sendCmdStateListener);
        }
    }

    /**
     * 设置实时心率配置
     *
     * @param realTimeHeartRateConfigBean RealTimeHeartRateConfigBean
     */
    public void setRealTimeHeartRateConfig(RealTimeHeartRateConfigBean realTimeHeartRateConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // The log reads the bean's fields before any branch, so the bean must be non-null. Apricot
        // 731 and Berry (11, 107).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRealTimeHeartRateConfig switch=" + realTimeHeartRateConfigBean.status + ";frequency="
                + realTimeHeartRateConfigBean.frequency + ";overtime=" + realTimeHeartRateConfigBean.overtime);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(731, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRealTimeHeartRateConfig(731, realTimeHeartRateConfigBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRealTimeHeartRateConfig(11, 107, realTimeHeartRateConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 设置智能戒指飞行模式
     */
    public void setRingAirplaneMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 751 with its own builder; Berry sends the id-only frame (11, 133) after the EV
        // ids 129 to 132.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAirplaneMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(751, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRingAirplaneMode(751));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 133), sendCmdStateListener);
        }
    }

    /**
     * 设置全天睡眠配置
     *
     * @param sleepConfigBean RingSleepConfigBean
     */
    public void setRingAllDaySleepConfig(RingSleepConfigBean sleepConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 71 and Berry (4, 7), one below getRingAllDaySleepConfig's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAllDaySleepConfig() config:" + sleepConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(71, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRingAllDaySleepConfig(sleepConfigBean, 71));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRingAllDaySleepConfig(4, 7, sleepConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 全天自动运动配置
     *
     * @param autoActiveSportConfigBean RingAutoActiveSportConfigBean
     */
    public void setRingAutoActiveSportConfig(RingAutoActiveSportConfigBean autoActiveSportConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 73 and Berry (4, 9); the getter uses 320 and (4, 10).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAutoActiveSportConfig() config:" + autoActiveSportConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(73, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRingAutoActiveSportConfig(autoActiveSportConfigBean, 73));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRingAutoActiveSportConfig(4, 9, autoActiveSportConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 日程提醒设置
     *
     * @param schedulebean SchedulerBean
     */
    public void setScheduleReminder(SchedulerBean schedulebean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 487 and Berry (11, 71), one above getScheduleReminder's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScheduleReminder() schedulerbean-> " + schedulebean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(487, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScheduleReminder(487, schedulebean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScheduleReminder(11, 71, schedulebean), sendCmdStateListener);
        }
    }

    /**
     * 设置校园模式
     *
     * @param bean bean
     */
    public void setSchoolMode(SchoolBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 484 and Berry (11, 68), one above getSchoolMode's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSchoolMode() schoolbean-> " + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(484, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSchoolMode(484, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSchoolMode(11, 68, bean), sendCmdStateListener);
        }
    }

    /**
     * 亮屏显示设置
     */
    public void setScreenDisplay(ScreenDisplayBean screenDisplayBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 242 and Berry (11, 34), one above getScreenDisplay's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScreenDisplay() bean:" + screenDisplayBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(242, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScreenDisplay(242, screenDisplayBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScreenDisplay(11, 34, screenDisplayBean), sendCmdStateListener);
        }
    }

    /**
     * 屏幕设置
     */
    public void setScreenSetting(ScreenSettingBean screenSettingBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 248 and Berry (11, 40), one above getScreenSetting's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScreenSetting() bean:" + screenSettingBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(248, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScreenSetting(248, screenSettingBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScreenSetting(11, 40, screenSettingBean), sendCmdStateListener);
        }
    }

    /**
     * 设置久坐提醒
     *
     * @param commonReminderBean CommonReminderBean
     */
    public void setSedentaryReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 218 and Berry (11, 10), one above getSedentaryReminder's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSedentaryReminder() bean:" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(218, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSedentaryReminder(218, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSedentaryReminder(11, 10, commonReminderBean), sendCmdStateListener);
        }
    }

    /**
     * 表盘压缩上限,只要这个值比256000小,就使用默认值256000
     *
     * @param sifliDialCompressLimitSize 表盘压缩最大值
     */
    public void setSifliDialCompressLimit(int sifliDialCompressLimitSize) {
        // Values below 256000 are raised to 256000: 100000 gives 256000, and 300000 stays 300000.
        // No device traffic.
        BleLogger.d("ControlBleTools", "setSifliDialCompressLimit() -->" + sifliDialCompressLimitSize);
        if (sifliDialCompressLimitSize < 256000) {
            BleCommonAttributes.SIFLI_DIAL_COMPRESS_LIMIT = 256000;
        } else {
            BleCommonAttributes.SIFLI_DIAL_COMPRESS_LIMIT = sifliDialCompressLimitSize;
        }
    }

    /**
     * 睡眠模式设置
     */
    public void setSleepMode(SleepModeBean sleepModeBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 490 and Berry (11, 74), one above getSleepMode's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSleepMode() bean:" + sleepModeBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(490, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSleepMode(490, sleepModeBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSleepMode(11, 74, sleepModeBean), sendCmdStateListener);
        }
    }

    /**
     * 设置睡眠提醒
     */
    public void setSleepReminder(SleepReminder sleepReminder, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 511 and Berry (11, 95), one above getSleepReminder's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSleepReminder() bean：" + sleepReminder);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(511, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSleepReminder(511, sleepReminder));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSleepReminder(11, 95, sleepReminder), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 选中过的项目
     */
    public void setSportTypeIconList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 173 and Berry (8, 13), one below getSportTypeIconList's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportTypeIconList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(173, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSportTypeIconList(173, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportTypeIconList(8, 13, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 未选中过的项目
     */
    public void setSportTypeOtherList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 175 and Berry (8, 15); the getter uses 416 and (8, 16).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportTypeOtherList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(175, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSportTypeOtherList(175, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportTypeOtherList(8, 15, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 插件类
     */
    public void setSportWidgetSortList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 417 and Berry (8, 17), one below getSportWidgetSortList's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportWidgetSortList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(417, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSportWidgetSortList(417, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportWidgetSortList(8, 17, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 发送股票自选股信息的排序到手表端
     *
     * @param stockSymbolBeans 多个股票的自选股信息
     */
    public void setStockSymbolOrder(List<StockSymbolBean> stockSymbolBeans, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 468 and Berry (11, 52), within the stock group 466 to 469.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setStockSymbolOrder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(468, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setStockSymbolOrder(stockSymbolBeans, 468));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setStockSymbolOrder(11, 52, stockSymbolBeans), sendCmdStateListener);
        }
    }

    /**
     * 设置温度单位
     *
     * @param weatherUnit 温度单位
     */
    public void setTemperatureUnit(int weatherUnit, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 67 and Berry (4, 3), right after setDistanceUnit's 66 and (4, 2).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTemperatureUnit() weatherUnit:" + weatherUnit);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(67, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setTemperatureUnit(67, weatherUnit));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTemperatureUnit(4, 3, weatherUnit), sendCmdStateListener);
        }
    }

    /**
     * 进入测试模式
     */
    public void setTestMode() {
        // Same raw AA01 write pattern as oneKeyShutdown, with BleCmd.changeTestMode's bytes.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.changeTestMode(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 设置时间
     *
     * @param currentTimeMillis 当前时间戳(毫秒)
     */
    public void setTime(long currentTimeMillis, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Passes a null 12-hour flag; the overload near the end takes it explicitly. Apricot goes
        // through writePrioritizedCmd under 48.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTime() currentTimeMillis:" + currentTimeMillis);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(48, sendCmdStateListener);
            bluetoothLeService.writePrioritizedCmd(BleCmd.setTime(48, currentTimeMillis, null));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 0, currentTimeMillis, null), sendCmdStateListener);
        }
    }

    /**
     * 设置时间格式
     */
    public void setTimeFormat(boolean b, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Berry has no separate format frame: it resends the time as (3, 1) with the current clock
        // and the flag. Apricot uses 49.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTimeFormat() b:" + b);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(49, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setTimeFormat(49, b));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 1, System.currentTimeMillis(), b), sendCmdStateListener);
        }
    }

    /**
     * 设置用户的相关信息：身高，体重等
     *
     * @param userInfo    用户信息
     */
    public void setUserInformation(int gender, int weatherUnit, UserInfo userInfo, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // The log calls userInfo.toString(), so userInfo must be non-null. Apricot 69 and Berry
        // (4, 5).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setUserInformation() distanceUnit:" + gender + "," + "temperatureUnit:" + weatherUnit + "," + "userInfo:" + userInfo.toString());
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(69, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setUserInformation(69, gender, weatherUnit, userInfo));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserInformation(4, 5, gender, weatherUnit, userInfo), sendCmdStateListener);
        }
    }

    /**
     * 进入用户模式
     */
    public void setUserMode() {
        // Same raw AA01 write pattern as setTestMode, with BleCmd.changeUserMode's bytes.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.changeUserMode(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 这个接口给Berry协议用的
     *
     * @param berryBleUserId    userId
     * @param berryBleUserName  userName
     * @param berryBleUserEmail userEmail
     */
    public void setUserIdByBerryProtocol(String berryBleUserId, String berryBleUserName, String berryBleUserEmail, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // All three strings must be non-empty, on a ring too, even though "Berry-Ring" then blanks
        // the name and email before sending. Apricot gets NOT_SUPPORT.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (TextUtils.isEmpty(berryBleUserId) || TextUtils.isEmpty(berryBleUserName) || TextUtils.isEmpty(berryBleUserEmail)) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "setUserId() " + berryBleUserId + "," + berryBleUserName + "," + berryBleUserEmail);
            // Ring devices only take the user id
            if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
                berryBleUserName = "";
                berryBleUserEmail = "";
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserId(berryBleUserId, berryBleUserName, berryBleUserEmail), sendCmdStateListener);
        } else {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set user information
     *
     * @param userInfo                 UserInfo
     * @param sendCmdStateListener     Command state callback
     */
    public void setUserProfile(UserInfo userInfo, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 68 and Berry (4, 4). Profile helpers such as setUserSleepTime and
        // setAppWeatherSwitch funnel through here.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setUserProfile() userInfo:" + userInfo);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(68,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setUserProfile(68,
                    userInfo));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserProfile(4,
                            4, userInfo),
                    sendCmdStateListener);
        }
    }

    /**
     * Setting the Washing Reminder
     *
     * @param commonReminderBean       CommonReminderBean
     * @param sendCmdStateListener     Command state callback
     */
    public void setWashHandReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 475 and Berry (11, 59), one above getWashHandReminder's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWashHandReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(475,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWashHandReminder(475,
                    commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWashHandReminder(11,
                            59, commonReminderBean),
                    sendCmdStateListener);
        }
    }

    /**
     * Set the list of widget information.
     *
     * @param widgetsList                      Widget information
     * @param sendCmdStateListener             Command state callback
     */
    public void setWidgetList(List<WidgetBean> widgetsList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 166 and Berry (8, 6), one below getWidgetList's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(166,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWidgetList(166,
                    widgetsList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWidgetList(8,
                            6, widgetsList),
                    sendCmdStateListener);
        }
    }

    /**
     * Set up a list of world clock information
     *
     * @param worldClocks                      World clock information
     * @param sendCmdStateListener             Command state callback
     */
    public void setWorldClockList(List<WorldClockBean> worldClocks, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 51 and Berry (3, 3), one above getWorldClockList's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWorldClockList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(51,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWorldClockList(51,
                    worldClocks));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWorldClockList(3,
                            3, worldClocks),
                    sendCmdStateListener);
        }
    }

    /**
     * Setting the Wrist Screen Information
     *
     * @param wristScreenBean                      Wrist screen information
     * @param sendCmdStateListener                 Command state callback
     */
    public void setWristScreen(WristScreenBean wristScreenBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 209 and Berry (11, 1), one above getWristScreen's ids.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWristScreen() bean:" + wristScreenBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(209,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWristScreen(209,
                    wristScreenBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWristScreen(11,
                            1, wristScreenBean),
                    sendCmdStateListener);
        }
    }


    /**
     * Shut down the device
     *
     * @param sendCmdStateListener Command state callback
     */
    public void shutdownDevice(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 26 and Berry (1, 10), with a listener, unlike the raw oneKeyShutdown write.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "shutdownDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(26,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.shutdownDevice(26));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(
                            1,
                            10),
                    sendCmdStateListener);
        }
    }

    /**
     * Start the foreground notification of the service.
     */
    public void startForegroundNotification() {
        // Only asks a bound service to go to the foreground; with no service nothing happens.
        if (bluetoothLeService != null) {
            bluetoothLeService.startForgeGround();
        }
    }

    /**
     * Start scanning
     * <p>
     * Results are delivered through the callback {@link ScanDeviceCallBack}.
     */
    public void startScanDevice(ScanDeviceCallBack scanDeviceCallBack) {
        // Passes the callback to the service; with no service the callback is never used.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "startScanDevice()");
            bluetoothLeService.scanDevice(scanDeviceCallBack);
        }
    }

    /**
     * Start uploading large data, such as OTA, agps, dial and avatar files, to the device.
     *
     * @param type       Upgrade type
     * @param fileByte   File bytes
     * @param isResumable Whether to support resuming on a breakpoint.
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigData(String type, byte[] fileByte, boolean isResumable, UploadBigDataListener uploadBigDataListener) {
        // Apricot picks a log mode per type, records isResumable on ThemeManager, stores the
        // listener in CallBackUtils and starts the proto4 upload. Unknown types are still sent on
        // Apricot, only without a log mode. Berry accepts just "ota", "lto", "watch" and
        // "albumBackground", ignores isResumable, and reports other types through onTimeout.
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigData() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigData() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }
        BleLogger.d("ControlBleTools", "startUploadBigData() type:" + type+ ",bytesize:" + fileByte.length + ",resumable:" + isResumable);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(type, "avatar")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AVATAR);
            } else if (TextUtils.equals(type, "esim")){
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_ESIM);
            }
            // ThemeManager is a shared instance, so this setting carries over to later uploads
            // until another call changes it.
            ThemeManager.getInstance().isResumable = isResumable;
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch") || TextUtils.equals(type, "albumBackground")) {
                //albumBackground is the uploaded background type.
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else {
                BleLogger.e("ControlBleTools", "startUploadBigData() type:" + type + " Not supported yet！");
                if (uploadBigDataListener != null) {
                    uploadBigDataListener.onTimeout("startUploadBigData() type:" + type + " Not supported yet！");
                }
                return;
            }
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        }
    }

    /**
     * Start uploading large data, such as OTA devices, agps data files, etc., to the device.
     *
     * @param type                 Upgrade type
     * @param fileByte             File bytes
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigDataByBerry(String type, byte[] fileByte, UploadBigDataListener uploadBigDataListener) {
        // Same flow as startUploadBigData except that Apricot always runs with isResumable true,
        // replacing any earlier setting.
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigDataByBerry() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataByBerry() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }
        BleLogger.d("ControlBleTools", "startUploadBigDataByBerry() type:" + type + ",bytesize:" + fileByte.length);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(type, "avatar")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AVATAR);
            }
            ThemeManager.getInstance().isResumable = true;
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch") || TextUtils.equals(type, "albumBackground")) {
                //albumBackground is the uploaded background type.
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else {
                BleLogger.e("ControlBleTools", "startUploadBigDataByBerry() type:" + type + " Not supported yet！");
                if (uploadBigDataListener != null) {
                    uploadBigDataListener.onTimeout("startUploadBigDataByBerry() type:" + type + " Not supported yet！");
                }
                return;
            }
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        }
    }

    /**
     * Start uploading large data to the device through Spp.
     * <p>
     * The device must be Apricot protocol
     *
     * @param type                 Upgrade type
     * @param fileByte             File byte
     * @param isResumable         Whether to support resuming on a breakpoint
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigDataUseSpp(String type, byte[] fileByte, boolean isResumable, UploadBigDataListener uploadBigDataListener) {
        // Berry is turned away before the argument checks. On Apricot the upload does not start
        // here: it starts in the ConnectSppCallback once the SPP link comes up, and a failed link
        // becomes onTimeout. Unknown protocols get onTimeout.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "startUploadBigDataUseSpp()  Cancel !Not supported yet！");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp()  Cancel !Not supported yet！");
            }
            return;
        }
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigDataUseSpp()  Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp()  Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            }
            BleLogger.d("ControlBleTools", "startUploadBigDataUseSpp() type:" + type + ",bytesize:" + fileByte.length + ",resumable:" + isResumable);
            ThemeManager.getInstance().isResumable = isResumable;
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            // Stored statically, so a second call before the link comes up replaces the first
            // call's upload.
            CallBackUtils.connectSppCallback = new ConnectSppCallback() {
                @Override
                public void onSuccess() {
                    bluetoothLeService.sendThemeByProtoSpp(type, fileByte);
                    BleLogger.d("ControlBleTools", "Spp连接成功");
                }

                @Override
                public void onFail() {
                    BleLogger.e("ControlBleTools", "Spp连接失败");
                    if (uploadBigDataListener != null) {
                        uploadBigDataListener.onTimeout("Spp connection failed");
                    }
                }
            };
            if (bluetoothLeService != null) {
                bluetoothLeService.connectSPP();
            }
        } else {
            BleLogger.d("ControlBleTools", "startUploadBigDataUseSpp() Not supported!");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp() Not supported!");
            }
        }
    }

    /**
     * Start uploading a dial file for Berry protocol devices, optionally with a background image.
     * <p>
     * The device must be Berry protocol
     *
     * @param isAlbum             Is it necessary to synthesize background and album images?
     * @param fileByte            File bytes
     * @param background          Background image, may be null
     * @param requestBean         This needs to be passed in for album-type watch faces.
     * @param berryDialUploadListener Upload call interface
     */
    public void startUploadDialBigDataByBerry(boolean isAlbum, byte[] fileByte, Bitmap background, BerryAlbumWatchFaceEditRequestBean requestBean, BerryDialUploadListener berryDialUploadListener) {
        // Berry only. Album dials need requestBean and go to the album upload with the background.
        // Other dials go through startUploadBigDataByBerry as "watch", whose callbacks are
        // forwarded, with success mapped to SucCode.SUCCESS's code. Apricot gets
        // onTimeout("NOT_SUPPORTED").
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "startUploadDialBigDataByBerry() Cancel ! bluetoothLeService == null");
            if (berryDialUploadListener != null) {
                berryDialUploadListener.onTimeout("startUploadDialBigDataByBerry() Cancel ! bluetoothLeService == null");
            }
            return;
        }
        BleLogger.d("ControlBleTools", "startUploadDialBigDataByBerry() fileByte:" + (fileByte == null ? 0 : fileByte.length) + ", background:" + (background == null ? "null" : "bgWidth:" + background.getWidth() + ",bgHeight:" + background.getHeight()) + ",requestBean" + requestBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (berryDialUploadListener != null) {
                berryDialUploadListener.onTimeout("NOT_SUPPORTED");
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (isAlbum) {
                // Album upload requires requestBean.
                if (requestBean == null) {
                    BleLogger.e("ControlBleTools", "startUploadDialBigDataByBerry() Cancel ! requestBean == null");
                    if (berryDialUploadListener != null) {
                        berryDialUploadListener.onTimeout("startUploadDialBigDataByBerry() Cancel ! requestBean == null");
                    }
                    return;
                }
                CallBackUtils.berryDialUploadListener = berryDialUploadListener;
                bluetoothLeService.startUploadBerryAlbumDialBigData(fileByte, background, requestBean);
            } else {
                // Upload as an ordinary dial.
                getInstance().startUploadBigDataByBerry("watch", fileByte, new UploadBigDataListener() {
                    @Override
                    public void onTimeout(String msg) {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onTimeout(msg);
                        }
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onSuccess(BerryDialUploadListener.SucCode.SUCCESS.getCode());
                        }
                    }
                });
            }
        }


    }

    /**
     * Cancel the ECG real-time data
     *
     * @param sendCmdStateListener Command state callback
     */
    public void stopEcgMeasurement(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 100 with the stopEcgMeasurement builder; Berry sends the id-only frame (5, 4).
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "stopEcgMeasurement()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(100, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.stopEcgMeasurement(100));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(
                            5,
                            4),
                    sendCmdStateListener);
        }
    }

    /**
     * stop scanning
     */
    public void stopScanDevice() {
        // Asks a bound service to stop scanning; with no service nothing happens.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "stopScanDevice()");
            bluetoothLeService.stopDevice();
        }
    }

    /**
     * Sync Alexa skill to device
     *
     * @param state                     Alexa state
     * @param alexaBean                 Alexa information
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaSkillToDevice(int state, AlexaBean alexaBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Shares Apricot id 4353 and Berry (13, 0) with the two sync methods below, so listeners
        // from all three wait on the same id.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaSkillToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaSkillToDevice(4353, state, alexaBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaSkillToDevice(
                            13,
                            0,
                            state, alexaBean),
                    sendCmdStateListener);
        }
    }

    /**
     * Sync Alexa status to device
     *
     * @param state                     Alexa state
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaStatusToDevice(int state, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Same ids as the two neighboring sync methods; only the state integer is sent.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaStatusToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaStatusToDevice(4353, state));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaStatusToDevice(
                            13,
                            0,
                            state),
                    sendCmdStateListener);
        }
    }

    /**
     * Synchronize Alexa broadcast text to the device
     *
     * @param speakingText              Speech text
     * @param requestText               Request text
     * @param responseText              Response text
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaTextToDevice(String speakingText, String requestText, String responseText, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Same ids as the two sync methods above, carrying three strings.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaTextToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaTextToDevice(4353, speakingText, requestText, responseText));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaTextToDevice(
                            13,
                            0,
                            speakingText, requestText, responseText),
                    sendCmdStateListener);
        }
    }

    /**
     * Sync Music Information to Device
     *
     * @param musicInfoBean                 Music information
     * @param sendCmdStateListener          Command state callback
     */
    public void syncMusicInfo(MusicInfoBean musicInfoBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Apricot 195 and Berry (10, 3), the only ids in this class with first number 10.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncMusicInfo() musiceInfoBean:" + musicInfoBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(195, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncMusicInfo(195, musicInfoBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncMusicInfo(10, 3, musicInfoBean), sendCmdStateListener);
        }
    }

    /**
     * Builds the instance and inits at once. On a new object the isInit flag is false, so isInit()
     * is false and init(context) always runs here, using the current CMD_DELAY_TIME.
     */
    private ControlBleTools(Context context) {
        if (!isInit() || !isServiceRunning(BluetoothService.class, context)) {
            init(context);
        }
    }
    /**
     * Same double-checked locking as getInstance(). context only matters when this call creates
     * the instance; afterwards it is ignored, and no re-init happens.
     */
    public static ControlBleTools getInstance(Context context) {
        if (controlBleService == null) {
            synchronized (ControlBleTools.class) {
                if (controlBleService == null) {
                    controlBleService = new ControlBleTools(context);
                }
            }
        }
        return controlBleService;
    }

    /**
     * Funnels into the five-argument form with no notification text or icon.
     */
    public void init(Context context, ZHInitStatusCallBack callBack) {
        init(context, null, null, 0, callBack);
    }

    /**
     * Keeps the current CMD_DELAY_TIME and adds no BleStateCallBack.
     */
    public void init(Context context, String tittle, String subTittle, int appIcon, ZHInitStatusCallBack callBack) {
        init(context, tittle, subTittle, appIcon, BluetoothService.CMD_DELAY_TIME, null, callBack);
    }

    /**
     * Keeps the current delay; the state callback is stored for onServiceConnected.
     */
    public void init(Context context, String tittle, String subTittle, int appIcon, BleStateCallBack bleStateCallBack) {
        init(context, tittle, subTittle, appIcon, BluetoothService.CMD_DELAY_TIME, bleStateCallBack, null);
    }

    /**
     * Funnels through the five-argument BleStateCallBack overload.
     */
    public void init(Context context, BleStateCallBack bleStateCallBack) {
        init(context, null, null, 0, bleStateCallBack);
    }

    /**
     * Full form with no init callback.
     */
    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime, BleStateCallBack bleStateCallBack) {
        init(context, tittle, subTittle, appIcon, delayTime, bleStateCallBack, null);
    }

    /**
     * Neither callback; only notification text, icon and delay are applied.
     */
    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime) {
        init(context, tittle, subTittle, appIcon, delayTime, null, null);
    }

    /**
     * Full form with no BleStateCallBack, so any earlier one is kept.
     */
    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime, ZHInitStatusCallBack callBack) {
        init(context, tittle, subTittle, appIcon, delayTime, null, callBack);
    }

    /**
     * All overloads end here. Null title or subtitle and a zero icon leave BluetoothService's
     * existing values. delayTime always overwrites CMD_DELAY_TIME, and a null BleStateCallBack
     * keeps the earlier one. The init callback is queued before binding and fires in
     * onServiceConnected. With a null context only an error is logged and the callback is dropped.
     */
    public synchronized void init(Context context, String tittle, String subTittle, int appIcon, int delayTime, BleStateCallBack bleStateCallBack, ZHInitStatusCallBack callBack) {
        BleLogger.d(TAG, "init() Context,String,String,int,int,BleStateCallBack,ZHInitStatusCallBack --> " + context + "," + tittle + "," + subTittle + "," + appIcon + "," + delayTime + "," + bleStateCallBack + "," + callBack);
        if (context != null) {
            if (tittle != null) {
                BluetoothService.notifyTittle = tittle;
            }
            if (subTittle != null) {
                BluetoothService.notifyText = subTittle;
            }
            if (appIcon != 0) {
                BluetoothService.notifyAppIcon = appIcon;
            }
            BluetoothService.CMD_DELAY_TIME = delayTime;
            if (bleStateCallBack != null) {
                this.bleStateCallBack = bleStateCallBack;
            }
            if (callBack != null) {
                if (initStatusCallBacks == null) {
                    initStatusCallBacks = Collections.synchronizedList(new ArrayList<ZHInitStatusCallBack>());
                }
                initStatusCallBacks.add(callBack);
            }
            initParams(context);
        } else {
            BleLogger.e(TAG, "init failure !!! context == null");
        }
    }


    /**
     * 连接设备
     * ble状态有通知渠道 {@link BleStateCallBack} 来接收
     *
     * @param name     设备名称
     * @param address  设备地址
     * @param protocol 设备协议
     */
    public void connect(String name, String address, String protocol) {
        // With no service the call is only logged; the device's state changes arrive through
        // BleStateCallBack.
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "connect() name:" + name + ",address:" + address + ",deviceProtocol:" + protocol);
            bluetoothLeService.connect(name, address, protocol);
        } else {
            BleLogger.d(TAG, "connect() cancel bluetoothLeService is null");
        }
    }

    /**
     * 断开设备
     *
     * @param isUser 是否用户主动断开
     */
    private void disconnect(boolean isUser) {
        // Shared by release (isUser false); the public disconnect() also clears the static name
        // and address and passes true.
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "disconnect() isUser:" + isUser);
            bluetoothLeService.disconnect(isUser);
        }
    }

    /**
     * is12 is a nullable Boolean, and setTime(long, listener) passes null. Apricot uses the
     * prioritized write under 48; Berry sends (3, 0).
     */
    public void setTime(long sTime, Boolean is12, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d(TAG, "setTime() currentTimeMillis:" + sTime + ",is12:" + is12);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(48, listener);
            bluetoothLeService.writePrioritizedCmd(BleCmd.setTime(48, sTime, is12));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 0, sTime, is12), listener);
        }
    }

    /**
     * A missing phone number becomes "". A missing contact name falls back to the number, or to
     * "unknown" when there is none: ("123", "") gives "123", and ("", "") gives "unknown".
     * Messages over 200 characters keep 199 plus "..."; null stays null. The Berry frame gets
     * sysPageName in both the id slot and the page slot.
     */
    public void sendSystemNotification(int type, String sysName, String sysPageName, String phoneNumber, String contactsInfo, String messageText, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        contactsInfo = TextUtils.isEmpty(contactsInfo) ? TextUtils.isEmpty(phoneNumber) ? "unknown" : phoneNumber : contactsInfo;
        messageText = TextUtils.isEmpty(messageText) ? messageText : messageText.length() > 200 ? messageText.substring(0, 199) + "..." : messageText;

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d(TAG, "sendSystemNotification() type：" + type + "sysName:" + sysName
                + ",sysPageName:" + sysPageName + ",phoneNumber:" + phoneNumber
                + ",contactsInfo:" + contactsInfo + ",messageText:" + messageText
        );

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(178, listener);
            bluetoothLeService.writePrioritizedCmd(BleCmd.sendSystemNotification(178, type, phoneNumber, contactsInfo, messageText));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendSystemNotification(9, 2, type, sysPageName, sysName, sysPageName, phoneNumber, contactsInfo, messageText), listener);
        }
    }

    /**
     * Same cleanup as the overload above, but the Berry frame takes the separate sysId. Apricot
     * sends only type, number, contact and message under 178 with the prioritized write.
     */
    public void sendSystemNotification(int type, String sysId, String sysName, String sysPageName, String phoneNumber, String contactsInfo, String messageText, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        contactsInfo = TextUtils.isEmpty(contactsInfo) ? TextUtils.isEmpty(phoneNumber) ? "unknown" : phoneNumber : contactsInfo;
        messageText = TextUtils.isEmpty(messageText) ? messageText : messageText.length() > 200 ? messageText.substring(0, 199) + "..." : messageText;

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d(TAG, "sendSystemNotification() type：" + type + "sysName:" + sysName
                + ",sysPageName:" + sysPageName + ",phoneNumber:" + phoneNumber
                + ",contactsInfo:" + contactsInfo + ",messageText:" + messageText
        );

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(178, listener);
            bluetoothLeService.writePrioritizedCmd(BleCmd.sendSystemNotification(178, type, phoneNumber, contactsInfo, messageText));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendSystemNotification(9, 2, type, sysId, sysName, sysPageName, phoneNumber, contactsInfo, messageText), listener);
        }
    }

    /**
     * @param sourceId   包名 id
     * @param appName    应用名称
     * @param pageName   包名
     * @param title      消息标题
     * @param text       消息内容
     * @param tickerText 提示文本
     */
    public void sendAppNotification(String sourceId, String appName, String pageName, String title, String text, String tickerText, ParsingStateManager.SendCmdStateListener listener) {
        // sourceId may be null; the other five must not be, or FAILED is reported. Cuts are the
        // same as in the five-argument overload: 49 or 199 characters plus "...". Apricot 179;
        // Berry (9, 3) carries sourceId first.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (appName == null || pageName == null || title == null || text == null || tickerText == null) {
            if (listener != null) {
                listener.onState(SendCmdState.FAILED);
            }
            return;
        }
        title = title.length() > 50 ? title.substring(0, 49) + "..." : title;
        tickerText = tickerText.length() > 50 ? tickerText.substring(0, 49) + "..." : tickerText;
        text = text.length() > 200 ? text.substring(0, 199) + "..." : text;
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d(TAG, "sendAppNotification() appName：" + appName + ",pageName:" + pageName +
                ",title:" + title + ",text:" + text + ",tickerText:" + tickerText);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(179, listener);
            bluetoothLeService.writeCmd(BleCmd.sendAppNotification(179, appName, pageName, title, text, tickerText));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendAppNotification(9, 3, sourceId, appName, pageName, title, text, tickerText), listener);
        }
    }

    /**
     * 绑定设备
     *
     * @param verificationCode 设备绑定码
     */
    public void bindDevice(String verificationCode, ParsingStateManager.SendCmdStateListener listener) {
        // Apricot binds with the verification code under 17. Berry ignores the code and falls back
        // to the code-free bindDevice.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BIND);
        BleLogger.d(TAG, "bindDevice() " +
                verificationCode
        );
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(17, listener);
            bluetoothLeService.writeCmd(BleCmd.bindDeviceToVerificationCode(17, verificationCode));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bindDevice(listener);
        }
    }

    /**
     * Apricot 23 and Berry (1, 7); the variant that needs confirmation on the device uses 28 and
     * (1, 12).
     */
    public void unbindDevice(ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "unbindDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(23, listener);
            bluetoothLeService.writeCmd(BleCmd.unbindDevice(23));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, 7), listener);
        }
    }

    /**
     * 需要设备手动取消配对
     *
     * @param listener 结果回调 只是成功了一半，需要设备手动操作
     */
    public void unbindDeviceWaitConfirmation(ParsingStateManager.SendCmdStateListener listener) {
        // Same builder as unbindDevice but under 28 on Apricot and (1, 12) on Berry.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "needNConfirmUnbindDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(28, listener);
            bluetoothLeService.writeCmd(BleCmd.unbindDevice(28));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, 12), listener);
        }
    }

    /**
     * Apricot 19 and Berry (1, 3), with the user id in the frame.
     */
    public void verifyUserId(String userId, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "verifyUserId() " + userId);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(19, listener);
            bluetoothLeService.writeCmd(BleCmd.verifyUserId(19, userId));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.verifyUserId(1, 3, userId), listener);
        }
    }


    /**
     * Same builders as activeMeasurementStart, told apart by Apricot 358 and Berry (5, 22).
     */
    public void wearActiveMeasurementStart(ActiveMeasureParamsBean measureType, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "wearActiveMeasurementStart() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(358, listener);
            bluetoothLeService.writeCmd(BleCmd.activeMeasurementStart(measureType, 358));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.activeMeasurementStart(5, 22, measureType), listener);
        }
    }

    /**
     * Apricot 362 and Berry (5, 26), four above the wear start ids, matching the 105/109 and (5,
     * 15)/(5, 19) spacing of the non-wear pair.
     */
    public void wearActiveMeasurementStop(ActiveMeasureParamsBean measureType, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "wearActiveMeasurementStop() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(362, listener);
            bluetoothLeService.writeCmd(BleCmd.activeMeasurementStart(measureType, 362));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.activeMeasurementStart(5, 26, measureType), listener);
        }
    }

    /**
     * 同步股票信息到设备
     *
     * @param stocks   股票信息列表
     */
    public void syncStockInfoList(List<StockInfoBean> stocks, ParsingStateManager.SendCmdStateListener listener) {
        // Apricot 466 and Berry (11, 50), the first ids of the stock group.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "syncStockInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(466, listener);
            bluetoothLeService.writeCmd(BleCmd.syncStockInfoList(stocks, 466));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncStockInfoList(11, 50, stocks), listener);
        }
    }

    /**
     * update berry watch contact
     *
     * @param name     contact name
     * @param number   contact number
     */
    public void updateBerryContactInfo(String name, String number, ParsingStateManager.SendCmdStateListener listener) {
        // Berry only; null name or number gives PARAM_ERROR before the protocol check. Apricot and
        // others get NOT_SUPPORT when a listener is given.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (name == null || number == null) {
            if (listener != null) {
                listener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        BleLogger.d(TAG, "updateBerryContactInfo() name:" + name + ", number:" + number);
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.updateBerryContactInfo(9, 32, name, number), listener);
            return;
        }
        if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 确认健身类型，仅 Apricot 协议支持
     *
     * @param seFitnessTypeId 健身类型
     */
    public void nativeMethodConfirmFitnessType(FitnessProtos.SEFitnessTypeId seFitnessTypeId, ParsingStateManager.SendCmdStateListener listener) {
        // Unlike the listener-free overload, this registers the listener under 115 and reports
        // NOT_SUPPORT for the Berry family and unknown protocols.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(115, listener);
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessType(115, seFitnessTypeId));
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }


    /**
     * Returns the static callback set by setDeviceLogCallBack, or null if none was set.
     */
    public DeviceLogCallBack getDeviceLogCallBack() {
        return deviceLogCallBack;
    }

}
