package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import com.zaldevel.ble.BleCmd.BerryCmd;
import com.zaldevel.ble.bean.ActiveMeasureParamsBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.DeviceLogCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.manager.BleBCManager;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.ParsingStateManager.SendCmdStateListener;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.DeviceLog;
import java.util.List;

/**
 * 对外能力统一出口
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Number of contacts per chunk; the chunk progress count in sendCYContactLot depends on it.
     */
    private static final int CY_CONTACT_LOT_SPLIT_NUM = 25;//通讯录命令分包数量

    private final String TAG = "ControlBleTools";


    private boolean isInit = false;
    public Context mContext;
    /**
     * Static, so it is shared by every caller regardless of the singleton instance.
     */
    public static DeviceLogCallBack deviceLogCallBack;
    BluetoothService bluetoothLeService;
    private BluetoothReceiver bleReceiver;
    private BleStateCallBack bleStateCallBack;
    private List<ZHInitStatusCallBack> initStatusCallBacks;

    private static volatile ControlBleTools controlBleService;

    private ControlBleTools() {
    }


    /**
     * Double-checked locking; the field is volatile so another thread never sees a partly built
     * instance.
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
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Only a binder of this type is accepted. Any other binder leaves
                // bluetoothLeService unset, and the waiting callbacks are not notified.
                if (service instanceof BluetoothService.MyBinder) {
                    final BluetoothService.MyBinder binder = (BluetoothService.MyBinder) service;
                    bluetoothLeService = binder.getService();
                    bluetoothLeService.setBleStateCallBack(bleStateCallBack);
                    // Each waiting callback fires once and the list is then emptied, so a later
                    // reconnect does not notify the same callers again.
                    if (initStatusCallBacks != null) {
                        for (ZHInitStatusCallBack initStatusCallBack : initStatusCallBacks) {
                            initStatusCallBack.onInitComplete();
                        }
                        initStatusCallBacks.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BleLogger.d(TAG, "onServiceDisconnected() -- " + name.toString());
            // Runs before the reference is cleared and before the new init, so the new init starts
            // from released state.
            release();
            bluetoothLeService = null;
            // After losing the service, init runs again with the stored context. It then
            // reconnects to the last name, address and protocol kept in BluetoothService's static
            // fields.
            getInstance().init(getInstance().mContext, new ZHInitStatusCallBack() {
                @Override
                public void onInitComplete() {
                    BleLogger.d(TAG, "BLE STATE_ON to connect name = " + BluetoothService.bindName + " address = " + BluetoothService.bindAddress + " protocol = " + BluetoothService.bindProtocol);
                    getInstance().connect(BluetoothService.bindName, BluetoothService.bindAddress, BluetoothService.bindProtocol);
                }
            });
        }
    };

    private void initParams(Context context) {
        synchronized (this) {
            try {
                DeviceLog.init(context);
                // On a repeat init, the previous binding and receiver are dropped first so the
                // same connection and receiver are never registered twice.
                if (isInit && mContext != null) {
                    mContext.unbindService(conn);
                    if (bleReceiver != null) {
                        mContext.unregisterReceiver(bleReceiver);
                        bleReceiver = null;
                    }
                }
                // isInit is set before binding, so even a failed bind below marks the instance as
                // initialised for the next call.
                isInit = true;
                mContext = context;
                Intent mServiceIntent = new Intent(context, BluetoothService.class);
                mContext.bindService(mServiceIntent, conn, Context.BIND_AUTO_CREATE);
                //监听手机蓝牙打开状态
                if (bleReceiver == null) {
                    bleReceiver = new BluetoothReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    // API 33 added the overload that takes an explicit export flag; older versions
                    // use the two-argument form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        mContext.registerReceiver(bleReceiver, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        mContext.registerReceiver(bleReceiver, filter);
                    }
                }
                BleBCManager.getInstance().init(context);
                BehaviorLogger.initLogger(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private boolean isApricotProtocol(String currentProtocol) {
        // TextUtils.equals is null-safe, so a null protocol matches neither family and every
        // command below falls through.
        return TextUtils.equals(currentProtocol, "Apricot");
    }

    private boolean isBerryProtocol(String currentProtocol) {
        // These three names all select the Berry command path.
        return TextUtils.equals(currentProtocol, "Berry") || TextUtils.equals(currentProtocol, "Berry-Test") || TextUtils.equals(currentProtocol, "Berry-Ring");
    }

    /**
     * 判断指定服务是否正在运行
     */
    private boolean isServiceRunning(Class<?> serviceClass, Context context) {
        if (context == null) {
            return false;
        }
        // Matches on the service class name only. An empty or null list is treated as not running.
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
        // Always reports NOT_SUPPORT and sends nothing.
        listener.onState(SendCmdState.NOT_SUPPORT);
    }

    /**
     * Sends one chunk of a contact list split into groups of 25 and, when the chunking listener
     * below gets SUCCEED, sends the next chunk until the running count reaches total. It reads
     * bluetoothLeService without a null check, so it may only be called while the service is
     * bound.
     */
    private void sendCYContactLot(int accountId, int total, int execute, List<List<ContactBean>> splitLists, List<ContactBean> list, SendCmdStateListener listener) {
        SendCmdStateListener sendListener = new SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                if (state == SendCmdState.SUCCEED) {
                    // Count sent so far, assuming every earlier chunk holds exactly 25 items and
                    // only the current one may be shorter. For example, with total 60 and chunks
                    // of 25, 25 and 10: execute 0 gives 25, execute 1 gives 50, and execute 2
                    // gives 60, which is at least total, so the caller is notified once.
                    int num = execute * CY_CONTACT_LOT_SPLIT_NUM + list.size();
                    if (num >= total) {
                        listener.onState(state);
                    } else {
                        // Requires splitLists to hold index execute + 1 whenever num is still
                        // below total; if the chunk sizes and total disagree, this get is what
                        // fails.
                        sendCYContactLot(accountId, total, execute + 1, splitLists, splitLists.get(execute + 1), listener);
                    }
                } else {
                    // Any non-success state stops the chain, and the caller sees only that state.
                    listener.onState(state);
                }
            }
        };
        BleLogger.d(TAG, "sendCYContactLot() max:" + accountId + ",allNum:" + total + ",execute:" + execute);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The chaining listener is registered under the same id that is written into the
            // command, so the reply for this chunk triggers the next send.
            ParsingStateManager.addSendCmdStateListener(191, sendListener);
            // The last argument must stay equal to CY_CONTACT_LOT_SPLIT_NUM, because the count
            // above is computed with that constant.
            bluetoothLeService.writeCmd(BleCmd.setCYContactLotList(191, accountId, list, total, execute, 25));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.setCYContactLotList(9, 15, accountId, list, total, execute, 25), listener);
        }
    }

    /**
     * 设置用户睡眠时间
     *
     * @param userSleepStartTime 睡眠开始时间（时、分）
     * @param userSleepEndTime   睡眠结束时间（时、分）
     */
    private void setUserSleepTime(SettingTimeBean userSleepStartTime, SettingTimeBean userSleepEndTime, SendCmdStateListener listener) {
        // The profile sent carries only the two sleep times; every other UserInfo field keeps its
        // default value.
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
        // Each command method below follows one rule: with no bound service, the listener, if
        // given, gets UNINITIALIZED and nothing is sent.
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "activeMeasurementStart() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // In the Apricot path, the listener is registered under the command id before the
            // write, so a quick reply can already find it. In the Berry path, the listener goes
            // straight to writeBerryCmd. If the protocol matches neither, nothing is sent and the
            // listener is not called.
            ParsingStateManager.addSendCmdStateListener(105, listener);
            bluetoothLeService.writeCmd(BleCmd.activeMeasurementStart(measureType, 105));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.activeMeasurementStart(5, 15, measureType), listener);
        }
    }

    /**
     * 关闭指定类型的活体测量
     * @param measureType 测量类型
     */
    public void activeMeasurementStop(ActiveMeasureParamsBean measureType, SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "activeMeasurementStart() measureType:" + measureType);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(109, listener);
            // Uses the same builder as start; only the id differs, 109 here and 19 on Berry.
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
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d(TAG, "berryRealTimeLog() isStart:" + isStart + ", type:" + logLevel);
        // Berry only. Any other protocol reports NOT_SUPPORT instead of staying silent.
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
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Bind log mode starts before the protocol check, so it is turned on even when no command
        // is sent.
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
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BIND);
        BleLogger.d(TAG, "bindDeviceSuc()");
        // Berry only. Other protocols get NOT_SUPPORT.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BerryCmd.bindBerryDeviceSuc(isSuc), listener);
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    @Deprecated
    public void connect(String name, String address) {
        // Without a bound service, the request is only logged and dropped, and no callback exists
        // to report it.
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
        // The stored name and address are cleared even when no service is bound, so a later
        // service-restart reconnect does not use the old values.
        BluetoothService.bindAddress = "";
        BluetoothService.bindName = "";
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "disconnect()");
            // Called with true; the flag's meaning lives in BluetoothService.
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
        BleLogger.d(TAG, "enableUseSilenceMusic() " + enableUseSilenceMusic + "," + silenceMusicInterval);
        BluetoothService.useSilenceMusic = enableUseSilenceMusic;
        // Values outside the open range 0 to 60000 fall back to 5000. For example, 0 or 60000
        // become 5000, while 59999 is kept.
        BluetoothService.silenceInterval = silenceMusicInterval <= 0 || silenceMusicInterval >= 60000 ? 5000 : silenceMusicInterval;
        //如果已经存活，立刻启动静音播放
        if (bluetoothLeService != null) {
            // Starts silence playback at once when the service is already bound; otherwise only
            // the static settings are stored.
            bluetoothLeService.silenceMusic();
        }
    }

    /**
     * 设置 编辑相册表盘信息（伯瑞）
     */
    public void getAlbumWatchFaceEditResponseByBerry(BerryAlbumWatchFaceEditRequestBean requestBean, SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null){
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Berry only; other protocols get NOT_SUPPORT.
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

    public int getBerryAlbumRadius(){
        // Returns 0 when no service is bound or the protocol is not Berry, so 0 also means not
        // available.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            return BerryParsing.getAlbumRadius();
        }
        return 0;
    }
    /**
     * 获取蓝牙名称
     */
    public void getBluetoothName(SendCmdStateListener listener) {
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


}
