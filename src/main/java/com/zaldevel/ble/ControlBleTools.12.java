package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zaldevel.ble.bean.ActiveMeasureParamsBean;
import com.zaldevel.ble.bean.StockInfoBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.DeviceLogCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The singleton keeps a Context in a static reference, so the lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    private static volatile ControlBleTools controlBleService;
    public Context mContext;
    private final String TAG = "ControlBleTools";
    private boolean isInit = false;
    private BleStateCallBack bleStateCallBack;
    private List<ZHInitStatusCallBack> initStatusCallBacks;
    /**
     * Static, so every instance and the getter below share one log callback.
     */
    public static DeviceLogCallBack deviceLogCallBack;


    private ControlBleTools(Context context) {
        // Init runs while the singleton is being built, so getInstance alone starts the service
        // binding.
        if (!isInit() || !isServiceRunning(BluetoothService.class, context)) {
            init(context);
        }
    }
    /**
     * Double-checked locking on the volatile field, so only one instance is built. The context is
     * used only on the first call and ignored afterwards.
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

    BluetoothService bluetoothLeService;
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            try {
                // Any other binder type is ignored, which leaves bluetoothLeService null.
                // Exceptions thrown by callbacks are printed and swallowed, so one failing
                // callback stops the rest.
                if (service instanceof BluetoothService.MyBinder) {
                    BluetoothService.MyBinder mBinder = (BluetoothService.MyBinder) service;
                    bluetoothLeService = mBinder.getService();
                    bluetoothLeService.setBleStateCallBack(getBleStateCallBack(ControlBleTools.this));
                    // Pending init callbacks fire once, when the binder arrives, and are then
                    // cleared. Callbacks added by a later init wait for the next connection.
                    if (getInitStatusCallBacks(ControlBleTools.this) != null) {
                        for (ZHInitStatusCallBack cb : (List<ZHInitStatusCallBack>) getInitStatusCallBacks(ControlBleTools.this)) {
                            cb.onInitComplete();
                        }
                        getInitStatusCallBacks(ControlBleTools.this).clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            BleLogger.d(TAG, "onServiceDisconnected() -- " + componentName.toString());
            // Release runs before the reference is cleared and before init starts again.
            release();
            bluetoothLeService = null;
            // 服务断开后重新初始化，完成后重连已绑定的设备
            ControlBleTools.getInstance().init(ControlBleTools.getInstance().mContext, new ZHInitStatusCallBack() {
                @Override
                public void onInitComplete() {
                    BleLogger.d(TAG, "BLE STATE_ON to connect name = " + BluetoothService.bindName + " address = " + BluetoothService.bindAddress + " protocol = " + BluetoothService.bindProtocol);
                    ControlBleTools.getInstance().connect(BluetoothService.bindName, BluetoothService.bindAddress, BluetoothService.bindProtocol);
                }
            });
        }
    };

    public void init(Context context, ZHInitStatusCallBack callBack) {
        init(context, null, null, 0, callBack);
    }

    public void init(Context context, String tittle, String subTittle, int appIcon, ZHInitStatusCallBack callBack) {
        // Passing the current CMD_DELAY_TIME leaves the delay unchanged.
        init(context, tittle, subTittle, appIcon, BluetoothService.CMD_DELAY_TIME, null, callBack);
    }

    public void init(Context context, String tittle, String subTittle, int appIcon, BleStateCallBack bleStateCallBack) {
        init(context, tittle, subTittle, appIcon, BluetoothService.CMD_DELAY_TIME, bleStateCallBack, null);
    }

    public void init(Context context, BleStateCallBack bleStateCallBack) {
        init(context, null, null, 0, bleStateCallBack);
    }

    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime, BleStateCallBack bleStateCallBack) {
        init(context, tittle, subTittle, appIcon, delayTime, bleStateCallBack, null);
    }

    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime) {
        init(context, tittle, subTittle, appIcon, delayTime, null, null);
    }

    public void init(Context context, String tittle, String subTittle, int appIcon, int delayTime, ZHInitStatusCallBack callBack) {
        init(context, tittle, subTittle, appIcon, delayTime, null, callBack);
    }

    /**
     * Title, subtitle, icon and state callback are kept when null or 0 is passed. CMD_DELAY_TIME
     * is always overwritten, so the overloads without a delay pass in its current value. Callbacks
     * build up in a synchronized list until the service connects. A null context only logs an
     * error and changes nothing.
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
        // Without a bound service the request is only logged. The caller gets no state callback.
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
        // Silently does nothing while no service is bound.
        if (bluetoothLeService != null) {
            BleLogger.d(TAG, "disconnect() isUser:" + isUser);
            bluetoothLeService.disconnect(isUser);
        }
    }

    public void setTime(long sTime, Boolean is12, ParsingStateManager.SendCmdStateListener listener) {
        // Every command method reports UNINITIALIZED and sends nothing while no service is bound.
        // This check runs before any parameter check.
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d(TAG, "setTime() currentTimeMillis:" + sTime + ",is12:" + is12);
        // Apricot registers the listener under the same id it gives the command builder, and does
        // so before the write. Berry hands the listener to writeBerryCmd. Under any other protocol
        // nothing is sent and the listener is never called.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(48, listener);
            // Time goes out through the prioritized write, as do system notifications. App
            // notifications and the other commands use writeCmd.
            bluetoothLeService.writePrioritizedCmd(BleCmd.setTime(48, sTime, is12));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 0, sTime, is12), listener);
        }
    }

    public void sendSystemNotification(int type, String sysName, String sysPageName, String phoneNumber, String contactsInfo, String messageText, ParsingStateManager.SendCmdStateListener listener) {
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        // Falls back from contactsInfo to phoneNumber, then to "unknown". It relies on the line
        // above having already turned a null phoneNumber into "".
        contactsInfo = TextUtils.isEmpty(contactsInfo) ? TextUtils.isEmpty(phoneNumber) ? "unknown" : phoneNumber : contactsInfo;
        // Empty or null text passes through unchanged. Longer than 200 characters keeps the first
        // 199 plus "...", so a 250-character message is sent as 202 characters.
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
            // This overload has no sysId parameter, so sysPageName is sent in both the id and the
            // page-name positions.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendSystemNotification(9, 2, type, sysPageName, sysName, sysPageName, phoneNumber, contactsInfo, messageText), listener);
        }
    }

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
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // sourceId is not checked here, and it reaches only the Berry branch. A missing field
        // reports FAILED, not PARAM_ERROR.
        if (appName == null || pageName == null || title == null || text == null || tickerText == null) {
            if (listener != null) {
                listener.onState(SendCmdState.FAILED);
            }
            return;
        }
        // Cut to 49 characters plus "..." when over 50, so a 60-character title becomes 52. The
        // null check above must stay first, since length() would throw on null.
        title = title.length() > 50 ? title.substring(0, 49) + "..." : title;
        tickerText = tickerText.length() > 50 ? tickerText.substring(0, 49) + "..." : tickerText;
        // Over 200 characters keeps 199 plus "...", so the result is 202 characters.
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
            // Berry devices bind through the listener-only overload, so verificationCode is not
            // used.
            bindDevice(listener);
        }
    }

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
            if (listener != null) {
                listener.onState(SendCmdState.NOT_SUPPORT);
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, 12), listener);
        }
    }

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
            // Stop reuses the start builder. Only the ids tell the two apart: 362 here against 358
            // for start, and 26 against 22 on Berry.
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
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Null name or number reports PARAM_ERROR before the protocol is checked.
        if (name == null || number == null) {
            if (listener != null) {
                listener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        BleLogger.d(TAG, "updateBerryContactInfo() name:" + name + ", number:" + number);
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        // Only the Berry protocol has this command. The others report NOT_SUPPORT, but the
        // set-mode log has already been started.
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
        if (bluetoothLeService == null) {
            if (listener != null) {
                listener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Only the Apricot protocol sends this. The others report NOT_SUPPORT.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(115, listener);
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessType(115, seFitnessTypeId));
        } else if (listener != null) {
            listener.onState(SendCmdState.NOT_SUPPORT);
        }
    }


    public DeviceLogCallBack getDeviceLogCallBack() {
        return deviceLogCallBack;
    }


}
