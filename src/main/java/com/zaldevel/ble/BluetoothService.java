package com.zaldevel.ble;

import com.zaldevel.agmnexus.R;
import static com.zaldevel.ble.callback.ConnectTrackingCallBack.ConnectTrackingState.FAILED;
import static com.zaldevel.ble.callback.ConnectTrackingCallBack.ConnectTrackingState.SUCCESS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.bean.ScanDeviceBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.manager.BerryLargeFileManager;
import com.zaldevel.ble.manager.ThemeManager;
import com.zaldevel.ble.parsing.BleParsing;
import com.zaldevel.ble.parsing.FitnessParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.scan.BaseBleScanner;
import com.zaldevel.ble.scan.MyBleScanState;
import com.zaldevel.ble.scan.NordicsemiBleScanner;
import com.zaldevel.ble.scan.SimpleScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.CrcUtils;
import com.zaldevel.ble.utils.DisReasonUtils;
import com.zaldevel.ble.utils.NotificationClickReceiver;
import com.zaldevel.ble.utils.NotificationUtils;
import com.zaldevel.ble.utils.ThreadPoolService;
import com.zaldevel.ble.utils.UnitConversionUtils;
import com.zaldevel.ble.utils.UuidUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Bound service: clients reach the running instance through MyBinder.getService() and then call
 * connect, writeCmd, sendThemeByProto4 and the other public methods on it.
 */
public class BluetoothService extends Service {

    private final static String TAG = "BluetoothService";

    /**
     * Address of the device to connect and reconnect to. apricotConnect stores it upper-cased. An
     * empty value makes connectSPP return at once and stops the automatic reconnect after a
     * disconnect, because that path needs both bindName and bindAddress to be non-empty.
     */
    protected static String bindAddress = "";
    /**
     * Name used with bindAddress for every reconnect. It is overwritten with the device's own name
     * when the GATT link comes up or when the name characteristic is read, but only if that name
     * is non-empty and differs.
     */
    protected static String bindName = "";
    /**
     * Protocol chosen by connect(name, address, protocol): "Apricot", "Berry", "Berry-Test" or
     * "Berry-Ring". disconnect(true) clears it, after which connect(name, address) falls back to
     * "Apricot". The upload, disconnect and Berry command methods use it to choose their route.
     */
    protected static String bindProtocol = "";
    /**
     * 通知栏提示语
     **/
    protected static String notifyText = "";
    /**
     * Notification text and title are read only by startForgeGround and removeNotification; the
     * service goes into foreground mode only when both are non-empty, so they must be set before
     * the service is created.
     */
    protected static String notifyTittle = "";
    protected static int notifyAppIcon;
    /**
     * 循环播放无声音乐
     **/
    protected static boolean useSilenceMusic;
    /****播放间隔*/
    protected static long silenceInterval = 5000;
    /**
     * Returned from onBind; every binding client gets this same object, which hands out the
     * enclosing service.
     */
    private final MyBinder binder = new MyBinder();
    /**
     * 发送命令间隔时间
     */
    protected static int CMD_DELAY_TIME = 10;
    /**
     * MTU值
     */
    private static int MTU = 244;
    /**
     * command list
     */
    private final List<byte[]> cmdList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Fetched lazily by initialize() in onCreate. If no adapter could be found it stays null, and
     * apricotConnect's getRemoteDevice call then throws inside its catch block, which schedules
     * connectBleRXError.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Bluetooth connection status
     */
    private boolean isConnect = false;
    /**
     * True from the moment apricotConnect schedules a GATT connect until the link is up or
     * disconnect() runs. apricotConnect uses it together with the bind name and address to ignore
     * a repeated request for the device it is already connecting to.
     */
    private boolean isConnecting = false;
    /**
     * Gate for the command thread: a new command is taken from cmdList only while this is true.
     * Writing a start frame clears it; a finish frame, a matched reply, the delayed busy release,
     * a send timeout or initParams sets it again. It is static, so every instance shares it.
     */
    private static boolean isSendOver;
    /**
     * Set in sendBleData2's finally block once the packets of the current command have been
     * written. displayData1 frees the queue slot (clearing sendingData and setting isSendOver)
     * only when this is set, so a reply that arrives before the packets have gone out does not
     * start the next command.
     */
    private static boolean isSendCmd;
    /**
     * Socket worker created by connectSPP. connectSPP also uses it as a probe: if writing an empty
     * array through it succeeds, the socket counts as already connected and no new socket is made.
     */
    private BluetoothService.BluetoothConnectThread mBluetoothConnectThread;
    private MediaPlayer mMediaPlayer;
    /**
     * Assigned in onCreate after the command thread has started. Every runtime permission check in
     * the class uses it, so none of those checks may run before onCreate completes.
     */
    private Context mContext;
    /**
     * Foreground notification and its id are recorded by startForgeGround only when the service
     * actually went into foreground mode; otherwise the getters return null and 0.
     */
    private Notification notification = null;
    private int notificationId = 0;
    /**
     * Each command is sent for a timeout count
     */
    private static int timeoutNum = 0;
    /**
     * Start time of the scan that startBleScan began. stopBleScan turns it into a duration for the
     * log and then sets it back to 0, so a scan started by scanDevice, which does not set it, is
     * not timed.
     */
    private long scanTime = 0;
    /**
     * All of the handlers below are created on the main looper in onCreate, so their runnables run
     * on the main thread. Each one serves as a single-purpose timer and is cleared with
     * removeCallbacksAndMessages(null) before it is armed again, so at most one task per handler
     * is pending.
     */
    private Handler stopScanHandler;
    private Handler connectHandler;
    private Handler mConnectTimeOutHandler;
    private Handler mDiscoverServicesHandler;
    private Handler mChannelHandler;
    private Handler readCharacteristicHandler;
    private Handler switchMainHandler;
    private Handler deviceTimeoutHandler;
    private Handler proto1RepackageHandler;
    private Handler proto3RepackageHandler;
    private BluetoothManager mBluetoothManager;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothSocket bluetoothSocket;
    private BaseBleScanner baseBleScanner;
    /**
     * Listener for scanDevice results. While it is null, scan results are only checked against
     * bindAddress and logged. stopDevice and release set it back to null.
     */
    private ScanDeviceCallBack scanDeviceCallBack;
    private BleStateCallBack bleStateCallBack;
    /**
     * Scan results from the Nordic scanner wrapper. Only the batch callback does any work; the
     * single-device and stop callbacks are left empty.
     */
    private final SimpleScanCallback simpleScanCallback = new SimpleScanCallback() {
        @Override
        public void onBleScan(List<ScanResult> results) {

            // The scanner can deliver a null batch; it is logged and ignored.
            if (results == null) {
                BleLogger.d(TAG, "scanDevice onBleScan results = null");
                return;
            } else {
                BleLogger.d(TAG, "scanDevice onBleScan size = " + results.size());
            }
            // On Android 12 and later, reading device data for ScanDeviceBean requires
            // BLUETOOTH_CONNECT, so the whole batch is dropped when that permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "scanDevice onBleScan missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            for (ScanResult sr : results) {
                final ScanDeviceBean scanDeviceBean = new ScanDeviceBean(sr);
                // Results without a name are skipped. With no listener set, a result is only
                // logged when its address matches bindAddress, ignoring case; this logging is the
                // only use of the automatic scan that apricotConnect starts.
                if (scanDeviceBean.name != null && scanDeviceBean.name.length() > 0) {
                    if (scanDeviceCallBack != null) {
                        scanDeviceCallBack.onBleScan(scanDeviceBean);
                    } else {
                        if (scanDeviceBean.address.equalsIgnoreCase(BluetoothService.bindAddress)) {
                            BleLogger.d(TAG, "onBleScan mac is found, device  = " + scanDeviceBean.name + ", Address:" + scanDeviceBean.address);
                        }
                    }
                }
            }
        }

