/*
 * Keeps one Bluetooth Classic (RFCOMM/SPP) link to a wearable: it bonds if needed, opens the
 * socket, also asks the headset profile to connect, and reconnects after failures, timeouts or
 * link-loss broadcasts. Outgoing commands go through writeCmd, which stamps a rolling index and
 * registers a result listener. A background queue thread then sends them one at a time, records a
 * per-command timeout and resends once when no reply arrives. Incoming bytes flow from the reader
 * thread through parsingSppData, splittingData and processingData, which split packets stuck
 * together in one read or across reads by header and length before dispatching on the main thread.
 * Connection state, caches and index counters are shared fields, mostly guarded by synchronized
 * (this).
 */
package com.zaldevel.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.bean.berry.CmdAskBean;
import com.zaldevel.ble.bean.berry.CmdDataBean;
import com.zaldevel.ble.bean.berry.CmdDataBean.PrivateDataBean;
import com.zaldevel.ble.callback.BerryConnectionFailureCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectTrackingCallBack;
import com.zaldevel.ble.manager.BerryLargeFileManager;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.KMPUtils;
import com.zaldevel.ble.utils.UuidUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton; initService or connect must supply the BluetoothService before most
 * methods run, because permission checks and state flags dereference it.
 */
public class BerryBluetoothService {

    private static final String TAG = BerryBluetoothService.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile BerryBluetoothService instance;
    private BluetoothAdapter adapter;
    private BluetoothHeadset bluetoothHeadset;
    private BluetoothConnectThread mBluetoothConnectThread;
    private BluetoothService service;
    private BluetoothSocket bluetoothSocket;
    /**
     * Receives hex-level write/read echoes; public and also handed to BerryLargeFileManager in
     * setSppDataListener, so both layers report to the same listener.
     */
    public SppDataListener sppDataListener;
    private BondConnectReceiver bondConnectReceiver;
    /**
     * Offset added to every command key, so private command ids and protobuf type/id pairs share
     * one int key space in sendStartTimeMap, sendingDataMap and ParsingStateManager; decodeCmdId
     * subtracts it again.
     */
    private static final int PARSING_BASE_ID = ByteBuffer.wrap(new byte[]{(byte) 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}).getInt();
    /**
     * Template for the 3-byte protobuf key; callers always clone it and overwrite bytes 1 and 2
     * with type and id, so the static array itself stays unchanged.
     */
    private static final byte[] PARSING_PROTOBUF_BASE_ID = new byte[]{(byte) 0xFF, (byte) 0x00, (byte) 0x00};
    /**
     * Name and upper-cased MAC of the device being connected; the broadcast receiver ignores
     * events for any other address, and the timeout runnable reconnects with these values.
     */
    private String currentName = "";
    private String currentMac = "";

    private BerryBluetoothService() {
    }

    private final long CONNECT_TIME = BleCommonAttributes.CONNECT_TIMEOUT;
    /**
     * Counts consecutive connect timeouts; connectTimeOutRunnable reports state 4 on the fourth in
     * a row and BluetoothConnectThread.run resets it on success.
     */
    private int mConnectTimeOutNum = 0;
    /**
     * Last state passed to onConnectState: 1 when a connect starts, 2 after the protocol request
     * succeeds, 3 on headset disconnecting, 4 after repeated timeouts, 0 from disconnect only when
     * it was 2.
     */
    private int curBleConnectState = 0;

    public static BerryBluetoothService getInstance() {
        // Unsynchronised first check avoids taking the class lock on every call once the instance
        // exists.
        if (instance == null) {
            synchronized (BerryBluetoothService.class) {
                if (instance == null) {
                    instance = new BerryBluetoothService();
                }
            }
        }
        return instance;
    }

