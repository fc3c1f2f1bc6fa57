/*
 * Maintains one BLE GATT link to a ring-type device and carries the app's command protocol over
 * it. connect schedules delayed connection attempts with a timeout and a retry count. Once
 * connected, a background thread discovers services, reads and checks a protocol version
 * characteristic (for the "Berry-Ring" protocol), enables notifications one characteristic at a
 * time and negotiates the MTU, waiting on volatile flags that the GATT callbacks and timeout
 * runnables flip. Outgoing commands pass through writeCmd, which stamps an index and registers a
 * listener; a long-lived sender thread then drains the queue, splits packets to the MTU and
 * resends those whose reply is late. Incoming notifications are split or reassembled by header and
 * length, acknowledged, and handed to BerryParsing on the main thread, while static counters such
 * as the command index and MTU are shared with BerryLargeFileManager.
 */
package com.zaldevel.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zh.ble.sa_wear.protobuf.AlexaProtos;
import com.zh.ble.sa_wear.protobuf.BindAccountProtos;
import com.zh.ble.sa_wear.protobuf.DeviceProtos;
import com.zh.ble.sa_wear.protobuf.FactoryProtos;
import com.zh.ble.sa_wear.protobuf.FitnessProtos;
import com.zh.ble.sa_wear.protobuf.MicroFunctionProtos;
import com.zh.ble.sa_wear.protobuf.MusicProtos;
import com.zh.ble.sa_wear.protobuf.NotificationProtos;
import com.zh.ble.sa_wear.protobuf.SA_WatchFaceProtos;
import com.zh.ble.sa_wear.protobuf.SA_WeatherProtos;
import com.zh.ble.sa_wear.protobuf.SettingMenuProtos;
import com.zh.ble.sa_wear.protobuf.SportingProtos;
import com.zh.ble.sa_wear.protobuf.SystemTimeProtos;
import com.zh.ble.sa_wear.protobuf.UserProfilesProtos;
import com.zh.ble.sa_wear.protobuf.WearProtos;
import com.zh.ble.sa_zhwear.protobuf.SA_GnssProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zaldevel.ble.bean.ScanDeviceBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.bean.berry.CmdAskBean;
import com.zaldevel.ble.bean.berry.CmdDataBean;
import com.zaldevel.ble.callback.BerryConnectionFailureCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.manager.BerryLargeFileManager;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.scan.BaseBleScanner;
import com.zaldevel.ble.scan.MyBleScanState;
import com.zaldevel.ble.scan.NordicsemiBleScanner;
import com.zaldevel.ble.scan.SimpleScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.DisReasonUtils;
import com.zaldevel.ble.utils.KMPUtils;
import com.zaldevel.ble.utils.UuidUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BerryRingService {
    private static final String TAG = BerryRingService.class.getSimpleName();

    /**
     * Equals 0x00FFFFFF (16777215). It is added to a private command id or to the packed protobuf
     * type/minor-id value to form the key used by the listener, timeout and resend maps, and
     * decodeCmdId subtracts it again to recover those parts.
     */
    private final static int PARSING_BASE_ID = ByteBuffer.wrap(new byte[]{0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}).getInt();//(00FF FFFF)
    /**
     * Template for protobuf keys. Bytes 1 and 2 are overwritten per command with the message type
     * and minor id, so every user works on a clone rather than on this shared array.
     */
    private final static byte[] PARSING_PROTOBUF_BASE_ID = {(byte) 0xFF, 0x00, 0x00};
    /**
     * MTU requested from the peer during setup; onMtuChanged later turns the granted value into
     * the payload chunk size.
     */
    private static final int DEF_MTU = 517;
    /**
     * Upper bound for both send counters. A counter that passes 255 wraps to 0 so it still fits
     * the single index byte at offset 4 of a packet.
     */
    private static final int INDEX_LIMIT = 0xFF;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static BerryRingService instance = null;

    //index计数
    private static int CMD_INDEX = -1;
    /**
     * Index used for commands that jump the queue while a large file is being sent. The value -1
     * means "not seeded yet"; replaceIndex then seeds it from CMD_INDEX plus the large-file
     * offset.
     */
    private static int QUEUE_UP_LARGE_INDEX = -1;
    /**
     * Payload bytes per write, not the raw ATT MTU. It starts at 20, setup presets it to 514, and
     * onMtuChanged sets it to the granted MTU minus 3. writeData reads it to split packets.
     */
    private static int MTU = 20;

    //delay发送
    protected static int CMD_DELAY_TIME = 0;


    //蓝牙连接 start
    private BluetoothGatt mBluetoothGatt;
    /**
     * Filled lazily in connect from the default adapter. The disconnect branch of the GATT
     * callback returns early while it is still null.
     */
    private BluetoothAdapter adapter;
    private BluetoothService service;
    /**
     * Name of the device to reconnect to. A successful connection may overwrite it with the name
     * the device reports, and disconnect(true) clears it.
     */
    private String currentName = "";
    /**
     * Target address, stored upper-cased. The timeout and disconnect paths reconnect to it, and
     * the scan callback compares results against it.
     */
    private String currentMac = "";

    /**
     * Attempts made in the current connect round. Each delayed attempt increments it; a successful
     * connection or giving up resets it to 0, and a scan is started only while it is 0.
     */
    private int mConnectTimeOutNum = 0;

    //蓝牙扫描
    private BaseBleScanner baseBleScanner;

    /**
     * Holds the scan start timestamp while scanning. stopBleScan reuses it for the elapsed time,
     * then sets it back to 0 to mark that no measurement is pending.
     */
    private long scanTime = 0;
    //蓝牙连接 end

    private long discoverServicesTime = 0;

    //读取协议 start
    private long readCharacteristicTime = 0;
    /**
     * Characteristics the setup thread reads one at a time. The list is synchronized because the
     * discovery thread removes entries while binder callbacks check whether it is empty.
     */
    private final List<BluetoothGattCharacteristic> readCharacteristicList = Collections.synchronizedList(new ArrayList<>());
    /**
     * When true, the setup thread's read loop ends. It is set when the list drains after a read
     * callback, on a read timeout, or when the list is empty.
     */
    private volatile boolean isRecycleRead = false;
    /**
     * Gate for the read loop. readCharacteristic clears it, and the read callback or the read
     * timeout sets it again so the next entry can be read.
     */
    private volatile boolean isRead = true;
    /**
     * Set by characteristicRead only when the version read is exactly 1.0.0. The setup thread
     * stops after the read phase unless it is true.
     */
    private boolean isReadProtocolSuccess = false;


    //激活通道 start
    private long enableTime = 0;
    /**
     * Characteristics whose notifications must be enabled, drained one per descriptor write by the
     * setup thread.
     */
    private final List<BluetoothGattCharacteristic> channelList = Collections.synchronizedList(new ArrayList<>());
    /**
     * When true, the notification-enable loop ends. It is set on the last successful descriptor
     * write, on failure, on timeout, and by disconnect.
     */
    private volatile boolean isRecycleEnable = false;
    /**
     * Gate for the enable loop. enableNotificationBoolean clears it, and a successful descriptor
     * write sets it so the next characteristic can be enabled.
     */
    private volatile boolean isEnable = false;
    /**
     * Becomes false on a failed descriptor write, on a notification timeout or on disconnect. The
     * setup thread then stops before MTU negotiation.
     */
    private boolean isWriteSuccess = true;
    /**
     * Raised by the notification timeout. The next delayed connect attempt sees it, clears it, and
     * opens and closes a short-lived extra GATT client before connecting.
     */
    private boolean isEnableNotificationTimeout = false;

    //mtu协商 start
    private volatile boolean mtuNegotiationCompleted = false;
    /**
     * The setup thread spins until mtuNegotiationCompleted is true, then continues only if this is
     * also true. onMtuChanged sets both; the MTU timeout and disconnect set completed with success
     * false.
     */
    private volatile boolean mtuNegotiationSuccess = false;
    //mtu协商 end

    //发送线程 start
    private Thread mProcessCmdThread = null;
    /**
     * Loop condition for the sender thread. release clears it, and initCmdThread sets it again
     * before starting a new thread.
     */
    private boolean mProcessCmd = true;
    /**
     * Outgoing packets, each already stamped with its index and with a listener registered. The
     * sender thread removes from the front, so commands go out in the order writeCmd was called.
     */
    private final List<byte[]> cmdList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Send time of each command awaiting a reply, keyed like the listeners. It is created lazily
     * in startCmdStateTimeOut and set to null by initParams, so every reader checks for null.
     */
    private ConcurrentHashMap<Integer, Long> sendStartTimeMap;
    /**
     * Raw bytes of each command awaiting a reply, under the same key, so reissueCmd can write them
     * again.
     */
    private ConcurrentHashMap<Integer, byte[]> sendingDataMap;

    //接收数据缓存
    private CmdDataBean deviceCmdDataCache = null;
    /**
     * Start of a device frame whose declared length exceeds the bytes received so far. The next
     * notification that starts with no known header is appended to it, and the result is split
     * again.
     */
    private byte[] deviceDataCache = null;
    /**
     * Bytes left over after a large-file record, kept until more data arrives or they can be split
     * into further records or frames.
     */
    private byte[] deviceLargeFileCache = null;

    //Handler 执行
    private Handler switchMainHandler = new Handler(Looper.getMainLooper());//回到主线程解析
    /**
     * Runs delayed connect attempts and the delayed reconnect after a drop. Posting clears its
     * queue first, so at most one attempt waits at a time.
     */
    private Handler connectHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries only connectTimeOutRunnable, armed after each connectGatt call.
     */
    private Handler mConnectTimeOutHandler = new Handler(Looper.getMainLooper());
    /**
     * Ends a scan after SCAN_PERIOD_BLE_SERVICE.
     */
    private Handler stopScanHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the service-discovery timeout, which forces a reconnect if onServicesDiscovered does
     * not arrive in time.
     */
    private Handler mDiscoverServicesHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the characteristic-read timeout.
     */
    private Handler readCharacteristicHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the notification-enable timeout and the MTU timeout. removeChannelTimer therefore
     * cancels whichever of the two is pending.
     */
    private Handler mChannelHandler = new Handler(Looper.getMainLooper());


    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private BerryRingService() {

    }


    /**
     * Lazily builds the singleton, with a second null check inside the class lock so two threads
     * racing here still create one instance.
     */
    public static BerryRingService getInstance() {
        if (instance == null) {
            synchronized (BerryRingService.class) {
                if (instance == null) {
                    instance = new BerryRingService();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化服务对象
     */
    public void initService(BluetoothService service) {
        // Needed before any method that calls getService, such as writeData or the permission
        // checks, because those dereference the stored service.
        this.service = service;
    }

    public int getMTU() {
        // Returns the payload chunk size, which is the granted MTU minus 3, not the raw MTU.
        return MTU;
    }

    /**
     * 获取大文件下发的cmdIndex偏移
     */
    private static int getAddLargefileIndex() {
        // Offset that replaceIndex adds when it first seeds the queue-up index during a large-file
        // transfer.
        return BerryLargeFileManager.getInstance().getAddLargefileIndex();
    }


    /**
     * 连接设备
     */
    public void connect(String bindName, String bindAddress, BluetoothService service) {
        // Holds the same lock as disconnect and the parsing methods, so a connect cannot
        // interleave with teardown or with frame handling.
        synchronized (BerryRingService.this) {
            // On Android 12 and later a missing BLUETOOTH_CONNECT grant stops the connect and is
            // reported through the failure callback, if one is set.
            if (service != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
                        if (CallBackUtils.berryConnectionFailureCallBack != null) {
                            CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
                        }
                        return;
                    }
                }
            } else {
                BleLogger.i(TAG, "connect cancel, service == null");
                if (CallBackUtils.berryConnectionFailureCallBack != null) {
                    CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SERVICE_NULL);
                }
                return;
            }

            // Replaces the stored service, so a later connect may switch to another service
            // object.
            this.service = service;

            if (adapter == null) {
                adapter = BluetoothAdapter.getDefaultAdapter();
            }

            BleLogger.d(TAG, "connect name = " + bindName + " address = " + bindAddress + " isConnecting " + service.isConnecting());
            // An empty name or address ends the call without a callback, and nothing else changes.
            if (TextUtils.isEmpty(bindName) || TextUtils.isEmpty(bindAddress)) {
                BleLogger.i(TAG, "connect cancel, name or address is empty");
                return;
            }

            // A repeat request for the same name and address while connecting is dropped. A
            // request for a different target goes on and tears down the current attempt.
            if (service.isConnecting() && TextUtils.equals(currentName, bindName) && TextUtils.equals(currentMac, bindAddress)) {
                BleLogger.i(TAG, "connect cancel, already connecting");
                return;
            }
            // Closing the old GATT and cancelling pending timers first keeps at most one client
            // alive. It also resets the command queue and starts the sender thread if it is not
            // running.
            disconnect();
            BluetoothService.setBindName(bindName);
            // BluetoothAdapter accepts only upper-case hex addresses, so the address is
            // upper-cased both here and in currentMac.
            BluetoothService.setBindAddress(bindAddress.toUpperCase());
            currentName = bindName;
            currentMac = bindAddress.toUpperCase();
            BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_CONNECT);

            try {
                // getRemoteDevice throws on a malformed address; the catch below turns that into a
                // delayed reconnect.
                final BluetoothDevice mDevice = adapter.getRemoteDevice(currentMac);
                if (service.getBleStateCallBack() != null) {
                    // State 1 is reported as soon as an attempt begins; state 2 follows only after
                    // the protocol query succeeds, 4 after the retry limit, and 0 on disconnect
                    // from a connected state.
                    service.getBleStateCallBack().onConnectState(1);
                }
                service.setConnecting(true);
                // The scan runs once per round, on the first attempt only; later retries within
                // the round reuse whatever scan is running.
                if (mConnectTimeOutNum == 0) {
                    startBleScan();
                }
                // Cancelling first ensures a burst of connect calls leaves a single delayed
                // attempt.
                connectHandler.removeCallbacksAndMessages(null);
                connectHandler.postDelayed(() -> {
                    BluetoothGatt gatt = null;
                    // Throwaway callback that closes whichever GATT reports any state change to
                    // it. It is used only for the short-lived client opened just below.
                    BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                            super.onConnectionStateChange(gatt, status, newState);
                            if (gatt != null) {
                                gatt.close();
                            }
                        }
                    };
                    // After a notification-enable timeout the next attempt opens a client to the
                    // fixed address with the throwaway callback, and closes it again at the end of
                    // this runnable.
                    if (isEnableNotificationTimeout) {//使能超时.就执行临时gatt.close();
                        isEnableNotificationTimeout = false;
                        BluetoothDevice gDevice = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
                        if (gDevice != null)
                            gatt = gDevice.connectGatt(service, false, mBluetoothGattCallback);//包装gatt

                    }
                    // For example, with CONNECT_TIMES at 3, attempts 1 to 3 connect, and the
                    // fourth gives up: it reports state 4, schedules a full reconnect through
                    // connectBleRXError and restarts the count at 0.
                    mConnectTimeOutNum++;
                    if (mConnectTimeOutNum > BleCommonAttributes.CONNECT_TIMES) {
                        removeConnectTimeOutHandler();
                        if (service.getBleStateCallBack() != null) {
                            service.getBleStateCallBack().onConnectState(4);
                        }
                        BehaviorLogger.log("SDK", "ConnectState", "Failed Connect");
                        connectBleRXError();//重新链接
                        mConnectTimeOutNum = 0;
                        return;
                    }
                    // Picks the richest connectGatt overload the API level allows, with LE
                    // transport from Android 6 and the 1M PHY from Android 8. Every variant uses
                    // autoConnect false, so each attempt is a direct connection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBluetoothGatt = mDevice.connectGatt(service, false, mGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mBluetoothGatt = mDevice.connectGatt(service, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        mBluetoothGatt = mDevice.connectGatt(service, false, mGattCallback);
                    }

                    BleLogger.d(TAG, Thread.currentThread().getName() + ", connect device  = " + mDevice.getName() + ", Address:"
                            + mDevice.getAddress() + ", BondState:" + mDevice.getBondState() + ", Type:" + mDevice.getType() + "," + mBluetoothGatt);
                    removeConnectTimeOutHandler();
                    // If no connected state arrives within CONNECT_TIMEOUT, connectTimeOutRunnable
                    // starts another attempt in the same round.
                    mConnectTimeOutHandler.postDelayed(connectTimeOutRunnable, BleCommonAttributes.CONNECT_TIMEOUT);
                    // Closes the short-lived client opened above once the real attempt is under
                    // way.
                    if (gatt != null) {
                        gatt.close();
                    }
                }, BleCommonAttributes.DELAYED_CONNECT_TIME);
            } catch (Exception e) {
                // Any failure while preparing the attempt falls back to the delayed
                // disconnect-and-reconnect path.
                e.printStackTrace();
                BleLogger.e(TAG, "connect device  Exception :" + e);
                connectBleRXError();
            }
        }
    }


    private BluetoothService getService() {

        return service;
    }

    /**
     * With isCleanBind the remembered target is cleared, so the disconnect callback and the
     * timeout path find empty values and do not reconnect.
     */
    public void disconnect(boolean isCleanBind) {
        disconnect();
        if (isCleanBind) {
            currentMac = "";
            currentName = "";
        }
    }


    /**
     * Beyond a disconnect, this stops the sender thread by clearing its loop flag and interrupting
     * its sleep.
     */
    public void release() {
        try {
            disconnect();
            mProcessCmd = false;
            if (mProcessCmdThread != null) {
                // The interrupt also reaches writeCharacteristic, whose sleep handlers restore the
                // flag and abandon the current write.
                mProcessCmdThread.interrupt();
                mProcessCmdThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fires when an attempt gets no connected state in time. It returns if the service already
     * reports a connection. Otherwise it clears the connecting flag, because connect would drop a
     * same-target request while it is set, and then retries. The attempt counter is left as is, so
     * timeouts count toward CONNECT_TIMES.
     */
    Runnable connectTimeOutRunnable = new Runnable() {

        @Override
        public void run() {
            BleLogger.d(TAG, "connectTimeOutRunnable  ");
            if (getService().isConnect()) {
                BleLogger.i(TAG, "connectTimeOutRunnable device connect state = true");
                return;
            }
            removeConnectTimeOutHandler();
            getService().setConnecting(false);
            connect(currentName, currentMac, getService());
        }
    };

    /**
     * Removes everything on the timeout handler, which only ever carries connectTimeOutRunnable.
     */
    public void removeConnectTimeOutHandler() {
        if (mConnectTimeOutHandler != null) {
            BleLogger.d(TAG, "removeConnectTimeOutHandler");
            mConnectTimeOutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Scan results are only logged. Finding the target address here does not start or speed up a
     * connection.
     */
    private final SimpleScanCallback simpleScanCallback = new SimpleScanCallback() {
        @Override
        public void onBleScan(List<ScanResult> results) {
            if (results != null) {
                BleLogger.d(TAG, "scanDevice onBleScan size = " + results.size());
                // On Android 12 and later the device name cannot be read without
                // BLUETOOTH_CONNECT, so the whole batch is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "scanDevice onBleScan missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
                for (ScanResult resultData : results) {
                    ScanDeviceBean scanDeviceBean = new ScanDeviceBean(resultData);
                    String name = scanDeviceBean.name;
                    // Results without a name are ignored even when their address matches the
                    // target.
                    if (name != null && name.length() > 0) {
                        if (scanDeviceBean.address.equalsIgnoreCase(getCurrentMac())) {
                            BleLogger.d(TAG, "onBleScan mac is found, device  = " + scanDeviceBean.name + ", Address:" + scanDeviceBean.address);
                        }
                    }
                }
            } else {
                BleLogger.d(TAG, "scanDevice onBleScan results = null");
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
     * Scheduled by startBleScan to end the scan after its fixed period.
     */
    private Runnable stopScanDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.d(TAG, "stopScanDeviceRunnable ");
            stopBleScan();
        }
    };

    /**
     * 开始扫描蓝牙
     */
    @SuppressLint("MissingPermission")
    private void startBleScan() {
        // The scanner is built once, on first use, and reused by later rounds.
        if (baseBleScanner == null) {
            baseBleScanner = new NordicsemiBleScanner(getService(), simpleScanCallback);
        }

        // A running scan is left alone. Otherwise it is stopped, restarted and given a fresh stop
        // timer, and the start time is recorded for the duration log.
        if (!baseBleScanner.isScanning()) {
            scanTime = System.currentTimeMillis();
            baseBleScanner.onStopBleScan();
            baseBleScanner.onStartBleScan();
            stopScanHandler.removeCallbacksAndMessages(null);
            stopScanHandler.postDelayed(stopScanDeviceRunnable, BleCommonAttributes.SCAN_PERIOD_BLE_SERVICE);
        }
    }

    /**
     * 停止扫描蓝牙
     */
    @SuppressLint("MissingPermission")
    private void stopBleScan() {
        // Logs how long the scan ran, in one-second buckets up to six seconds; for example, 2500
        // ms lands in "A 3" and 7000 ms in "B 6".
        BleLogger.d(TAG, "stopBleScan");
        if (scanTime != 0) {
            scanTime = System.currentTimeMillis() - scanTime;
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
        // Cancels the pending stop timer so a manual stop and the timed stop do not both run.
        stopScanHandler.removeCallbacksAndMessages(null);
        if (baseBleScanner != null) {
            baseBleScanner.onStopBleScan();
        }
    }

    /**
     * Every callback here runs on a binder thread, not the main thread. The setup thread polls the
     * flags these callbacks set.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
                return;
            }
            BleLogger.e(TAG, "onConnectionStateChange status = " + status + "   newState =" + newState);
            // Callbacks from any GATT other than the current one, including clients left over from
            // earlier attempts, are closed and ignored. Once disconnect has set mBluetoothGatt to
            // null, late callbacks take this same path.
            if (mBluetoothGatt != null) {
                if (mBluetoothGatt != gatt) {
                    BleLogger.e(TAG, "onConnectionStateChange mBluetoothGatt != gatt");
                    if (gatt != null) {
                        gatt.close();
                        BleLogger.e(TAG, "onConnectionStateChange1 gatt.close:" + gatt);
                    } else {
                        BleLogger.e(TAG, "onConnectionStateChange1 gatt == null");
                    }
                    return;
                }
                BleLogger.d(TAG, "onConnectionStateChange mBluetoothGatt == gatt");
            } else {
                BleLogger.e(TAG, "onConnectionStateChange mBluetoothGatt == null");
                if (gatt != null) {
                    gatt.close();
                    BleLogger.e(TAG, "onConnectionStateChange2 gatt.close:" + gatt);
                } else {
                    BleLogger.e(TAG, "onConnectionStateChange2 gatt == null");
                }
                return;
            }
            // These three status codes are handled as failures whatever the new state is, through
            // the delayed full reconnect.
            if (status == 133 || status == 255 || status == 257) {
                connectBleRXError();
                return;
            }

            // Any other state change means the attempt got an answer, so the connect timeout is
            // cancelled.
            removeConnectTimeOutHandler();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //连接成功 立即发现服务
                getService().setConnect(true);
                getService().setConnecting(false);
                mConnectTimeOutNum = 0;
                BleLogger.d(TAG, "onConnectionStateChange device is connected");
                // The name the device reports replaces currentName, except for the fixed address
                // used by the short-lived client and for an empty name.
                if (!TextUtils.equals(mBluetoothGatt.getDevice().getAddress(), "AA:BB:CC:DD:EE:FF") && !TextUtils.isEmpty(mBluetoothGatt.getDevice().getName())) {
                    if (!TextUtils.equals(currentName, mBluetoothGatt.getDevice().getName())) {
                        currentName = mBluetoothGatt.getDevice().getName();
                    }
                }
                // If discovery does not finish within DISCOVER_SERVICES_TIME_OUT, the link is torn
                // down and rebuilt.
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
                mDiscoverServicesHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleLogger.e(TAG, "discoverServices timeout error");
                        connectBleRXError();
                    }
                }, BleCommonAttributes.DISCOVER_SERVICES_TIME_OUT);//发现服务超时
                discoverServicesTime = System.currentTimeMillis();
                // The boolean only says whether discovery was started. A false value is logged,
                // and the discovery timeout above still ends the wait.
                boolean bb = mBluetoothGatt.discoverServices();
                BleLogger.w(TAG, "onConnectionStateChange discoverServices = " + bb);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //断开回调
                disconnect();
                // With no adapter known, the adapter state cannot be checked, so no reconnect is
                // scheduled.
                if (getAdapter() == null) return;
                if (getAdapter().getState() == BluetoothAdapter.STATE_OFF) {
                    BleLogger.w(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_OFF");
                }
                // A reconnect is scheduled only while the adapter is on. Nothing is scheduled when
                // the adapter is off.
                if (getAdapter().getState() == BluetoothAdapter.STATE_ON) {
                    BleLogger.w(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_ON");
                    connectHandler.removeCallbacksAndMessages(null);

                    connectHandler.postDelayed(() -> {
                        BleLogger.w(TAG, "bindName = " + currentName + " bindAddress = " + currentMac);

                        // A target cleared through disconnect(true) stops the automatic reconnect
                        // here.
                        if (!TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(currentMac)) {
                            getService().setConnect(false);
                            mConnectTimeOutNum = 0;
                            connect(currentName, currentMac, getService());
                        }
                    }, BleCommonAttributes.DELAYED_CONNECT_TIME);
                }
            } else {
                // Intermediate states such as connecting or disconnecting also tear the link down.
                BleLogger.e(TAG, "connect other state = " + newState);
                disconnect();
            }
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // The start timestamp is reused for the elapsed time, which is logged in buckets; for
            // example, 650 ms is logged under "new 4 <= 800".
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
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 7 <= 3000: " + discoverServicesTime);//3秒
            } else {
                BleLogger.i(TAG, "onServicesDiscovered discoverServicesTime new 8 > 3000: " + discoverServicesTime);//3秒
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
                return;
            }
            BleLogger.i(TAG, "onServicesDiscovered success state is 0 and now status = " + status);
            // Discovery answered, so its timeout is cancelled whatever the status is.
            if (mDiscoverServicesHandler != null) {
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Lists and flags are reset before this round fills them, so entries from a
                // previous connection cannot leak in.
                initReadCharacteristicList();
                initChannelList();

                // The handshake runs on its own thread because it waits in sleep loops for
                // callbacks. Blocking a binder callback thread would stop those very callbacks
                // from arriving.
                new Thread(() -> {
                    try {
                        List<BluetoothGattService> gattServices = null;
                        if (mBluetoothGatt != null) {
                            gattServices = mBluetoothGatt.getServices();
                        }
                        // A connection that exposes no services cannot be used, so it is rebuilt.
                        if (gattServices == null || gattServices.size() == 0) {
                            BleLogger.i(TAG, "onServicesDiscovered gattServices isEmpty");
                            connectBleRXError();
                            return;
                        }
                        for (BluetoothGattService gattService : gattServices) {
                            // Loops through available GATT Services.
                            if (gattService == null) {
                                continue;
                            }
                            if (gattService.getUuid() == null) {
                                continue;
                            }
                            BleLogger.i(TAG, "discovered service  = " + gattService.getUuid());

                            // The "Berry-Ring" protocol reads one version characteristic and
                            // enables one notification characteristic. "Berry-Test" enables two
                            // notification characteristics and skips the read step.
                            if (TextUtils.equals(getService().getBindProtocol(), "Berry-Ring")) {
                                if (gattService.getUuid().equals(UuidUtils.UUID_BERRY_RING_PROTOBUF_SERVICE)) {
                                    BluetoothGattCharacteristic readCharacteristic = gattService.getCharacteristic(UuidUtils.UUID_BERRY_RING_PROTOBUF_PROTOCOL_READ);
                                    // getCharacteristic may return null. Such entries still enter
                                    // the lists and are skipped by the null checks in the loops
                                    // below.
                                    readCharacteristicList.add(readCharacteristic);
                                    BluetoothGattCharacteristic chanelCharacteristic = gattService.getCharacteristic(UuidUtils.UUID_BERRY_RING_PROTOBUF_CHAR_READ);
                                    channelList.add(chanelCharacteristic);
                                }
                            } else if (TextUtils.equals(getService().getBindProtocol(), "Berry-Test")) {
                                if (gattService.getUuid().equals(UuidUtils.UUID_AA01_SERVICE)) {
                                    BluetoothGattCharacteristic writeCharacteristic = gattService.getCharacteristic(UuidUtils.UUID_AA01_READ);
                                    BluetoothGattCharacteristic writeCharacteristic05 = gattService.getCharacteristic(UuidUtils.UUID_AA01_05_READ);
                                    channelList.add(writeCharacteristic);
                                    channelList.add(writeCharacteristic05);
                                }
                            }
                        }

                        BleLogger.d(TAG, "onServicesDiscovered enableNotification channel total size = " + channelList.size());
                        if (TextUtils.equals(getService().getBindProtocol(), "Berry-Ring")) {
                            isRead = true;
                            // Reads one characteristic at a time: readCharacteristic clears isRead
                            // until the read callback or the read timeout sets it again. When a
                            // turn finds the list empty, the link is rebuilt. The loop ends when
                            // isRecycleRead is set.
                            while (!isRecycleRead) {
                                if (isRead) {
                                    if (readCharacteristicList.isEmpty()) {
                                        BleLogger.i(TAG, "readCharacteristicList size = 0");
                                        connectBleRXError();
                                        isRecycleRead = true;
                                        return;
                                    }
                                    BleLogger.w(TAG, "readCharacteristicList size = " + readCharacteristicList.size());
                                    // Removing from the front keeps the discovery order. The final
                                    // removal lets onCharacteristicRead see an empty list and end
                                    // the loop.
                                    BluetoothGattCharacteristic characteristic = readCharacteristicList.remove(0);
                                    if (characteristic != null) {
                                        readCharacteristic(mBluetoothGatt, characteristic);
                                    }
                                }
                                Thread.sleep(2);
                            }
                            // A wrong version, a failed read or a read timeout leaves this false,
                            // so the setup stops here without enabling notifications.
                            if (!isReadProtocolSuccess) {
                                return;
                            }
                        }

                        // With no notification characteristic, no device data can ever arrive, so
                        // the link is rebuilt.
                        if (channelList.isEmpty()) {
                            BleLogger.e(TAG, "channel size = 0");
                            connectBleRXError();
                            return;
                        }
                        isEnable = true;
                        // Enables one characteristic per turn. enableNotificationBoolean clears
                        // isEnable and arms the timeout, and a successful descriptor write sets it
                        // again. The loop ends on the last success, on any failure, or on
                        // disconnect.
                        while (!isRecycleEnable) {
                            if (isEnable) {
                                if (!channelList.isEmpty()) {
                                    BleLogger.w(TAG, "enable characteristic size = " + channelList.size());
                                    BluetoothGattCharacteristic characteristic = channelList.remove(0);
                                    if (characteristic != null) {
                                        // A descriptor write that cannot even be started ends the
                                        // setup and rebuilds the link.
                                        if (!enableNotificationBoolean(mBluetoothGatt, characteristic)) {
                                            isRecycleEnable = true;
                                            connectBleRXError();
                                            return;
                                        }
                                    }
                                } else {
                                    BleLogger.i(TAG, "enableNotification channel size = 0");
                                }
                            }
                            Thread.sleep(2);
                        }
                        // A failed write, a timeout or a disconnect during the enable phase stops
                        // the setup here.
                        if (!isWriteSuccess) {
                            return;
                        }
                        removeChannelTimer();
                        // The MTU timeout runs on the channel handler. When it fires, it marks
                        // negotiation done and failed so the spin loop below exits, and it
                        // schedules a reconnect.
                        mChannelHandler.postDelayed(() -> {
                            BleLogger.w(TAG, "mtu Negotiation timeout!!!");
                            connectBleRXError();
                            mtuNegotiationCompleted = true;
                            mtuNegotiationSuccess = false;
                        }, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);//失败使用的时间


                        mtuNegotiationCompleted = false;
                        // Presets the chunk size to 514, which is 517 minus 3. onMtuChanged
                        // overwrites it with the value the peer actually grants.
                        MTU = 514;
                        // The result of requestMtu is not inspected. The wait below ends only
                        // through onMtuChanged, the MTU timeout or disconnect, each of which marks
                        // negotiation complete.
                        mBluetoothGatt.requestMtu(DEF_MTU);
                        while (!mtuNegotiationCompleted) {
                            Thread.sleep(2);
                        }

                        // A timed-out negotiation, or one cut off by disconnect, leaves success
                        // false, and the setup ends here.
                        if (!mtuNegotiationSuccess) {
                            return;
                        }
                        BleLogger.d(TAG, "init initDeviceCmd and init device channel over");
                        DisReasonUtils.getInstance().appendLog(TAG, "init initDeviceCmd and init device channel over");
                        BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_CONNECT);

                        // Clears the queue, the index and the pending-reply maps so the first
                        // command on this link goes out with index 0 and no stale timers.
                        initParams();

                        // Setup state is published on the main thread. The protocol query is the
                        // first command sent, and state 2 is reported only when it succeeds; any
                        // other outcome rebuilds the link and reports SDK_PROTOCOL_SEND_FAILED.
                        switchMainHandler.post(() -> {
                            getService().setConnect(true);
                            getService().setConnecting(false);
                            ControlBleTools.getInstance().internalGetProtocol(new ParsingStateManager.SendCmdStateListener() {
                                @Override
                                public void onState(SendCmdState state) {
                                    if (state != SendCmdState.SUCCEED) {
                                        connectBleRXError();
                                        BleLogger.e(TAG, "internalGetProtocol send failed!");
                                        if (CallBackUtils.berryConnectionFailureCallBack != null) {
                                            CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SDK_PROTOCOL_SEND_FAILED);
                                        }
                                    } else {
                                        if (getService().getBleStateCallBack() != null) {
                                            getService().getBleStateCallBack().onConnectState(2);
                                        }
                                    }
                                }
                            });
                        });

                    } catch (Exception e) {
                        // Any exception in the handshake, including a null GATT or a missing
                        // descriptor, is logged and ends in the delayed reconnect.
                        e.printStackTrace();
                        BleLogger.i(TAG, "onServicesDiscovered is Exception e" + e);
                        DisReasonUtils.getInstance().appendLog(TAG, "onServicesDiscovered is Exception" + e);
                        connectBleRXError();
                    }
                }).start();
            } else {
                // A failed discovery is retried through a full disconnect and reconnect, not by
                // discovering again.
                connectBleRXError();
            }
        }


        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // enableTime was set just before the descriptor write, so this logs how long the write
            // took.
            long time = System.currentTimeMillis() - enableTime;
            BleLogger.w(TAG, "enableNotification  = " + (status == BluetoothGatt.GATT_SUCCESS ? "SUCCESS" : "FAILED") + " time = " + time + "ms");
            // A success lets the loop enable the next characteristic. After the last one it
            // cancels the timeout and ends the loop.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                isEnable = true;
                if (channelList.isEmpty()) {
                    removeChannelTimer();
                    isRecycleEnable = true;
                }
            } else {
                // A failure stops the setup loop and schedules the delayed reconnect.
                isWriteSuccess = false;
                isEnable = false;
                isRecycleEnable = true;
                connectBleRXError();
            }
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            long time = System.currentTimeMillis() - readCharacteristicTime;
            BleLogger.w(TAG, "CharacteristicRead  = " + (status == BluetoothGatt.GATT_SUCCESS ? "SUCCESS" : "FAILED") + " time = " + time + "ms");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only data from the current GATT is checked. The read from another client is only
                // logged.
                if (gatt == mBluetoothGatt) {
                    characteristicRead(characteristic);
                } else {
                    BleLogger.d(TAG, "gatt != My ,value:" + BleUtils.bytes2HexString(characteristic.getValue()));
                }
            }
            // The gate reopens whatever the status, so a failed read still lets the loop move on.
            // In that case isReadProtocolSuccess stays false and the setup stops after the loop.
            isRead = true;
            // The last read cancels the read timeout and ends the read loop.
            if (readCharacteristicList.isEmpty()) {
                removeReadCharacteristicTimer();
                isRecycleRead = true;
            }
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            //数据返回 onParseData
            onParseData(characteristic);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            BleLogger.w(TAG, "onMtuChanged  = " + mtu);
            // The payload size is the MTU minus the 3-byte ATT header; for example, a granted 247
            // gives 244 bytes per write. Anything below the minimum ATT MTU of 23 falls back to
            // 20.
            if (mtu < 23) {
                MTU = 20;
            } else {
                MTU = (mtu - 3);
            }
            // Any callback here, whatever its status, completes the negotiation successfully and
            // cancels the MTU timeout.
            mtuNegotiationSuccess = true;
            mtuNegotiationCompleted = true;
            removeChannelTimer();
        }
    };

    /**
     * 解析处理数据
     *
     * @param characteristic 返回characteristic
     */
    private void onParseData(BluetoothGattCharacteristic characteristic) {
        // Holds the instance lock so notifications are split and cached one at a time, even though
        // callbacks can run on different binder threads.
        synchronized (BerryRingService.this) {
            byte[] value = characteristic.getValue();
            if (TextUtils.equals(getService().getBindProtocol(), "Berry-Ring")) {
                // For "Berry-Ring" only the notification characteristic carries frames. Other
                // characteristics, and empty or null values, are dropped.
                if (characteristic.getUuid().equals(UuidUtils.UUID_BERRY_RING_PROTOBUF_CHAR_READ)) {
                    if (value != null && value.length > 0) {
                        parsingBerryBleData(value);
                    }
                }
            } else if (TextUtils.equals(getService().getBindProtocol(), "Berry-Test")) {
                if (characteristic.getUuid().equals(UuidUtils.UUID_AA01_05_READ)) {
                    if (value != null && value.length > 0) {
                        parsingBerryBleData(value);
                    }
                } else if (characteristic.getUuid().equals(UuidUtils.UUID_AA01_READ)) {
                    if (BerryBluetoothService.getInstance().sppDataListener != null) {
                        BerryBluetoothService.getInstance().sppDataListener.onRLog(value);
                    }
                }
            }
        }
    }

    private void parsingBerryBleData(byte[] bytes) {
        synchronized (BerryRingService.this) {
            // Logs the whole notification as hex before splitting, so a frame split across
            // notifications appears in several log lines.
            BleLogger.d(TAG, "BERRY_READ -------> : " + BleUtils.bytes2HexString(bytes));
            splittingData(bytes);
        }
    }


    /**
     * 指令错误或设备返回错误，重连
     */
    private void connectBleRXError() {
        // Cancels the pending connect timeout so it cannot start a parallel attempt.
        BleLogger.d(TAG, "connectBleRXError");
        removeConnectTimeOutHandler();
        synchronized (BerryRingService.this) {
            // Clearing the main-thread handler first collapses repeated errors inside
            // DELAYED_RXERROR_TIME into a single reconnect. It also drops parse results and setup
            // steps still queued on that handler.
            switchMainHandler.removeCallbacksAndMessages(null);
            switchMainHandler.postDelayed(() -> {
                disconnect();
                // Reconnects to the address stored on BluetoothService rather than to currentMac.
                // The two hold the same value unless something else changed the stored binding.
                connect(BluetoothService.getBindName(), BluetoothService.getBindAddress(), getService());
            }, BleCommonAttributes.DELAYED_RXERROR_TIME);
        }
    }

    /**
     * 需要处理write
     *
     * @param bytes write数据
     */
    private void replyAsk(byte[] bytes) {
        // Sent with logging on and split by writeData. Nothing is sent while the service reports
        // no connection.
        writeData(true, bytes);
    }


    /**
     * 处理数据
     *
     * @param bytes 设备传回的数据
     */
    private void processingData(byte[] bytes) {
        synchronized (BerryRingService.this) {
            try {
                // Each branch matches a header only at offset 0. The order decides what happens:
                // headers first, then continuation of a cached command, then continuation of
                // cached large-file bytes.
                if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_ASK_HEAD) == 0) { //ASK
                    processingDeviceSendAsk(new CmdAskBean(bytes));
                } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0
                        || KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD) == 0) {//cmd
                    CmdDataBean cmdBean = new CmdDataBean(bytes);
                    // A complete command is handled at once. A shorter one is parked until the
                    // following chunks are appended below.
                    if (cmdBean.getLength() <= cmdBean.getData().length) {
                        processingData(cmdBean);
                    } else {
                        deviceCmdDataCache = cmdBean;
                    }
                } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LARGE_FILES_HEAD) == 0) {//大文件
                    deviceLargeFileCache = null;
                    CmdDataBean cmdBean = new CmdDataBean(bytes);
                    // The large-file frame declares its payload length in the two bytes at offsets
                    // 7 and 8. Data beyond it is split off into the cache; for example, a declared
                    // 100 with 130 data bytes leaves 30 cached bytes.
                    int length = BleUtils.byte2Int(Arrays.copyOfRange(bytes, 7, 9), false);//读取长度
                    if (cmdBean.getData().length > length) {
                        deviceLargeFileCache = Arrays.copyOfRange(cmdBean.getData(), length, cmdBean.getData().length);
                        cmdBean.setData(Arrays.copyOfRange(cmdBean.getData(), 0, length));
                    }

                    BerryParsing.parsingDeviceLargeFiles(cmdBean);
                } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == 0) {
                    // Daily records carry a two-byte length at offsets 3 and 4 and span length + 6
                    // bytes; a length of 20 means a 26-byte record. A shorter buffer is left
                    // unhandled here.
                    int length = BleUtils.byte2Int(Arrays.copyOfRange(bytes, 3, 5), false);//读取长度
                    if (bytes.length >= length + 6) {
                        // When called again with the cache itself, the cache is cleared before a
                        // new remainder may be stored.
                        if (bytes == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessDailyData(Arrays.copyOfRange(bytes, 0, length + 6));
                        // Bytes after the record are cached. If they contain another daily header
                        // they go back through processingData; otherwise they are searched for an
                        // embedded device-to-app command.
                        if (bytes.length > length + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(bytes, length + 6, bytes.length);
                            int index = KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD);
                            if (index != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == 0) {
                    // Same scheme as the daily branch, for sport records.
                    int length = BleUtils.byte2Int(Arrays.copyOfRange(bytes, 3, 5), false);//读取长度
                    if (bytes.length >= length + 6) {
                        if (bytes == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessSportData(Arrays.copyOfRange(bytes, 0, length + 6));
                        if (bytes.length > length + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(bytes, length + 6, bytes.length);
                            int index = KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD);
                            if (index != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == 0) {
                    // Same scheme as the daily branch, for log records.
                    int length = BleUtils.byte2Int(Arrays.copyOfRange(bytes, 3, 5), false);//读取长度
                    if (bytes.length >= length + 6) {
                        if (bytes == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessLogData(Arrays.copyOfRange(bytes, 0, length + 6));
                        if (bytes.length > length + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(bytes, length + 6, bytes.length);
                            int index = KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD);
                            if (index != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (deviceCmdDataCache != null) {
                    // Appends the chunk to the parked command and hands it on once the declared
                    // length is reached. Extra bytes in that last chunk stay inside the command's
                    // data.
                    deviceCmdDataCache.setData(BleUtils.byteMerger(deviceCmdDataCache.getData(), bytes));
                    if (deviceCmdDataCache.getLength() <= deviceCmdDataCache.getData().length) {
                        processingData(deviceCmdDataCache);
                        deviceCmdDataCache = null;
                    }
                } else if (deviceLargeFileCache != null && deviceLargeFileCache.length != 0) {
                    // Raw chunks with no header extend the large-file remainder, which is then
                    // drained record by record.
                    deviceLargeFileCache = BleUtils.byteMerger(deviceLargeFileCache, bytes);
                    processingLargeFileCacheData();
                } else {
                    // With no header match and no cache to extend, the bytes are logged and
                    // discarded.
                    BleLogger.e(TAG, "parsingSppData unknown header :" + BleUtils.bytes2HexString(bytes));
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "processingData Exception:" + e);
            }
        }
    }

    /**
     * Searches the whole buffer for a device-to-app header, reads the two-byte length at header
     * offsets 7 and 8, and handles the frame of 9 + length bytes starting there. Bytes before the
     * header are dropped, and bytes after the frame become the new cache.
     */
    private boolean processingDeviceLargeFileStickyBag(byte[] deviceLargeFileCache) {
        synchronized (BerryRingService.this) {
            int index = KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD);
            if (index != -1) {
                int length = BleUtils.byte2Int(Arrays.copyOfRange(deviceLargeFileCache, index + 7, index + 9), false);//读取长度
                // Compares the whole buffer length against length + 9. When it is shorter, nothing
                // is consumed and false is returned, so the cache keeps waiting.
                if (deviceLargeFileCache.length >= length + 9) {
                    processingData(Arrays.copyOfRange(deviceLargeFileCache, index, index + 9 + length));
                    if (deviceLargeFileCache.length > length + 9) {
                        this.deviceLargeFileCache = Arrays.copyOfRange(deviceLargeFileCache, index + 9 + length, deviceLargeFileCache.length);
                    } else {
                        this.deviceLargeFileCache = null;
                    }
                    return true;
                }
            }
            return false;
        }
    }

    private void processingDeviceSendAsk(CmdAskBean askBean) {
        synchronized (BerryRingService.this) {
            // Bytes that follow the acknowledgement inside the same packet are parsed again as new
            // data.
            if (askBean.getOtherData() != null && askBean.getOtherData().length > 0) {
                parsingBerryBleData(askBean.getOtherData());
            }
            // During a large-file transfer the acknowledgement also carries progress, which the
            // manager consumes.
            if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                //处理设备返回的大文件index，
                BerryLargeFileManager.getInstance().processingLargeFileIndex(askBean);
            }
        }
    }


    private void processingData(CmdDataBean cmdBean) {
        synchronized (BerryRingService.this) {
            // The acknowledgement goes out at once on the calling thread, before any parsing, so
            // the device sees receipt even if parsing later fails.
            replyAsk(cmdBean.getAskCmd(0).getCmdBytes());//app返回ask
            switchMainHandler.post(() -> {//回到主线程解析
                // Only frames with the app-request header are replies to the app's own commands.
                // They settle the pending listener before the payload is parsed.
                if (KMPUtils.kmpSearchBytes(cmdBean.getCmdBytes(), BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0) {
                    activationCmdStateListener(cmdBean);
                }

                // Events 1, 2 and 3 select the parser. Frames with any other event are
                // acknowledged but not parsed.
                switch (cmdBean.getEvent()) {
                    case 3://私有指令
                        BerryParsing.parsingPrivate(cmdBean);
                        break;
                    case 2://大数据指令
                        BerryParsing.parsingBigData(cmdBean);
                        break;
                    case 1://protobuf指令
                        BerryParsing.parsingProtobuf(cmdBean);
                        break;
                }

            });

        }
    }

    /**
     * 拆包
     *
     * @param bytes 设备返回的数据
     */
    private void splittingData(byte[] bytes) {
        // Splits a notification that may hold several frames, or only part of one. An
        // acknowledgement is a fixed 8 bytes. A command frame has a 9-byte header whose last two
        // bytes give the payload length; for example, 30 bytes with a length of 12 yield one
        // 21-byte frame, and the other 9 bytes are split again.
        synchronized (BerryRingService.this) {
            if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_ASK_HEAD) == 0) {
                if (bytes.length == 8) {
                    processingData(bytes);
                } else if (bytes.length > 8) {
                    processingData(Arrays.copyOfRange(bytes, 0, 8));//处理ask数据
                    splittingData(Arrays.copyOfRange(bytes, 8, bytes.length));
                } else {
                    BleLogger.e(TAG, "splittingData Illegal ASK data  size < 8 :" + BleUtils.bytes2HexString(bytes));
                }
            } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0
                    || KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD) == 0) {

                // A command header shorter than 9 bytes has no length field to read, so it is
                // logged and discarded.
                if (bytes.length < 9) {
                    BleLogger.e(TAG, "splittingData Illegal data (APP_REQ_DEV / DEV_REQ_APP) size < 9 :" + BleUtils.bytes2HexString(bytes));
                    return;
                }
                int length = bytes.length;
                int hexLen = BleUtils.byte2Int(Arrays.copyOfRange(bytes, 7, 9), false);
                if (length == hexLen + 9) {
                    processingData(bytes);
                } else if (length > hexLen + 9) {
                    processingData(Arrays.copyOfRange(bytes, 0, hexLen + 9));
                    splittingData(Arrays.copyOfRange(bytes, hexLen + 9, length));
                } else {
                    // A partial frame is parked, and the next notification without a known header
                    // is merged with it and split again.
                    deviceDataCache = bytes;
                    BleLogger.d(TAG, "splittingData waiting to be received all : " + (hexLen + 9) + ", but received : " + length);
                }
            } else if (KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == 0
                    || KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == 0
                    || KMPUtils.kmpSearchBytes(bytes, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == 0) {
                // Large-file records are passed on whole; processingData separates them and their
                // tail.
                processingData(bytes);
            } else if (deviceDataCache != null) {
                byte[] byteArray = BleUtils.byteMerger(deviceDataCache, bytes);
                deviceDataCache = null;
                splittingData(byteArray);
            } else {
                // Data with no known header and no parked frame still goes to processingData,
                // which may append it to a cached command or to the large-file remainder.
                processingData(bytes);
            }
        }
    }

    private void processingLargeFileCacheData() {
        // Drains the large-file remainder. It waits when the remainder is empty or when a record
        // is incomplete.
        synchronized (BerryRingService.this) {
            if (deviceLargeFileCache == null || deviceLargeFileCache.length == 0)
                return;

            // With no record header anywhere, the remainder may still contain a device-to-app
            // command, which the sticky-bag search extracts.
            if (KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == -1
                    && KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == -1
                    && KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == -1) {
                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
            } else {
                // Assumes the record starts at offset 0 and reads its two-byte length at offsets 3
                // and 4.
                int length = BleUtils.byte2Int(Arrays.copyOfRange(deviceLargeFileCache, 3, 5), false);
                BleLogger.i(TAG, "processingLargeFileCacheData Continue receiving :" + (length + 6) + ", " + deviceLargeFileCache.length);
                if (deviceLargeFileCache.length >= length + 6) {
                    processingData(Arrays.copyOfRange(deviceLargeFileCache, 0, length + 6));
                    // A complete record is handled, and any bytes after it are drained
                    // recursively. An incomplete record waits for more chunks.
                    if (deviceLargeFileCache.length > length + 6) {
                        deviceLargeFileCache = Arrays.copyOfRange(deviceLargeFileCache, length + 6, deviceLargeFileCache.length);
                        processingLargeFileCacheData();
                    } else {
                        deviceLargeFileCache = null;
                    }
                }
            }
        }
    }


    /**
     * 发送指令时存发送时间，超时监控
     *
     * @param bytes 发送的指令
     */
    private void startCmdStateTimeOut(byte[] bytes) {
        // Derives the same key as attachCmdStateListener. It stores the send time and the bytes
        // for a resend, and starts the ParsingStateManager timeout. Event 2 commands are not
        // tracked here.
        try {
            CmdDataBean cmdBean = new CmdDataBean(bytes);
            if (sendStartTimeMap == null) {
                sendStartTimeMap = new ConcurrentHashMap<>();
            }
            if (sendingDataMap == null) {
                sendingDataMap = new ConcurrentHashMap<>();
            }

            int baseId;
            if (cmdBean.getEvent() == 1) {//protobuf指令
                WearProtos.SEWear mSeWear = WearProtos.SEWear.parseFrom(cmdBean.getData());

                // Each call sets bytes 1 and 2 on its own copy of the base array, because
                // activationCmdStateListener builds keys on the main thread at the same time.
                byte[] protobufBaseId = PARSING_PROTOBUF_BASE_ID.clone();
                // Type and minor id are cut to one byte each; a minor id of 300 would be stored as
                // 44.
                protobufBaseId[1] = Integer.valueOf(mSeWear.getType().getNumber()).byteValue();
                protobufBaseId[2] = Integer.valueOf(mSeWear.getId()).byteValue();

                baseId = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);

                sendStartTimeMap.put(baseId, System.currentTimeMillis());
                sendingDataMap.put(baseId, bytes);
                ParsingStateManager.startTimeOut(baseId);
            } else if (cmdBean.getEvent() == 3) {//私有指令

                // Private commands use their command id directly as the offset from
                // PARSING_BASE_ID.
                CmdDataBean.PrivateDataBean privateDataBean = new CmdDataBean.PrivateDataBean(cmdBean.getData());
                baseId = PARSING_BASE_ID + privateDataBean.getCmdId();
                sendStartTimeMap.put(baseId, System.currentTimeMillis());
                sendingDataMap.put(baseId, bytes);
                ParsingStateManager.startTimeOut(baseId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A payload that fails to parse is logged and sent anyway, just without a timeout or
            // resend entry.
            BleLogger.e(TAG, "attachCmdStateListener Exception : " + e);
        }
    }

    /**
     * 设置监听绑定的指令
     *
     * @param cmdBean  cmd指令
     * @param listener 监听器
     */
    private void attachCmdStateListener(CmdDataBean cmdBean, ParsingStateManager.SendCmdStateListener listener) {
        // The key built here must match startCmdStateTimeOut and activationCmdStateListener
        // exactly; otherwise a reply would never reach this listener. writeCmd registers it before
        // the command is queued.
        try {
            int baseId;
            if (cmdBean.getEvent() == 1) {//protobuf指令
                WearProtos.SEWear mSeWear = WearProtos.SEWear.parseFrom(cmdBean.getData());

                byte[] protobufBaseId = PARSING_PROTOBUF_BASE_ID.clone();
                protobufBaseId[1] = Integer.valueOf(mSeWear.getType().getNumber()).byteValue();
                protobufBaseId[2] = Integer.valueOf(mSeWear.getId()).byteValue();

                baseId = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);

                ParsingStateManager.addBerrySendCmdStateListener(baseId, listener);
                // Logs the command with readable enum names from getMinorIdEnum, which may print
                // null for numbers it does not map.
                BleLogger.i(TAG, "protobuf : "
                        + mSeWear.getType() + " - " + mSeWear.getType().getNumber() + " , "
                        + getMinorIdEnum(mSeWear.getType().getNumber(), mSeWear.getId()) + " - " + mSeWear.getId());
            } else if (cmdBean.getEvent() == 3) {//私有指令

                CmdDataBean.PrivateDataBean privateDataBean = new CmdDataBean.PrivateDataBean(cmdBean.getData());
                baseId = PARSING_BASE_ID + privateDataBean.getCmdId();
                ParsingStateManager.addBerrySendCmdStateListener(baseId, listener);
                BleLogger.i(TAG, "private cmdId : " + privateDataBean.getCmdId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the payload cannot be parsed, no listener is registered, yet writeCmd still
            // queues the command.
            BleLogger.e(TAG, "attachCmdStateListener Exception : " + e);
        }
    }

    /**
     * 监听绑定的指令，收到时移除
     *
     * @param cmdBean cmd指令
     */
    private void activationCmdStateListener(CmdDataBean cmdBean) {
        // Runs on the main thread for each reply carrying the app-request header. It rebuilds the
        // key from the reply, clears that command's timeout and resend entries, and reports the
        // device's error code to its listener.
        try {
            if (cmdBean.getEvent() == 1) {//protobuf指令
                WearProtos.SEWear mSeWear = WearProtos.SEWear.parseFrom(cmdBean.getData());
                byte[] protobufBaseId = PARSING_PROTOBUF_BASE_ID.clone();
                protobufBaseId[1] = Integer.valueOf(mSeWear.getType().getNumber()).byteValue();
                protobufBaseId[2] = Integer.valueOf(mSeWear.getId()).byteValue();
                CommonProtos.SEErrorCode errorCode = CommonProtos.SEErrorCode.NO_ERROR;
                // Only these numbers are mapped. Any other code from the device is reported as
                // NO_ERROR.
                switch (mSeWear.getErrorCode().getNumber()) {
                    case 0:
                        errorCode = CommonProtos.SEErrorCode.NO_ERROR;
                        break;
                    case 4:
                        errorCode = CommonProtos.SEErrorCode.PARAM_ERROR;
                        break;
                    case 1:
                        errorCode = CommonProtos.SEErrorCode.NOT_SUPPORT;
                        break;
                    case 2:
                        errorCode = CommonProtos.SEErrorCode.DEPENDENCY_NOT_READY;
                        break;
                    case 3:
                        errorCode = CommonProtos.SEErrorCode.SET_FAILED;
                        break;
                    case 255:
                        errorCode = CommonProtos.SEErrorCode.UNKNOWN;
                        break;
                }
                int baseId = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);

                if (sendStartTimeMap != null) {
                    sendStartTimeMap.remove(baseId);
                }
                if (sendingDataMap != null) {
                    sendingDataMap.remove(baseId);
                }
                ParsingStateManager.callbackState(baseId, errorCode);

                int dataToInt = 0;
                //部分回复同时结束关联指令的监听
                if (protobufBaseId[1] == Integer.valueOf(8).byteValue() && protobufBaseId[2] == Integer.valueOf(5).byteValue()) {
                    protobufBaseId[2] = Integer.valueOf(4).byteValue();
                    dataToInt = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);
                }
                if (protobufBaseId[1] == Integer.valueOf(10).byteValue() && protobufBaseId[2] == Integer.valueOf(1).byteValue()) {
                    protobufBaseId[2] = Integer.valueOf(3).byteValue();
                    dataToInt = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);
                }
                if (protobufBaseId[1] == Integer.valueOf(11).byteValue() && protobufBaseId[2] == Integer.valueOf(142).byteValue()) {
                    protobufBaseId[2] = Integer.valueOf(141).byteValue();
                    dataToInt = PARSING_BASE_ID + BleUtils.byte2Int(protobufBaseId, true);
                }
                // The related command receives the same error code as the reply that settled it.
                if (dataToInt != 0) {
                    if (sendStartTimeMap != null) {
                        sendStartTimeMap.remove(dataToInt);
                    }
                    if (sendingDataMap != null) {
                        sendingDataMap.remove(dataToInt);
                    }
                    ParsingStateManager.callbackState(dataToInt, errorCode);
                }
            } else if (cmdBean.getEvent() == 3) {//私有指令
                CmdDataBean.PrivateDataBean privateDataBean = new CmdDataBean.PrivateDataBean(cmdBean.getData());
                int baseId = PARSING_BASE_ID + privateDataBean.getCmdId();
                if (sendStartTimeMap != null) {
                    sendStartTimeMap.remove(baseId);
                }
                if (sendingDataMap != null) {
                    sendingDataMap.remove(baseId);
                }
                // Replies to private commands always report NO_ERROR.
                ParsingStateManager.callbackState(baseId, CommonProtos.SEErrorCode.NO_ERROR);
            }
            // With nothing pending and nothing queued, the large-file manager is told that no
            // command is cutting in any more.
            if (sendStartTimeMap != null && sendingDataMap != null) {
                if (sendStartTimeMap.isEmpty() || sendingDataMap.isEmpty()) {
                    if (cmdList.isEmpty()) {
                        BerryLargeFileManager.getInstance().setCmdRequestQueueUpLarge(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "activationCmdStateListener Exception : " + e);
        }
    }

    /**
     * 超时指令重发
     *
     * @param cmdKey attachCmdStateListener 所识别到的id
     */
    private void reissueCmd(int cmdKey) {
        // Takes the stored bytes out of both maps before writing them again. The sender thread
        // then no longer sees a start time for this key, so this path resends a command at most
        // once.
        if (sendingDataMap == null || sendingDataMap.isEmpty()) {
            return;
        }
        byte[] bytes = sendingDataMap.get(cmdKey);
        if (bytes != null) {
            sendingDataMap.remove(cmdKey);
            sendStartTimeMap.remove(cmdKey);
            //重新发送
            writeData(true, bytes);
        }
    }


    /**
     * 获取小类id对应的枚举
     *
     * @param majorId 大类id
     * @param minorId 小类id
     */
    private Enum getMinorIdEnum(int majorId, int minorId) {
        // Maps a message type and minor id to its protobuf enum, for log text only. An unknown
        // type or id yields null.
        Enum mEnum = null;
        switch (majorId) {
            case 1://账户类
                mEnum = BindAccountProtos.SEAccount_AccountID.forNumber(minorId);
                break;
            case 2://设备
                mEnum = DeviceProtos.SEDevice_DeviceID.forNumber(minorId);
                break;
            case 3://时间
                mEnum = SystemTimeProtos.SESystemtime_SystemtimeID.forNumber(minorId);
                break;
            case 4://用户配置
                mEnum = UserProfilesProtos.SEUserSetting_UserSettingID.forNumber(minorId);
                break;
            case 5://运动
                mEnum = SportingProtos.SESporting_SportingID.forNumber(minorId);
                break;
            case 6://FITNESS
                mEnum = FitnessProtos.SEFitness_FitnessID.forNumber(minorId);
                break;
            case 7://GNSS
                mEnum = SA_GnssProtos.SEGnss.GnssID.forNumber(minorId);
                break;
            case 8://微功能模块
                mEnum = MicroFunctionProtos.SEMicroFunction_MicroFunctionID.forNumber(minorId);
                break;
            case 9://消息通知
                mEnum = NotificationProtos.SENotification_NotificationID.forNumber(minorId);
                break;
            case 10://音乐
                mEnum = MusicProtos.SEMusic_MusicID.forNumber(minorId);
                break;
            case 11://设置菜单
                mEnum = SettingMenuProtos.SESettingmenu_SettingmenuID.forNumber(minorId);
                break;
            case 12://出厂SOP
                mEnum = FactoryProtos.SEFactory_FactoryID.forNumber(minorId);
                break;
            case 13://Alexa
                mEnum = AlexaProtos.SEALEXA_ALEXAID.forNumber(minorId);
                break;
            case 14://手表表盘
                mEnum = SA_WatchFaceProtos.SAWatchFace.WatchFaceID.forNumber(minorId);
                break;
            case 15://天气
                mEnum = SA_WeatherProtos.SAweather.WeatherID.forNumber(minorId);
                break;
        }
        return mEnum;
    }


    public void sendLargeFile(String filePath, byte[] fileByte) {
        // Hands the file to the large-file manager, which sends through this instance.
        BerryLargeFileManager.getInstance().sendLargeFile(null, getInstance(), filePath, fileByte);
    }


    public void writeCharacteristic(boolean isLog, byte[] value) {
        // Writes a single chunk. Callers split larger data through writeData first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
            return;
        }
        try {
            if (mBluetoothGatt == null) return;
            BluetoothGattCharacteristic writeCharacteristic;

            // The write characteristic depends on the bound protocol. When the service or
            // characteristic is missing, the write is silently skipped.
            if (TextUtils.equals(getService().getBindProtocol(), "Berry-Ring")) {
                BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(UuidUtils.UUID_BERRY_RING_PROTOBUF_SERVICE);
                if (mBluetoothGattService == null)
                    return;
                writeCharacteristic = mBluetoothGattService.getCharacteristic(UuidUtils.UUID_BERRY_RING_PROTOBUF_CHAR_WRITE);
                if (writeCharacteristic == null) return;
            } else if (TextUtils.equals(getService().getBindProtocol(), "Berry-Test")) {
                BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(UuidUtils.UUID_AA01_SERVICE);
                if (mBluetoothGattService == null)
                    return;
                writeCharacteristic = mBluetoothGattService.getCharacteristic(UuidUtils.UUID_AA01_04_WRITE);
                if (writeCharacteristic == null) return;
            } else {
                // With any other protocol no characteristic is chosen, and the write stops at the
                // exception caught below.
                writeCharacteristic = null;
            }
            //指令间隔时间
            if (CMD_DELAY_TIME > 0 && CMD_DELAY_TIME <= 200) {
                try {
                    // The optional pause between writes is honoured only for values from 1 to 200
                    // ms. Any other value means no pause.
                    Thread.sleep(CMD_DELAY_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and drops the write, so an interrupted sender
                    // thread exits promptly.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            boolean status = writeCharacteristic.setValue(value);

            // writeCharacteristic returns false while an earlier operation is still in progress.
            // The loop retries up to 100 times, sleeping 1, 2, … 100 ms, so at most 5050 ms of
            // sleep before it gives up.
            status = mBluetoothGatt.writeCharacteristic(writeCharacteristic);
            //如果未成功执行直到返回结果为成功
            int number = 1;
            int failNum = 0;
            while (number <= 100 && !status) {
                failNum++;
                try {
                    Thread.sleep(number);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
                status = mBluetoothGatt.writeCharacteristic(writeCharacteristic);
                number++;
            }
            // Failed and retried writes are shown in the log line, but the caller receives no
            // result.
            if (isLog) {
                BleLogger.i(TAG, "BERRY_WRITE  = " + (BleUtils.bytes2HexString(value)) + (status ? "" : " status = " + false) + (failNum > 0 ? " failNum = " + failNum : ""));
            }
            if (BerryBluetoothService.getInstance().sppDataListener != null) {
                if (isLog) {
                    BerryBluetoothService.getInstance().sppDataListener.onWLog(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "writeCharacteristic Exception :" + e);
        }
    }


    /**
     * 写数据
     *
     * @param isLog 是否保存log
     * @param data  数据
     */
    public void writeData(boolean isLog, byte[] data) {
        // Nothing is written while the service reports no connection, and no error is raised.
        if (getService() != null && getService().isConnect()) {
            try {
                // MTU is read once so a concurrent change cannot mix chunk sizes within one
                // packet.
                int mtu = MTU;
                //根据拆分数据包
                int length = data.length;
                // For example, 1200 bytes at a chunk size of 514 give 3 chunks of 514, 514 and 172
                // bytes. Empty data gives no chunks, so nothing is written.
                int pageSize = (int) Math.ceil((length * 1.0) / mtu);
                for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
                    int startPos = pageIndex * mtu;
                    int size = Math.min(mtu, length - startPos);
                    byte[] sendData = new byte[size];
                    System.arraycopy(data, startPos, sendData, 0, size);//获取切割的数据
                    writeCharacteristic(isLog, sendData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 蓝牙传输数据
     *
     * @param data 数据
     */
    public void writeTest03Characteristic(byte[] data) {
        // Writes the data as one value to the test service's other characteristic, without
        // splitting it by MTU.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
            return;
        }
        try {
            if (mBluetoothGatt == null) return;
            BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(UuidUtils.UUID_AA01_SERVICE);
            if (mBluetoothGattService == null)
                return;

            BluetoothGattCharacteristic writeCharacteristic = mBluetoothGattService.getCharacteristic(UuidUtils.UUID_AA01_WRITE);
            if (writeCharacteristic == null)
                return;

            //指令间隔时间
            if (CMD_DELAY_TIME > 0 && CMD_DELAY_TIME <= 200) {
                try {
                    Thread.sleep(CMD_DELAY_TIME);
                } catch (InterruptedException e) {
                    // Unlike writeCharacteristic, an interrupt here is only logged, and the write
                    // and retries go on.
                    e.printStackTrace();
                }
            }
            boolean status = writeCharacteristic.setValue(data);

            status = mBluetoothGatt.writeCharacteristic(writeCharacteristic);
            //如果未成功执行直到返回结果为成功
            int number = 1;
            int failNum = 0;
            while (number <= 100 && !status) {
                failNum++;
                try {
                    Thread.sleep(number);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Same retry scheme as writeCharacteristic: up to 100 retries with growing sleeps.
                status = mBluetoothGatt.writeCharacteristic(writeCharacteristic);
                number++;
            }
            BleLogger.i(TAG, "BERRY_WRITE  = " + (BleUtils.bytes2HexString(data)) + (status ? "" : " status = " + false) + (failNum > 0 ? " failNum = " + failNum : ""));
            if (BerryBluetoothService.getInstance().sppDataListener != null) {
                BerryBluetoothService.getInstance().sppDataListener.onWLog(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "writeTest03Characteristic Exception :" + e);
        }
    }


    /**
     * 批量发送指令
     *
     * @param data     发送的指令数据
     * @param listener 监听器
     */
    public void writeCmd(byte[] data, ParsingStateManager.SendCmdStateListener listener) {
        // The caller's array is changed in place by the index stamp. A packet shorter than 5 bytes
        // throws from replaceIndex before it is queued.
        synchronized (BerryRingService.this) {
            data = replaceIndex(data);
            // The listener is registered before the command is queued, so it is already in place
            // when the sender thread sends it.
            attachCmdStateListener(new CmdDataBean(data), listener);//缓存指令，增加绑定
            cmdList.add(data);
        }
    }


    /**
     * 循环发送指令
     */
    Runnable process_cmd_runnable = new Runnable() {
        @Override
        public void run() {
            // Each pass sends at most one queued command and then checks pending commands for late
            // replies. The pass interval is CMD_THREAD_SLEEP_TIME.
            while (mProcessCmd) {
                try {
                    Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                    if (!cmdList.isEmpty()) {
                        // While a large file is sending, an "lto" transfer holds the whole queue.
                        // Other transfers let a command cut in only when the manager allows it and
                        // no earlier command still awaits its reply.
                        if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                            if (TextUtils.equals(BerryLargeFileManager.getInstance().getLargeFileSendingType(), "lto")) {
                                continue;
                            }
                            BerryLargeFileManager.getInstance().setCmdRequestQueueUpLarge(true);
                            //大文件发送时，可以插队发送指令，
                            //但是需要检查是否正在等待设备回复指令
                            if (BerryLargeFileManager.getInstance().isAllowQueueCutting()) {
                                if (sendStartTimeMap != null && sendingDataMap != null) {
                                    if (!sendStartTimeMap.isEmpty() || !sendingDataMap.isEmpty()) {
                                        continue;
                                    }
                                }
                            } else {
                                continue;
                            }
                        }
                        byte[] bytes = cmdList.remove(0);
                        // Packets of 8 bytes or fewer, the acknowledgement length, get no timeout
                        // or resend tracking.
                        if (bytes.length > 8) {
                            startCmdStateTimeOut(bytes);//缓存指令，增加重发
                        }
                        writeData(true, bytes);
                    }

                    if (sendStartTimeMap != null && !sendStartTimeMap.isEmpty()) {
                        Set<Map.Entry<Integer, Long>> set = sendStartTimeMap.entrySet();
                        // The map is concurrent, so iterating it while the main thread removes
                        // settled keys is permitted.
                        for (Map.Entry<Integer, Long> mapEntry : set) {
                            int cmdID = mapEntry.getKey();
                            long startTime = mapEntry.getValue();
                            int[] sendCmdId = decodeCmdId(cmdID);
                            if (startTime != 0) {
                                if (sendCmdId[0] == -1) {
                                    // Private command 3 is not resent. After PARSING_TIME_OUT only
                                    // its stored bytes are dropped, and its start time stays in
                                    // the map.
                                    if ((sendCmdId[1] & 0xFF) == 3) {//11 03 大数据
                                        if (Math.abs(System.currentTimeMillis() - startTime) > BleCommonAttributes.PARSING_TIME_OUT) {
                                            if (sendingDataMap != null && !sendingDataMap.isEmpty()) {
                                                byte[] mData = sendingDataMap.get(cmdID);
                                                if (mData != null) {
                                                    sendingDataMap.remove(cmdID);
                                                }
                                            }
                                        }
                                    } else {
                                        // Other commands are resent once half of
                                        // SINGLE_CMD_TIME_OUT has passed without a reply.
                                        if (Math.abs(System.currentTimeMillis() - startTime) > BleCommonAttributes.SINGLE_CMD_TIME_OUT / 2) {
                                            BleLogger.e(TAG, "process_cmd_runnable send cmd time out  sendCmdId = PRIVATE CMDID : " + sendCmdId[1]);
                                            reissueCmd(cmdID);
                                        }
                                    }
                                } else {
                                    if (Math.abs(System.currentTimeMillis() - startTime) > BleCommonAttributes.SINGLE_CMD_TIME_OUT / 2) {
                                        BleLogger.e(TAG, "process_cmd_runnable send cmd time out  sendCmdId = "
                                                + WearProtos.SEWear.Type.forNumber(sendCmdId[0]) + " - " + sendCmdId[0] + ", "
                                                + getMinorIdEnum(sendCmdId[0], sendCmdId[1]) + " - " + sendCmdId[1]);
                                        reissueCmd(cmdID);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception ends only the current pass, not the thread.
                    e.printStackTrace();
                    BleLogger.e(TAG, "process_cmd_runnable Exception:" + e);
                }
            }
        }
    };

    private int[] decodeCmdId(int id) {
        // Reverses the key building. An offset below 10 is taken as a private command id, for
        // example (-1, 3). A larger offset is split into three bytes, and bytes 1 and 2 become the
        // type and minor id, read back as signed Java bytes.
        int[] cmdId = new int[2];
        int value = id - PARSING_BASE_ID;
        if (value < 10) {
            cmdId[0] = -1;
            cmdId[1] = value;
        } else {
            byte[] len = BleUtils.int2Bytes(value, 3, true);
            cmdId[0] = len[1];//type
            cmdId[1] = len[2];//cmdId
        }
        return cmdId;
    }


    /**
     * 给索引替换特定的发送index
     *
     * @param data 发送的指令数据
     */
    private byte[] replaceIndex(byte[] data) {
        //替换发送的索引
        if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
            // The first command that cuts into a large-file transfer seeds the index past the
            // normal counter plus the manager's offset. With CMD_INDEX at 10 and an offset of 5 it
            // starts at 16; the next one takes 17.
            if (QUEUE_UP_LARGE_INDEX == -1) {
                int largefileIndex = getAddLargefileIndex();
                QUEUE_UP_LARGE_INDEX = CMD_INDEX + 1 + largefileIndex;
            } else {
                ++QUEUE_UP_LARGE_INDEX;
            }
            // Past 255 the counter wraps to 0.
            if (QUEUE_UP_LARGE_INDEX > INDEX_LIMIT) {
                QUEUE_UP_LARGE_INDEX = 0;
            }
            data[4] = (byte) QUEUE_UP_LARGE_INDEX;
        } else {
            // Pre-increment from -1 gives the first command on a fresh link index 0; after 255 the
            // counter wraps to 0.
            ++CMD_INDEX;
            if (CMD_INDEX > INDEX_LIMIT) {
                CMD_INDEX = 0;
            }
            data[4] = (byte) CMD_INDEX;
        }
        return data;
    }


    private void initReadCharacteristicList() {
        // Resets the read phase before discovery fills the list for a new connection.
        readCharacteristicList.clear();
        readCharacteristicTime = 0;
        isReadProtocolSuccess = false;
        isRecycleRead = false;
        isRead = true;
    }


    private void characteristicRead(BluetoothGattCharacteristic characteristic) {
        try {
            // The version is built from bytes 8, 7 and 6, in that order; bytes 0, 0, 1 at offsets
            // 6, 7 and 8 read as "1.0.0".
            byte[] characteristicData = characteristic.getValue();
            if (characteristicData != null) {
                BleLogger.d(TAG, "characteristic data = " + BleUtils.bytes2HexString(characteristicData));
                if (characteristic.getUuid().equals(UuidUtils.UUID_BERRY_RING_PROTOBUF_PROTOCOL_READ)) {
                    String version = "";
                    try {
                        // A value shorter than 9 bytes throws here and leaves the version empty,
                        // so it is treated as unsupported.
                        version = (characteristicData[8] & 0xFF) + "." + (characteristicData[7] & 0xFF) + "." + (characteristicData[6] & 0xFF);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any version other than exactly 1.0.0 is reported as unsupported and the link
                    // is rebuilt.
                    if (!TextUtils.equals(version, "1.0.0")) {
                        if (CallBackUtils.berryConnectionFailureCallBack != null) {
                            CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SDK_PROTOCOL_NOT_SUPPORT);
                        }
                        connectBleRXError();
                    } else {
                        isReadProtocolSuccess = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "characteristicRead e:" + e);
        }
    }


    /**
     * 开始读
     *
     * @param gatt           设备gatt
     * @param characteristic 通道
     */
    @SuppressLint("MissingPermission")
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The time is recorded before the permission check so the callback can log how long the
        // read took.
        readCharacteristicTime = System.currentTimeMillis();
        try {
            if (gatt != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
                BleLogger.i(TAG, "readCharacteristic  = " + characteristic.getUuid());
                // Closes the read gate and arms the timeout before starting the read. The result
                // of readCharacteristic is not checked, so only the callback or the timeout
                // reopens the gate.
                isRead = false;
                removeReadCharacteristicTimer();
                readCharacteristicHandler.postDelayed(mReadCharacteristicRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);//失败使用的时间
                gatt.readCharacteristic(characteristic);
            } else {
                BleLogger.i(TAG, "readCharacteristic gatt = null ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "readCharacteristic Exception :" + e);
        }
    }

    private void removeReadCharacteristicTimer() {
        // Clears every pending read timeout; only mReadCharacteristicRunnable is posted on this
        // handler.
        if (readCharacteristicHandler != null) {
            readCharacteristicHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fires when a read gets no callback in time. It reopens the gate, ends the loop if nothing is
     * left to read, and schedules a reconnect.
     */
    private final Runnable mReadCharacteristicRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.w(TAG, "ReadCharacteristicRunnable timeout ");
            isRead = true;
            if (readCharacteristicList.isEmpty()) {
                isRecycleRead = true;
            }
            connectBleRXError();
        }
    };

    @SuppressLint("MissingPermission")
    private boolean enableNotificationBoolean(BluetoothGatt mBluetoothGatt, BluetoothGattCharacteristic characteristic) {
        // Enables notification locally, then writes the client configuration descriptor so the
        // device starts sending. A missing descriptor throws and returns false, which makes the
        // setup loop rebuild the link.
        enableTime = System.currentTimeMillis();
        try {
            if (mBluetoothGatt != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    return false;
                }
                BleLogger.i(TAG, "enableNotification  = " + characteristic.getUuid());
                mBluetoothGatt.setCharacteristicNotification(characteristic, true);
                final BluetoothGattDescriptor descriptor =
                        characteristic.getDescriptor(UuidUtils.UUID_CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR);

                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // The gate closes and the timeout is armed before the write starts, so even an
                // immediate callback finds them in place.
                isEnable = false;
                removeChannelTimer();
                mChannelHandler.postDelayed(mChannelRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);//失败使用的时间
                // Returns only whether the write was started. The result itself arrives in
                // onDescriptorWrite.
                return mBluetoothGatt.writeDescriptor(descriptor);
            }
            BleLogger.i(TAG, "enableNotificationBoolean gatt = null false");

        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "enableNotificationBoolean Exception :" + e);
        }
        return false;
    }

    private void removeChannelTimer() {
        // Cancels both the notification-enable timeout and the MTU timeout, since they share this
        // handler.
        if (mChannelHandler != null) {
            mChannelHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initChannelList() {
        // Resets the enable phase for a new connection. isEnable is left for the setup thread to
        // set before its loop.
        channelList.clear();
        isRecycleEnable = false;
        isWriteSuccess = true;
    }

    /**
     * Fires when a descriptor write gets no callback in time. Besides ending the setup, it marks
     * the timeout so the next connect attempt opens and closes the extra short-lived client first.
     */
    private final Runnable mChannelRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.w(TAG, " enableNotification channel timeout ");
            isEnableNotificationTimeout = true;
            isWriteSuccess = false;
            isEnable = false;
            isRecycleEnable = true;
            connectBleRXError();
        }
    };

    /**
     * 初始化基本参数
     */
    private void initParams() {
        // Clears queued commands and pending replies and restarts the index at -1, so the next
        // command gets index 0. The maps become null and are rebuilt on the next send.
        cmdList.clear();
        CMD_INDEX = -1;
        if (sendStartTimeMap != null) {
            sendStartTimeMap.clear();
        }
        sendStartTimeMap = null;
        if (sendingDataMap != null) {
            sendingDataMap.clear();
        }
        sendingDataMap = null;
        // Also resets the large-file manager's state, so a transfer does not carry over into a new
        // link.
        BerryLargeFileManager.getInstance().initLargeFileParams();
    }

    private void initCmdThread() {
        // Parameters are reset on every call, but a thread is started only when none exists; after
        // release, a new one starts on the next disconnect.
        initParams();
        if (mProcessCmdThread == null) {
            mProcessCmd = true;
            mProcessCmdThread = new Thread(process_cmd_runnable);
            mProcessCmdThread.start();
        }
    }

    private BluetoothAdapter getAdapter() {
        return adapter;
    }

    private String getCurrentMac() {
        return currentMac;
    }

    private void disconnect() {
        synchronized (BerryRingService.this) {
            // On Android 12 and later a missing BLUETOOTH_CONNECT grant makes this return before
            // any state is touched or the GATT is closed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getService(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:android.permission.BLUETOOTH_CONNECT");
                return;
            }
            BleLogger.d(TAG, "disconnect");
            // Cancels pending connect attempts, discovery timeouts and channel or MTU timeouts.
            // The connect timeout and read timeout are not cleared here.
            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (mDiscoverServicesHandler != null) {
                mDiscoverServicesHandler.removeCallbacksAndMessages(null);
            }
            if (mChannelHandler != null) {
                mChannelHandler.removeCallbacksAndMessages(null);
            }
            // A setup thread still waiting on those timers is released here.
            isWriteSuccess = false;
            isRecycleEnable = true;
            mtuNegotiationSuccess = false;
            mtuNegotiationCompleted = true;

            // State 0 is reported only when the link had been reported connected, so tearing down
            // a failed attempt stays silent.
            if (getService().isConnect()) {
                if (getService().getBleStateCallBack() != null) {
                    getService().getBleStateCallBack().onConnectState(0);
                }
            }
            getService().setConnecting(false);
            getService().setConnect(false);
            // Every disconnect, including the one at the start of connect, empties the command
            // queue and makes sure the sender thread runs.
            initCmdThread();
            try {
                if (mBluetoothGatt != null) {
                    BleLogger.d(TAG, "disconnect device mBluetoothGatt == " + mBluetoothGatt);
                    // Closing and setting the field to null makes later callbacks from this client
                    // fail the GATT check in onConnectionStateChange.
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

    public static int internalMethodLargeFileGetCmdIndex() {
        // Lets the large-file manager read the normal command counter, which is -1 before the
        // first command on a link.
        return CMD_INDEX;
    }

    public static int internalMethodLargeFileGetQueueUpLargeIndex() {
        return QUEUE_UP_LARGE_INDEX;
    }

    /**
     * Values above 255 wrap to 0; other values, including negative ones, are stored unchanged.
     */
    public static void internalMethodLargeFileSetCmdIndex(int cmdIndex) {
        if (cmdIndex > INDEX_LIMIT) {
            CMD_INDEX = 0;
        } else {
            CMD_INDEX = cmdIndex;
        }
    }

    /**
     * Same wrap rule as the command counter; storing -1 makes the next cut-in command re-seed the
     * counter.
     */
    public static void internalMethodLargeFileSetQueueUpLargeIndex(int cmdIndex) {
        if (cmdIndex > INDEX_LIMIT) {
            QUEUE_UP_LARGE_INDEX = 0;
        } else {
            QUEUE_UP_LARGE_INDEX = cmdIndex;
        }
    }

    public void startUploadAlbumDial(byte[] bytes, Bitmap photo, BerryAlbumWatchFaceEditRequestBean requestBean) {
        // Delegates the album watch-face upload to the large-file manager, which sends through
        // this instance.
        BerryLargeFileManager.getInstance().startUploadAlbumDial(null, getInstance(), bytes, photo, requestBean);
    }

}