        @Override
        public void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

        }

        @Override
        public void onBleScanStop(MyBleScanState state) {
        }
    };
    /**
     * Posted on stopScanHandler by startBleScan to end an automatic scan after
     * SCAN_PERIOD_BLE_SERVICE.
     */
    private Runnable stopScanDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.d(TAG, "stopScanDeviceRunnable ");
            stopBleScan();
        }
    };
    /**
     * Body of the command thread. Every CMD_THREAD_SLEEP_TIME it either starts the command at the
     * head of cmdList or, while a command is in flight, checks it for a timeout. It runs until
     * release() clears mProcessCmd.
     */
    Runnable process_cmd_runnable = new Runnable() {
        @Override
        public void run() {
            while (mProcessCmd) {
                try {
                    Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                    // Nothing happens while the link is down. curBleConnectState becomes
                    // STATE_CONNECTED as soon as the GATT link is up, but isSendOver stays false
                    // until initParams runs after notifications are enabled, so no command goes
                    // out during service discovery.
                    if (curBleConnectState == BluetoothProfile.STATE_CONNECTED) {
                        if (isSendOver) {
                            if (cmdList.size() > 0) {
                                BleLogger.d(TAG, "CMDThread send size = " + cmdList.size());
                                // The head is referenced here, not removed. Every later removal
                                // compares cmdList.get(0) to sendingData by identity, so a command
                                // is removed only while it is still the same array at the head.
                                BluetoothService.this.sendingData = cmdList.get(0);
                                isSendOver = false;
                                isSendCmd = false;
                                sendStartTime = System.currentTimeMillis();
                                // Only the start frame from BleCmd.appStartCmd is written here.
                                // The device answers on CHAR_PROTOBUF_UUID_02, displayData2 sees
                                // the 00 00 01 01 reply and sendBleData2 then writes the real
                                // packets.
                                byte[] sendData = BleCmd.appStartCmd(MTU, BluetoothService.this.sendingData);
                                writeCharacteristic(sendData, UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_02);
                            }
                        } else {
                            // sendStartTime is 0 after initParams until a command or incoming
                            // packet sets it, so there is nothing to time out yet.
                            if (sendStartTime == 0) {
                                continue;
                            }
                            // displayData1 and displayData3 refresh sendStartTime on every
                            // incoming packet, so this timeout counts from the last activity, not
                            // from when the command was sent.
                            if (Math.abs(System.currentTimeMillis() - sendStartTime) > BleCommonAttributes.SINGLE_CMD_TIME_OUT) {
                                timeoutNum = timeoutNum + 1;
                                BleLogger.e(TAG, "process_cmd_runnable send cmd time out : timeoutNum = " + timeoutNum + "，cmdList = " + cmdList.size() + ", service:" + String.valueOf(this));
                                try {
                                    // Retry rule: a command whose id is 0x30 is dropped on its
                                    // first timeout; any other command is resent once (timeoutNum
                                    // 1 leaves it at the head) and dropped on the second timeout
                                    // in a row (timeoutNum 2). If the bytes cannot be parsed, only
                                    // the second-timeout rule applies.
                                    if (WearProtos.SEWear.parseFrom(BluetoothService.this.sendingData).getId() == 0x30 || timeoutNum > 1) {
                                        // The identity check keeps a command that was placed at
                                        // the head meanwhile, for example after cleanCmdList, from
                                        // being removed by mistake.
                                        if (cmdList.size() > 0 && BluetoothService.this.sendingData == cmdList.get(0)) {
                                            cmdList.remove(0);
                                        }
                                        BluetoothService.this.sendingData = null;
                                        timeoutNum = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLogger.e(TAG, "process_cmd_runnable Exception :" + e);
                                    if (timeoutNum > 1) {
                                        if (cmdList.size() > 0 && BluetoothService.this.sendingData == cmdList.get(0)) {
                                            cmdList.remove(0);
                                        }
                                        BluetoothService.this.sendingData = null;
                                        timeoutNum = 0;
                                    }
                                }
                                // Reopens the gate: the next loop sends whatever is now at the
                                // head, which is the same command again if it was not dropped.
                                isSendOver = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BleLogger.e(TAG, "process_cmd_runnable Exception :" + e);
                }
            }
        }
    };
    /**
     * Created once in onCreate. release() interrupts it and sets it to null after clearing
     * mProcessCmd so the loop ends.
     */
    private Thread mProcessCmdThread = null;
    private boolean mProcessCmd = true;
    /**
     * Time the current command started, or of the last incoming packet; 0 means nothing is being
     * timed.
     */
    private long sendStartTime = 0;
    /**
     * The command now in flight. It is the same array object as the head of cmdList, which the
     * identity checks rely on. sendBleData2 and displayData2Supplementary slice their packets from
     * it.
     */
    private byte[] sendingData; // current sent command
    /**
     * Armed for CONNECT_TIMEOUT after each connectGatt call. If the link is still not up, it
     * reports a failure and calls reconnectDevice, which goes back through apricotConnect.
     * mConnectTimeOutNum is not reset, so each timeout uses up one of the CONNECT_TIMES attempts.
     */
    Runnable connectTimeOutRunnable = new Runnable() {
        @Override
        public void run() {

            BleLogger.d(TAG, "connectTimeOutRunnable  ");
            if (curBleConnectState == BluetoothProfile.STATE_CONNECTED) {
                BleLogger.i(TAG, "connectTimeOutRunable device connect state = true");
                return;
            }
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onConnectState(FAILED, BleCommonAttributes.CONNECT_TIMEOUT + "ms连接不上");
            }
            removeConnectTimeOutHandler();
            BluetoothService.this.reconnectDevice(BluetoothService.bindName, BluetoothService.bindAddress);
        }
    };
    /**
     * Counts connectGatt attempts since the last successful link. The automatic scan starts only
     * when it is 0. A successful link, or the disconnect-triggered reconnect, sets it back to 0.
     */
    private int mConnectTimeOutNum = 0;
    /**
     * Only STATE_CONNECTED and STATE_DISCONNECTED are ever stored. disconnect() uses the old value
     * to decide whether to report state 0, so that callback fires only after a link that had
     * really come up.
     */
    private int curBleConnectState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Callbacks for the main GATT link. Android calls them on a binder thread, not the main
     * looper, so the blocking loops are moved to a new thread in onServicesDiscovered.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // The value is logged before parsing. On CHAR_PROTOBUF_UUID_03 only 6-byte control
            // frames are hex-dumped, so the sport data packets are not.
            if (characteristic.getValue() != null && characteristic.getUuid() != null) {
                try {
                    byte[] value = characteristic.getValue();
                    if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_03)) {
                        if (value.length == 6) {
                            String data = BleUtils.bytes2HexString(value);
                            BleLogger.d(TAG, UuidUtils.getUUIDLogName(characteristic.getUuid()) + " receive = " + data);
                        }
                    } else {
                        String data = BleUtils.bytes2HexString(value);
                        BleLogger.d(TAG, UuidUtils.getUUIDLogName(characteristic.getUuid()) + " receive = " + data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BleLogger.e(TAG, "onCharacteristicChanged Exception :" + e);
                }
            } else {
                BleLogger.d(TAG, "uuid = null data = null onCharacteristicChanged");
            }
            // Called even when the value or UUID is null; onParseData ignores empty values itself.
            BluetoothService.this.onParseData(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            // readCharacteristicTime was set when readCharacteristic issued the request, so
            // diffTime is the round-trip time for the log.
            long diffTime = System.currentTimeMillis() - readCharacteristicTime;
            BleLogger.w(TAG, "CharacteristicRead  = " + (status == BluetoothGatt.GATT_SUCCESS ? "SUCCESS" : "FAILED") + " time = " + diffTime + "ms");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A read result from any GATT object other than the current one is only logged, so
                // a link that was already replaced cannot change bindName.
                if (gatt == mBluetoothGatt) {
                    characteristicRead(characteristic);
                } else {
                    BleLogger.d(TAG, "gatt != My ,value:" + BleUtils.bytes2HexString(characteristic.getValue()));
                }
            }
            // When the read list is empty, the read timer is stopped and isRecycleRead ends the
            // polling loop in onServicesDiscovered.
            if (readCharacteristicList.size() == 0) {
                removeReadCharacteristicTimer();
                isRecycleRead = true;
            }
            // Tells the polling loop that this read is done and the next one may be issued,
            // whether or not it succeeded.
            isRead = true;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Without BLUETOOTH_CONNECT on Android 12 and later, the event is dropped completely,
            // so no state change, timeout removal or reconnect happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            BleLogger.e(TAG, "onConnectionStateChange status = " + status + "   newState =" + newState);
            DisReasonUtils.getInstance().appendLog(TAG, "onConnectionStateChange status = " + status + "   newState =" + newState);
            if (mBluetoothGatt != null) {
                if (mBluetoothGatt == gatt) {
                    BleLogger.d(TAG, "onConnectionStateChange mBluetoothGatt == gatt");
                    // Statuses 133, 255 and 257 are treated as errors whatever newState says: the
                    // failure is reported and connectBleRXError schedules a disconnect and
                    // reconnect.
                    if (status == 133 || status == 255 || status == 257) {
                        DisReasonUtils.getInstance().appendLog(TAG, "GATT ERROR ：" + status);
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onConnectState(FAILED, "GATT ERROR ：" + status);
                        }
                        BluetoothService.this.connectBleRXError();
                        return;
                    }
                    // Any other event for the current link cancels the connect timeout, so
                    // connectTimeOutRunnable cannot also start a reconnect.
                    removeConnectTimeOutHandler();
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        isConnect = true;
                        isConnecting = false;
                        // Keeps the command thread waiting; initParams sets this true again after
                        // notifications are enabled.
                        isSendOver = false;
                        curBleConnectState = newState;
                        mConnectTimeOutNum = 0;
                        BleLogger.d(TAG, "onConnectionStateChange device is connected");
                        DisReasonUtils.getInstance().appendLog(TAG, "onConnectionStateChange device is connected");
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onConnectState(SUCCESS, "蓝牙连接成功");
                        }
                        // No name update for the fixed address AA:BB:CC:DD:EE:FF that
                        // apricotConnect may open as a temporary link.
                        if (!TextUtils.equals(mBluetoothGatt.getDevice().getAddress(), "AA:BB:CC:DD:EE:FF")) {
                            if (!TextUtils.isEmpty(mBluetoothGatt.getDevice().getName()) && !TextUtils.equals(BluetoothService.bindName, mBluetoothGatt.getDevice().getName())) {
                                BluetoothService.bindName = mBluetoothGatt.getDevice().getName();
                            }
                        }
                        // When isSifliDfuDiscover() is true, the GATT cache is cleared and the
                        // callback thread sleeps 2 s before discovering services.
                        if (BluetoothService.this.isSifliDfuDiscover()) {
                            BluetoothService.this.refreshDeviceCache(gatt);
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Arms the discovery timeout. onServicesDiscovered and disconnect() clear
                        // it; if it fires first, it schedules a reconnect and reports a failure.
                        mDiscoverServicesHandler.removeCallbacksAndMessages(null);
                        mDiscoverServicesHandler.postDelayed(() -> {
                            BleLogger.e(TAG, "discoverServices timeout error");
                            BluetoothService.this.connectBleRXError();
                            if (CallBackUtils.connectTrackingCallBack != null) {
                                CallBackUtils.connectTrackingCallBack.onDiscoverServicesState(FAILED, "搜索蓝牙服务超时");
                            }
                        }, BleCommonAttributes.DISCOVER_SERVICES_TIME_OUT);
                        // Holds the start time here; onServicesDiscovered replaces it with the
                        // elapsed time.
                        discoverServicesTime = System.currentTimeMillis();
                        boolean discoverServices = mBluetoothGatt.discoverServices();
                        BleLogger.w(TAG, "onConnectionStateChange discoverServices = " + discoverServices);
                        DisReasonUtils.getInstance().appendLog(TAG, "onConnectionStateChange discoverServices = " + discoverServices);
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onStartDiscoverServices();
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onAbnormalDisconnection("disconnect status: " + status + " newState: " + newState);
                        }
                        disconnect();
                        if (mBluetoothAdapter == null) {
                            return;
                        }
                        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                            BleLogger.w(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_OFF");
                        }
                        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            BleLogger.w(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_ON");
                            connectHandler.removeCallbacksAndMessages(null);
                            connectHandler.postDelayed(() -> {
                                BleLogger.w(TAG, "bindName = " + bindName + " bindAddress = " + bindAddress);
                                if (!TextUtils.isEmpty(bindName) && !TextUtils.isEmpty(bindAddress)) {
                                    // disconnect() already cleared isConnecting; it is cleared
                                    // again right before connecting so that apricotConnect's
                                    // duplicate check cannot skip this call. The counter starts
                                    // over, so the automatic scan runs again.
                                    setConnecting(false);
                                    mConnectTimeOutNum = 0;
                                    connect(bindName, bindAddress);
                                }
                            }, BleCommonAttributes.DELAYED_CONNECT_TIME);
                        }
                    } else {
                        // Other states, such as connecting or disconnecting, only close the link;
                        // no reconnect is scheduled from here.
                        BleLogger.e(TAG, "connect other state = " + newState);
                        disconnect();
                    }
                } else {
                    BleLogger.e(TAG, "onConnectionStateChange mBluetoothGatt != gatt");
                    // A callback from a GATT object that is no longer current is closed and
                    // reported as a failure, so stale links do not keep system resources.
                    if (gatt != null) {
                        gatt.close();
                        BleLogger.e(TAG, "onConnectionStateChange1 gatt.close:" + gatt);
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onConnectState(FAILED, "onConnectionStateChange mBluetoothGatt != gatt :" + status);
                        }
                    } else {
                        BleLogger.e(TAG, "onConnectionStateChange1 gatt == null");
                    }
                }
            } else {
                BleLogger.e(TAG, "onConnectionStateChange mBluetoothGatt == null");
                if (gatt != null) {
                    gatt.close();
                    BleLogger.e(TAG, "onConnectionStateChange2 gatt.close:" + gatt);
                    if (CallBackUtils.connectTrackingCallBack != null) {
                        CallBackUtils.connectTrackingCallBack.onConnectState(FAILED, "onConnectionStateChange2 gatt.close:" + gatt);
                    }
                } else {
                    BleLogger.e(TAG, "onConnectionStateChange2 gatt == null");
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            // Answer to the descriptor write from enableNotificationBoolean. On success, isEnable
            // lets the worker loop enable the next characteristic; once channelList is empty, the
            // timer stops and the loop ends. On failure, isWriteSuccess = false makes the loop
            // return without reporting success, and a reconnect is scheduled.
            super.onDescriptorWrite(gatt, descriptor, status);
            long diffTime = System.currentTimeMillis() - enableTime;
            BleLogger.w(TAG, "enableNotification  = " + (status == BluetoothGatt.GATT_SUCCESS ? "SUCCESS" : "FAILED") + " time = " + diffTime + "ms");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                isEnable = true;
                if (channelList.size() == 0) {
                    removeChannelTimer();
                    isRecycleEnable = true;
                }
            } else {
                isWriteSuccess = false;
                isEnable = false;
                isRecycleEnable = true;
                BluetoothService.this.connectBleRXError();
            }

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // discoverServicesTime held the start time; from here on it holds the duration, sorted
            // into buckets only for the log.
            discoverServicesTime = System.currentTimeMillis() - discoverServicesTime;
            if (discoverServicesTime <= 100) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 1 <= 100: " + discoverServicesTime);
            } else if (discoverServicesTime <= 200) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 2 <= 200: " + discoverServicesTime);
            } else if (discoverServicesTime <= 500) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 3 <= 500: " + discoverServicesTime);
            } else if (discoverServicesTime <= 800) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 4 <= 800: " + discoverServicesTime);
            } else if (discoverServicesTime <= 1000) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 5 <= 1000: " + discoverServicesTime);
            } else if (discoverServicesTime <= 2000) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 6 <= 2000: " + discoverServicesTime);
            } else if (discoverServicesTime <= 3000) {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 7 <= 3000: " + discoverServicesTime);
            } else {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 8 > 3000: " + discoverServicesTime);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            BleLogger.i(TAG, "onServicesDiscovered success state is 0 and now status = " + status);
            DisReasonUtils.getInstance().appendLog(TAG, "onServicesDiscovered success state is 0 and now status = " + status);
            // Discovery finished, so the discovery timeout is cancelled before the result is
            // checked.
            if (mDiscoverServicesHandler != null) {
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
            }
            // The rest runs on a new thread because it polls and sleeps until each read and each
            // descriptor write has been answered through the GATT callbacks.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Both lists and their flags are reset before they are filled, so entries from a
                // previous link cannot be carried over.
                BluetoothService.this.initReadCharacteristicList();
                BluetoothService.this.initChannelList();
                new Thread(() -> {
                    try {
                        List<BluetoothGattService> gattServices = null;
                        if (mBluetoothGatt != null) {
                            gattServices = mBluetoothGatt.getServices();
                        }
                        // An empty service list is treated as a failed discovery and leads to a
                        // reconnect.
                        if (gattServices == null || gattServices.size() == 0) {
                            BleLogger.i(TAG, "onServicesDiscovered gattServices isEmpty");
                            if (CallBackUtils.connectTrackingCallBack != null) {
                                CallBackUtils.connectTrackingCallBack.onDiscoverServicesState(FAILED, "服务列表为空");
                            }
                            connectBleRXError();
                            return;
                        }
                        // Each known service adds the characteristic to be enabled; the protobuf
                        // service adds all five channels. getCharacteristic can return null, and
                        // such entries are skipped by the enable loop without waiting.
                        for (BluetoothGattService gattService : gattServices) {
                            if (gattService == null) {
                                continue;
                            }
                            if (gattService.getUuid() == null) {
                                continue;
                            }
                            BleLogger.i(TAG, "discovered service  = " + gattService.getUuid());
                            BluetoothGattCharacteristic characteristic;

                            // The name characteristic is read only when isSifliDfuDiscover() is
                            // true.
                            if (isSifliDfuDiscover()) {
                                if (gattService.getUuid().equals(UuidUtils.UUID_GPA_SERVICE)) {
                                    characteristic = gattService.getCharacteristic(UuidUtils.UUID_GPA_DEVICE_NAME);
                                    readCharacteristicList.add(characteristic);
                                }
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_BASE_SERVICE)) {
                                characteristic =
                                        gattService.getCharacteristic(UuidUtils.UUID_BASE_READ);
                                channelList.add(characteristic);
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_BIG_SERVICE)) {
                                characteristic =
                                        gattService.getCharacteristic(UuidUtils.CHAR_BIG_UUID_03);
                                channelList.add(characteristic);
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_ECG_SERVICE)) {
                                characteristic =
                                        gattService.getCharacteristic(UuidUtils.UUID_ECG_READ);
                                channelList.add(characteristic);
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_PPG_SERVICE)) {
                                characteristic =
                                        gattService.getCharacteristic(UuidUtils.UUID_PPG_READ);
                                channelList.add(characteristic);
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_THEME_SERVICE)) {
                                characteristic =
                                        gattService.getCharacteristic(UuidUtils.UUID_THEME_READ);
                                channelList.add(characteristic);
                            }
                            if (gattService.getUuid().equals(UuidUtils.UUID_PROTOBUF_SERVICE)) {
                                BluetoothGattCharacteristic characteristic1 =
                                        gattService.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_01);
                                BluetoothGattCharacteristic characteristic2 =
                                        gattService.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_02);
                                BluetoothGattCharacteristic characteristic3 =
                                        gattService.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_03);
                                BluetoothGattCharacteristic characteristic4 =
                                        gattService.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_04);
                                BluetoothGattCharacteristic characteristic5 =
                                        gattService.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_05);
                                channelList.add(characteristic1);
                                channelList.add(characteristic2);
                                channelList.add(characteristic3);
                                channelList.add(characteristic4);
                                channelList.add(characteristic5);
                            }
                        }
                        // Read loop: readCharacteristic sets isRead to false, and
                        // onCharacteristicRead or the read timeout sets it back to true, so reads
                        // are issued one at a time with 2 ms polling. If the list is empty on a
                        // pass while isRecycleRead is still false, for example because no matching
                        // service was found, the connection counts as failed.
                        if (BluetoothService.this.isSifliDfuDiscover()) {
                            isRead = true;
                            while (!isRecycleRead) {
                                if (isRead && !isRecycleRead) {
                                    if (readCharacteristicList.size() > 0) {
                                        BleLogger.w(TAG, "readCharacteristicList size = " + readCharacteristicList.size());
                                        BluetoothGattCharacteristic characteristic =
                                                readCharacteristicList.remove(0);
                                        if (characteristic != null) {
                                            BluetoothService.this.readCharacteristic(mBluetoothGatt, characteristic);
                                        }
                                    } else {
                                        BleLogger.i(TAG, "readCharacteristicList size = 0");
                                        connectBleRXError();
                                        isRecycleRead = true;
                                        return;
                                    }
                                }
                                Thread.sleep(2);
                            }
                        }
                        BleLogger.d(TAG, "onServicesDiscovered enableNotification channel total size = " + channelList.size());
                        // No characteristic to enable: the GATT cache is cleared before the
                        // reconnect so the next discovery starts fresh.
                        if (channelList.size() == 0) {
                            BleLogger.e(TAG, "channel size = 0");
                            if (CallBackUtils.connectTrackingCallBack != null) {
                                CallBackUtils.connectTrackingCallBack.onDiscoverServicesState(FAILED, "无可用服务");
                            }
                            refreshDeviceCache(gatt);
                            connectBleRXError();
                            return;
                        }
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onDiscoverServicesState(SUCCESS, "搜索服务成功");
                            CallBackUtils.connectTrackingCallBack.onStartEnableService();
                        }
                        // Set to true so the loop issues the first descriptor write at once; each
                        // later write waits for onDescriptorWrite or mChannelRunnable.
                        isEnable = true;
                        while (!isRecycleEnable) {
                            if (isEnable) {
                                if (channelList.size() > 0) {
                                    BleLogger.w(TAG, "enable characteristic size = " + channelList.size());
                                    BluetoothGattCharacteristic characteristic = channelList.remove(0);
                                    if (characteristic != null) {
                                        // If the write cannot be started, for example because the
                                        // descriptor is missing, the setup is abandoned and a
                                        // reconnect is scheduled.
                                        if (!enableNotificationBoolean(mBluetoothGatt, characteristic)) {
                                            isRecycleEnable = true;
                                            if (CallBackUtils.connectTrackingCallBack != null) {
                                                CallBackUtils.connectTrackingCallBack.onEnableState(FAILED, "使能服务失败");
                                            }
                                            connectBleRXError();
                                            return;
                                        }
                                    }
                                } else {
                                    BleLogger.i(TAG, "enableNotification channel size = 0");
                                    removeChannelTimer();
                                    isRecycleEnable = true;
                                }
                            }
                            Thread.sleep(2);
                        }
                        // A failed or timed-out descriptor write has already scheduled a reconnect
                        // through connectBleRXError, so this thread only stops.
                        if (!isWriteSuccess) {
                            return;
                        }
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onEnableState(SUCCESS, "使能服务成功");
                        }
                        BleLogger.d(TAG, "init initDeviceCmd and init device channel over");
                        DisReasonUtils.getInstance().appendLog(TAG, "init initDeviceCmd and init device channel over");
                        BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_CONNECT);
                        // Clears cmdList and sets isSendOver, which opens the command thread.
                        // Commands queued while the connection was being set up are discarded
                        // here.
                        initParams();
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            CallBackUtils.connectTrackingCallBack.onStartMTU();
                        }
                        // The MTU query goes through ControlBleTools; only failed states are
                        // reported here.
                        ControlBleTools.getInstance().nativeMethodGetMtu(new ParsingStateManager.SendCmdStateListener(null) {
                            @Override
                            public void onState(SendCmdState state) {
                                if (state != SendCmdState.SUCCEED) {
                                    if (CallBackUtils.connectTrackingCallBack != null) {
                                        CallBackUtils.connectTrackingCallBack.onMTUState(FAILED, "MTU获取失败：" + state);
                                    }
                                }
                            }
                        });
                        // An upload that ThemeManager marks as resumable and still running asks
                        // the device for its breakpoint by queueing requestBreakpoint as a normal
                        // command.
                        if (ThemeManager.getInstance().isResumable && ThemeManager.getInstance().isSendProto4) {
                            writeCmd(BleCmd.requestBreakpoint());
                        }
                        // Connection state 2 is delivered on the main thread, after all channels
                        // are enabled and the queue is open; it is paired with the "Connected" log
                        // entry.
                        switchMainHandler.post(() -> {
                            isConnecting = false;
                            if (bleStateCallBack != null) {
                                bleStateCallBack.onConnectState(2);
                            }
                            BehaviorLogger.log("SDK", "ConnectState", "Connected");
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        BleLogger.i(TAG, "onServicesDiscovered is Exception e" + e);
                        DisReasonUtils.getInstance().appendLog(TAG, "onServicesDiscovered is Exception" + e);
                        connectBleRXError();
                    }
                }).start();
            } else {
                // A non-success discovery status is handled like a timeout: reconnect and report a
                // failure.
                connectBleRXError();
                if (CallBackUtils.connectTrackingCallBack != null) {
                    CallBackUtils.connectTrackingCallBack.onDiscoverServicesState(FAILED, "搜索蓝牙服务status = " + status);
                }
            }

        }
    };
    private long discoverServicesTime = 0;
    private long readCharacteristicTime = 0;
    /**
     * Characteristics to read before notifications are enabled; it is filled only when
     * isSifliDfuDiscover() is true.
     */
    private final List<BluetoothGattCharacteristic> readCharacteristicList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Ends the read loop. It is set when the list is drained, on a read timeout with an empty
     * list, or when the loop gives up.
     */
    private volatile boolean isRecycleRead = false;
    /**
     * True when no read is pending, so the loop may issue the next one.
     */
    private volatile boolean isRead = true;
    /**
     * Fired ENABLE_CHARACTERISTIC_TIME_OUT after a read that got no answer. The read is abandoned
     * and the loop goes on to the next characteristic, without a reconnect.
     */
    private final Runnable mReadCharacteristicRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.w(TAG, "ReadCharacteristicRunnable timeout ");
            isRead = true;
            if (readCharacteristicList.size() == 0) {
                isRecycleRead = true;
            }

        }
    };
    /**
     * Start time of the last descriptor write, used only for the timing in onDescriptorWrite's
     * log.
     */
    private long enableTime = 0;
    /**
     * 所有需要使能的特征值
     */
    private final List<BluetoothGattCharacteristic> channelList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Ends the enable loop in onServicesDiscovered; initChannelList sets it back to false before
     * each discovery.
     */
    private boolean isRecycleEnable = false;
    /**
     * True when no descriptor write is pending, so the enable loop may start the next one.
     */
    private boolean isEnable = false;
    /**
     * Cleared when an enable fails or times out; the worker thread then returns before reporting
     * success or opening the queue.
     */
    private boolean isWriteSuccess = true;
    /**
     * Set by the enable timeout. apricotConnect's next attempt clears it and opens and closes a
     * temporary link to the fixed address AA:BB:CC:DD:EE:FF around the real connectGatt call.
     */
    private boolean isEnableNotificationTimeout = false;
    /**
     * Fired when a descriptor write got no answer in ENABLE_CHARACTERISTIC_TIME_OUT. It fails the
     * enable stage, stops the loop and schedules a reconnect.
     */
    private final Runnable mChannelRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.w(TAG, " enableNotification channel timeout ");
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onEnableState(FAILED, "使能服务超时");
            }
            isEnableNotificationTimeout = true;
            isWriteSuccess = false;
            isEnable = false;
            isRecycleEnable = true;
            BluetoothService.this.connectBleRXError();
        }
    };
    /**
     * Keeps the socket read loop running; connectSPP sets it and release() clears it.
     */
    boolean isRunning = false;
    /**
     * Socket connect retries. The thread retries through connectSPP while this is below 2, so at
     * most three attempts are made before onFail.
     */
    private int mConnectSppTimeOutNum = 0;

    /**
     * Bit mask of the packets received so far
     */
    private long completionBit = 0;
    /**
     * Define variable arrays to hold long pack data
     */
    private byte[][] recoveryData = null;
    /**
     * Complete message from CHAR_PROTOBUF_UUID_01, merged from recoveryData and passed to
     * BleParsing.
     */
    private byte[] allRecoveryData = null;
    /**
     * Counts every data packet received for the current message, duplicates included; together
     * with curPacket it decides when to check for gaps.
     */
    private int dataNum = 0;
    private int curPacket = 0;
    /**
     * Packet count announced by the last header frame on CHAR_PROTOBUF_UUID_01.
     */
    private int recvMaxPacket = 0;
    /**
     * Sport stream state: small packets make up one big packet. The first small packet of each big
     * packet carries the big packet index and the total number of big packets.
     */
    private int sportLittleNum = 0;
    private int littlePacket = 0;
    private int maxLittlePacket = 0;
    private long sportLittleCompletionBit = 0;
    private int bigPacket = 0;
    private int maxbigPacket = 0;
    private byte[][] sportData = null;
    /**
     * Big packets received so far; each completed big packet is appended, and the whole buffer is
     * parsed after the last one.
     */
    private byte[] allSportData = null;//小包合并成大包
    /**
     * Resend requests during the current upload, reported in the final log.
     */
    private int curReissueDataSize = 0;
    /**
     * Start time and byte size of the current upload, used for the speed figure in sendNextPiece.
     */
    private long sendThemeStartTime = 0;
    private long sendThemeSize = 0;
    /****单个主题上传超时*/
    @SuppressLint("DefaultLocale")
    private final Runnable uploadProtoThemeTimeOut = () -> {
        // Watchdog for an upload: startUploadThemePiece and each resend request arm it for 20 s,
        // and success cancels it. It closes the log mode that matches the upload type and reports
        // onTimeout; isSendProto4 is cleared only when a listener is set. disconnect() runs it at
        // once for an upload that cannot be resumed.
        if (TextUtils.equals(ThemeManager.getInstance().currentType, "ota")) {
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_OTA);
        } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "lto")) {
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AGPS);
        } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "watch")) {
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_DIAL);
        } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "avatar")) {
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AVATAR);
        } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "esim")) {
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_ESIM);
        }
        if (CallBackUtils.uploadBigDataListener != null) {
            CallBackUtils.uploadBigDataListener.onTimeout("TimeOut : 20000 ms");
            ThemeManager.getInstance().isSendProto4 = false;
        }
    };
    /**
     * Number of the piece being uploaded, counting from 1. startUploadThemePiece increments it
     * before sending, so it is 0 before the first piece, and the upload ends when it equals
     * dataPackTotalPieceLength.
     */
    private int themeCurPiece = 0;
    /**
     * Number of packets in the current piece: dataPieceMaxPack for every piece except the last,
     * which uses dataPieceEndPack.
     */
    private int curPieceSendPack = 0;

    /**
     * SPP Write Data
     */

    private byte[] addSppFormat(byte[] cmd) {
        // Socket frame: a 0x01 byte, a two-byte big-endian length field equal to cmd.length + 4,
        // the command, then the CrcUtils.CRC32 bytes computed over everything before them. A
        // 10-byte command gets the header 01 00 0E.
        byte[] b1 = new byte[cmd.length + 3];
        b1[0] = ((byte) 0x01);
        b1[1] = ((byte) (((cmd.length + 4) >> 8) & 0xFF));
        b1[2] = ((byte) ((cmd.length + 4) & 0x00FF));
        System.arraycopy(cmd, 0, b1, 3, cmd.length);
        byte[] b2 = CrcUtils.CRC32(b1);
        byte[] r = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, r, 0, b1.length);
        System.arraycopy(b2, 0, r, r.length - b2.length, b2.length);
        return r;
    }


    /**
     * Starts a GATT connection. It checks permission and input, ignores a repeat request for the
     * device already being connected, closes any old link, stores the target, starts a scan on the
     * first attempt and runs connectGatt after DELAYED_CONNECT_TIME on connectHandler.
     * synchronized on the service, like disconnect() and the reassembly code.
     */
    private void apricotConnect(String bindName, String bindAddress) {
        synchronized (this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            BleLogger.e(TAG, "connect name = " + bindName + " address = " + bindAddress + " isConnecting " + isConnecting);
            // Both name and address are required, since the reconnect paths use both.
            if (TextUtils.isEmpty(bindName) || TextUtils.isEmpty(bindAddress)) {
                BleLogger.d(TAG, "connect cancel, name or address is empty");
                return;
            }

            if (BluetoothService.this.isConnecting &&
                    TextUtils.equals(BluetoothService.bindName, bindName) &&
                    TextUtils.equals(BluetoothService.bindAddress, bindAddress)) {
                BleLogger.d(TAG, "connect cancel, already connecting");
                return;
            }

            // The address is stored upper-cased because BluetoothAdapter.getRemoteDevice accepts
            // only upper-case hex addresses and throws for any other form.
            BluetoothService.bindAddress = bindAddress.toUpperCase();
            BluetoothService.bindName = bindName;
            // Closes any previous GATT object and clears the queue and buffers before the new
            // attempt, so the new link starts from a clean state.
            disconnect();
            BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_CONNECT);
            try {
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(bindAddress.toUpperCase());
                if (device != null) {
                    if (bleStateCallBack != null) {
                        bleStateCallBack.onConnectState(1);
                    }
                    BehaviorLogger.log("SDK", "ConnectState", "Connecting");
                    isConnecting = true;
                    if (mConnectTimeOutNum == 0) {
                        startBleScan();
                    }
                    connectHandler.removeCallbacksAndMessages(null);
                    // The connect runs later on the main looper. removeCallbacksAndMessages first
                    // drops any earlier pending attempt, so only the newest request connects.
                    connectHandler.postDelayed(() -> {
                        BluetoothGatt tempBluetoothGatt = null;
                        // Only after an enable timeout: a temporary link to the fixed address is
                        // opened, its callback closes itself, and it is closed again once the real
                        // connectGatt has been issued.
                        if (BluetoothService.this.isEnableNotificationTimeout) {
                            isEnableNotificationTimeout = false;
                            BluetoothDevice kongDevice = mBluetoothAdapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
                            BluetoothGattCallback mGattCallback1 = new BluetoothGattCallback() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                    super.onConnectionStateChange(gatt, status, newState);
                                    if (gatt != null) {
                                        gatt.close();
                                    }
                                }
                            };
                            // Temporary GATT on a placeholder address, closed after the real connection is started
                            if (kongDevice != null) {
                                tempBluetoothGatt =
                                        kongDevice.connectGatt(mContext, false, mGattCallback1);
                            }
                        }
                        if (CallBackUtils.connectTrackingCallBack != null) {
                            if (!TextUtils.equals(device.getAddress(), "AA:BB:CC:DD:EE:FF")) {
                                if (CallBackUtils.connectTrackingCallBack != null) {
                                    CallBackUtils.connectTrackingCallBack.onStartConnect();
                                }
                            }
                        }
                        // Each scheduled attempt counts. With CONNECT_TIMES = 3, attempts 1 to 3
                        // connect; the fourth run reports state 4 and a failure and resets the
                        // counter. connectBleRXError still schedules reconnectDevice, so a new
                        // round starts from 0.
                        mConnectTimeOutNum = mConnectTimeOutNum + 1;
                        if (mConnectTimeOutNum > BleCommonAttributes.CONNECT_TIMES) {
                            removeConnectTimeOutHandler();
                            if (bleStateCallBack != null) {
                                bleStateCallBack.onConnectState(4);
                            }
                            BehaviorLogger.log("SDK", "ConnectState", "Failed Connect");
                            connectBleRXError();
                            if (CallBackUtils.connectTrackingCallBack != null) {
                                CallBackUtils.connectTrackingCallBack.onConnectState(FAILED, "连接超时");
                            }
                            mConnectTimeOutNum = 0;
                            return;
                        }
                        // On Android 8 and later the link is forced to LE transport with the 1M
                        // PHY; on 6 and 7, LE transport only; older releases use the default.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                        } else {
                            mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
                        }
                        BleLogger.d(TAG, Thread.currentThread().getName() + ", connect device" + "  = " + device.getName() + ", Address:" + device.getAddress() + ", " +
                                "BondState:" + device.getBondState() + ", Type:" + device.getType() + "," + mBluetoothGatt);
                        DisReasonUtils.getInstance().appendLog(TAG, "connect name = " + bindName + " address = " + bindAddress + "connect device" + "  = " + device.getName() + ", Address:" + device.getAddress() + ", " +
                                "BondState:" + device.getBondState() + ", Type:" + device.getType());
                        // Any earlier connect timeout is replaced, so one timer covers this
                        // attempt.
                        removeConnectTimeOutHandler();
                        mConnectTimeOutHandler.postDelayed(connectTimeOutRunnable, BleCommonAttributes.CONNECT_TIMEOUT);
                        if (tempBluetoothGatt != null) {
                            tempBluetoothGatt.close();
                        }
                    }, BleCommonAttributes.DELAYED_CONNECT_TIME);
                } else {
                    BleLogger.e(TAG, "connect device" + "  == null");
                    isConnecting = false;
                    connectBleRXError();
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "connect device" + "  Exception :" + e);
                connectBleRXError();
            }
        }
    }

    /**
     * Berry protocol: the connection is handled entirely by the BerryBluetoothService singleton,
     * which receives this service.
     */
    private void berryConnect(String name, String address) {
        BerryBluetoothService.getInstance().connect(name, address, this);
    }

    /**
     * Berry-Test and Berry-Ring protocols use the BerryRingService singleton in the same way.
     */
    private void berryRingConnect(String name, String address) {
        BerryRingService.getInstance().connect(name, address, this);
    }


    /**
     * Handles a completed read of the current link. Only UUID_GPA_DEVICE_NAME is acted on: its
     * bytes become a string that replaces a non-empty, different bindName, and when that name
     * contains SIFLI_DFU_OTA_NAME, ignoring case, sifliDfuDeviceCallBack gets the bound address.
     */
    private void characteristicRead(BluetoothGattCharacteristic characteristic) {
        try {
            byte[] value = characteristic.getValue();
            if (value != null) {
                String data = BleUtils.bytes2HexString(value);
                BleLogger.d(TAG, "characteristic data = " + data);
                byte[] bytes = characteristic.getValue();
                String valueData;
                if (characteristic.getUuid().equals(UuidUtils.UUID_GPA_DEVICE_NAME)) {
                    valueData = new String(bytes);
                    BleLogger.d(TAG, UuidUtils.getUUIDLogName(UuidUtils.UUID_GPA_DEVICE_NAME) + " = " + valueData);
                    if (isSifliDfuDiscover()) {
                        if (!TextUtils.isEmpty(BluetoothService.bindName) && !TextUtils.equals(BluetoothService.bindName, valueData)) {
                            BluetoothService.bindName = valueData;
                        }
                        if (BluetoothService.bindName != null && BluetoothService.bindName.toUpperCase().contains(BleCommonAttributes.SIFLI_DFU_OTA_NAME.toUpperCase())) {
                            CallBackUtils.sifliDfuDeviceCallBack.onSifliDfuMac(BluetoothService.bindAddress);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "characteristicRead e:" + e);
        }
    }

    /**
     * Common recovery for every failure: the connect timeout is cancelled and, after
     * DELAYED_RXERROR_TIME, the link is closed and reconnected. Clearing switchMainHandler first
     * merges repeated errors into one reconnect, but also drops any callbacks still queued on that
     * handler, such as progress or connected notices.
     */
    private void connectBleRXError() {
        removeConnectTimeOutHandler();
        synchronized (this) {
            switchMainHandler.removeCallbacksAndMessages(null);
            switchMainHandler.postDelayed(() -> {
                disconnect();
                reconnectDevice(bindName, bindAddress);
            }, BleCommonAttributes.DELAYED_RXERROR_TIME);
        }
    }

    /**
     * Receives messages on CHAR_PROTOBUF_UUID_01. A header 00 00 00 00 with a two-byte count in
     * bytes 4-5 sets the packet count and is answered with deviceStartCmd. Data frames carry a
     * two-byte packet number counting from 1, then payload. When the last packet arrives, gaps are
     * requested; otherwise the message is confirmed, merged, parsed and matched against the
     * command in flight.
     */
    private void displayData1(final byte[] readBuffer) {
        /**
         * Perform time-consuming operations in a child thread
         */
        ThreadPoolService.getInstance().post(() -> {
            // Runs on the thread pool but holds the service lock, so reassembly never overlaps
            // with disconnect(), apricotConnect or displayData3.
            synchronized (BluetoothService.this) {
                if (readBuffer != null) {
                    try {
                        // Every incoming packet pushes the command thread's timeout forward, so a
                        // long reply does not count as a timeout.
                        sendStartTime = System.currentTimeMillis();
                        if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00) {
                            if (readBuffer[2] == 0x00 && readBuffer[3] == 0x00) {
                                // Bytes 4-5 hold the packet count. The array is recreated, so
                                // packets from an earlier message cannot stay in it.
                                byte[] queryRecevieData = Arrays.copyOfRange(readBuffer, 4, 6);
                                int result = BleUtils.byte2Int(queryRecevieData, false);
                                recvMaxPacket = result;
                                recoveryData = new byte[recvMaxPacket][];
                                writeCharacteristic(BleCmd.deviceStartCmd(), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_01);
                            } else {
                                BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_01) + " other   = " + BleUtils.bytes2HexString(readBuffer));
                            }
                            return;
                        }
                        // Data frames that arrive before any header are ignored.
                        if (recoveryData == null) {
                            BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_01) + " illegal = not asked : " + BleUtils.bytes2HexString(readBuffer));
                            return;
                        }
                        byte[] shifting = Arrays.copyOfRange(readBuffer, 0, 2);
                        int current = BleUtils.byte2Int(shifting, false);
                        curPacket = current;
                        // Packet numbers must lie between 1 and the announced count; anything
                        // outside that range is logged and dropped.
                        if (curPacket <= 0) {
                            BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_01) + " illegal= curPacket <= 0 : " + BleUtils.bytes2HexString(readBuffer));
                            return;
                        }
                        if (curPacket > recoveryData.length) {
                            BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_01) + " illegal= curPacket > maxPacket : " + BleUtils.bytes2HexString(readBuffer));
                            return;
                        }
                        byte[] validData = new byte[readBuffer.length - 2];
                        System.arraycopy(readBuffer, 2, validData, 0, validData.length);
                        recoveryData[curPacket - 1] = validData;//It is initialized from zero, so reduce by one
                        // The bitmap covers only packets 1 to 64: packet 3 sets bit 2, giving
                        // 0b100. Higher packet numbers are tracked only by their non-null slot in
                        // recoveryData.
                        if (curPacket <= Long.SIZE) {
                            completionBit |= (1L << (curPacket - 1));
                        }
                        dataNum++;
                        // Gaps are checked when the highest packet or the announced number of
                        // packets has arrived. With 5 packets where 3 was lost, packet 5 triggers
                        // the check.
                        if (curPacket >= recvMaxPacket || dataNum >= recvMaxPacket) {
                            // A gap was found and its resend requested; the counters are kept, so
                            // the resent packet triggers this check again and the message can
                            // complete.
                            if (isProtobuf1Repackage(2)) {//A lost packet was requested again, restart the timer
                                sendStartTime = System.currentTimeMillis();
                                return;
                            }
                            // The message is complete, so the pending gap timer is cancelled.
                            proto1RepackageHandler.removeCallbacksAndMessages(null);
                            //Assembly completed
                            writeCharacteristic(BleCmd.appConfirm(), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_01);
                            // merge
                            allRecoveryData = BleUtils.byteMerger(recoveryData);
                            // parsing
                            BleParsing.parsing(allRecoveryData);
                            //command management
                            if (BluetoothService.this.sendingData != null) {
                                int id;
                                int res;
                                try {
                                    // Matches the reply to the command in flight by protobuf id.
                                    // If either side cannot be parsed, getWearDataId reads a raw
                                    // id byte instead.
                                    id = WearProtos.SEWear.parseFrom(BluetoothService.this.sendingData).getId();
                                    res = WearProtos.SEWear.parseFrom(allRecoveryData).getId();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLogger.e(TAG, "displayData1 readWear Exception : " + e);
                                    id = getWearDataId(BluetoothService.this.sendingData);
                                    res = getWearDataId(allRecoveryData);
                                }
                                if (id == 0xA5) {
                                    BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BASIC);
                                }
                                // The command is finished when the reply has the same id, or when
                                // the sent id is 164, 195 or 4109 whatever the reply id is.
                                if (id == res || id == 164 || id == 195 || id == 4109) {
                                    if (cmdList.size() > 0 && BluetoothService.this.sendingData == cmdList.get(0)) {
                                        cmdList.remove(0);
                                    }
                                    // The slot is freed only after sendBleData2 has finished
                                    // writing the packets, so a reply during the write does not
                                    // start the next command.
                                    if (isSendCmd) {
                                        BluetoothService.this.sendingData = null;
                                        isSendOver = true;
                                        timeoutNum = 0;
                                    }
                                    // When the reply has a different id, success for the sent id
                                    // is reported here directly.
                                    if (id != res) {
                                        ParsingStateManager.callbackState(id, CommonProtos.SEErrorCode.NO_ERROR);
                                    }
                                }
                            }
                        } else {
                            // More packets are expected: the gap timer is restarted, so it fires
                            // PROTOBUF_COMBO_PACK_TIMEOUT after the last packet and then requests
                            // the first missing one.
                            proto1RepackageHandler.removeCallbacksAndMessages(null);
                            //Wait for the remaining packets, then check for losses
                            proto1RepackageHandler.postDelayed(() -> {
                                if (isProtobuf1Repackage(1)) {//Restart the timer
                                    sendStartTime = System.currentTimeMillis();
                                }
                            }, BleCommonAttributes.PROTOBUF_COMBO_PACK_TIMEOUT);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BleLogger.e(TAG, "displayData1 Exception :" + e);
                    }
                    // Reached after a completed message or an exception. The counters are reset;
                    // recoveryData is replaced by the next header frame.
                    dataNum = 0;
                    completionBit = 0;
                    allRecoveryData = null;
                }
            }
        });
    }

    /**
     * Handles replies to outgoing commands on CHAR_PROTOBUF_UUID_02, each a fixed 6-byte pattern
     * with byte 3 as the code. It does not hold the service lock.
     */
    private void displayData2(final byte[] readBuffer) {
        /**
         * Perform time-consuming operations in a child thread
         */

        ThreadPoolService.getInstance().post(() -> {
            if (readBuffer != null) {
                /**
                 * [0x00, 0x00, 0x01, 0x01, 0x00, 0x00]: send the pending command
                 */
                if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                        readBuffer[2] == 0x01 && readBuffer[3] == 0x01 &&
                        readBuffer[4] == 0x00 && readBuffer[5] == 0x00) {
                    // The device is ready for the command whose start frame was written, so its
                    // packets are sent now.
                    sendBleData2();
                }
                /**
                 * [0x00, 0x00, 0x01, 0x02, 0x00, 0x00]: device busy, release the queue after a delay
                 */
                if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                        readBuffer[2] == 0x01 && readBuffer[3] == 0x02 &&
                        readBuffer[4] == 0x00 && readBuffer[5] == 0x00) {
                    // Device busy. The command is dropped when its packets add up to at least 4096
                    // payload bytes: with MTU 244, 242 x 17 = 4114 drops it, while 242 x 16 = 3872
                    // keeps it for a retry. In both cases the gate reopens after WAIT_DEVICE_BUSY.
                    if (((MTU - 2) * BleCmd.curPack) >= 4096) {
                        if (cmdList.size() > 0) {
                            cmdList.remove(0);
                        }
                    }
                    deviceTimeoutHandler.removeCallbacksAndMessages(null);
                    deviceTimeoutHandler.postDelayed(() -> isSendOver = true, BleCommonAttributes.WAIT_DEVICE_BUSY);
                }
                /**
                 * [0x00, 0x00, 0x01, 0x03, 0x00, 0x00]: sending finished
                 */
                if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                        readBuffer[2] == 0x01 && readBuffer[3] == 0x03 &&
                        readBuffer[4] == 0x00 && readBuffer[5] == 0x00) {
                    // Transfer finished, so the command thread may go on. It sends whatever is at
                    // the head of cmdList, so removing the finished command depends on the reply
                    // handling in displayData1 or sendBleData2.
                    isSendOver = true;
                }
                /**
                 * Retransmit packets: [0x00, 0x00, 0x01, 0x05, 0x00, 0x00]
                 */
                if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                        readBuffer[2] == 0x01 && readBuffer[3] == 0x05) {
                    // Bytes 4-5 hold the number of the packet to resend; 0 is ignored.
                    byte[] shifting = Arrays.copyOfRange(readBuffer, 4, 6);
                    int current = BleUtils.byte2Int(shifting, false);
                    if (current > 0) {
                        BleLogger.d(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_02) + " loses   = The " + current + "th");
                        displayData2Supplementary(current);
                    }
                }
            }
        });
    }

    /**
     * Fallback id reader for bytes that are not valid protobuf: the byte at index 1 is decoded by
     * BleUtils.byte2Int. It returns 0 for null or input shorter than 2 bytes.
     */
    private int getWearDataId(byte[] allRecoveryData) {
        int id = 0;
        if (allRecoveryData != null) {
            try {
                if (allRecoveryData.length >= 2) {
                    byte[] order = Arrays.copyOfRange(allRecoveryData, 1, 2);
                    id = BleUtils.byte2Int(order, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "displayData1 getWearDataId wearId Exception : " + e);
            }
        }
        return id;
    }

    /**
     * Rebuilds one packet of the command in flight with the same slicing as sendBleData2 and
     * writes it again. With MTU 244 and a 500-byte command split into 3 packets, packet 2 is bytes
     * 242-483, and packet 3 starts at 484 and is 16 bytes long. When the command is a single
     * packet, packet 1 is the whole command.
     */
    private void displayData2Supplementary(int current) {
        try {
            /**
             * Fill in the loss of the original array and send it again
             */
            if (sendingData == null || sendingData.length == 0) {
                BleLogger.i(TAG, "displayData2Supplementary sendingData == null");
                return;
            }
            int data_length = sendingData.length;
            int aa = MTU - 2;
            int length = aa;
            byte[] merged = new byte[length];
            if (current == BleCmd.curPack) {
                length = data_length - (current - 1) * aa;
                merged = new byte[length];
            }
            System.arraycopy(sendingData, ((current - 1) * aa), merged, 0, length);
            writeCharacteristic(BleCmd.getProtoByte(merged, current), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_02);
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "displayData2Supplementary Exception :" + e);
        }
    }

    /**
     * Receives the sport stream on CHAR_PROTOBUF_UUID_03 in two levels. A header 00 00 00 00 with
     * a count in bytes 4-5 starts one big packet of that many small packets. Small packet 1
     * carries the total number of big packets in bytes 2-3 and its own index in bytes 4-5, with
     * payload from byte 6; other small packets carry payload from byte 2.
     */
    private void displayData3(final byte[] readBuffer) {
        /**
         * Perform time-consuming operations in a child thread
         */
        ThreadPoolService.getInstance().post(() -> {
            synchronized (BluetoothService.this) {
                if (readBuffer != null && readBuffer.length > 0) {
                    try {
                        sendStartTime = System.currentTimeMillis();
                        if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00) {
                            if (readBuffer[2] == 0x00 && readBuffer[3] == 0x00) {
                                byte[] queryRecevieData = Arrays.copyOfRange(readBuffer, 4, 6);
                                int result = BleUtils.byte2Int(queryRecevieData, false);
                                maxLittlePacket = result;
                                sportData = new byte[maxLittlePacket][];
                                writeCharacteristic(BleCmd.deviceStartCmd(), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_03);
                            } else {
                                BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_03) + " other   = " + BleUtils.bytes2HexString(readBuffer));
                            }
                            return;
                        }
                        byte[] shifting = Arrays.copyOfRange(readBuffer, 0, 2);
                        littlePacket = BleUtils.byte2Int(shifting, false);
                        // Only the first small packet carries the big packet numbers; they are
                        // kept in fields for the merge step.
                        if (littlePacket == 1) {
                            shifting = Arrays.copyOfRange(readBuffer, 2, 4);
                            maxbigPacket = BleUtils.byte2Int(shifting, false);
                            byte[] order = Arrays.copyOfRange(readBuffer, 4, 6);
                            bigPacket = BleUtils.byte2Int(order, false);
                        } else {
                            if (littlePacket <= 0) {
                                BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_03) + " wrong   = current packet <= 0 : " + BleUtils.bytes2HexString(readBuffer));
                                return;
                            }
                        }
                        // sportData is null until a header has arrived and again after each merge,
                        // so stray packets between big packets are dropped.
                        if (sportData == null || littlePacket > sportData.length) {
                            BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_03) + " wrong   = current packet > max packet : " + BleUtils.bytes2HexString(readBuffer));
                            return;
                        }
                        if (littlePacket == 1) {
                            byte[] sportDatas = new byte[readBuffer.length - 6];
                            System.arraycopy(readBuffer, 6, sportDatas, 0, sportDatas.length);
                            sportData[littlePacket - 1] = sportDatas;//It is initialized from zero, so reduce by one
                        } else {
                            byte[] sportDatas = new byte[readBuffer.length - 2];
                            System.arraycopy(readBuffer, 2, sportDatas, 0, sportDatas.length);
                            sportData[littlePacket - 1] = sportDatas;//It is initialized from zero, so reduce by one
                        }
                        if (littlePacket <= Long.SIZE) {
                            sportLittleCompletionBit |= (1L << (littlePacket - 1));
                        }
                        sportLittleNum++;
                        // A big packet is complete when its last small packet has arrived or the
                        // count is reached; gaps are requested first, as in displayData1.
                        if (littlePacket >= maxLittlePacket || sportLittleNum >= maxLittlePacket) {
                            if (isProtobuf3Repackage(2)) {//A lost packet was requested again, restart the timer
                                sendStartTime = System.currentTimeMillis();
                                return;
                            }
                            proto3RepackageHandler.removeCallbacksAndMessages(null);
                            //Assembly completed
                            int finalSportBigPacket = maxbigPacket;
                            int finalSportBigCurrent = bigPacket;
                            // The confirmation is written on another pool task, because writes may
                            // sleep and retry, so this synchronized block is not held during the
                            // write.
                            ThreadPoolService.getInstance().post(() -> {
                                writeCharacteristic(BleCmd.appConfirm(), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_03);
                                //Sport large packet assembly progress
                                BleLogger.d(TAG, "Receive progress    = " + finalSportBigPacket + " - " + finalSportBigCurrent);
                            });
                            // Reset Parsing Timeout
                            SportParsing.getInstance().startParsingTimeOut();
                            SportParsing.getInstance().refreshProgressByCombined();
                            //Current packet, total packet, reset small packet count, and fill status
                            littlePacket = 0;
                            maxLittlePacket = 0;
                            sportLittleNum = 0;
                            sportLittleCompletionBit = 0;
                            //Merge
                            if (bigPacket == 1) {
                                allSportData = BleUtils.byteMerger(sportData);
                            } else {
                                allSportData = BleUtils.byteMerger(allSportData, BleUtils.byteMerger(sportData));
                            }
                            sportData = null;
                            // More big packets are due; the stream state is kept and only the
                            // small-packet state was reset.
                            if (bigPacket < maxbigPacket) return;
                            BleLogger.e(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_03) + " allHexSportData   = " + BleUtils.bytes2HexString(allSportData));
                            // parsing
                            String[] allSportHexData = BleUtils.bytes2HexStringBytes(allSportData);
                            SportParsing.getInstance().parsing(allSportHexData);
                        } else {
                            proto3RepackageHandler.removeCallbacksAndMessages(null);
                            //Wait for the remaining small packets, then check for losses
                            proto3RepackageHandler.postDelayed(() -> {
                                if (isProtobuf3Repackage(1)) {//Restart the timer
                                    sendStartTime = System.currentTimeMillis();
                                }
                            }, BleCommonAttributes.PROTOBUF_COMBO_PACK_TIMEOUT);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BleLogger.e(TAG, "displayData3 Exception :" + e);
                    }
                    // Reached after the whole stream was parsed or an exception; all sport state
                    // is cleared for the next stream.
                    littlePacket = 0;
                    maxLittlePacket = 0;
                    sportLittleNum = 0;
                    sportLittleCompletionBit = 0;
                    sportData = null;
                    bigPacket = 0;
                    maxbigPacket = 0;
                    allSportData = null;
                }
            }
        });
    }

    /**
     * Handles device replies during an upload on CHAR_PROTOBUF_UUID_04. 00 00 01 01 asks for the
     * packets of the current piece, 00 00 01 00 moves on to the next piece or finishes, and 00 00
     * 01 05 with a number in bytes 4-5 asks for one packet again.
     */
    private void displayData4(final byte[] readBuffer) {
        /**
         * Perform time-consuming operations in a child thread
         */
        ThreadPoolService.getInstance().post(() -> {
            if (readBuffer != null) {
                try {
                    /**
                     * [0x00, 0x00, 0x01, 0x01]: upload the packets of the current piece
                     * [0x00, 0x00, 0x01, 0x00]: continue with the next piece
                     */
                    if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                            readBuffer[2] == 0x01) {
                        if (readBuffer[3] == 0x01) {
                            uploadDataPiece();
                        }
                        if (readBuffer[3] == 0x00) {
                            sendNextPiece();
                        }
                    }
                    /**
                     * Resend a lost packet: [0x00, 0x00, 0x01, 0x05, 0x00, 0x00]
                     */
                    if (readBuffer[0] == 0x00 && readBuffer[1] == 0x00 &&
                            readBuffer[2] == 0x01 && readBuffer[3] == 0x05) {
                        byte[] order = Arrays.copyOfRange(readBuffer, 4, 6);
                        int loseNum = BleUtils.byte2Int(order, false);
                        if (loseNum > 0) {
                            BleLogger.d(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_04) + " loses   = The " + loseNum + "th");
                            // Each resend is counted for the final log and for the loss rate, and
                            // the 20 s watchdog is restarted so a slow resend does not end the
                            // upload.
                            curReissueDataSize++;
                            //To resend a fragment, you need to re-set the clock
                            ThemeManager.getInstance().packetLossTimes++;
                            ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
                            ThemeManager.getInstance().getProtoHandler().postDelayed(uploadProtoThemeTimeOut, 20000L);
                            writeCharacteristicProto4(sendThemePiece(loseNum, themeCurPiece));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BleLogger.e(TAG, "displayData4 Exception :" + e);
                }
            }
        });
    }

    /**
     * Set from byte 4 of the start frame on CHAR_PROTOBUF_UUID_05 and compared with byte 0 of
     * later frames to decide when to confirm and deliver.
     */
    private int index = 0;
    private final String ALEXA_TAG = "alexa_tag";
    /**
     * Gathers the payload of the frames on CHAR_PROTOBUF_UUID_05 until it is delivered through
     * onRawBodyResult; it is then reset.
     */
    private final ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

    /**
     * Frames on CHAR_PROTOBUF_UUID_05 are sorted by byte 0. With 0 the stream starts; with 1, byte
     * 3 is a sub-code, and sub-code 2 carries payload after a 6-byte header. Any other byte 0 is a
     * numbered data frame with payload after 2 bytes. With index 3, frame 1 comes through case 1,
     * frame 2 is appended, and frame 3 is appended, confirmed and delivered.
     */
    private void displayData5(byte[] data) {
        ThreadPoolService.getInstance().post(() -> {
            try {
                switch (data[0] & 0xff) {
                    case 0:
                        index = data[4];
                        writeDataOfAlexa(BleCmd.deviceStartCmd());
                        switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onStatus(0));
                        break;
                    case 1:
                        switch (data[3] & 0xff) {
                            case 1:
                                writeDataOfAlexa(BleCmd.appConfirm());
                                switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onStatus(1));
                                break;
                            case 2:
                                /*This is where the actual data is received, need to splice the data*/
                                byte[] dataBytes = new byte[data.length - 6];
                                System.arraycopy(data, 6, dataBytes, 0, dataBytes.length);
                                try {
                                    arrayOutputStream.write(dataBytes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onStatus(2));
                                if (index == 1) {
                                    writeDataOfAlexa(BleCmd.appConfirm());
                                }
                                break;
                            case 3:
                                writeDataOfAlexa(BleCmd.appConfirm());
                                switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onStatus(3));
                                break;
                            case 5:
                                writeDataOfAlexa(BleCmd.appConfirm());
                                switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onStatus(5));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        /*This is where the actual data is received, need to splice the data*/
                        byte[] validBytes = new byte[data.length - 2];
                        System.arraycopy(data, 2, validBytes, 0, validBytes.length);
                        try {
                            arrayOutputStream.write(validBytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CallBackUtils.voiceCallBack.onStatus(2);
                        if (index == data[0]) {
                            writeDataOfAlexa(BleCmd.appConfirm());
                            switchMainHandler.post(() -> CallBackUtils.voiceCallBack.onRawBodyResult(arrayOutputStream.toByteArray()));
                            //Reset the buffer
                            arrayOutputStream.reset();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.i(TAG, "displayData5 Exception :" + e);
            }
        });
    }

    /**
     * Closes the main link and resets everything: flags, queue, reassembly buffers and the timers
     * for discovery, enabling, reading, gaps and device busy. The connect timeout and
     * switchMainHandler are left alone. It reports state 0 only when a link had been up, and runs
     * under the service lock.
     */
    public void disconnect() {
        synchronized (this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            BleLogger.d(TAG, "disconnect");
            isConnect = false;
            isConnecting = false;
            // The command queue is cleared here too, so commands still queued are lost when the
            // link closes.
            initParams();
            BleLogModeUtils.clearModeCache();

            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (mDiscoverServicesHandler != null) {
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
            }
            if (mChannelHandler != null) {
                mChannelHandler.removeCallbacksAndMessages(null);
            }
            if (readCharacteristicHandler != null) {
                readCharacteristicHandler.removeCallbacksAndMessages(null);
            }
            if (proto3RepackageHandler != null) {
                proto3RepackageHandler.removeCallbacksAndMessages(null);
            }
            if (proto1RepackageHandler != null) {
                proto1RepackageHandler.removeCallbacksAndMessages(null);
            }
            if (deviceTimeoutHandler != null) {
                deviceTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (curBleConnectState == BluetoothProfile.STATE_CONNECTED) {
                if (bleStateCallBack != null) {
                    bleStateCallBack.onConnectState(0);
                }
                BehaviorLogger.log("SDK", "ConnectState", "Disconnected");
                DisReasonUtils.getInstance().disconnected();

            }
            curBleConnectState = BluetoothProfile.STATE_DISCONNECTED;
            // An upload still running that cannot be resumed fails at once by running its watchdog
            // now.
            if (ThemeManager.getInstance().isSendProto4 && !ThemeManager.getInstance().isResumable) {
                ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
                ThemeManager.getInstance().getProtoHandler().post(uploadProtoThemeTimeOut);
            }
            try {
                if (mBluetoothGatt != null) {
                    BleLogger.d(TAG, "disconnect device mBluetoothGatt == " + mBluetoothGatt);
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                } else {
                    BleLogger.d(TAG, "disconnect device mBluetoothGatt == null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "disconnect Exception :" + e);
            }
        }
    }

    /**
     * Enables notification for one characteristic: locally, then by writing
     * ENABLE_NOTIFICATION_VALUE to its config descriptor. isEnable is cleared and the timeout
     * armed before the write, so the loop waits for the answer. It returns the result of
     * writeDescriptor; a missing descriptor throws, is caught and gives false.
     */
    private boolean enableNotificationBoolean(BluetoothGatt tempBluetoothGatt, BluetoothGattCharacteristic characteristic) {
        enableTime = System.currentTimeMillis();
        try {
            if (tempBluetoothGatt != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                        return false;
                    }
                }
                BleLogger.i(TAG, "enableNotification  = " + characteristic.getUuid());
                tempBluetoothGatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UuidUtils.UUID_CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                isEnable = false;
                removeChannelTimer();
                mChannelHandler.postDelayed(mChannelRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);
                return tempBluetoothGatt.writeDescriptor(descriptor);
            } else {
                BleLogger.i(TAG, "enableNotificationBoolean gatt = null false");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "enableNotificationBoolean Exception :" + e);
            return false;
        }


    }



    /**
     * Resets the enable loop state before each discovery; isWriteSuccess starts true, so only a
     * failure clears it.
     */
    private void initChannelList() {
        channelList.clear();
        isRecycleEnable = false;
        isWriteSuccess = true;
    }

    /**
     * Resets the send queue and both reassembly states and the shared parser state. Setting
     * isSendOver to true opens the command thread, which is why this runs after notifications are
     * enabled.
     */
    private void initParams() {
        cmdList.clear();
        isSendOver = true;
        isSendCmd = false;
        sendStartTime = 0;
        sendingData = null;

        dataNum = 0;
        recvMaxPacket = 0;
        curPacket = 0;
        completionBit = 0;
        allRecoveryData = null;

        littlePacket = 0;
        maxLittlePacket = 0;
        sportLittleNum = 0;
        sportLittleCompletionBit = 0;
        bigPacket = 0;
        maxbigPacket = 0;
        sportData = null;
        allSportData = null;

        SportParsing.getInstance().initParams();
        FitnessParsing.initParams();
        ParsingStateManager.initParams();
    }

    /**
     * The read state is reset only when isSifliDfuDiscover() is true, because the read loop runs
     * only then.
     */
    private void initReadCharacteristicList() {
        if (isSifliDfuDiscover()) {
            readCharacteristicList.clear();
            readCharacteristicTime = 0;
            isRecycleRead = false;
            isRead = true;
        }
    }

    /**
     * Gets the BluetoothManager and adapter once, keeping them for later calls; false means no
     * Bluetooth is available. onCreate ignores the result.
     */
    private boolean initialize() {
        try {
            if (mBluetoothManager == null) {
                mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (mBluetoothManager == null) {
                    BleLogger.d(TAG, "Unable to initialize BluetoothManager.");
                    return false;
                }
            }

            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = mBluetoothManager.getAdapter();
                if (mBluetoothAdapter == null) {
                    //Unable to obtain a BluetoothAdapter
                    BleLogger.d(TAG, "Unable to obtain a BluetoothAdapter.");
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "initialize Exception :" + e);
            return false;
        }
    }




    /**
     * @param current position marker for the log: 1 = after waiting for packets, 2 = after the last packet
     */
    private boolean isProtobuf1Repackage(int current) {
        synchronized (this) {
            try {
                for (int i = 0; i < recvMaxPacket; i++) {
                    if (i < Long.SIZE ? !BleUtils.getBinaryBit(completionBit, i) : (recoveryData == null || recoveryData[i] == null)) {
                        // Query which packet is missing
                        BleLogger.d(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_01) + " loses   = The " + (i + 1) + " th，" + " losePosition = " + current);
                        // Request to resend the corresponding packet
                        writeCharacteristic(BleCmd.packetLoss(i + 1), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_01);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "isProtobuf1Repackage Exception : " + e);
            }
            return false;
        }
    }

    /**
     * Same gap check for the small packets of the current sport big packet; the request goes to
     * CHAR_PROTOBUF_UUID_03.
     */
    private boolean isProtobuf3Repackage(int current) {
        synchronized (this) {
            try {
                for (int i = 0; i < maxLittlePacket; i++) {
                    if (i < Long.SIZE ? !BleUtils.getBinaryBit(sportLittleCompletionBit, i) : (sportData == null || sportData[i] == null)) {
                        // Query which packet is missing
                        BleLogger.d(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_03) + " loses   = The " + bigPacket + "th large packet loses the " + (i + 1) + "th small packet，" + " losePosition = " + current);
                        writeCharacteristic(BleCmd.packetLoss(i + 1), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_03);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "isProtobuf3Repackage Exception : " + e);
            }
            return false;
        }
    }

    /**
     * Sends each notification to its handler by characteristic. The lock covers only this
     * dispatch; the handlers do their work later on the thread pool, where displayData1 and
     * displayData3 take the lock again.
     */
    private void onParseData(BluetoothGattCharacteristic characteristic) {
        synchronized (this) {
            byte[] value = characteristic.getValue();
            if (value != null && value.length > 0) {
                if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_01)) {
                    displayData1(value);
                } else if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_02)) {
                    displayData2(value);
                } else if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_03)) {
                    displayData3(value);
                } else if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_04)) {
                    displayData4(value);
                } else if (characteristic.getUuid().equals(UuidUtils.CHAR_PROTOBUF_UUID_05)) {
                    displayData5(value);
                }
            }
        }
    }

    /**
     * Issues one read for the polling loop. isRead is cleared and the timeout armed before the
     * read, and the boolean result of readCharacteristic is not checked, so a read that never
     * starts is freed by the timeout.
     */
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        readCharacteristicTime = System.currentTimeMillis();
        try {
            if (gatt != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                        return;
                    }
                }
                BleLogger.i(TAG, "readCharacteristic  = " + characteristic.getUuid());
                isRead = false;
                removeReadCharacteristicTimer();
                readCharacteristicHandler.postDelayed(mReadCharacteristicRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);
                gatt.readCharacteristic(characteristic);
            } else {
                BleLogger.i(TAG, "readCharacteristic gatt = null ");
            }

        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "readCharacteristic Exception :" + e);
        }

    }




    /**
     * Full teardown for onDestroy: closes the link and notification, stops scanning, clears the
     * timers, stops the command thread and socket, stops the silent player and releases both Berry
     * singletons. Every error is caught, so onDestroy always continues.
     */
    private void release() {
        try {
            disconnect();
            removeNotification();
            if (baseBleScanner != null) {
                baseBleScanner.onStopBleScan();
                baseBleScanner = null;
                scanDeviceCallBack = null;
            }
            bleStateCallBack = null;
            if (mConnectTimeOutHandler != null) {
                mConnectTimeOutHandler.removeCallbacksAndMessages(null);
            }
            if (mDiscoverServicesHandler != null) {
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
            }
            if (switchMainHandler != null) {
                switchMainHandler.removeCallbacksAndMessages(null);
            }
            if (mChannelHandler != null) {
                mChannelHandler.removeCallbacksAndMessages(null);
            }
            if (readCharacteristicHandler != null) {
                readCharacteristicHandler.removeCallbacksAndMessages(null);
            }
            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (proto3RepackageHandler != null) {
                proto3RepackageHandler.removeCallbacksAndMessages(null);
            }
            if (proto1RepackageHandler != null) {
                proto1RepackageHandler.removeCallbacksAndMessages(null);
            }

            // Clearing the flag ends the command loop; the interrupt ends its current sleep early.
            mProcessCmd = false;
            if (mProcessCmdThread != null) {
                mProcessCmdThread.interrupt();
                mProcessCmdThread = null;
            }
            isRunning = false;
            if (mBluetoothConnectThread != null) {
                mBluetoothConnectThread.cancel();
                mBluetoothConnectThread = null;
            }
            stopPlayMusic();
            mMediaPlayer = null;
            BerryBluetoothService.getInstance().release();
            BerryRingService.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.i(TAG, "release Exception :" + e);
        }
    }

    /**
     * Only mChannelRunnable is ever posted to this handler, so clearing everything cancels just
     * the enable timeout.
     */
    private void removeChannelTimer() {
        if (mChannelHandler != null) {
            mChannelHandler.removeCallbacksAndMessages(null);
        }
    }

    private void removeReadCharacteristicTimer() {
        if (readCharacteristicHandler != null) {
            readCharacteristicHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The extra flow (cache refresh, a 2 s wait and the name read) is used whenever
     * sifliDfuDeviceCallBack is set.
     */
    private boolean isSifliDfuDiscover() {
        return CallBackUtils.sifliDfuDeviceCallBack != null;
    }

    /**
     * Send two
     */
    private void sendBleData2() {
        int id = -1;
        if (sendingData == null || sendingData.length == 0) {
            BleLogger.i(TAG, "sendBleData2 send   = null");
            return;
        }
        try {
            try {
                // If parsing fails, id stays -1 and the command is handled like any other awaiting
                // a reply.
                id = WearProtos.SEWear.parseFrom(sendingData).getId();
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "sendBleData2 Exception :" + e);
            }
            //Split the command into packets of MTU - 2 bytes
            int data_length = sendingData.length;
            int aa = MTU - 2;
            int length = aa;
            byte[] merged = new byte[length];
            for (int i = 1; i < BleCmd.curPack + 1; i++) {
                if (BleCmd.curPack == 1) {
                    writeCharacteristic(BleCmd.getProtoByte(sendingData, i), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_02);
                } else {
                    if (i == BleCmd.curPack) {//Last package
                        length = data_length - (i - 1) * aa;
                        merged = new byte[length];
                    }
                    System.arraycopy(sendingData, ((i - 1) * aa), merged, 0, length);
                    writeCharacteristic(BleCmd.getProtoByte(merged, i), UuidUtils.UUID_PROTOBUF_SERVICE, UuidUtils.CHAR_PROTOBUF_UUID_02);
                }
            }

            if (sendingData != null) {
                if (sendingData.length > 0) {
                    // Commands with id 0x15 or 0x11 get no reply: they are removed and reported as
                    // done at once, and the gate reopens. Every other id starts the reply timeout
                    // in ParsingStateManager.
                    if (id != 0x15 && id != 0x11) {
                        ParsingStateManager.startTimeOut(id);//Open waiting for reply
                    } else {
                        if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                            cmdList.remove(0);
                        }
                        sendingData = null;
                        isSendOver = true;
                        ParsingStateManager.callbackState(id, CommonProtos.SEErrorCode.NO_ERROR);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write reports SET_FAILED for the id; the queue slot is still freed later by
            // the command thread's timeout.
            ParsingStateManager.callbackState(id, CommonProtos.SEErrorCode.SET_FAILED);
            BleLogger.i(TAG, "sendBleData2 Exception : " + e);
        } finally {
            // Always runs, so displayData1 can free the slot once the reply comes, even after an
            // exception.
            isSendCmd = true;
        }
    }

    /**
     * Send the next piece of data
     */
    @SuppressLint("DefaultLocale")
    private void sendNextPiece() {
        /*The next fragment exceeds the total fragment, stop sending, start the next file transmission*/
        if (themeCurPiece == ThemeManager.getInstance().dataPackTotalPieceLength) {
            // Loss rate is resends divided by pieces: 3 resends over 120 pieces gives 0.03,
            // reported only when above 0 and the piece count is non-zero.
            if (CallBackUtils.errorLogCallBack != null) {
                if (ThemeManager.getInstance().dataPackTotalPieceLength != 0) {
                    double lossRate = ThemeManager.getInstance().packetLossTimes * 1.0 / ThemeManager.getInstance().dataPackTotalPieceLength;
                    if (lossRate > 0) {
                        CallBackUtils.errorLogCallBack.onResult("丢包" + " -- " +
                                "丢包数量: " + ThemeManager.getInstance().packetLossTimes + "," +
                                "总包数: " + ThemeManager.getInstance().dataPackTotalPieceLength + "," +
                                "丢包率" + " -- " + String.format("%.2f", lossRate));
                    }
                }
            }
            // Success and the watchdog cancel run together on the main thread, so the watchdog
            // cannot fire after onSuccess.
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> {
                    CallBackUtils.uploadBigDataListener.onSuccess();
                    ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
                });
            }
            ThemeManager.getInstance().isSendProto4 = false;
            try {
                // Speed in KB/s for the log: 204800 bytes in 10000 ms gives 200 / 10 = 20.
                long scanTime = System.currentTimeMillis() - sendThemeStartTime;
                float speedKB = (sendThemeSize / 1024f) / (scanTime / 1000f);
                BleLogger.i(TAG, "sent successfully   = time : " + scanTime + " ms, " +
                        "data size : " + UnitConversionUtils.formatFileSize(sendThemeSize) + ", " +
                        "speed : " + UnitConversionUtils.bigDecimalFormat(speedKB) + " kb/s, " +
                        "lost packets : " + curReissueDataSize);
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "sendNextPiece Exception :" + e);
            }
            if (TextUtils.equals(ThemeManager.getInstance().currentType, "ota")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "lto")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "watch")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "avatar")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AVATAR);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "esim")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_ESIM);
            }
        } else {
            // More pieces remain, so the next start frame is sent and the device's next 00 00 01
            // 01 reply starts its packets.
            startUploadThemePiece();
        }
    }
    /**
     * Socket version of sendNextPiece with the same end-of-upload steps, except that it has no
     * branch for the "avatar" log mode and continues with startUploadThemePieceSpp.
     */
    @SuppressLint("DefaultLocale")
    private void sendNextPieceSpp() {
        /*The next fragment exceeds the total fragment, stop sending, start the next file transmission*/
        if (themeCurPiece == ThemeManager.getInstance().dataPackTotalPieceLength) {
            if (CallBackUtils.errorLogCallBack != null) {
                if (ThemeManager.getInstance().dataPackTotalPieceLength != 0) {
                    double lossRate = ThemeManager.getInstance().packetLossTimes * 1.0 / ThemeManager.getInstance().dataPackTotalPieceLength;
                    if (lossRate > 0) {
                        CallBackUtils.errorLogCallBack.onResult("丢包" + " -- " +
                                "丢包数量: " + ThemeManager.getInstance().packetLossTimes + "," +
                                "总包数: " + ThemeManager.getInstance().dataPackTotalPieceLength + "," +
                                "丢包率" + " -- " + String.format("%.2f", lossRate));
                    }
                }
            }
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> {
                    CallBackUtils.uploadBigDataListener.onSuccess();
                    ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
                });
            }
            ThemeManager.getInstance().isSendProto4 = false;
            try {
                long scanTime = System.currentTimeMillis() - sendThemeStartTime;
                float speedKB = (sendThemeSize / 1024f) / (scanTime / 1000f);
                BleLogger.i(TAG, "sent successfully   = time : " + scanTime + " ms, " +
                        "data size : " + UnitConversionUtils.formatFileSize(sendThemeSize) + ", " +
                        "speed : " + UnitConversionUtils.bigDecimalFormat(speedKB) + " kb/s, " +
                        "lost packets : " + curReissueDataSize);
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "sendNextPieceSpp Exception :" + e);
            }
            if (TextUtils.equals(ThemeManager.getInstance().currentType, "ota")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "lto")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "watch")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(ThemeManager.getInstance().currentType, "esim")) {
                BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_ESIM);
            }
        } else {
            startUploadThemePieceSpp();
        }
    }


    /**
     * Plays R.raw.silence at volume 0 in a loop while useSilenceMusic is set. Each completion
     * waits silenceInterval on a pool thread and starts playback again. An error listener that
     * returns false lets MediaPlayer call the completion listener as well.
     */
    public void silenceMusic() {
        if (!useSilenceMusic) {
            stopPlayMusic();
            return;
        }
        try {
            stopPlayMusic();
            mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silence);
            if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(0F, 0F);
                mMediaPlayer.setOnCompletionListener(mediaPlayer -> ThreadPoolService.getInstance().post(() -> {
                    try {
                        Thread.sleep(silenceInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    startPlayMusic();
                }));
                mMediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> false);
                startPlayMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "silenceMusic Exception :" + e);
        }
    }

    /**
     * Automatic scan started with the first connect attempt. It is skipped while a scan is already
     * running; otherwise the scanner is stopped and started again, and stopScanDeviceRunnable ends
     * it after SCAN_PERIOD_BLE_SERVICE.
     */
    private void startBleScan() {
        if (baseBleScanner == null) {
            baseBleScanner = new NordicsemiBleScanner(this, simpleScanCallback);
        }
        if (!baseBleScanner.isScanning()) {
            scanTime = System.currentTimeMillis();
            baseBleScanner.onStopBleScan();
            baseBleScanner.onStartBleScan();
            stopScanHandler.removeCallbacksAndMessages(null);
            stopScanHandler.postDelayed(stopScanDeviceRunnable, BleCommonAttributes.SCAN_PERIOD_BLE_SERVICE);
        }
    }

    /**
     * Starts the player only when it exists and is not already playing; after stopPlayMusic it is
     * null, so later completion callbacks have no effect.
     */
    private void startPlayMusic() {
        if (!useSilenceMusic) {
            return;
        }
        try {
            if (mMediaPlayer != null) {
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "startPlayMusic Exception :" + e);
        }
    }

    /**
     * Logs how long the automatic scan ran, in 1 s buckets, and then stops the scanner whichever
     * way the scan was started.
     */
    private void stopBleScan() {
        BleLogger.d(TAG, "stopBleScan");
        if (scanTime != 0) {
            scanTime = (System.currentTimeMillis() - scanTime);
            if (scanTime <= 1000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 1: " + scanTime);
            } else if (scanTime <= 2000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 2: " + scanTime);
            } else if (scanTime <= 3000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 3: " + scanTime);
            } else if (scanTime <= 4000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 4: " + scanTime);
            } else if (scanTime <= 5000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 5: " + scanTime);
            } else if (scanTime <= 6000) {
                BleLogger.d(TAG, "Bluetooth Scan time A 6: " + scanTime);
            } else {
                BleLogger.d(TAG, "Bluetooth Scan time B 6: " + scanTime);
            }
            scanTime = 0;
        }
        stopScanHandler.removeCallbacksAndMessages(null);
        if (baseBleScanner != null) {
            baseBleScanner.onStopBleScan();
        }
    }

    /**
     * Stops and releases the player and sets it to null so it cannot be started again;
     * silenceMusic makes a new one.
     */
    private void stopPlayMusic() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "stopPlayMusic Exception :" + e);
        }
    }


    /**
     * Writes packets 1 to curPieceSendPack of the current piece in order on the calling pool
     * thread, each with its own delay and retries, then reports progress on the main thread.
     */
    @SuppressLint("SetTextI18n")
    private void uploadDataPiece() {
        try {
            int aa = 0;
            while (aa < curPieceSendPack) {
                aa++;
                writeCharacteristicProto4(sendThemePiece(aa, themeCurPiece));
            }
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onProgress(themeCurPiece, ThemeManager.getInstance().dataPackTotalPieceLength));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "uploadDataPiece Exception :" + e);
        }
    }

    /**
     * Socket version: the packets go through writeSpp, and the method is called by
     * startUploadThemePieceSpp without waiting for any device reply.
     */
    @SuppressLint("SetTextI18n")
    private void uploadDataPieceSpp() {
        try {
            int aa = 0;
            while (aa < curPieceSendPack) {
                aa++;
                writeSpp(sendThemePiece(aa, themeCurPiece));
            }
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onProgress(themeCurPiece, ThemeManager.getInstance().dataPackTotalPieceLength));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "uploadDataPieceSpp Exception :" + e);
        }
    }

    /**
     * Writes one packet to CHAR_PROTOBUF_UUID_04 and blocks the caller. It waits CMD_DELAY_TIME
     * first when that lies between 1 and 200 ms, then retries a refused write up to 100 times,
     * sleeping 1, 2, ... 100 ms, which is at most 5050 ms. It returns silently when the link,
     * service or characteristic is missing.
     */
    private void writeCharacteristicProto4(byte[] data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            if (mBluetoothGatt == null) return;
            BluetoothGattService service = mBluetoothGatt.getService(UuidUtils.UUID_PROTOBUF_SERVICE);
            if (service == null) return;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_04);
            if (characteristic == null) return;
            if (CMD_DELAY_TIME > 0 && CMD_DELAY_TIME <= 200) {
                try {
                    Thread.sleep(CMD_DELAY_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            characteristic.setValue(data);
            boolean result = mBluetoothGatt.writeCharacteristic(characteristic);
            //Retry up to 100 times
            int failNum = 0;
            for (int i = 1; i <= 100 && !result; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = mBluetoothGatt.writeCharacteristic(characteristic);
            }
            BleLogger.i(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_04) + " write   = " + BleUtils.bytes2HexString(data) + (result ? "" : " status = false") + (failNum > 0 ? " failNum = " + failNum : ""));
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.i(TAG, "writeCharacteristic Exception :" + e);
        }
    }

    /**
     * Sends through the socket, but also returns early when there is no GATT link. sendData does
     * nothing when no socket thread exists.
     */
    private void writeSpp(byte[] data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            if (mBluetoothGatt == null) return;
            sendData(data);
            BleLogger.i(TAG, UuidUtils.getUUIDLogName(UuidUtils.UUID_SPP) + " write   = " + BleUtils.bytes2HexString(data));
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.i(TAG, "writeCharacteristic Exception :" + e);
        }
    }

    /**
     * Start frame for one piece: 00 00 00 00, the packet count, 00. Only the low byte of the count
     * is kept, so 20 packets gives 00 00 00 00 14 00.
     */
    private byte[] appStartCmd(int curPieceSendPack) {
        /*Send a command: */
        byte[] bleSend = new byte[6];
        bleSend[0] = 0x00;
        bleSend[1] = 0x00;
        bleSend[2] = 0x00;
        bleSend[3] = 0x00;
        bleSend[4] = (byte) curPieceSendPack;
        bleSend[5] = 0x00;
        return bleSend;
    }

    /***ble连接 start ******************************************************************************/
    public void cleanCmdList() {
        cmdList.clear();
    }

    /**
     * Sends the connect to the handler for the protocol and stores the protocol first. An empty
     * protocol is treated as "Apricot". For the Berry protocols, BerryLargeFileManager is also
     * told which protocol is in use.
     */
    public void connect(final String name, final String address, String protocol) {
        if (TextUtils.isEmpty(protocol)) {
            connect(name, address, "Apricot");
        } else {
            bindProtocol = protocol;
            if (TextUtils.equals(protocol, "Apricot")) {
                apricotConnect(name, address);
            } else if (TextUtils.equals(protocol, "Berry")) {
                berryConnect(name, address);
                BerryLargeFileManager.getInstance().initDeviceProtocol(protocol);
            } else if (TextUtils.equals(protocol, "Berry-Test") || TextUtils.equals(protocol, "Berry-Ring")) {
                berryRingConnect(name, address);
                BerryLargeFileManager.getInstance().initDeviceProtocol(protocol);
            } else {
                BleLogger.e(TAG, "connect Failed！！！  Unsupported device protocol：" + protocol);
            }
        }
    }

    /**
     * Reconnect entry: it uses the stored protocol, or "Apricot" when none is stored.
     */
    public void connect(String name, String address) {
        if (!TextUtils.isEmpty(bindProtocol)) {
            connect(name, address, bindProtocol);
        } else {
            connect(name, address, "Apricot");
        }
    }

    /**
     * Opens the socket to bindAddress. If the current socket thread can still write an empty
     * array, success is reported without a new socket. Otherwise a new RFCOMM socket is created
     * for UUID_SPP and a new thread connects it. Failures are reported through connectSppCallback.
     */
    public void connectSPP() {
        if (BluetoothService.bindAddress.equals("")) return;
        if (mBluetoothConnectThread != null && mBluetoothConnectThread.write(new byte[0])) {
            if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onSuccess();
            return;
        }
        synchronized (this) {
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(bindAddress.toUpperCase());
            if (device != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        BleLogger.i(TAG, "scanDevice onBleScan missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                        if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onFail();
                        return;
                    }
                }
                isRunning = true;
                try {
                    bluetoothSocket = device.createRfcommSocketToServiceRecord(UuidUtils.UUID_SPP);
                } catch (Exception e) {
                    BleLogger.d(TAG, "获取Socket失败");
                    isRunning = false;
                    if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onFail();
                    e.printStackTrace();
                    return;
                }
                if (bluetoothSocket == null) {
                    BleLogger.e(TAG, "连接失败:获取Socket失败");
                    isRunning = false;
                    if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onFail();
                    return;
                }
                mBluetoothConnectThread = new BluetoothService.BluetoothConnectThread(bluetoothSocket);
                mBluetoothConnectThread.start();
            } else {
                if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onFail();
            }
        }
    }

    /**
     * With disableAutomatic the bind fields are cleared before disconnecting, so the reconnect
     * after the drop does not run. bindProtocol is cleared only afterwards, because the route just
     * above depends on it.
     */
    public void disconnect(boolean disableAutomatic) {
        if (disableAutomatic) {
            bindAddress = "";
            bindName = "";
        }
        if (TextUtils.equals(bindProtocol, "Apricot")) {
            disconnect();
        } else if (TextUtils.equals(bindProtocol, "Berry")) {
            BerryBluetoothService.getInstance().disconnect(disableAutomatic);
        } else if (TextUtils.equals(bindProtocol, "Berry-Test") || TextUtils.equals(bindProtocol, "Berry-Ring")) {
            BerryRingService.getInstance().disconnect(disableAutomatic);
        } else {
            BleLogger.e(TAG, "disconnect Failed！！！  Unsupported device protocol：" + bindProtocol);
        }
        if (disableAutomatic) {
            bindProtocol = "";
        }
    }

    /***ble连接 end ********************************************************************************/

    @Override
    public void onCreate() {

        // Order matters: foreground mode and Bluetooth setup come first, and all handlers exist
        // before the command thread starts. isSendOver = false keeps that thread waiting until a
        // link has completed its setup.
        super.onCreate();
        startForgeGround();
        silenceMusic();
        initialize();
        switchMainHandler = new Handler(Looper.getMainLooper());
        mChannelHandler = new Handler(Looper.getMainLooper());
        readCharacteristicHandler = new Handler(Looper.getMainLooper());
        mConnectTimeOutHandler = new Handler(Looper.getMainLooper());
        mDiscoverServicesHandler = new Handler(Looper.getMainLooper());
        stopScanHandler = new Handler(Looper.getMainLooper());
        connectHandler = new Handler(Looper.getMainLooper());
        proto3RepackageHandler = new Handler(Looper.getMainLooper());
        proto1RepackageHandler = new Handler(Looper.getMainLooper());
        deviceTimeoutHandler = new Handler(Looper.getMainLooper());
        ThemeManager.getInstance().initProtoHandler();

        if (mProcessCmdThread == null) {
            mProcessCmdThread = new Thread(process_cmd_runnable);
            mProcessCmdThread.start();
            mProcessCmd = true;
            isSendOver = false;
        }
        mContext = this;
        // Both Berry singletons get this service so they can report back through it.
        BerryBluetoothService.getInstance().initService(this);
        BerryRingService.getInstance().initService(this);
    }

    @Override
    public void onDestroy() {
        // release() runs before the platform teardown, so handlers, threads and links stop first.
        release();
        super.onDestroy();
    }

    /**
     * Retry entry used by the timeouts and by connectBleRXError. The log shows the old bind
     * values, then the new ones are stored. isConnecting is cleared so apricotConnect does not
     * ignore the call as a duplicate.
     */
    public void reconnectDevice(String bindName, String bindAddress) {
        BleLogger.w(TAG, "reconnectDevice bindName=" + BluetoothService.bindName + " bindAddress=" + BluetoothService.bindAddress);
        BluetoothService.bindAddress = bindAddress;
        BluetoothService.bindName = bindName;
        isConnecting = false;
        connect(bindName, bindAddress);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /***
     * Clears the GATT cache by calling the hidden BluetoothGatt refresh method through reflection
     */
    public boolean refreshDeviceCache(BluetoothGatt tempBluetoothGatt) {
        // Clears the system's GATT cache for a link by calling its public refresh method through
        // reflection. A missing method, a refused call or a missing permission gives false.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return false;
                }
            }
            if (tempBluetoothGatt != null) {
                BleLogger.d(TAG, "refreshDeviceCache refreshing device mBluetoothGatt = " + tempBluetoothGatt);
                @SuppressLint("PrivateApi") Method refresh = tempBluetoothGatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    return (Boolean) refresh.invoke(tempBluetoothGatt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "An exception occured while refreshing device e" + e);
        }
        return false;
    }

    public void removeConnectTimeOutHandler() {
        if (mConnectTimeOutHandler != null) {
            BleLogger.d(TAG, "removeConnectTimeOutHandler");
            mConnectTimeOutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Leaves foreground mode only under the same condition startForgeGround used to enter it.
     */
    public void removeNotification() {
        if (!TextUtils.isEmpty(notifyTittle) && !TextUtils.isEmpty(notifyText)) {
            stopForeground(true);
        }
    }

    /**
     * Scan started from outside, with results sent to the given listener. Unlike startBleScan it
     * has no automatic stop; stopDevice ends it.
     */
    public void scanDevice(ScanDeviceCallBack scanDeviceCallBack) {
        this.scanDeviceCallBack = scanDeviceCallBack;
        BleLogger.w(TAG, "start scan device");
        if (baseBleScanner == null) {
            baseBleScanner = new NordicsemiBleScanner(this, simpleScanCallback);
        }
        baseBleScanner.onStartBleScan();
    }


    public void sendData(byte[] data) {
        if (mBluetoothConnectThread != null)
            mBluetoothConnectThread.write(addSppFormat(data));
    }

    /**
     * Send dial data
     */
    void sendThemeByProto4(String type, byte[] data) {
        // Starts an upload over GATT for "Apricot": the counters are reset,
        // ThemeManager.initUpload sets up the piece layout, and the first start frame goes out.
        // Berry protocols pass the file to their singleton; any other protocol is ignored.
        if(TextUtils.equals(bindProtocol, "Apricot")){
            sendThemeStartTime = System.currentTimeMillis();
            sendThemeSize = data.length;
            curReissueDataSize = 0;
            themeCurPiece = 0;
            ThemeManager.getInstance().initUpload(type, data);
            startUploadThemePiece();
        }else if(TextUtils.equals(bindProtocol, "Berry")){
            BerryBluetoothService.getInstance().sendLargeFile(type, data);
        }else if(TextUtils.equals(bindProtocol, "Berry-Test") || TextUtils.equals(bindProtocol, "Berry-Ring")){
            BerryRingService.getInstance().sendLargeFile(type, data);
        }
    }

    /**
     * Socket upload with the same setup; it does not check the protocol.
     */
    void sendThemeByProtoSpp(String type, byte[] data) {
        sendThemeStartTime = System.currentTimeMillis();
        sendThemeSize = data.length;
        curReissueDataSize = 0;
        themeCurPiece = 0;
        ThemeManager.getInstance().initUpload(type, data);
        startUploadThemePieceSpp();
    }

    /**
     * Get a fragment of the uploaded data
     *
     * @param aa         Current packet
     * @param curPiece   Current piece
     * @return Packet data
     */
    public byte[] sendThemePiece(int aa, int curPiece) {
        // Packet layout: packet 1 has a 6-byte header (its number, 0, total pieces and piece
        // number, both low byte first, so 300 pieces gives 2C 01) and onePackMaxDataLength bytes.
        // Later packets have a 2-byte header and 4 more data bytes, so every packet has the same
        // size. With a 236-byte first packet and 4796-byte pieces, piece 2 packet 3 copies 240
        // bytes from 4796 + 236 + 240 = 5272.
        byte[] protoHead;
        byte[] protoData;
        if (aa == 1) {
            protoHead = new byte[6];
            protoHead[0] = (byte) aa;
            protoHead[1] = 0x00;
            protoHead[2] = (byte) (ThemeManager.getInstance().dataPackTotalPieceLength & 0xFF);
            protoHead[3] = (byte) ((ThemeManager.getInstance().dataPackTotalPieceLength >> 8) & 0xFF);
            protoHead[4] = (byte) (curPiece & 0xFF);
            protoHead[5] = (byte) ((curPiece >> 8) & 0xFF);
        } else {
            protoHead = new byte[2];
            protoHead[0] = (byte) aa;
            protoHead[1] = 0x00;
        }

        // Full pieces copy fixed sizes. In the last piece, the packet numbered dataPieceEndPack
        // takes only the bytes left: dataByteLength minus its start offset.
        if (curPiece < ThemeManager.getInstance().dataPackTotalPieceLength) {
            int index;
            if (aa == 1) {
                protoData = new byte[ThemeManager.getInstance().onePackMaxDataLength];
                index = (curPiece - 1) * ThemeManager.getInstance().dataPieceTotalByteLength;
            } else {
                protoData = new byte[ThemeManager.getInstance().onePackMaxDataLength + 4];
                index = (curPiece - 1) * ThemeManager.getInstance().dataPieceTotalByteLength + ThemeManager.getInstance().onePackMaxDataLength + (aa - 2) * (ThemeManager.getInstance().onePackMaxDataLength + 4);
            }
            System.arraycopy(ThemeManager.getInstance().dataByte, index, protoData, 0, protoData.length);
        } else {
            int index;
            if (aa == 1) {
                int length = ThemeManager.getInstance().dataByteLength - (curPiece - 1) * ThemeManager.getInstance().dataPieceTotalByteLength;
                if (ThemeManager.getInstance().dataPieceEndPack == aa) {
                    protoData = new byte[length];
                } else {
                    protoData = new byte[ThemeManager.getInstance().onePackMaxDataLength];
                }
                index = (curPiece - 1) * ThemeManager.getInstance().dataPieceTotalByteLength;
            } else {
                index = (curPiece - 1) * ThemeManager.getInstance().dataPieceTotalByteLength + ThemeManager.getInstance().onePackMaxDataLength + (aa - 2) * (ThemeManager.getInstance().onePackMaxDataLength + 4);
                int length = ThemeManager.getInstance().dataByteLength - index;
                if (ThemeManager.getInstance().dataPieceEndPack == aa) {
                    protoData = new byte[length];
                } else {
                    protoData = new byte[ThemeManager.getInstance().onePackMaxDataLength + 4];
                }
            }
            System.arraycopy(ThemeManager.getInstance().dataByte, index, protoData, 0, protoData.length);
        }
        byte[] protoByte = new byte[protoHead.length + protoData.length];
        System.arraycopy(protoHead, 0, protoByte, 0, protoHead.length);
        System.arraycopy(protoData, 0, protoByte, protoHead.length, protoData.length);
        return protoByte;
    }

    /**
     * The new MTU sets the packet size of every later command split (MTU - 2 bytes of data) and is
     * passed on to ThemeManager.
     */
    public void setMTU(int mtu) {
        BleLogger.d(TAG, "mtu --- " + mtu);
        MTU = mtu;
        ThemeManager.getInstance().mtu = mtu;
    }

    /**
     * Frees the queue slot when the command in flight has id 119; any other command is left
     * waiting.
     */
    public void sportSingleCompleted() {
        try {
            if (sendingData != null) {
                int id = WearProtos.SEWear.parseFrom(sendingData).getId();
                if (id == 119) {
                    if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                        cmdList.remove(0);
                    }
                    sendingData = null;
                    isSendOver = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "sportSingleCompleted Exception :" + e);
        }
    }

    /**
     * Enters foreground mode only when notification title and text are set. For apps targeting API
     * 34 on Android 14 and later, it needs BLUETOOTH_SCAN or BLUETOOTH_CONNECT to be granted and
     * then uses the connected-device service type; without either, the service stays in the
     * background. The class hash code is the notification id.
     */
    protected void startForgeGround() {
        try {
            if (!TextUtils.isEmpty(notifyTittle) && !TextUtils.isEmpty(notifyText)) {
                Intent notificationIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
                notificationIntent.setAction("CLICK_NOTIFICATION");
                Notification notification = NotificationUtils.createNotification(this, notifyTittle, notifyText, notifyAppIcon, notificationIntent);
                if (getApplicationInfo().targetSdkVersion >= 34) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                            startForeground(getClass().hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
                        }
                    } else {
                        startForeground(getClass().hashCode(), notification);
                    }
                } else {
                    startForeground(getClass().hashCode(), notification);
                }
                this.notification = notification;
                this.notificationId = getClass().hashCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "startForgeGround Exception :" + e);
        }
    }

    /**
     * Album dial uploads exist only for the Berry protocols; for "Apricot" the listener gets a
     * NOT_SUPPORTED timeout.
     */
    void startUploadBerryAlbumDialBigData(byte[] data, Bitmap bitmap, BerryAlbumWatchFaceEditRequestBean bean) {
        if (TextUtils.equals(bindProtocol, "Apricot")) {
            if (CallBackUtils.berryDialUploadListener != null) {
                CallBackUtils.berryDialUploadListener.onTimeout("NOT_SUPPORTED");
            }
        } else if (TextUtils.equals(bindProtocol, "Berry")) {
            BerryBluetoothService.getInstance().startUploadAlbumDial(data, bitmap, bean);
        } else if (TextUtils.equals(bindProtocol, "Berry-Test") || TextUtils.equals(bindProtocol, "Berry-Ring")) {
            BerryRingService.getInstance().startUploadAlbumDial(data, bitmap, bean);
        }
    }

    /**
     * Moves to the next piece: with 5 pieces, pieces 1 to 4 use dataPieceMaxPack and piece 5 uses
     * dataPieceEndPack. The watchdog is armed again, and the start frame is written on a pool
     * thread; the device's 00 00 01 01 reply then triggers uploadDataPiece.
     */
    public void startUploadThemePiece() {
        themeCurPiece++;
        ThemeManager.getInstance().isSendProto4 = true;
        curPieceSendPack = ThemeManager.getInstance().dataPackTotalPieceLength - themeCurPiece >= 1
                ? ThemeManager.getInstance().dataPieceMaxPack : ThemeManager.getInstance().dataPieceEndPack;
        BleLogger.i(TAG, "upload large piece  = " + ThemeManager.getInstance().dataPackTotalPieceLength + " - " + themeCurPiece);
        ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
        ThemeManager.getInstance().getProtoHandler().postDelayed(uploadProtoThemeTimeOut, 20000L);
        ThreadPoolService.getInstance().post(() -> writeCharacteristicProto4(appStartCmd(curPieceSendPack)));
    }

    /**
     * Socket upload needs no device replies: one pool task writes the start frame and all packets,
     * then calls sendNextPieceSpp, which starts the next piece's task until the last piece has
     * been sent.
     */
    public void startUploadThemePieceSpp() {
        themeCurPiece++;
        ThemeManager.getInstance().isSendProto4 = true;
        curPieceSendPack = ThemeManager.getInstance().dataPackTotalPieceLength - themeCurPiece >= 1
                ? ThemeManager.getInstance().dataPieceMaxPack : ThemeManager.getInstance().dataPieceEndPack;
        BleLogger.i(TAG, "upload large piece  = " + ThemeManager.getInstance().dataPackTotalPieceLength + " - " + themeCurPiece);
        ThemeManager.getInstance().getProtoHandler().removeCallbacksAndMessages(null);
        ThemeManager.getInstance().getProtoHandler().postDelayed(uploadProtoThemeTimeOut, 20000L);
        ThreadPoolService.getInstance().post(() -> {
            writeSpp(appStartCmd(curPieceSendPack));
            uploadDataPieceSpp();
            sendNextPieceSpp();
        });
    }

    /**
     * Stops any scan, creating the scanner first if needed, and drops the result listener.
     */
    public void stopDevice() {
        if (baseBleScanner == null) {
            baseBleScanner = new NordicsemiBleScanner(this, simpleScanCallback);
        }
        baseBleScanner.onStopBleScan();
        scanDeviceCallBack = null;
    }

    /**
     * Writes to CHAR_PROTOBUF_UUID_05 with the same delay and up to 100 retries as
     * writeCharacteristic, but without a runtime permission check.
     */
    @SuppressLint("MissingPermission")
    public void writeDataOfAlexa(byte[] data) {
        try {
            if (mBluetoothGatt == null) return;
            BluetoothGattService service = mBluetoothGatt.getService(UuidUtils.UUID_PROTOBUF_SERVICE);
            if (service == null) return;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UuidUtils.CHAR_PROTOBUF_UUID_05);
            if (characteristic == null) return;
            if (CMD_DELAY_TIME > 0 && CMD_DELAY_TIME <= 200) {
                try {
                    Thread.sleep(CMD_DELAY_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            characteristic.setValue(data);
            boolean result = mBluetoothGatt.writeCharacteristic(characteristic);
            //Retry up to 100 times
            int failNum = 0;
            for (int i = 1; i <= 100 && !result; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = mBluetoothGatt.writeCharacteristic(characteristic);
            }
            BleLogger.i(TAG, UuidUtils.getUUIDLogName(UuidUtils.CHAR_PROTOBUF_UUID_05) + " write   = " + BleUtils.bytes2HexString(data) + (result ? "" : " status = false") + (failNum > 0 ? " failNum = " + failNum : ""));
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.w(ALEXA_TAG + "SEND", "send data Exception :" + e);
        }
    }

    /**
     * Berry commands go to the matching singleton; for any other protocol the listener gets
     * UNINITIALIZED at once.
     */
    public void writeBerryCmd(byte[] command, ParsingStateManager.SendCmdStateListener mCmdStateListener) {
        if (TextUtils.equals(bindProtocol, "Berry")) {
            BerryBluetoothService.getInstance().writeCmd(command, mCmdStateListener);
        } else if (TextUtils.equals(bindProtocol, "Berry-Test") || TextUtils.equals(bindProtocol, "Berry-Ring")) {
            BerryRingService.getInstance().writeCmd(command, mCmdStateListener);
        } else {
            mCmdStateListener.onState(SendCmdState.UNINITIALIZED);
        }
    }

    /**
     * command send
     *
     * @param data command bytes
     */
    public void writeCharacteristic(byte[] data, UUID serviceUuid, UUID characteristicUuid) {
        // General GATT write used by the command thread and the receive handlers. It blocks the
        // calling thread: CMD_DELAY_TIME is applied only between 1 and 200 ms, and a refused write
        // is retried up to 100 times with sleeps of 1 to 100 ms, at most 5050 ms. A missing link,
        // service or characteristic returns silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                return;
            }
        }
        try {
            if (mBluetoothGatt == null) {
                return;
            }
            BluetoothGattService service = mBluetoothGatt.getService(serviceUuid);
            if (service == null)
                return;

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
            if (characteristic == null)
                return;

            if (CMD_DELAY_TIME > 0 && CMD_DELAY_TIME <= 200) {
                try {
                    Thread.sleep(CMD_DELAY_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            characteristic.setValue(data);
            boolean result = mBluetoothGatt.writeCharacteristic(characteristic);

            //Retry up to 100 times
            int failNum = 0;
            for (int i = 1; i <= 100 && !result; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = mBluetoothGatt.writeCharacteristic(characteristic);
            }
            BleLogger.i(TAG, UuidUtils.getUUIDLogName(characteristicUuid) + " write   = " + BleUtils.bytes2HexString(data) + (result ? "" : " status = false") + (failNum > 0 ? " failNum = " + failNum : ""));
            //Start command kept failing: reset the timeout count
            if (failNum == 100 && data.length == 6 && data[0] == 0x00
                    && data[1] == 0x00 &&
                    data[2] == 0x00 && data[3] == 0x00 &&
                    data[4] != 0x00 &&
                    data[5] == 0x00) {
                // A 6-byte frame of the form 00 00 00 00 xx 00 with xx not 0 that failed every
                // retry resets the timeout count, so the command thread resends it on its next
                // timeout instead of dropping it.
                timeoutNum = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "writeCharacteristic Exception :" + e);
        }
    }

    /**
     * Adds a command to the end of the queue; the command thread sends it once connected and
     * ready. disconnect() and the end of the connection setup both clear the queue.
     */
    public void writeCmd(final byte[] data) {
        BleLogger.i(TAG, "writeCmd" + Arrays.toString(data));
        cmdList.add(data);
    }


    /**
     * Puts a command first without cutting in on the command in flight: when the gate is open it
     * becomes the head at 0, otherwise it goes to 1, just behind the head being sent. An empty
     * queue simply appends.
     */
    public void writePrioritizedCmd(byte[] data) {
        try {
            BleLogger.i(TAG, "writePrioritizedCmd");
            if (cmdList.size() > 0) {
                cmdList.add(isSendOver ? 0 : 1, data);
            } else {
                cmdList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BleStateCallBack getBleStateCallBack() {
        return bleStateCallBack;
    }

    /**
     * Receives connection states 0 (Disconnected), 1 (Connecting), 2 (Connected) and 4 (Failed
     * Connect), matching the BehaviorLogger entries next to each call.
     */
    public void setBleStateCallBack(BleStateCallBack bleStateCallBack) {
        this.bleStateCallBack = bleStateCallBack;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getBindProtocol() {
        return bindProtocol;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    /**
     * Cleared by the reconnect paths so that apricotConnect's duplicate check lets the next
     * attempt through.
     */
    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public static String getBindAddress() {
        return bindAddress;
    }

    public static String getBindName() {
        return bindName;
    }

    /**
     * Current MTU, used as the packet size for all command splitting.
     */
    public static int getMTU() {
        return MTU;
    }

    /**
     * Stored as given; only apricotConnect upper-cases the address.
     */
    public static void setBindAddress(String bindAddress) {
        BluetoothService.bindAddress = bindAddress;
    }

    public static void setBindName(String bindName) {
        BluetoothService.bindName = bindName;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    /**
     * startUploadThemePiece increments before sending, so setting k makes the next piece k + 1.
     */
    public void setThemeCurPiece(int themeCurPiece) {
        this.themeCurPiece = themeCurPiece;
    }

    /**
     * Handed to binding clients so they can call the service directly in the same process.
     */
    public class MyBinder extends Binder {//The inner class, inherits from the Binder class
        public BluetoothService getService() {
            return BluetoothService.this;//Returns the current container instance
        }
    }

    /**
     * General communication class
     */
    private class BluetoothConnectThread extends Thread {

        /**
         * Owns one RFCOMM socket: run connects it, reports the result, then reads until isRunning
         * is cleared or the stream ends. write is used for frames from sendData and as the
         * connectSPP probe.
         */
        private final BluetoothSocket mSocket;
        private final InputStream mInputStream;
        private final OutputStream mOutputStream;

        /**
         * Stream errors are logged, not thrown, so a stream can be null; write then returns false.
         */
        public BluetoothConnectThread(BluetoothSocket socket) {
            mSocket = socket;

            InputStream iStream = null;
            OutputStream oStream = null;

            try {
                iStream = socket.getInputStream();
                oStream = socket.getOutputStream();
            } catch (Exception e) {
                BleLogger.e(TAG, "Error occurred when creating InputStream/OutputStream:" + e);
            }

            mInputStream = iStream;
            mOutputStream = oStream;
        }

        /**
         * Closing the socket also unblocks a thread waiting in connect or read.
         */
        public void cancel() {
            try {
                mSocket.close();
            } catch (Exception e) {
                BleLogger.e(TAG, "Could not close the connect socket:" + e);
            }
        }

        @Override
        public void run() {
            try {
                // Without BLUETOOTH_CONNECT on Android 12 and later the thread ends without
                // connecting or reporting a result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        BleLogger.i(TAG, "scanDevice onBleScan missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                        return;
                    }
                }
                mSocket.connect();
                BleLogger.d(TAG, "连接成功");
                mConnectSppTimeOutNum = 0;
            } catch (Exception connectException) {
                connectException.printStackTrace();
                cancel();
                BleLogger.e(TAG, "连接失败:" + connectException.getMessage());
                // Failed attempts count up: counts 0 and 1 retry through connectSPP after
                // DELAYED_CONNECT_TIME, count 2 reports onFail and resets, so at most three
                // attempts are made. A successful connect resets the count.
                if (mConnectSppTimeOutNum < 2) {
                    mConnectSppTimeOutNum = mConnectSppTimeOutNum + 1;
                    connectHandler.removeCallbacksAndMessages(null);
                    connectHandler.postDelayed(BluetoothService.this::connectSPP, BleCommonAttributes.DELAYED_CONNECT_TIME);
                } else {
                    mConnectSppTimeOutNum = 0;
                    if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onFail();
                }
                return;
            }
            if (CallBackUtils.connectSppCallback != null) CallBackUtils.connectSppCallback.onSuccess();
            byte[] data = new byte[1024];
            // Polls available() until data arrives or isRunning is cleared; each chunk of up to
            // 1024 bytes is only logged.
            while (isRunning) {
                try {
                    while (mInputStream.available() == 0 && isRunning && System.currentTimeMillis() >= 0) {
                    }
                    int size = mInputStream.read(data);
                    // A negative read size means the stream has closed, so the loop ends.
                    if (size < 0) {
                        break;
                    }
                    byte[] received = Arrays.copyOf(data, size);
                    BleLogger.d(TAG, "Received: " + BleUtils.bytes2HexString(received));
                } catch (IOException e) {
                    BleLogger.e(TAG, "Error occurred when reading from InputStream:" + e);
                    break;
                }
            }
        }

        /**
         * Returns true only when the bytes reached the output stream without an exception;
         * connectSPP relies on this to check the link.
         */
        public boolean write(byte[] bytes) {
            try {
                if (mOutputStream != null) {
                    mOutputStream.write(bytes);
                    BleLogger.d(TAG, "Send: " + BleUtils.bytes2HexString(bytes));
                    return true;
                }
            } catch (Exception e) {
                BleLogger.e(TAG, "Error occurred when sending data:" + e);
            }
            return false;
        }
    }





}