    /**
     * 连接设备
     *
     * @param currentName currentName
     * @param address     address
     * @param service     service
     */
    public void connect(String currentName, String address, BluetoothService service) {
        // Serialises whole connect attempts, since the timeout runnable and connectBleRXError both
        // re-enter connect from the main thread.
        synchronized (this) {
            if (service == null) {
                BleLogger.i(TAG, "connect cancel, service == null");
                if (CallBackUtils.berryConnectionFailureCallBack != null)
                    CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SERVICE_NULL);
                return;
            }
            // From Android 12 (API 31) BLUETOOTH_CONNECT is a runtime permission; without it,
            // later adapter and device calls would throw SecurityException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                if (CallBackUtils.berryConnectionFailureCallBack != null)
                    CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
                return;
            }
            this.service = service;
            // The default adapter is fetched lazily and cached; isBleOpen returns false while it
            // is null.
            if (adapter == null) {
                adapter = BluetoothAdapter.getDefaultAdapter();
            }
            // Returns without a failure callback here, unlike the permission case above;
            // createBond and connectBerryBluetoothDevice report BLE_CLOSE for the same condition.
            if (!isBleOpen()) {
                BleLogger.i(TAG, "connect cancel, Bluetooth is not turned on");
                return;
            }
            // 使用程序注册广播接收器
            if (bondConnectReceiver == null) {
                // The receiver is registered once per service lifetime and removed only in
                // release, so repeated connects do not stack receivers.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

                intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                bondConnectReceiver = new BondConnectReceiver();
                // From API 33 the overload taking an export flag is used; older platforms only
                // have the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    service.registerReceiver(bondConnectReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    service.registerReceiver(bondConnectReceiver, intentFilter);
                }
            }
            // Asks for profile 1, the value of BluetoothProfile.HEADSET, matching the cast in
            // HeadsetProfileProxy; the proxy arrives asynchronously, so bluetoothHeadset may still
            // be null during the first connect.
            if (bluetoothHeadset == null) {
                HeadsetProfileProxy headsetProfileProxy = new HeadsetProfileProxy();
                adapter.getProfileProxy(service, headsetProfileProxy, 1);
            }
            BleLogger.d(TAG, "connect name = " + currentName + " address = " + address + " isConnecting " + service.isConnecting());
            if (TextUtils.isEmpty(currentName) || TextUtils.isEmpty(address)) {
                BleLogger.i(TAG, "connect cancel, name or address is empty");
                return;
            }
            // A repeat request for the same name and MAC while a connect is in progress is
            // dropped; a different target or an idle service goes on to tear down the old link.
            if (service.isConnecting() && TextUtils.equals(this.currentName, currentName) && TextUtils.equals(currentMac, address)) {
                BleLogger.i(TAG, "connect cancel, already connecting");
                return;
            }
            // Tears down any current socket, pending handler tasks and queued commands before
            // switching target; disconnect reports state 0 only if the old state was 2.
            disconnect();
            BluetoothService.setBindName(currentName);
            // Upper-cased because BluetoothAdapter.checkBluetoothAddress accepts only upper-case
            // hex, and bonded-device addresses are compared in upper case.
            BluetoothService.setBindAddress(address.toUpperCase());
            this.currentName = currentName;
            currentMac = address.toUpperCase();
            BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_CONNECT);
            curBleConnectState = 1;
            if (service.getBleStateCallBack() != null)
                service.getBleStateCallBack().onConnectState(1);

            BehaviorLogger.log("SDK", "ConnectState", "Connecting");
            service.setConnecting(true);
            // 延迟执行连接，并启动连接超时任务
            connectHandler.removeCallbacksAndMessages(null);
            connectHandler.postDelayed(() -> {
                // Unbonded devices go through pairing first; the bond broadcast then calls
                // connectBerryBluetoothDevice once the device reaches BOND_BONDED.
                if (!checkBondByMac(address.toUpperCase())) {
                    BleLogger.d(TAG, address + " checkBondByMac false ,call createBond ...");
                    createBond(currentMac);
                } else {
                    BleLogger.d(TAG, address + " checkBondByMac true ,call connect ...");
                    connectBerryBluetoothDevice(currentMac);
                }
                // The timeout starts only when the delayed attempt actually runs;
                // BluetoothConnectThread.run removes it on socket success, otherwise
                // connectTimeOutRunnable fires after CONNECT_TIME.
                mConnectTimeOutHandler.removeCallbacksAndMessages(null);
                mConnectTimeOutHandler.postDelayed(connectTimeOutRunnable, CONNECT_TIME);
            }, BleCommonAttributes.DELAYED_CONNECT_TIME);
        }
    }

    /**
     * Validates permission, adapter state and MAC before pairing; each failure reports its own
     * FailureReason and starts no retry, leaving the pending connect timeout to retry.
     */
    private void createBond(String mac) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.e(TAG, "createBond Failed! missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
            return;
        }
        if (!isBleOpen()) {
            BleLogger.e(TAG, "createBond Failed! Bluetooth is not turned on");
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.BLE_CLOSE);
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "createBond Failed! Illegal Mac");
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.ILLEGAL_MAC);
            return;
        }
        mac = mac.toUpperCase();
        // Bond state is re-checked because the device may have bonded between the delayed task's
        // check and this call.
        if (!checkBondByMac(mac)) {
            BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac);
            // 使用反射调用
            reflectionCallCreateBond(mac, remoteDevice);
        } else {
            // 已经绑定的，直接连接
            connectBerryBluetoothDevice(mac);
        }
    }

    /**
     * Calls the hidden createBond(int) overload through reflection; the pairing result comes back
     * later through ACTION_BOND_STATE_CHANGED, not through this method.
     */
    private void reflectionCallCreateBond(String mac, BluetoothDevice remoteDevice) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
            return;
        }
        try {
            // Discovery is cancelled first because an active inquiry slows or disturbs pairing and
            // RFCOMM connects.
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            if (remoteDevice == null) return;
            BleLogger.d(TAG, "reflectionCallCreateBond paired device = Name:" + remoteDevice.getName() + ", Address:" + remoteDevice.getAddress() + ", BondState:" + remoteDevice.getBondState() + ", Type:" + remoteDevice.getType());
            Method method = remoteDevice.getClass().getMethod("createBond", int.class);
            method.setAccessible(true);
            Boolean returnValue = (Boolean) method.invoke(remoteDevice, 1);
            if (returnValue != null) {
                BleLogger.i(TAG, "Initiate pairing returnValue = " + returnValue);
                // A false return means pairing could not start; this reports the failure and
                // schedules a full disconnect/reconnect through connectBleRXError. A null return
                // only skips this block.
                if (!returnValue) {
                    if (CallBackUtils.berryConnectionFailureCallBack != null)
                        CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.FAILED_TO_INITIATE_PAIRING);
                    connectBleRXError();
                }
            }
        } catch (Exception e) {
            // Reflection or invocation errors are reported as PAIRING_EXCEPTION without scheduling
            // a reconnect; the connect timeout already posted stays pending.
            e.printStackTrace();
            BleLogger.e(TAG, "reflectionCallCreateBond Exception:" + e);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.PAIRING_EXCEPTION);
        }
    }

    /**
     * Fires CONNECT_TIME after each delayed connect attempt; if the socket is still not up it
     * reports FAILED and starts a new connect. The counter goes 0→1→2→3 on the first three
     * timeouts; the fourth finds 3, resets to 0 and reports state 4, and the cycle repeats.
     */
    Runnable connectTimeOutRunnable = new Runnable() {

        @Override
        public void run() {
            if (service.isConnect()) {
                BleLogger.i(TAG, "connectTimeOutRunnable device connect state = true");
                return;
            }
            BleLogger.d(TAG, "connectTimeOutRunnable : " + mConnectTimeOutNum);
            if (CallBackUtils.connectTrackingCallBack != null)
                CallBackUtils.connectTrackingCallBack.onConnectState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, CONNECT_TIME + "ms连接不上");
            if (mConnectTimeOutNum == 3) {
                mConnectTimeOutNum = 0;
                curBleConnectState = 4;
                if (service.getBleStateCallBack() != null)
                    service.getBleStateCallBack().onConnectState(4);
            } else
                mConnectTimeOutNum++;
            removeConnectTimeOutHandler();
            // Clears the connecting flag first; otherwise the duplicate guard in connect would
            // drop this retry for the same name and MAC.
            service.setConnecting(false);
            connect(currentName, currentMac, service);
        }
    };


    /**
     * 音频服务的代理
     */
    class HeadsetProfileProxy implements android.bluetooth.BluetoothProfile.ServiceListener {

        @SuppressLint("MissingPermission")
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Keeps the headset proxy for connectBerryBluetoothDevice, which checks the profile's
            // connected devices and starts a profile connect when the watch is absent.
            bluetoothHeadset = (BluetoothHeadset) proxy;
        }


        @Override
        public void onServiceDisconnected(int profile) {
            // Only logs; the stale proxy reference is kept until release closes it.
            BleLogger.d(TAG, bluetoothHeadset + " onServiceDisconnected:" + profile);
        }
    }


    /**
     * Watches bonding, headset-profile and ACL events; every branch that acts first matches the
     * event device against currentMac, so other paired devices are ignored.
     */
    private class BondConnectReceiver extends BroadcastReceiver {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reading device names and addresses from the extras needs BLUETOOTH_CONNECT on API
            // 31+, so events are ignored without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "BondConnectReceiver Failed! missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                return;
            }
            String action = intent.getAction();
            BleLogger.d(TAG, "BondConnectReceiver action: " + action);
            if (action == null) return;
            switch (action) {
                /*
                 *  ================手机与设备的配对状态改变时引发此动作===========
                 */
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    /*
                      配对状态
                      public static final int BOND_NONE = 10;//未匹配
                      public static final int BOND_BONDING = 11;//正在匹配
                      public static final int BOND_BONDED = 12;//已经匹配
                     */
                    // 10:未配对 ; 11:配对中 ; 12:已配对
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    BluetoothDevice eventDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (eventDevice == null) return;
                    BleLogger.d(TAG, "android.bluetooth.device.action.BOND_STATE_CHANGED");
                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDING:
                            BleLogger.d(TAG, "pairing device = Name:" + eventDevice.getName() + ", Address:" + eventDevice.getAddress() + ", BondState:" + eventDevice.getBondState() + ", Type:" + eventDevice.getType());
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            BleLogger.d(TAG, "paired successfully device = Name:" + eventDevice.getName() + ", Address:" + eventDevice.getAddress() + ", BondState:" + eventDevice.getBondState() + ", Type:" + eventDevice.getType());

                            // The pairing started by reflectionCallCreateBond finished for the
                            // target device, so the SPP connection is opened now.
                            if (TextUtils.equals(currentMac, eventDevice.getAddress())) {
                                if (adapter != null && adapter.isDiscovering()) {
                                    adapter.cancelDiscovery();
                                }
                                connectBerryBluetoothDevice(currentMac);
                            }
                            break;
                        case BluetoothDevice.BOND_NONE:
                            BleLogger.d(TAG, "Pairing failed device = Name:" + eventDevice.getName() + ", Address:" + eventDevice.getAddress() + ", BondState:" + eventDevice.getBondState() + ", Type:" + eventDevice.getType());
                            // BOND_NONE for the target after a bond attempt is treated as pairing
                            // failure: it is reported and a full reconnect is scheduled.
                            if (TextUtils.equals(currentMac, eventDevice.getAddress())) {
                                if (CallBackUtils.berryConnectionFailureCallBack != null)
                                    CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.PAIRING_FAILED);
                                connectBleRXError();
                                if (adapter != null && adapter.isDiscovering()) {
                                    adapter.cancelDiscovery();
                                }
                            }
                            break;
                    }
                    break;
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) return;
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                    switch (state) {
                        // Losing the headset profile for the connected target is taken as link
                        // loss and starts the delayed reconnect.
                        case BluetoothAdapter.STATE_DISCONNECTED:
                            // 无连接
                            if (service.isConnect() && TextUtils.equals(currentMac, device.getAddress())) {
                                BleLogger.d(TAG, "ACTION_CONNECTION_STATE_CHANGED Disconnect device: " + device.getName() + ", isConnect = " + service.isConnect());
                                connectBleRXError();
                            }
                            break;
                        case BluetoothAdapter.STATE_DISCONNECTING:
                            // 断开中
                            if (service.isConnect() && TextUtils.equals(currentMac, device.getAddress())) {
                                BleLogger.d(TAG, "ACTION_CONNECTION_STATE_CHANGED disconnecting device: " + device.getName());
                                // Reports state 3 but does not reconnect; the later DISCONNECTED
                                // or ACL broadcast does that.
                                curBleConnectState = 3;
                                if (service.getBleStateCallBack() != null)
                                    service.getBleStateCallBack().onConnectState(3);
                            }
                            break;
                        case BluetoothAdapter.STATE_CONNECTING:
                            // 连接中
                            if (TextUtils.equals(currentMac, device.getAddress()))
                                BleLogger.d(TAG, "ACTION_CONNECTION_STATE_CHANGED connecting: " + device.getName() + " connecting");
                            break;
                        case BluetoothAdapter.STATE_CONNECTED:
                            // 已连接
                            if (TextUtils.equals(currentMac, device.getAddress()))
                                BleLogger.d(TAG, "ACTION_CONNECTION_STATE_CHANGED connection succeeded device: " + device.getAddress() + " connected");
                            break;
                    }
                    break;
                // ACL disconnect covers loss of the whole link even when the headset profile sends
                // no event.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device1 == null) return;
                    if (service.isConnect() && TextUtils.equals(currentMac, device1.getAddress())) {
                        BleLogger.d(TAG, "ACTION_ACL_DISCONNECTED Disconnect device: " + device1.getName() + ", isConnect = " + service.isConnect());
                        connectBleRXError();
                    }
                    break;
            }
        }
    }

    /**
     * Consecutive SPP socket connect failures; the third in a row resets it and schedules a
     * reconnect, and success in run sets it back to 0.
     */
    private int socketConnectExceptionNum = 0;

    /**
     * One instance per socket: run connects, then reads until the socket closes or cancel is
     * called; write is called from other threads through writeData.
     */
    public class BluetoothConnectThread extends Thread {

        private final BluetoothDevice mDevice;
        private final BluetoothSocket mSocket;
        private final OutputStream mOutputStream;
        private final InputStream mInputStream;
        /**
         * Created by startHeartBeat and cancelled in cancel; it sends a protocol request only when
         * no write has happened for five seconds.
         */
        private Timer heartBeatTimer;
        /**
         * Cleared by cancel so the read and wait loops in run exit; write also refuses to send
         * once it is false.
         */
        private boolean isSocketAlive = true;
        /**
         * Timestamp of the last write; startHeartBeat compares against it so a heartbeat is
         * skipped while other commands are flowing.
         */
        private long cmdDataTime = 0;

        /**
         * @param device 设备
         * @param socket socket
         */
        public BluetoothConnectThread(BluetoothDevice device, BluetoothSocket socket) {
            this.mDevice = device;
            this.mSocket = socket;
            OutputStream tmpOut = null;
            InputStream tmpIn = null;
            // If the streams cannot be obtained, the fields stay null, a reconnect is scheduled,
            // write returns false and the read loop ends on its first exception.
            try {
                tmpIn = mSocket.getInputStream();
                tmpOut = mSocket.getOutputStream();
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "mBluetoothConnectThread :" + this + " --> Error occurred when creating InputStream/OutputStream:" + e);
                connectBleRXError();
            }
            mInputStream = tmpIn;
            mOutputStream = tmpOut;
        }

        private void startHeartBeat() {
            heartBeatTimer = new Timer();
            // First run after 5 s, then every 5 s; e.g. a write at t=12 s makes the checks at t=15
            // s skip, and the check at t=20 s sends once 8 s have passed.
            heartBeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Math.abs(System.currentTimeMillis() - cmdDataTime) >= 5L * 1000L) {
                        // Uses the protocol request as a keep-alive with a null listener, so its
                        // result is not tracked.
                        ControlBleTools.getInstance().internalGetProtocol(null);
                        BleLogger.d(TAG, "Sent heartbeat");
                    }
                }
            }, 5L * 1000L, 5L * 1000L);
        }

        private void stopHeartBeat() {
            if (heartBeatTimer != null) {
                heartBeatTimer.cancel();
                heartBeatTimer = null;
            }
        }

        /**
         * 关闭SPP连接流
         */
        public void cancel() {
            // Stops the heartbeat and flags the thread dead before closing, so a read that fails
            // because of the close ends the loop instead of being retried; closing a
            // BluetoothSocket unblocks a pending read.
            try {
                stopHeartBeat();
                isSocketAlive = false;
                mSocket.close();
            } catch (Exception e) {
                BleLogger.e(TAG, "mBluetoothConnectThread :" + this + " --> Could not close the connect socket:" + e);
            }
        }

        @SuppressLint({"MissingPermission"})
        @Override
        public void run() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "scanDevice onBleScan missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                    if (CallBackUtils.berryConnectionFailureCallBack != null)
                        CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
                    return;
                }
                if (adapter != null && adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
                if (mSocket != null) {
                    // Blocks until RFCOMM connects or throws; a null socket skips the connect and
                    // still falls through to the success path below.
                    mSocket.connect();
                }
                BleLogger.d(TAG, "Connection successful  (๑¯◡¯๑) ");
                // 连接成功，重置计数
                mConnectTimeOutNum = 0;
                socketConnectExceptionNum = 0;
                // Cancels the pending connect timeout now that the socket is up, so
                // connectTimeOutRunnable will not tear down a working link.
                removeConnectTimeOutHandler();
                service.setConnect(true);
                service.setConnecting(false);
                // Starts the command queue thread only once and clears queued commands, pending
                // timeouts and index state left from any previous link.
                initCmdThread();
                //发送获取解析协议的指令
                switchMainHandler.post(() -> ControlBleTools.getInstance().internalGetProtocol(new ParsingStateManager.SendCmdStateListener() {
                            @Override
                            public void onState(SendCmdState state) {
                                if (state != SendCmdState.SUCCEED) {
                                    connectBleRXError();
                                    BleLogger.e(TAG, "internalGetProtocol send failed!");
                                    if (CallBackUtils.berryConnectionFailureCallBack != null)
                                        CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SDK_PROTOCOL_SEND_FAILED);
                                } else {
                                    curBleConnectState = 2;
                                    if (service.getBleStateCallBack() != null)
                                        service.getBleStateCallBack().onConnectState(2);
                                }
                            }
                        })
                );

            } catch (Exception e) {
                BleLogger.e(TAG, "mBluetoothConnectThread :" + this + " --> mSocket.connect Exception:" + e);
                try {
                    // 中断连接
                    if (mSocket != null) {
                        // Closes the half-open socket so the next attempt can create a fresh one;
                        // connectSpp sees it as not connected.
                        mSocket.close();
                    }
                } catch (IOException ioException) {
                    BleLogger.e(TAG, "Could not close the client socket :" + ioException);
                }

                if (CallBackUtils.berryConnectionFailureCallBack != null)
                    CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SPP_SOCKET_EXCEPTION);
                // 连续失败3次后重连
                socketConnectExceptionNum++;
                // Only the third consecutive failure triggers connectBleRXError; the first two
                // just report SPP_SOCKET_EXCEPTION and leave any pending connect timeout to retry.
                if (socketConnectExceptionNum == 3) {
                    socketConnectExceptionNum = 0;
                    connectBleRXError();
                }
                return;
            }
            final int maxSize = 1024;
            final byte[] buffer = new byte[maxSize];
            // Read loop: each pass hands exactly the bytes read to parsingSppData, so one read may
            // hold part of a packet or several packets, which splittingData sorts out.
            while (mSocket != null) {
                if (!(mSocket.isConnected() && isSocketAlive)) break;
                try {
                    // 等待输入流有数据可读
                    while (isSocketAlive && mInputStream.available() == 0) {
                        if (System.currentTimeMillis() < 0) {
                            break;
                        }
                    }
                    // At end of stream read returns -1, Arrays.copyOf then throws
                    // NegativeArraySizeException, and the catch ends the loop; no reconnect is
                    // scheduled from here.
                    int count = mInputStream.read(buffer);
                    byte[] bytes = Arrays.copyOf(buffer, count);
                    parsingSppData(bytes);
                } catch (Exception e) {
                    break;
                }
            }
        }

        /**
         * @param buffer 发送数据
         */
        public boolean write(byte[] buffer) {
            try {
                if (mSocket != null) {
                    if (mSocket.isConnected() && isSocketAlive && mOutputStream != null) {
                        // During a large-file transfer, chunks are written without the hex log and
                        // listener echo.
                        if (!BerryLargeFileManager.getInstance().isLargeFileSending()) {
                            BleLogger.d(TAG, "Spp write    -------> : " + BleUtils.bytes2HexString(buffer));
                            if (sppDataListener != null)
                                sppDataListener.onWLog(buffer);
                        }
                        // Set before the write so the heartbeat sees recent traffic even if the
                        // write blocks.
                        cmdDataTime = System.currentTimeMillis();
                        mOutputStream.write(buffer);
                        mOutputStream.flush();
                        return true;
                    }
                }
            } catch (Exception e) {
                BleLogger.e(TAG, "mBluetoothConnectThread :" + this + " --> Error occurred when sending data:" + e);
                // Any write failure is treated as a broken link and schedules the delayed
                // disconnect and reconnect.
                connectBleRXError();
            }
            return false;
        }
    }

    /**
     * 写数据
     *
     * @param buffer 数据
     */
    public void writeData(byte[] buffer) {
        // Bytes are dropped without notice when the service is not flagged connected or no
        // connection thread exists; the queue loop still counts them as sent.
        if (service != null && service.isConnect()) {
            if (mBluetoothConnectThread != null) {
                mBluetoothConnectThread.write(buffer);
            }
        }
    }


    /**
     * FIFO of stamped command frames filled by writeCmd and drained by process_cmd_runnable;
     * synchronizedList because producers and the queue thread run on different threads.
     */
    private final List<byte[]> cmdList = Collections.synchronizedList(new ArrayList<>());
    private Thread mProcessCmdThread = null;
    /**
     * Loop flag for the queue thread; only release clears it, so the thread survives reconnects.
     */
    private boolean mProcessCmd = true;
    /**
     * Rolling frame index written into byte 4 of each normal command, 0..255; -1 after initParams
     * so the next command gets 0.
     */
    private static int CMD_INDEX = -1;
    /**
     * Index used for commands sent while a large file is in progress, so they do not reuse indexes
     * already taken by the file chunks.
     */
    private static int QUEUE_UP_LARGE_INDEX = -1;
    private static final int INDEX_LIMIT = 255;
    /**
     * Send time per key (PARSING_BASE_ID plus command id), used for resend timing; both maps are
     * nulled by initParams and recreated lazily by startCmdStateTimeOut.
     */
    private ConcurrentHashMap<Integer, Long> sendStartTimeMap;
    /**
     * Raw bytes per key for the one resend done by reissueCmd; removed when the reply arrives or
     * when resent.
     */
    private ConcurrentHashMap<Integer, byte[]> sendingDataMap;

    private void initCmdThread() {
        initParams();
        // The thread is created once; later calls after reconnects only reset parameters through
        // initParams.
        if (mProcessCmdThread == null) {
            mProcessCmd = true;
            mProcessCmdThread = new Thread(process_cmd_runnable);
            mProcessCmdThread.start();
        }
    }

    private void initParams() {
        cmdList.clear();
        CMD_INDEX = -1;

        // Maps are set to null, not only cleared; callers check for null before use and
        // startCmdStateTimeOut recreates them.
        if (sendStartTimeMap != null) sendStartTimeMap.clear();
        sendStartTimeMap = null;
        if (sendingDataMap != null) sendingDataMap.clear();
        sendingDataMap = null;

        BerryLargeFileManager.getInstance().initLargeFileParams();
    }

    /**
     * One command per CMD_THREAD_SLEEP_TIME tick, then a scan of pending commands for timeouts. An
     * InterruptedException from release is caught and the loop ends because mProcessCmd is already
     * false.
     */
    Runnable process_cmd_runnable = () -> {
        while (mProcessCmd) {
            try {
                /*
                 * 1.判断队列是否为空，不为空：取出第一条指令，通过SPP发送；
                 * 2.执行超时判断逻辑
                 */
                Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                if (!cmdList.isEmpty()) {
                    // While a large file is being sent, normal commands wait: nothing is sent for
                    // type "lto", and otherwise only when queue cutting is allowed and no earlier
                    // command is awaiting a reply.
                    if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                        if (TextUtils.equals(BerryLargeFileManager.getInstance().getLargeFileSendingType(), "lto"))
                            continue;
                        // Flags that commands are waiting so the large-file sender can make room;
                        // activationCmdStateListener clears it once the queue and pending maps
                        // drain.
                        BerryLargeFileManager.getInstance().setCmdRequestQueueUpLarge(true);
                        // 仅支持插队且没有待确认的指令时才发送
                        if (!BerryLargeFileManager.getInstance().isAllowQueueCutting()
                                || (sendStartTimeMap != null && sendingDataMap != null && (!sendStartTimeMap.isEmpty() || !sendingDataMap.isEmpty())))
                            continue;
                    }
                    byte[] bytes = cmdList.remove(0);
                    // Only frames longer than 8 bytes are tracked, so ASK-sized frames get no
                    // timeout or resend.
                    if (bytes.length > 8) // 超过8字节的指令才记录超时
                        startCmdStateTimeOut(bytes);
                    writeData(bytes);
                }

                if (sendStartTimeMap != null && !sendStartTimeMap.isEmpty()) {
                    for (Map.Entry<Integer, Long> entry : sendStartTimeMap.entrySet()) {
                        final int sendCmdId = entry.getKey();
                        final long sendCmdTime = entry.getValue();
                        int[] intArray = decodeCmdId(sendCmdId);
                        // A zero start time marks an entry to skip.
                        if (sendCmdTime == 0) continue;
                        if (intArray[0] == -1) {// -1 属于private组包
                            // Private command 3 gets the longer PARSING_TIME_OUT and is never
                            // resent; once late, its stored bytes are dropped so reissueCmd cannot
                            // send it.
                            if ((intArray[1] & 0xFF) == 3) {// 大数据请求单独判断超时
                                if (Math.abs(System.currentTimeMillis() - sendCmdTime) > BleCommonAttributes.PARSING_TIME_OUT) {
                                    // 发送大数据协议超时处理
                                    if (sendingDataMap != null && !sendingDataMap.isEmpty() && sendingDataMap.get(sendCmdId) != null) {
                                        sendingDataMap.remove(sendCmdId);
                                        continue;
                                    }
                                }
                            } else {
                                // Resend at half of SINGLE_CMD_TIME_OUT, presumably leaving the
                                // rest of ParsingStateManager's timeout for the resent copy to be
                                // answered.
                                if (Math.abs(System.currentTimeMillis() - sendCmdTime) > (BleCommonAttributes.SINGLE_CMD_TIME_OUT / 2))// 超时触发重发
                                {
                                    BleLogger.e(TAG, "process_cmd_runnable send cmd time out  sendCmdId = PRIVATE CMDID : " + intArray[1]);
                                    reissueCmd(sendCmdId);
                                }
                            }
                        } else {
                            if (Math.abs(System.currentTimeMillis() - sendCmdTime) > (BleCommonAttributes.SINGLE_CMD_TIME_OUT / 2))// 超时触发重发
                            {
                                BleLogger.e(TAG, "process_cmd_runnable send cmd time out  sendCmdId = " + WearProtos.SEWear.Type.forNumber(intArray[0]) + " - " + intArray[0] + ", " + getMinorIdEnum(intArray[0], intArray[1]) + " - " + intArray[1]);
                                reissueCmd(sendCmdId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "process_cmd_runnable Exception:" + e);
            }
        }

    };

    /**
     * Removes both map entries before writing, so a command is resent at most once: the copy goes
     * straight to writeData and is not re-registered by startCmdStateTimeOut.
     */
    private void reissueCmd(int cmdId) {
        if (sendingDataMap != null && !sendingDataMap.isEmpty()) {
            byte[] cmdBytes = sendingDataMap.get(cmdId);
            if (cmdBytes != null) {
                sendingDataMap.remove(cmdId);
                sendStartTimeMap.remove(cmdId);
                writeData(cmdBytes);
            }
        }
    }

    /**
     * protobuf uint32 及 private_cmd解码
     *
     * @param sendCmdId int 数据id
     * @return int[0]=type  int[1]=id
     */
    private int[] decodeCmdId(int sendCmdId) {
        // Reverses the key building in attachCmdStateListener and startCmdStateTimeOut: a
        // difference below 10 is a private command id, returned with type -1.
        int[] cmdIntArray = new int[2];
        int cmdId = sendCmdId - PARSING_BASE_ID;
        if (cmdId < 10) {// < 10 是private组包
            cmdIntArray[0] = -1;
            cmdIntArray[1] = cmdId;
        } else {// >= 10 是protobuf组包
            // Otherwise type and id are read back from bytes 1 and 2 of the 3-byte form; Java
            // bytes are signed, so e.g. an id of 0x8E (142) comes back as -114.
            byte[] bytes = BleUtils.int2Bytes(cmdId, 3, true);
            cmdIntArray[0] = bytes[1];
            cmdIntArray[1] = bytes[2];
        }
        return cmdIntArray;
    }

    /**
     * Type @protobuf
     */
    private Enum getMinorIdEnum(int type, int minId) {
        // Used only to name commands in logs; returns null for an unknown type or id, which the
        // log then prints as "null".
        Enum anEnum = null;
        switch (type) {
            case 1://  SEAccount
                anEnum = BindAccountProtos.SEAccount_AccountID.forNumber(minId);
                break;
            case 2://  SEDevice
                anEnum = DeviceProtos.SEDevice_DeviceID.forNumber(minId);
                break;
            case 3://  SESystemtime
                anEnum = SystemTimeProtos.SESystemtime_SystemtimeID.forNumber(minId);
                break;
            case 4://  SEUserSetting
                anEnum = UserProfilesProtos.SEUserSetting_UserSettingID.forNumber(minId);
                break;
            case 5://  SESporting
                anEnum = SportingProtos.SESporting_SportingID.forNumber(minId);
                break;
            case 6://  SEFitness
                anEnum = FitnessProtos.SEFitness_FitnessID.forNumber(minId);
                break;
            case 7://  SEGnss
                anEnum = SA_GnssProtos.SEGnss.GnssID.forNumber(minId);
                break;
            case 8://  SEMicroFunction
                anEnum = MicroFunctionProtos.SEMicroFunction_MicroFunctionID.forNumber(minId);
                break;
            case 9://  SENotification
                anEnum = NotificationProtos.SENotification_NotificationID.forNumber(minId);
                break;
            case 10://  SEMusic
                anEnum = MusicProtos.SEMusic_MusicID.forNumber(minId);
                break;
            case 11://  SESettingmenu
                anEnum = SettingMenuProtos.SESettingmenu_SettingmenuID.forNumber(minId);
                break;
            case 12://  SEFactory
                anEnum = FactoryProtos.SEFactory_FactoryID.forNumber(minId);
                break;
            case 13://  SEALEXA
                anEnum = AlexaProtos.SEALEXA_ALEXAID.forNumber(minId);
                break;
            case 14://  SAWatchFace
                anEnum = SA_WatchFaceProtos.SAWatchFace.WatchFaceID.forNumber(minId);
                break;
            case 15://  SA_Weather
                anEnum = SA_WeatherProtos.SAweather.WeatherID.forNumber(minId);
                break;
            default:
                break;
        }
        return anEnum;
    }

    /**
     * The device's packets are acknowledged with an ASK frame, except during a large-file
     * transfer.
     */
    private void replyAsk(byte[] bytes) {
        if (!BerryLargeFileManager.getInstance().isLargeFileSending())// 大数据发送不回ASK应答
            writeData(bytes);
    }

    /**
     * Holds a command whose header arrived but whose payload is incomplete; the next unrecognised
     * chunk is appended in processingData.
     */
    private CmdDataBean deviceCmdDataCache = null;
    /**
     * Holds the head of an APP_REQ_DEV/DEV_REQ_APP frame cut across reads; a following chunk
     * without a known header is merged onto it and split again.
     */
    private byte[] deviceDataCache = null;
    /**
     * Carry-over bytes of the large-file stream, either the start of the next sub-frame or
     * leftovers after one; merged with following chunks in processingData.
     */
    private byte[] deviceLargeFileCache = null;

    /**
     * Splits a chunk into single frames by header and length and recurses on any remainder;
     * synchronized is re-entrant, so the recursion stays on one lock.
     */
    private void splittingData(byte[] receiveData) {
        synchronized (this) {
            // kmpSearchBytes returning 0 means the chunk starts with that header; -1 means it is
            // absent.
            if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_ASK_HEAD) == 0) {// ASK 8byte
                if (receiveData.length == 8) {// ASK固定8byte
                    processingData(receiveData);
                } else if (receiveData.length > 8) {// 粘包
                    // E.g. a 20-byte chunk starting with an ASK header: bytes 0..7 are processed
                    // as the ASK and the other 12 are split again.
                    byte[] datas = Arrays.copyOfRange(receiveData, 8, receiveData.length);
                    processingData(Arrays.copyOfRange(receiveData, 0, 8));
                    splittingData(datas);
                } else
                    BleLogger.e(TAG, "splittingData Illegal ASK data  size < 8 :" + BleUtils.bytes2HexString(receiveData));
            } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0 || KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD) == 0) {// 指令数据有粘包分包要处理
                if (receiveData.length < 9) {// APP_REQ_DEV/DEV_REQ_APP 最少9byte
                    BleLogger.e(TAG, "splittingData Illegal data (APP_REQ_DEV / DEV_REQ_APP) size < 9 :" + BleUtils.bytes2HexString(receiveData));
                    return;
                }
                // Payload length sits in bytes 7..8 after a 9-byte header, so a frame is len + 9
                // bytes. With len 5: a 20-byte chunk yields one 14-byte frame plus 6 bytes split
                // again; a 10-byte chunk is cached in deviceDataCache.
                int len = BleUtils.byte2Int(Arrays.copyOfRange(receiveData, 7, 9), false);
                if (receiveData.length == len + 9) {
                    processingData(receiveData);
                } else if (receiveData.length > len + 9) {// 粘包
                    byte[] datas = Arrays.copyOfRange(receiveData, len + 9, receiveData.length);
                    processingData(Arrays.copyOfRange(receiveData, 0, len + 9));
                    splittingData(datas);
                } else {
                    deviceDataCache = receiveData;
                    BleLogger.d(TAG, "splittingData waiting to be received all : " + (len + 9) + ", but received : " + receiveData.length);
                }
            } else if (
                    KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == 0 ||
                            KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == 0 ||
                            KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == 0
            ) {
                // Large-file sub-frames are passed on whole; processingData does their length
                // splitting.
                processingData(receiveData);
            } else {
                // A chunk without a known header continues a cut frame when one is cached; merging
                // and re-splitting handles a frame spread over several reads.
                if (deviceDataCache != null) {
                    byte[] mergerData = BleUtils.byteMerger(deviceDataCache, receiveData);
                    deviceDataCache = null;
                    splittingData(mergerData);
                } else
                    processingData(receiveData);
            }
        }
    }

    /**
     * All three handlers run on the main looper; separate handlers let dispatch/reconnect, delayed
     * connect and timeout tasks be cancelled independently.
     */
    private Handler switchMainHandler = new Handler(Looper.getMainLooper());
    private Handler connectHandler = new Handler(Looper.getMainLooper());
    private Handler mConnectTimeOutHandler = new Handler(Looper.getMainLooper());

    /**
     * Common recovery path: stops the connect timeout and, after DELAYED_RXERROR_TIME, disconnects
     * and reconnects to the stored bind name and address.
     */
    private void connectBleRXError() {
        BleLogger.d(TAG, "connectBleRXError");
        removeConnectTimeOutHandler();
        synchronized (this) {
            // Clearing switchMainHandler collapses several error reports into one reconnect, but
            // also drops any pending dispatch or protocol-request tasks.
            switchMainHandler.removeCallbacksAndMessages(null);
            switchMainHandler.postDelayed(() -> {
                disconnect();
                connect(BluetoothService.getBindName(), BluetoothService.getBindAddress(), service);
            }, BleCommonAttributes.DELAYED_RXERROR_TIME);
        }
    }

    /**
     * Entry point for every byte chunk from the reader thread, and for bytes trailing an ASK
     * through processingDeviceSendAsk.
     */
    private void parsingSppData(byte[] receiveData) {
        synchronized (this) {
            BleLogger.d(TAG, "SPP received -------> : " + BleUtils.bytes2HexString(receiveData));
            splittingData(receiveData);
        }
    }

    /**
     * Handles one frame or stream fragment: its header picks ASK handling, command parsing,
     * large-file framing or continuation of a cached fragment. Exceptions are logged so one bad
     * packet does not stop the reader thread.
     */
    private void processingData(byte[] receiveData) {
        synchronized (this) {
            try {
                if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_ASK_HEAD) == 0) {
                    if (sppDataListener != null)
                        sppDataListener.onRLog(receiveData);
                    processingDeviceSendAsk(new CmdAskBean(receiveData));
                } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0 || KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD) == 0) {
                    if (sppDataListener != null)
                        sppDataListener.onRLog(receiveData);
                    CmdDataBean cmd = new CmdDataBean(receiveData);
                    // If the declared length is not yet covered by the data, the bean is kept and
                    // completed by later chunks in the deviceCmdDataCache branch.
                    if (cmd.getLength() <= cmd.getData().length) {
                        processingData(cmd);
                    } else {
                        // 指令数据未收全，先缓存
                        deviceCmdDataCache = cmd;
                    }
                } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LARGE_FILES_HEAD) == 0) {
                    // A new large-file packet discards any earlier carry-over.
                    deviceLargeFileCache = null;
                    if (sppDataListener != null)
                        sppDataListener.onRLog(Arrays.copyOfRange(receiveData, 0, 21));
                    CmdDataBean cmd = new CmdDataBean(receiveData);
                    // Bytes past the declared length are the start of the next packet, so they
                    // become the carry-over and the command keeps only its own len bytes.
                    int len = BleUtils.byte2Int(Arrays.copyOfRange(receiveData, 7, 9), false);
                    if (cmd.getData().length > len) {
                        // 多出的数据留作下一包的开头
                        deviceLargeFileCache = Arrays.copyOfRange(cmd.getData(), len, cmd.getData().length);
                        cmd.setData(Arrays.copyOfRange(cmd.getData(), 0, len));
                    }
                    BerryParsing.parsingDeviceLargeFiles(cmd);
                } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == 0) {
                    if (sppDataListener != null)
                        sppDataListener.onRLog(Arrays.copyOfRange(receiveData, 0, 6));
                    // Sub-frames carry their length in bytes 3..4 after a 6-byte header, so one is
                    // len + 6 bytes; only a complete sub-frame is handed on.
                    int len = BleUtils.byte2Int(Arrays.copyOfRange(receiveData, 3, 5), false);
                    if (receiveData.length >= len + 6) {
                        // When this call is processing the carry-over array itself, the cache is
                        // cleared so the same bytes are not merged in again.
                        if (receiveData == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessDailyData(Arrays.copyOfRange(receiveData, 0, len + 6));
                        if (receiveData.length > len + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(receiveData, len + 6, receiveData.length);
                            // Trailing bytes holding another daily header are reprocessed;
                            // otherwise they are checked for a reply frame stuck to the stream.
                            if (KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == 0) {
                    if (sppDataListener != null)
                        sppDataListener.onRLog(Arrays.copyOfRange(receiveData, 0, 6));
                    // Same framing as the daily branch: length in bytes 3..4, total len + 6.
                    int len = BleUtils.byte2Int(Arrays.copyOfRange(receiveData, 3, 5), false);
                    if (receiveData.length >= len + 6) {
                        if (receiveData == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessSportData(Arrays.copyOfRange(receiveData, 0, len + 6));
                        if (receiveData.length > len + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(receiveData, len + 6, receiveData.length);
                            if (KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (KMPUtils.kmpSearchBytes(receiveData, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == 0) {
                    if (sppDataListener != null)
                        sppDataListener.onRLog(Arrays.copyOfRange(receiveData, 0, 6));
                    // Same framing again for log sub-frames, with the log header.
                    int len = BleUtils.byte2Int(Arrays.copyOfRange(receiveData, 3, 5), false);
                    if (receiveData.length >= len + 6) {
                        if (receiveData == deviceLargeFileCache) {
                            deviceLargeFileCache = null;
                        }
                        BerryParsing.deviceLargeFilesProcessLogData(Arrays.copyOfRange(receiveData, 0, len + 6));
                        if (receiveData.length > len + 6) {
                            deviceLargeFileCache = Arrays.copyOfRange(receiveData, len + 6, receiveData.length);
                            if (KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) != -1) {
                                processingData(deviceLargeFileCache);
                            } else {
                                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
                            }
                        }
                    }
                } else if (deviceCmdDataCache != null) {
                    // 拼接未收全的指令数据
                    deviceCmdDataCache.setData(BleUtils.byteMerger(deviceCmdDataCache.getData(), receiveData));
                    // Dispatches only once the appended data reaches the declared length; smaller
                    // pieces keep accumulating.
                    if (deviceCmdDataCache.getLength() <= deviceCmdDataCache.getData().length) {
                        processingData(deviceCmdDataCache);
                        deviceCmdDataCache = null;
                    }
                } else if (deviceLargeFileCache != null && deviceLargeFileCache.length != 0) {
                    // A headerless chunk continues the large-file stream: it is appended to the
                    // carry-over and complete sub-frames are taken from the front.
                    deviceLargeFileCache = BleUtils.byteMerger(deviceLargeFileCache, receiveData);
                    processingLargeFileCacheData();
                } else {
                    BleLogger.e(TAG, "parsingSppData unknown header :" + BleUtils.bytes2HexString(receiveData));
                    if (sppDataListener != null) {
                        sppDataListener.onString("parsingSppData unknown header");
                        sppDataListener.onRLog(receiveData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e(TAG, "processingData Exception:" + e);
            }
        }
    }

    /**
     * Acknowledges the frame, then hands it to the main thread, where replies to app requests
     * release their send state and the event picks the parser: 1 protobuf, 2 big data, 3 private,
     * others ignored.
     */
    private void processingData(CmdDataBean cmd) {
        synchronized (this) {
            replyAsk(cmd.getAskCmd(0).getCmdBytes());
            switchMainHandler.post(() -> {
                // Only frames with the APP_REQ_DEV header count as replies to a command from
                // writeCmd; frames the device starts itself are parsed without touching pending
                // state.
                if (KMPUtils.kmpSearchBytes(cmd.getCmdBytes(), BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD) == 0)
                    activationCmdStateListener(cmd);
                switch (cmd.getEvent()) {
                    case 3:
                        BerryParsing.parsingPrivate(cmd);
                        break;
                    case 2:
                        BerryParsing.parsingBigData(cmd);
                        break;
                    case 1:
                        BerryParsing.parsingProtobuf(cmd);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void processingDeviceSendAsk(CmdAskBean ask) {
        synchronized (this) {
            // ASK后面粘连的数据继续解析
            if (ask.getOtherData() != null && ask.getOtherData().length > 0) {
                parsingSppData(ask.getOtherData());
            }
            // During a large-file transfer the ASK tells the file manager which chunk was
            // received.
            if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                BerryLargeFileManager.getInstance().processingLargeFileIndex(ask);
            }
        }
    }

    private void processingLargeFileCacheData() {
        synchronized (this) {
            // When no large-file header is present anywhere, only a stuck reply frame can be taken
            // from the buffer; otherwise the length in bytes 3..4 is read as if a sub-frame
            // started at offset 0.
            if (deviceLargeFileCache == null || deviceLargeFileCache.length == 0) return;
            if (KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_DAILY_HEAD) == -1
                    && KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_SPORT_HEAD) == -1
                    && KMPUtils.kmpSearchBytes(deviceLargeFileCache, BleCommonAttributes.BERRY_DEV_LF_LOG_HEAD) == -1) {
                processingDeviceLargeFileStickyBag(deviceLargeFileCache);
            } else {
                int len = BleUtils.byte2Int(Arrays.copyOfRange(deviceLargeFileCache, 3, 5), false);
                BleLogger.i(TAG, "processingLargeFileCacheData Continue receiving :" + (len + 6) + ", " + deviceLargeFileCache.length);
                // E.g. a 30-byte cache with len 10: bytes 0..15 are processed as one 16-byte
                // sub-frame and the remaining 14 are examined again.
                if (deviceLargeFileCache.length >= len + 6) {
                    processingData(Arrays.copyOfRange(deviceLargeFileCache, 0, len + 6));
                    if (deviceLargeFileCache.length > len + 6) {
                        deviceLargeFileCache = Arrays.copyOfRange(deviceLargeFileCache, len + 6, deviceLargeFileCache.length);
                        processingLargeFileCacheData();
                    } else {
                        deviceLargeFileCache = null;
                    }
                }
            }
        }
    }

    /**
     * Finds the first DEV_REQ_APP reply frame anywhere in the buffer and processes it if complete.
     * Its length is at offsets i+7..i+8 and the whole frame is i+9+length bytes. E.g. i=4, length
     * 3 needs at least 16 bytes and takes bytes 4..15.
     */
    private boolean processingDeviceLargeFileStickyBag(byte[] largeFileCache) {
        synchronized (this) {
            // 查找并处理缓存中的应答包
            int i = KMPUtils.kmpSearchBytes(largeFileCache, BleCommonAttributes.BERRY_DEV_REQ_APP_HEAD);// 可能不止0，先判断是否还存有应答包
            if (i == -1) return false;
            int length = BleUtils.byte2Int(Arrays.copyOfRange(largeFileCache, i + 6 + 1, i + 6 + 2 + 1), false);
            if (largeFileCache.length >= length + i + 6 + 2 + 1) {// 判断是否是完整包
                byte[] bytes = Arrays.copyOfRange(largeFileCache, i, i + 6 + 2 + 1 + length);
                processingData(bytes);
                if (largeFileCache.length > i + 6 + 2 + 1 + length) {
                    // Bytes after the frame become the new carry-over; any bytes before offset i
                    // are not kept.
                    deviceLargeFileCache = Arrays.copyOfRange(largeFileCache, i + 6 + 2 + 1 + length, largeFileCache.length);
                } else
                    deviceLargeFileCache = null;
                return true;
            }
            return false;
        }
    }


    /**
     * Stamps byte 4 of the frame with the next index and wraps 255 to 0: CMD_INDEX 255 becomes
     * 256, then 0.
     */
    private byte[] replaceIndex(byte[] bytes) {
        int cmdIndex;
        if (BerryLargeFileManager.getInstance().isLargeFileSending()) {//是否正在发送大数据
            // The first command queued during a large file starts past the normal index plus the
            // manager's offset; e.g. CMD_INDEX 10 and offset 5 give 16. Later ones count up from
            // there.
            if (QUEUE_UP_LARGE_INDEX == -1) {
                cmdIndex = getAddLargefileIndex();
                QUEUE_UP_LARGE_INDEX = CMD_INDEX + 1 + cmdIndex;
            } else
                QUEUE_UP_LARGE_INDEX++;
            if (QUEUE_UP_LARGE_INDEX > INDEX_LIMIT)
                QUEUE_UP_LARGE_INDEX = 0;
            bytes[4] = (byte) QUEUE_UP_LARGE_INDEX;
        } else {
            CMD_INDEX++;
            if (CMD_INDEX > INDEX_LIMIT)
                CMD_INDEX = 0;
            bytes[4] = (byte) CMD_INDEX;
        }
        return bytes;
    }

    /**
     * Raw traffic hooks: onWLog gets outgoing frames, onRLog incoming ones (sometimes only a
     * header slice), and onString parse messages.
     */
    public interface SppDataListener {
        void onWLog(byte[] data);

        void onRLog(byte[] data);

        void onString(String data);
    }

    /**
     * 断开连接,不做关闭服务操作
     */
    public void disconnect(boolean isCloseService) {
        disconnect();
        // Clearing the target name and MAC stops the broadcast receiver from acting on that device
        // and makes the next connect to it a fresh attempt.
        if (isCloseService) {
            currentMac = "";
            currentName = "";
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Order matters: stop the socket thread, cancel all pending handler work, report state,
        // then reset flags and queues, so no delayed retry revives the old link.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
                return;
            }
            BleLogger.d(TAG, "disconnect : " + currentMac);
            if (mBluetoothConnectThread != null) {
                // cancel closes the socket, which makes the blocking read throw and ends run's
                // loop; interrupt covers the other waits.
                mBluetoothConnectThread.cancel();
                mBluetoothConnectThread.interrupt();
                mBluetoothConnectThread = null;
            }
            if (switchMainHandler != null) {
                switchMainHandler.removeCallbacksAndMessages(null);
            }
            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (mConnectTimeOutHandler != null) {
                mConnectTimeOutHandler.removeCallbacksAndMessages(null);
            }
            // Only a fully established link (state 2) reports 0, so aborting a connect attempt
            // does not send a disconnected state.
            if (curBleConnectState == 2) {
                curBleConnectState = 0;
                if (service.getBleStateCallBack() != null)
                    service.getBleStateCallBack().onConnectState(0);
            }
            // Posted after the handler clears above, so this large-file timeout notice is not
            // itself cancelled.
            if (BerryLargeFileManager.getInstance().isLargeFileSending())
                if (CallBackUtils.uploadBigDataListener != null)
                    switchMainHandler.post(() ->
                            CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile Failed ! disconnect"));
            BehaviorLogger.log("SDK", "ConnectState", "Disconnected");
            service.setConnecting(false);
            service.setConnect(false);
            // Clears queued commands and pending timeouts so nothing from the old link is resent
            // after reconnecting.
            initParams();
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "disconnect Exception:" + e);
        }
    }

    /**
     * 移除超时任务
     */
    public void removeConnectTimeOutHandler() {
        if (mConnectTimeOutHandler != null) {
            BleLogger.d(TAG, "removeConnectTimeOutHandler");
            mConnectTimeOutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Opens the SPP socket to the bonded device and, if the headset proxy is ready and the device
     * is not among its connected devices, starts a headset-profile connect too.
     */
    @SuppressLint("MissingPermission")
    private void connectBerryBluetoothDevice(String mac) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "connectBerryBluetoothDevice missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
            return;
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "connectBerryBluetoothDevice Bluetooth is not turned on");
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.BLE_CLOSE);
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "connectBerryBluetoothDevice Failed! Illegal Mac:" + mac);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.ILLEGAL_MAC);
        }
        try {
            // 从已配对设备中查找远程设备（通过地址）
            BluetoothDevice remoteDevice = null;
            // The device is looked up among bonded devices, matched by upper-cased address, rather
            // than through getRemoteDevice.
            if (adapter != null && !TextUtils.isEmpty(mac)) {
                //查询所有配对设备
                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                for (BluetoothDevice bt : devices) {
                    if (bt != null && bt.getAddress() != null && !bt.getAddress().equals("")) {
                        if (bt.getAddress().toUpperCase().equals(mac)) {
                            remoteDevice = bt;
                            break;
                        }
                    }
                }
            }

            // With no bonded match, remoteDevice is null, connectSpp's first line throws, and the
            // catch below reports BT_CONNECT_EXCEPTION.
            connectSpp(remoteDevice);
            // headset 处于未连接状态，主动连接
            if (bluetoothHeadset != null) {
                List<BluetoothDevice> headsetConnectedDevices = bluetoothHeadset.getConnectedDevices();
                boolean isHeadsetConnected = false;
                if (!headsetConnectedDevices.isEmpty()) {
                    for (BluetoothDevice connectedDevice : headsetConnectedDevices) {
                        if (connectedDevice != null && TextUtils.equals(connectedDevice.getAddress(), mac)) {
                            isHeadsetConnected = true;
                            break;
                        }
                    }
                }
                BleLogger.d(TAG, "headsetConnectedDevices length : " + headsetConnectedDevices.size() + ", isHeadsetConnected : " + isHeadsetConnected);
                if (!isHeadsetConnected) {
                    // BluetoothHeadset.connect is not in the public SDK, so it is called through
                    // reflection; its result is only logged.
                    Method connect = bluetoothHeadset.getClass().getMethod("connect", new Class[]{BluetoothDevice.class});
                    connect.setAccessible(true);
                    Object result = connect.invoke(bluetoothHeadset, remoteDevice);
                    BleLogger.d(TAG, "start connecting :" + result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "connectBerryBluetoothDevice Exception:" + e);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.BT_CONNECT_EXCEPTION);
        }
    }


    /**
     * Creates the RFCOMM socket for the SPP UUID and starts a BluetoothConnectThread, which does
     * the blocking connect off the calling thread.
     */
    private void connectSpp(BluetoothDevice mDevice) {
        BleLogger.d(TAG, " connectSpp :" + mDevice.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "connectSpp Failed! missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.NO_PERMISSION);
            return;
        }
        // A socket that is still connected means the SPP link already exists, so no second thread
        // is started.
        if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
            BleLogger.i(TAG, bluetoothSocket + " isConnected :" + bluetoothSocket.isConnected() + ", Cancel connectSpp");
            return;
        }
        try {
            // createRfcommSocketToServiceRecord opens a secure (authenticated) RFCOMM channel,
            // which needs the bond created earlier.
            bluetoothSocket = mDevice.createRfcommSocketToServiceRecord(UuidUtils.UUID_SPP);
            BleLogger.d(TAG, "connectSpp bluetoothSocket ：" + bluetoothSocket);
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.d(TAG, "Failed to obtain the socket");
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SPP_SOCKET_EXCEPTION);
            connectBleRXError();
        }

        // After a creation failure the field may still hold an older, closed socket rather than
        // null, so this guard only catches a null result.
        if (bluetoothSocket == null) {
            BleLogger.e(TAG, "Connection failed: Failed to obtain Socket");
            if (CallBackUtils.berryConnectionFailureCallBack != null)
                CallBackUtils.berryConnectionFailureCallBack.onFailureReasons(BerryConnectionFailureCallBack.FailureReason.SPP_SOCKET_EXCEPTION);
            connectBleRXError();
            return;
        }

        mBluetoothConnectThread = new BluetoothConnectThread(mDevice, bluetoothSocket);
        mBluetoothConnectThread.start();
        BleLogger.d(TAG, "connectSpp mBluetoothConnectThread:" + mBluetoothConnectThread);
    }

    private boolean isBleOpen() {
        if (adapter != null)
            return adapter.isEnabled();
        return false;
    }

    @SuppressLint("MissingPermission")
    private boolean checkBondByMac(String mac) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            BleLogger.i(TAG, "Failed! missing permissions:" + Manifest.permission.BLUETOOTH_CONNECT);
            // Missing permission or an invalid MAC counts as not bonded, which makes the connect
            // path try to pair.
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            return false;
        }
        boolean isBond = false;
        mac = mac.toUpperCase();
        try {
            if (adapter != null && !TextUtils.isEmpty(mac)) {
                //查询所有配对设备
                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                for (BluetoothDevice bt : devices) {
                    if (bt != null && bt.getAddress() != null && !bt.getAddress().equals("")) {
                        if (bt.getAddress().toUpperCase().equals(mac)) {
                            isBond = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "checkBondByMac Exception:" + e);
        }
        BleLogger.d(TAG, "checkBondByMac :" + mac + " , Bonded: " + isBond);
        return isBond;
    }


    /**
     * 设置数据回调，监听设备发送到APP的消息
     *
     * @param sppDataListener sppDataListener
     */
    public void setSppDataListener(SppDataListener sppDataListener) {
        // Shares the listener with BerryLargeFileManager so large-file traffic reports to the same
        // hooks.
        this.sppDataListener = sppDataListener;
        BerryLargeFileManager.getInstance().setSppDataListener(sppDataListener);
    }

    /**
     * @param cmdBytes cmdBytes
     */
    public void writeCmd(byte[] cmdBytes, ParsingStateManager.SendCmdStateListener sendCmdListener) {
        // Index stamping, listener registration and enqueueing run under one lock so indexes reach
        // the queue in order.
        synchronized (this) {
            cmdBytes = replaceIndex(cmdBytes);
            attachCmdStateListener(new CmdDataBean(cmdBytes), sendCmdListener);
            cmdList.add(cmdBytes);
        }
    }


    private void attachCmdStateListener(CmdDataBean cmdDataBean, ParsingStateManager.SendCmdStateListener sendCmdListener) {
        try {
            // Listeners are keyed by protobuf type and id (event 1) or private command id (event
            // 3), not by frame index; other events get no listener.
            if (cmdDataBean.getEvent() == 1) {
                WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(cmdDataBean.getData());
                byte[] data = PARSING_PROTOBUF_BASE_ID.clone();
                // byteValue keeps only the low 8 bits, so ids above 255 share a key with smaller
                // ones; e.g. id 300 becomes 44.
                data[1] = ((Integer) seWear.getType().getNumber()).byteValue();
                data[2] = ((Integer) seWear.getId()).byteValue();
                final int target = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                ParsingStateManager.addBerrySendCmdStateListener(target, sendCmdListener);
                BleLogger.i(TAG, "protobuf : " + seWear.getType() + " - " + seWear.getType().getNumber() + " , " + getMinorIdEnum(seWear.getType().getNumber(), seWear.getId()) + " - " + seWear.getId());
                // Queuing SETTING_MENU command 141 starts the heartbeat timer on the current
                // connection thread.
                if (seWear.getType() == WearProtos.SEWear.Type.SETTING_MENU && seWear.getId() == 141)
                    mBluetoothConnectThread.startHeartBeat();
            } else if (cmdDataBean.getEvent() == 3) {
                PrivateDataBean privateDataBean = new PrivateDataBean(cmdDataBean.getData());
                final int target = PARSING_BASE_ID + privateDataBean.getCmdId();
                ParsingStateManager.addBerrySendCmdStateListener(target, sendCmdListener);
                BleLogger.i(TAG, "private cmdId : " + privateDataBean.getCmdId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "attachCmdStateListener Exception : " + e);
        }
    }

    /**
     * Runs on the main thread for each reply to an app request: computes the same key as
     * attachCmdStateListener, clears the pending entries and reports the device's error code to
     * the waiting listener.
     */
    private void activationCmdStateListener(CmdDataBean cmdDataBean) {
        try {
            if (cmdDataBean.getEvent() == 1) {
                WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(cmdDataBean.getData());
                byte[] data = PARSING_PROTOBUF_BASE_ID.clone();
                data[1] = ((Integer) seWear.getType().getNumber()).byteValue();
                data[2] = ((Integer) seWear.getId()).byteValue();
                CommonProtos.SEErrorCode code = CommonProtos.SEErrorCode.NO_ERROR;
                // Device codes 1, 2, 3, 4 and 255 map to named errors; any other number, including
                // 0, stays NO_ERROR.
                switch (seWear.getErrorCode().getNumber()) {
                    case 255:
                        code = CommonProtos.SEErrorCode.UNKNOWN;
                        break;
                    case 4:
                        code = CommonProtos.SEErrorCode.PARAM_ERROR;
                        break;
                    case 3:
                        code = CommonProtos.SEErrorCode.SET_FAILED;
                        break;
                    case 2:
                        code = CommonProtos.SEErrorCode.DEPENDENCY_NOT_READY;
                        break;
                    case 1:
                        code = CommonProtos.SEErrorCode.NOT_SUPPORT;
                        break;
                }
                final int target = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                if (sendStartTimeMap != null) sendStartTimeMap.remove(target);
                if (sendingDataMap != null) sendingDataMap.remove(target);
                ParsingStateManager.callbackState(target, code);

                // Some replies also complete a second command: 0x08/0x05 completes 0x08/0x04,
                // 0x0A/0x01 completes 0x0A/0x03, and 0x0B/0x8E completes 0x0B/0x8D, each with the
                // same error code.
                int cfmTarget = 0;
                if (data[1] == ((Integer) 0x08).byteValue()) {
                    if (data[2] == ((Integer) 0x05).byteValue()) {
                        data[2] = ((Integer) 0x04).byteValue();
                        cfmTarget = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                    }
                }
                if (data[1] == ((Integer) 0x0A).byteValue()) {
                    if (data[2] == ((Integer) 0x01).byteValue()) {
                        data[2] = ((Integer) 0x03).byteValue();
                        cfmTarget = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                    }
                }
                if (data[1] == ((Integer) 0x0B).byteValue()) {
                    if (data[2] == ((Integer) 0x8E).byteValue()) {
                        data[2] = ((Integer) 0x8D).byteValue();
                        cfmTarget = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                    }
                }
                if (cfmTarget != 0) {
                    if (sendStartTimeMap != null) sendStartTimeMap.remove(cfmTarget);
                    if (sendingDataMap != null) sendingDataMap.remove(cfmTarget);
                    ParsingStateManager.callbackState(cfmTarget, code);
                }
            } else if (cmdDataBean.getEvent() == 3) {
                PrivateDataBean privateDataBean = new PrivateDataBean(cmdDataBean.getData());
                final int target = PARSING_BASE_ID + privateDataBean.getCmdId();
                if (sendStartTimeMap != null) sendStartTimeMap.remove(target);
                if (sendingDataMap != null) sendingDataMap.remove(target);
                ParsingStateManager.callbackState(target, CommonProtos.SEErrorCode.NO_ERROR);
            }
            // When either pending map is empty and nothing is queued, the large-file sender is
            // told no commands are waiting to cut in.
            if (sendStartTimeMap != null && sendingDataMap != null && (sendStartTimeMap.isEmpty() || sendingDataMap.isEmpty())) {
                if (cmdList.isEmpty())
                    BerryLargeFileManager.getInstance().setCmdRequestQueueUpLarge(false);// 发送完毕 重置发数据队列
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "activationCmdStateListener Exception : " + e);
        }
    }


    /**
     * Called by the queue thread just before writing; records send time and bytes under the
     * command's key for the timeout scan and starts ParsingStateManager's own timeout for that
     * key.
     */
    private void startCmdStateTimeOut(byte[] bytes) {
        try {
            CmdDataBean cmdDataBean = new CmdDataBean(bytes);
            if (sendStartTimeMap == null) sendStartTimeMap = new ConcurrentHashMap<>();
            if (sendingDataMap == null) sendingDataMap = new ConcurrentHashMap<>();
            if (cmdDataBean.getEvent() == 1) {
                WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(cmdDataBean.getData());
                byte[] data = PARSING_PROTOBUF_BASE_ID.clone();
                data[1] = ((Integer) seWear.getType().getNumber()).byteValue();
                data[2] = ((Integer) seWear.getId()).byteValue();
                final int target = PARSING_BASE_ID + BleUtils.byte2Int(data, true);
                // A second send of the same key overwrites its start time and bytes, so only the
                // newest copy is tracked.
                sendStartTimeMap.put(target, System.currentTimeMillis());
                sendingDataMap.put(target, bytes);
                ParsingStateManager.startTimeOut(target);
            } else if (cmdDataBean.getEvent() == 3) {
                PrivateDataBean privateDataBean = new PrivateDataBean(cmdDataBean.getData());
                final int target = PARSING_BASE_ID + privateDataBean.getCmdId();
                sendStartTimeMap.put(target, System.currentTimeMillis());
                sendingDataMap.put(target, bytes);
                ParsingStateManager.startTimeOut(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "attachCmdStateListener Exception : " + e);
        }
    }

    /**
     * @param mContext mContext
     */
    public void initService(BluetoothService mContext) {
        this.service = mContext;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unlike disconnect, this also removes the receiver, closes the headset proxy and ends the
        // queue thread; connect registers and creates them again afterwards.
        try {
            disconnect();
            if (service != null && bondConnectReceiver != null) {
                // 销毁动态广播
                service.unregisterReceiver(bondConnectReceiver);
                bondConnectReceiver = null;
            }
            if (adapter != null)
                adapter.closeProfileProxy(1, bluetoothHeadset);
            bluetoothHeadset = null;
            // The flag is cleared before the interrupt, so the loop exits after catching the
            // InterruptedException from its sleep.
            mProcessCmd = false;
            if (mProcessCmdThread != null) {
                mProcessCmdThread.interrupt();
                mProcessCmdThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 大数据分包发送入口

    /**
     * @param uuid uuid
     * @param data data
     */
    public void sendLargeFile(String uuid, byte[] data) {
        // Chunking, indexing and ASK tracking for the file are done by BerryLargeFileManager,
        // which writes through this singleton.
        BerryLargeFileManager.getInstance().sendLargeFile(getInstance(), null, uuid, data);
    }

    /**
     * 上传相册表盘
     *
     * @param data  data
     * @param img   img
     * @param watch watch
     */
    public void startUploadAlbumDial(byte[] data, Bitmap img, BerryAlbumWatchFaceEditRequestBean watch) {
        BerryLargeFileManager.getInstance().startUploadAlbumDial(getInstance(), null, data, img, watch);
    }

    private static int getAddLargefileIndex() {
        return BerryLargeFileManager.getInstance().getAddLargefileIndex();
    }

    public static int internalMethodLargeFileGetCmdIndex() {
        // Returns -1 when no command has been stamped since the last initParams.
        return CMD_INDEX;
    }

    public static void internalMethodLargeFileSetCmdIndex(int cmdIndex) {
        // Values above 255 wrap to 0 rather than modulo, e.g. 256 and 300 both become 0; negative
        // values are stored as given.
        if (cmdIndex > INDEX_LIMIT)
            CMD_INDEX = 0;
        else
            CMD_INDEX = cmdIndex;
    }

    public static int internalMethodLargeFileGetQueueUpLargeIndex() {
        return QUEUE_UP_LARGE_INDEX;
    }

    public static void internalMethodLargeFileSetQueueUpLargeIndex(int cmdIndex) {
        // Same clamping as the normal index: anything above 255 becomes 0.
        if (cmdIndex > INDEX_LIMIT)
            QUEUE_UP_LARGE_INDEX = 0;
        else
            QUEUE_UP_LARGE_INDEX = cmdIndex;
    }

    public void internalSetLargeFileSliceLength(int length) {
        BerryLargeFileManager.getInstance().internalSetLargeFileSliceLength(length);
    }

    public void internalSetLargeSendMode(int mode) {
        BerryLargeFileManager.getInstance().internalSetLargeSendMode(mode);
    }

    public void internalSetLargeSendIndex(int index) {
        BerryLargeFileManager.getInstance().internalSetLargeSendIndex(index);
    }
}
