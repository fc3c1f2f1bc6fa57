/*
 * Pairs, connects, disconnects and unpairs classic Bluetooth devices by MAC address through one
 * process-wide instance. init stores the context and default adapter and registers a single
 * BCReceiver, whose broadcasts turn discovery results into bond attempts and route bond-state and
 * headset/HID connection changes to listeners kept in two maps keyed by uppercased MAC. A bond
 * starts in one of three ways: by discovery (createBond, or companionDeviceCreateBond below API
 * 26), through the companion device chooser (API 26 and up, finished by
 * dealCompanionDeviceActivityResult), or directly (scanlessCreateBond). startTimeout bounds the
 * discovery and chooser waits with a re-armed timer. Connect and disconnect open a profile proxy
 * and call hidden methods by reflection, so init must run before any other call.
 */
package com.zaldevel.ble.manager;

import static android.os.Build.VERSION_CODES.P;
import static android.os.Build.VERSION_CODES.S;

import android.Manifest;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zaldevel.ble.parsing.ParsingTimeOut;
import com.zaldevel.ble.utils.BleLogger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * description： 主要处理经典蓝牙的配对和连接
 */
@SuppressLint("MissingPermission")
public class BleBCManager {

    private static final String TAG = "BleBCManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile BleBCManager instance;

    /**
     * Set only by init. It is used for permission checks, receiver registration and profile proxy
     * requests, so calls made before init take the "not initialized" branches where the code
     * checks for null.
     */
    private Context context;
    /**
     * Default adapter captured by init. A null value is treated as "not initialized", and
     * isBleOpen then reports false. The retry path in startTimeout may replace it with a fresh
     * default adapter before restarting discovery.
     */
    private BluetoothAdapter adapter;
    /**
     * Non-null once registered, which keeps repeated init calls from registering a second
     * receiver.
     */
    private BCReceiver receiver;
    /**
     * Timer for the bond request currently in progress. Each startTimeout call replaces it. A bond
     * success or failure, a companion result or failure, the start of a reflective bond, and
     * removeBond all cancel it so no retry or failure fires after the outcome is known.
     */
    private ParsingTimeOut parsingTimeOut;
    /**
     * Main-looper handler, created lazily on the first final timeout, that delivers onBondFailed
     * on the same thread as the broadcast callbacks.
     */
    private Handler againBondHandler;

    /**
     * Literal action string for HID host connection changes. init registers it and BCReceiver
     * matches it in its switch, so both must use this same value.
     */
    private static final String ACTION_HID_DEVICE_CONNECTION_STATE_CHANGED = "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";
    /**
     * Passed to startIntentSenderForResult when the chooser is shown.
     * dealCompanionDeviceActivityResult ignores every result that does not carry this code, so the
     * host activity must forward its onActivityResult arguments unchanged.
     */
    private static final int COMPANION_DEVICE_CREATE_BHOND_REQUEST_CODE = 0x9999;

    /**
     * Pending bond requests, one listener per uppercased MAC. A new request for the same MAC
     * replaces the earlier listener. Entries are removed on every terminal outcome: bonded, bond
     * none, immediate error or final timeout. Concurrent because the receiver, companion callbacks
     * and timeout paths all read and remove entries.
     */
    private final ConcurrentHashMap<String, BondListener> bondListenerMap = new ConcurrentHashMap<>();

    /**
     * Pending connect requests per uppercased MAC. An entry is removed only on connected or on an
     * error, so a listener keeps receiving disconnecting and disconnected events until a
     * connection succeeds.
     */
    private final ConcurrentHashMap<String, ConnectListener> connectListenerMap = new ConcurrentHashMap<>();

    /**
     * MAC of the latest companion request. dealCompanionDeviceActivityResult falls back to it when
     * the result carries no device, because the chosen device is then the only other source of the
     * address.
     */
    private String currentCompanionMac = "";

    /**
     * True only while a discovery started by createBond or companionDeviceCreateBond is running.
     * BCReceiver ignores ACTION_FOUND while it is false. reflectionCallCreateBond clears it so
     * that later results for the same device cannot start a second bond.
     */
    private boolean isSearch = false;

    /**
     * Number of timer expiries for the current bond request. createBond and
     * companionDeviceCreateBond reset it to 0, and the request fails when it reaches 3.
     */
    private int timeoutCount = 0;

    /**
     * Callbacks for one bond request. onBonding reports progress. onBondSucceeded, onBondFailed
     * and onBondError are terminal, and the listener is dropped from bondListenerMap after them.
     */
    public interface BondListener {
        /**
         * 等待配对
         */
        void onWaiting();

        /**
         * 正在配对
         */
        void onBonding();

        /**
         * 配对成功
         */
        void onBondSucceeded();

        /**
         * 配对失败
         */
        void onBondFailed();

        /**
         * 配对异常
         */
        void onBondError(Exception e);
    }

    /**
     * Callbacks for one connect request. onStartConnect follows the reflective connect call, and
     * the remaining states come from profile broadcasts. onConnected and onConnectError end
     * tracking for that MAC.
     */
    public interface ConnectListener {
        /**
         * 开始连接
         */
        void onStartConnect();

        /**
         * 正在连接
         */
        void onConnecting();

        /**
         * 已经连接
         */
        void onConnected();

        /**
         * 正在断连中
         */
        void onDisconnecting();

        /**
         * 已经断连
         */
        void onDisconnected();

        /**
         * 连接异常
         */
        void onConnectError(Exception e);

    }

    /**
     * Single receiver for discovery, bond-state, headset and HID broadcasts. Because it is
     * registered without a handler, it runs on the main thread. It only acts on devices whose MAC
     * has a pending listener.
     */
    private class BCReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On API 31 and up, reading a device's name, address or bond state needs
            // BLUETOOTH_CONNECT, so every broadcast is dropped while that permission is missing.
            if (Build.VERSION.SDK_INT >= S) {
                if (ContextCompat.checkSelfPermission(BleBCManager.this.context, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            String action = intent.getAction();
            // Without an action there is nothing to dispatch on.
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    // Results from a discovery that this class did not start, or that arrive after
                    // bonding has begun, are ignored.
                    if (!isSearch) {
                        return;
                    }
                    BluetoothDevice scanDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    BleLogger.d(TAG, "BOND scan device  = " + scanDevice.getName() + ", Address:" +
                            scanDevice.getAddress() + ", BondState:" + scanDevice.getBondState() + ", Type:" + scanDevice.getType());
                    // Bonding here always uses the BR/EDR transport, so LE-only devices are
                    // skipped. Classic, dual-mode and unknown-type devices pass.
                    if (scanDevice.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
                        BondListener bondListener = bondListenerMap.get(scanDevice.getAddress());
                        // Only a device with a pending bond request triggers pairing. Other
                        // devices found during the same discovery are just logged.
                        if (bondListener != null) {
                            // The timer is cancelled before pairing starts, so the retry path
                            // cannot restart discovery while the bond is in progress.
                            if (parsingTimeOut != null) {
                                parsingTimeOut.cancel();
                            }
                            reflectionCallCreateBond(scanDevice.getAddress(), scanDevice);
                        }
                    }

                    break;
                /**配对状态改变*/
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    int status;
                    // A missing extra defaults to BOND_NONE, which the switch below treats as a
                    // failed bond.
                    status = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device==null){
                        return;
                    }
                    BondListener bondListener = bondListenerMap.get(device.getAddress());
                    if (bondListener != null) {
                        BleLogger.d(TAG, action);
                        // BOND_BONDING only reports progress. BOND_BONDED and BOND_NONE are
                        // terminal: each calls the listener, removes it, cancels the timer and
                        // stops any discovery.
                        switch (status) {
                            case BluetoothDevice.BOND_BONDING:
                                BleLogger.d(TAG, "pairing device = Name:" + device.getName() + ", Address:" +
                                        device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType());
                                bondListener.onBonding();
                                break;
                            case BluetoothDevice.BOND_BONDED:
                                BleLogger.d(TAG, "paired successfully device = Name:" + device.getName() + ", Address:" +
                                        device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType());
                                bondListener.onBondSucceeded();
                                // Removing the entry keeps later bond broadcasts for the same
                                // device, such as after removeBond, from reaching this listener
                                // again.
                                bondListenerMap.remove(device.getAddress());
                                if (parsingTimeOut != null) {
                                    parsingTimeOut.cancel();
                                }
                                if (adapter != null) {
                                    if (adapter.isDiscovering()) {
                                        adapter.cancelDiscovery();
                                    }
                                }
                                break;
                            case BluetoothDevice.BOND_NONE:
                                BleLogger.d(TAG, "Pairing failed device = Name:" + device.getName() + ", Address:" +
                                        device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType());
                                // BOND_NONE also arrives when a bond is removed. It only reaches a
                                // listener while a bond request for that MAC is pending.
                                bondListener.onBondFailed();
                                bondListenerMap.remove(device.getAddress());
                                if (parsingTimeOut != null) {
                                    parsingTimeOut.cancel();
                                }
                                if (adapter != null) {
                                    if (adapter.isDiscovering()) {
                                        adapter.cancelDiscovery();
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // Nothing restarts discovery here. A new discovery comes only from the retry path
                // in startTimeout.
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    BleLogger.d(TAG, "ACTION_DISCOVERY_FINISHED");
                    break;
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    // BluetoothAdapter.STATE_DISCONNECTED and BluetoothProfile.STATE_DISCONNECTED
                    // share the same value, so a missing extra reads as disconnected.
                    int connectionHeadsetState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                    BluetoothDevice connectionHeadsetDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (connectionHeadsetDevice==null){
                        return;
                    }
                    // Headset and HID events share connectListenerMap, so a listener receives
                    // whichever of the two profiles reports for its MAC.
                    ConnectListener connectListener = connectListenerMap.get(connectionHeadsetDevice.getAddress());
                    if (connectListener != null) {
                        BleLogger.d(TAG, "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                        switch (connectionHeadsetState) {
                            case BluetoothProfile.STATE_CONNECTING:
                                BleLogger.d(TAG, "connecting: " + connectionHeadsetDevice.getName() + " connecting");
                                connectListener.onConnecting();
                                break;
                            case BluetoothProfile.STATE_CONNECTED:
                                BleLogger.d(TAG, "connection succeeded device: " + connectionHeadsetDevice.getAddress() + " connected");
                                connectListener.onConnected();
                                // Only a successful connection ends tracking. Disconnecting and
                                // disconnected keep the listener so that a later connected event
                                // still reaches it.
                                connectListenerMap.remove(connectionHeadsetDevice.getAddress());
                                break;
                            case BluetoothProfile.STATE_DISCONNECTING:
                                BleLogger.d(TAG, "disconnecting device: " + connectionHeadsetDevice.getName());
                                connectListener.onDisconnecting();
                                break;
                            case BluetoothProfile.STATE_DISCONNECTED:
                                BleLogger.d(TAG, "Disconnect device: " + connectionHeadsetDevice.getName());
                                connectListener.onDisconnected();
                                break;
                        }
                    }

                    break;
                // Same handling as the headset case, for the HID host action registered in init.
                case ACTION_HID_DEVICE_CONNECTION_STATE_CHANGED:
                    int connectionHidState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                    BluetoothDevice connectionHidDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (connectionHidDevice==null){
                        return;
                    }
                    ConnectListener connectHidListener = connectListenerMap.get(connectionHidDevice.getAddress());
                    if (connectHidListener != null) {
                        BleLogger.d(TAG, "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
                        switch (connectionHidState) {
                            case BluetoothProfile.STATE_CONNECTING:
                                BleLogger.d(TAG, "connecting: " + connectionHidDevice.getName() + " connecting");
                                connectHidListener.onConnecting();
                                break;
                            case BluetoothProfile.STATE_CONNECTED:
                                BleLogger.d(TAG, "connection succeeded device: " + connectionHidDevice.getAddress() + " connected");
                                connectHidListener.onConnected();
                                connectListenerMap.remove(connectionHidDevice.getAddress());
                                break;
                            case BluetoothProfile.STATE_DISCONNECTING:
                                BleLogger.d(TAG, "disconnecting device: " + connectionHidDevice.getName());
                                connectHidListener.onDisconnecting();
                                break;
                            case BluetoothProfile.STATE_DISCONNECTED:
                                BleLogger.d(TAG, "Disconnect device: " + connectionHidDevice.getName());
                                connectHidListener.onDisconnected();
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private BleBCManager() {

    }

    /**
     * Asks the companion device service to find the device matching the MAC and, when given, a
     * name pattern. When a match is found, the system chooser is launched from the activity. The
     * user's choice comes back through dealCompanionDeviceActivityResult, which starts the bond.
     * onFailure and thrown exceptions end the request at once with onBondError.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void OreoCreateBond(Activity activity, String mac, String namePattern) {
        BluetoothDeviceFilter deviceFilter;
        // namePattern is compiled as a regular expression wrapped in ".*" on both sides, so it
        // matches anywhere in the name: "Pen" becomes ".*Pen.*" and matches "Smart Pen 2". Regex
        // metacharacters in namePattern keep their regex meaning.
        String pattern = ".*" + namePattern + ".*";
        // TextUtils.isEmpty is true for both null and "", and in either case the filter matches on
        // the address alone.
        if (TextUtils.isEmpty(namePattern)) {
            deviceFilter = new BluetoothDeviceFilter.Builder().setAddress(mac)
                            .build();
        } else {
            deviceFilter = new BluetoothDeviceFilter.Builder().setAddress(mac)
                            .setNamePattern(Pattern.compile(pattern)).build();
        }
        // The argument provided in setSingleDevice() determines whether a single
        // device name or a list of device names is presented to the user as
        // pairing options.
        AssociationRequest pairingRequest = new AssociationRequest.Builder()
                .addDeviceFilter(deviceFilter)
                .setSingleDevice(true)
                .build();

        // When the app tries to pair with the Bluetooth device, show the
        // appropriate pairing request dialog to the user.
        try {
            // A missing service or a failing associate call lands in the catch below, which ends
            // the request with onBondError.
            CompanionDeviceManager deviceManager = (CompanionDeviceManager) activity.getSystemService(Context.COMPANION_DEVICE_SERVICE);
            deviceManager.associate(pairingRequest,
                    new CompanionDeviceManager.Callback() {
                        @Override
                        public void onDeviceFound(IntentSender intentSender) {
                            try {
                                // The request code lets dealCompanionDeviceActivityResult
                                // recognize this result among the activity's other results.
                                activity.startIntentSenderForResult(intentSender,
                                        COMPANION_DEVICE_CREATE_BHOND_REQUEST_CODE, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                // A failed launch is only printed. The listener stays pending
                                // until the timer ends the request.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(CharSequence error) {
                            BleLogger.i(TAG, "OreoCreateBond error = " + error);
                            // The failure is reported once, and the listener is removed so the
                            // final timeout finds no listener and stays silent.
                            BondListener bondListener = bondListenerMap.get(mac);
                            if (bondListener != null) {
                                bondListener.onBondError(new Exception("Failed to pairing, OreoCreateBond onFailure error :" + error));
                                bondListenerMap.remove(mac);
                            }
                            if (parsingTimeOut != null) {
                                parsingTimeOut.cancel();
                            }
                            if (adapter != null) {
                                if (adapter.isDiscovering()) {
                                    adapter.cancelDiscovery();
                                }
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.d(TAG, "OreoCreateBond Exception:" + e);
            BondListener bondListener = bondListenerMap.get(mac);
            if (bondListener != null) {
                bondListener.onBondError(new Exception("Failed to pairing, companionDeviceManager.associate Exception :" + e));
                bondListenerMap.remove(mac);
            }
            if (parsingTimeOut != null) {
                parsingTimeOut.cancel();
            }
            if (adapter != null) {
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            }
        }
    }

    /**
     * Returns false both when Bluetooth is off and when init has not set an adapter.
     */
    private boolean isBleOpen() {
        boolean isOpen = false;
        if (adapter != null) {
            isOpen = adapter.isEnabled();
        }
        return isOpen;
    }

    /**
     * 反射调用配对
     */
    @SuppressLint("MissingPermission")
    private void reflectionCallCreateBond(String deviceMac, BluetoothDevice bluetoothDevice) {
        // Clearing isSearch and stopping discovery first means further ACTION_FOUND broadcasts for
        // this device cannot call createBond a second time.
        try {
            if (adapter != null) {
                isSearch = false;
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            }
            if (bluetoothDevice != null) {
                BleLogger.i(TAG, "reflectionCallCreateBond paired device = Name:" + bluetoothDevice.getName() + ", Address:" +
                        bluetoothDevice.getAddress() + ", BondState:" + bluetoothDevice.getBondState() + ", Type:" + bluetoothDevice.getType());
                // The hidden createBond(int) is looked up because the public createBond() takes no
                // transport argument, and this call forces BR/EDR.
                Method m = bluetoothDevice.getClass().getMethod("createBond", int.class);
                m.setAccessible(true);
                // TRANSPORT_LE = 2,TRANSPORT_BREDR = 1,TRANSPORT_AUTO = 0
                Boolean returnValue = (Boolean) m.invoke(bluetoothDevice, BluetoothDevice.TRANSPORT_BREDR);
                // With a null result nothing is reported here, and the outcome is left to the
                // bond-state broadcasts.
                if (returnValue == null)
                    return;
                BleLogger.i(TAG, "Initiate pairing returnValue = " + returnValue);
                BondListener bondListener = bondListenerMap.get(deviceMac);
                if (bondListener != null) {
                    // false means pairing could not be started, so the request ends now. true
                    // leaves the result to ACTION_BOND_STATE_CHANGED in BCReceiver.
                    if (returnValue == false) {
                        bondListener.onBondError(new Exception("Failed to initiate pairing, createBond on immediate error"));
                        bondListenerMap.remove(deviceMac);
                    }
                }
            }
        } catch (Exception e) {
            // Reflection failures such as a missing method or an invocation error are reported as
            // onBondError, and the MAC's entry is removed even when no listener was found.
            e.printStackTrace();
            BleLogger.d(TAG, "reflectionCallCreateBond Exception:" + e);
            BondListener bondListener = bondListenerMap.get(deviceMac);
            if (bondListener != null) {
                bondListener.onBondError(e);
            }
            bondListenerMap.remove(deviceMac);
        }
    }

    /**
     * Arms a timer for the bond request on deviceMac, replacing any earlier one. On each expiry
     * timeoutCount rises. Below 3, discovery is stopped, and after a 1000 ms pause the request is
     * checked, rediscovered when isSearchThisDevice is set, and re-armed. At 3 the request fails.
     * Trace from a reset count: expiries give 1 (retry), 2 (retry), 3 (onBondFailed), so a request
     * gets three timer periods in all.
     */
    private void startTimeout(String deviceMac, boolean isSearchThisDevice) {
        parsingTimeOut = new ParsingTimeOut(12000, () -> {
            // Shared with the caller's reset, so the chain of retries only ends if no other
            // request resets the count in between.
            timeoutCount++;
            if (timeoutCount < 3) {
                BleLogger.i(TAG, "scan device TimeOut :" + timeoutCount + ", device not find");
                // Discovery is stopped before the pause, so the retry below starts a new discovery
                // instead of joining an old one.
                if (adapter != null) {
                    if (adapter.isDiscovering()) {
                        adapter.cancelDiscovery();
                    }
                }
                // The pause runs on a background thread, and the follow-up is posted back to the
                // main thread.
                new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                        // The rest runs on the main thread, where the bond broadcasts are handled,
                        // and stops if the request has ended or its bond is already under way.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                if (!bondListenerMap.containsKey(deviceMac) || (adapter != null
                                        && adapter.getRemoteDevice(deviceMac).getBondState() != BluetoothDevice.BOND_NONE)) {
                                    return;
                                }
                                // On the companion path isSearchThisDevice is false, so only the
                                // timer is re-armed and the chooser is not shown again.
                                if (isSearchThisDevice) {
                                    if (adapter != null) {
                                        // The adapter is refreshed from the default adapter before
                                        // rediscovery, and only when it was already non-null.
                                        adapter = BluetoothAdapter.getDefaultAdapter();
                                        if (adapter.isDiscovering()) {
                                            adapter.cancelDiscovery();
                                        }
                                        isSearch = true;
                                        adapter.startDiscovery();
                                    }
                                }
                                // The re-armed timer keeps the current timeoutCount, which is why
                                // the chain stops at the third expiry.
                                startTimeout(deviceMac, isSearchThisDevice);
                            } catch (Exception e) {
                                // Exceptions here are only printed, and no further timer is
                                // started.
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } else {
                // The failure is posted to the main thread, so the listener is called there like
                // the broadcast callbacks.
                BleLogger.i(TAG, "Failed! scan device TimeOut");
                if (againBondHandler == null) {
                    againBondHandler = new Handler(Looper.getMainLooper());
                }
                againBondHandler.post(() -> {
                    // If the bond already ended and its listener was removed, the final timeout
                    // does nothing.
                    BondListener bondListener = bondListenerMap.get(deviceMac);
                    if (bondListener != null) {
                        bondListener.onBondFailed();
                        bondListenerMap.remove(deviceMac);
                        if (adapter != null) {
                            if (adapter.isDiscovering()) {
                                adapter.cancelDiscovery();
                            }
                        }
                    }
                });
            }
        });
        parsingTimeOut.start();
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating an instance.
     */
    public static BleBCManager getInstance() {
        if (instance == null) {
            synchronized (BleBCManager.class) {
                if (instance == null) {
                    instance = new BleBCManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据mac判断是否配对
     *
     * @return true-已配对
     */
    public boolean checkBondByMac(String mac) {
        // Returns true only when an adapter is set and a bonded device's uppercased address equals
        // the uppercased MAC. A missing permission, an invalid MAC, a null adapter or an exception
        // all yield false.
        boolean isBond = false;
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_CONNECT);
                return isBond;
            }
        }
        // checkBluetoothAddress returns false for null as well as for malformed strings, so mac is
        // non-null after this check.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            return false;
        }
        mac = mac.toUpperCase();
        BleLogger.i(TAG, "mac:" + mac);
        try {
            if (adapter != null && !TextUtils.isEmpty(mac)) {
                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                // The loop does not stop at the first match. The result is true if any bonded
                // device matches.
                for (BluetoothDevice device : devices) {
                    if (device == null) {
                        continue;
                    }
                    if (device.getAddress() == null || device.getAddress().equals("")) {
                        continue;
                    }

                    if (!device.getAddress().toUpperCase().equals(mac)) {
                        continue;
                    }
                    isBond = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.d(TAG, "checkBondByMac Exception:" + e);
        }
        BleLogger.i(TAG, "checkBondByMac :" + isBond);
        return isBond;
    }

    /**
     * Validates permissions, Bluetooth state, MAC, initialization and the activity in that order,
     * reporting the first failure through onBondError. It then registers the listener and succeeds
     * at once if the device is already bonded. Otherwise, below API 26 it runs the discovery path
     * like createBond; from API 26 it shows the companion chooser, with the timer bounding the
     * wait for the user.
     */
    public void companionDeviceCreateBond(Activity activity, String mac, String namePattern, BondListener bondListener) {
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_CONNECT);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_CONNECT));
                }
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_SCAN);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_SCAN));
                }
                return;
            }
        } else {
            // Below API 31 discovery requires location access, and either fine or coarse location
            // is enough to pass this check.
            if (ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions: LOCATION");
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions: LOCATION"));
                }
                return;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("Bluetooth is not turned on"));
            }
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("createBond on immediate error,Illegal Mac"));
            }
            return;
        }
        if (adapter != null && context != null) {
            // The activity hosts the chooser through startIntentSenderForResult, so a finishing or
            // destroyed activity ends the request before any state changes.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("companionDeviceCreateBond activity is null or isFinishing"));
                }
                return;
            }
            mac = mac.toUpperCase();
            final String deviceMac = mac;
            // A null listener is not stored, so the request runs without any callbacks.
            if (bondListener != null) {
                bondListenerMap.put(deviceMac, bondListener);
            }
            // An already bonded device reports success immediately, with no discovery, chooser or
            // timer.
            if (checkBondByMac(deviceMac)) {
                BondListener bondListener1 = bondListenerMap.get(deviceMac);
                if (bondListener1 != null) {
                    bondListener1.onBondSucceeded();
                    bondListenerMap.remove(deviceMac);
                }
                return;
            }
            BleLogger.i(TAG, "mac:" + deviceMac + ", NamePattern:" + namePattern);
            // The reset gives the new request its full three timer periods, and
            // currentCompanionMac is recorded for the chooser-result fallback.
            timeoutCount = 0;
            currentCompanionMac = deviceMac;
            boolean isSearchThisDevice = false;
            // CompanionDeviceManager exists only from API 26, so older versions fall back to
            // discovery, with retries that rediscover.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                isSearchThisDevice = true;
                if (adapter != null) {
                    if (adapter.isDiscovering()) {
                        adapter.cancelDiscovery();
                    }
                    isSearch = true;
                    adapter.startDiscovery();
                }
                startTimeout(deviceMac, isSearchThisDevice);
            } else {
                OreoCreateBond(activity, deviceMac, namePattern);
                // The timer also runs on the chooser path. If no result arrives, onBondFailed
                // fires after the third period.
                startTimeout(deviceMac, isSearchThisDevice);
            }

        } else {
            if (bondListener != null) {
                bondListener.onBondError(new Exception("not initialized"));
            }
        }
    }

    /**
     * Returns true once the headset profile proxy has been requested, not when the device
     * connects. The connection result comes later through the listener: from onServiceConnected
     * for an already-connected device or a thrown error, otherwise from the headset broadcasts
     * handled in BCReceiver.
     */
    public boolean connectHeadsetBluetoothDevice(String mac, ConnectListener connectListener) {
        BleLogger.i(TAG, "connectHeadsetBluetoothDevice is run：" + mac);
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                if (connectListener != null) {
                    connectListener.onConnectError(new Exception("missing permissions:" + permission.BLUETOOTH_CONNECT));
                }
                return false;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("Bluetooth is not turned on"));
            }
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("createBond on immediate error,Illegal Mac"));
            }
            return false;
        }
        if (adapter != null && context != null) {
            mac = mac.toUpperCase();
            final String macAddress = mac;
            if (connectListener != null) {
                // The listener is registered before the proxy request, because both the proxy
                // callback and BCReceiver look it up by this uppercased MAC.
                connectListenerMap.put(macAddress, connectListener);
            }
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    BleLogger.d(TAG, "onServiceConnected " + profile);
                    // Only the headset proxy is handled, and callbacks for any other profile are
                    // ignored.
                    if (profile == BluetoothProfile.HEADSET) {
                        BleLogger.d(TAG, "HEADSET BluetoothProfile");
                        try {
                            // 获取已经连接了的蓝牙设备
                            List<BluetoothDevice> connectedDevicesHeadset = proxy.getConnectedDevices();
                            /** 判断设备连接状态 */
                            if (connectedDevicesHeadset != null && connectedDevicesHeadset.size() > 0) {
                                for (BluetoothDevice device : connectedDevicesHeadset) {
                                    // An already-connected device gets onConnected at once. The
                                    // proxy is closed and no connect call is made.
                                    if (device != null && TextUtils.equals(device.getAddress(), macAddress)) {
                                        BleLogger.d(TAG, "HEADSET BluetoothProfile is already connected");
                                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                                        ConnectListener connectListener = connectListenerMap.get(macAddress);
                                        if (connectListener != null) {
                                            connectListener.onConnected();
                                            connectListenerMap.remove(macAddress);
                                        }
                                        return;
                                    }
                                }
                            }
                            /** 再发起连接 */
                            BluetoothHeadset headset = (BluetoothHeadset) proxy;
                            BluetoothDevice readyConnectBTDevice = null;
                            if (adapter != null) {
                                if (!TextUtils.isEmpty(macAddress)) {
                                    // The device must be bonded. If the MAC is not among the
                                    // bonded devices, no connect is attempted and the listener
                                    // stays registered until a matching broadcast arrives.
                                    Set<BluetoothDevice> devices = adapter.getBondedDevices();
                                    for (BluetoothDevice device : devices) {
                                        if (device == null) {
                                            continue;
                                        }
                                        if (device.getAddress() == null || device.getAddress().equals("")) {
                                            continue;
                                        }

                                        if (!device.getAddress().toUpperCase().equals(macAddress)) {
                                            continue;
                                        }
                                        readyConnectBTDevice = device;
                                        // 由于BluetoothHeadset下面这个方法属于隐藏API，直接调用不到，只能采用反射的方式了：
                                        Method connect = headset.getClass().getMethod("connect", BluetoothDevice.class);
                                        connect.setAccessible(true);
                                        // 连接到指定蓝牙设备
                                        Object isConnect = connect.invoke(headset, readyConnectBTDevice);
                                        BleLogger.d(TAG, "start connecting :" + isConnect);

                                        ConnectListener connectListener = connectListenerMap.get(macAddress);
                                        if (connectListener != null) {
                                            connectListener.onStartConnect();
                                        }
                                        break;
                                    }
                                }
                            }
                            // 释放ProfileProxy
                            if (adapter != null) {
                                // The proxy is released right after the call. Progress from here
                                // on arrives only as headset broadcasts.
                                adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
                            }
                        } catch (Exception e) {
                            // Any reflection or proxy failure closes the proxy, reports
                            // onConnectError and drops the listener.
                            e.printStackTrace();
                            BleLogger.d(TAG, "connectHeadsetBluetoothDevice Exception:" + e);
                            adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);

                            ConnectListener connectListener = connectListenerMap.get(macAddress);
                            if (connectListener != null) {
                                connectListener.onConnectError(e);
                                connectListenerMap.remove(macAddress);
                            }
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    BleLogger.d(TAG, "onServiceDisconnected");
                }
            }, BluetoothProfile.HEADSET);
        } else {
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("not initialized"));
            }
            return false;
        }
        return true;
    }

    /**
     * Same flow as connectHeadsetBluetoothDevice, but for the HID host profile, and with the
     * hidden connect method looked up on the proxy's own class. It returns true once the proxy has
     * been requested.
     */
    public boolean connectHidBluetoothDevice(String mac, ConnectListener connectListener) {
        BleLogger.i(TAG, "connectHidBluetoothDevice is run：" + mac);
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                if (connectListener != null) {
                    connectListener.onConnectError(new Exception("missing permissions:" + permission.BLUETOOTH_CONNECT));
                }
                return false;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("Bluetooth is not turned on"));
            }
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("createBond on immediate error,Illegal Mac"));
            }
            return false;
        }
        if (adapter != null && context != null) {
            // The API 28 check comes before the listener is stored, so a refused request leaves no
            // entry in connectListenerMap.
            if (Build.VERSION.SDK_INT >= P) {
                // API >= 28, BluetoothHidHost is a System api and has no permissions
                if (connectListener != null) {
                    connectListener.onConnectError(new Exception("API >= 28, BluetoothHidHost is a System api and has no permissions"));
                }
                return false;
            }
            mac = mac.toUpperCase();
            final String macAddress = mac;
            if (connectListener != null) {
                connectListenerMap.put(macAddress, connectListener);
            }
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    BleLogger.d(TAG, "onServiceConnected " + profile);
                    // Only the HID host proxy is handled, and callbacks for any other profile are
                    // ignored.
                    if (profile == BluetoothProfile.HID_HOST) {
                        BleLogger.d(TAG, "Hid BluetoothProfile " + proxy.toString());
                        try {
                            // 获取已经连接了的蓝牙设备
                            List<BluetoothDevice> connectedDevicesHeadset = proxy.getConnectedDevices();
                            /** 判断设备连接状态 */
                            if (connectedDevicesHeadset != null && connectedDevicesHeadset.size() > 0) {
                                for (BluetoothDevice device : connectedDevicesHeadset) {
                                    // An already-connected device is reported as connected without
                                    // a new connect call.
                                    if (device != null && TextUtils.equals(device.getAddress(), macAddress)) {
                                        BleLogger.d(TAG, "Hid BluetoothProfile is already connected");
                                        adapter.closeProfileProxy(BluetoothProfile.HID_HOST, proxy);
                                        ConnectListener connectListener = connectListenerMap.get(macAddress);
                                        if (connectListener != null) {
                                            connectListener.onConnected();
                                            connectListenerMap.remove(macAddress);
                                        }
                                        return;
                                    }
                                }
                            }
                            /** 再发起连接 */
                            BluetoothDevice readyConnectBTDevice = null;
                            if (adapter != null) {
                                if (!TextUtils.isEmpty(macAddress)) {
                                    Set<BluetoothDevice> devices = adapter.getBondedDevices();
                                    for (BluetoothDevice device : devices) {
                                        if (device == null) {
                                            continue;
                                        }
                                        if (device.getAddress() == null || device.getAddress().equals("")) {
                                            continue;
                                        }

                                        if (!device.getAddress().toUpperCase().equals(macAddress)) {
                                            continue;
                                        }
                                        readyConnectBTDevice = device;
                                        // connect方法属于隐藏API，直接调用不到，只能采用反射的方式了：
                                        Method connect = proxy.getClass().getMethod("connect", BluetoothDevice.class);
                                        connect.setAccessible(true);
                                        // 连接到指定蓝牙设备
                                        connect.invoke(proxy, readyConnectBTDevice);
                                        BleLogger.d(TAG, "start connecting");

                                        ConnectListener connectListener = connectListenerMap.get(macAddress);
                                        if (connectListener != null) {
                                            connectListener.onStartConnect();
                                        }
                                        break;
                                    }
                                }
                            }
                            // The proxy is released after the attempt, and further progress
                            // arrives as HID broadcasts in BCReceiver.
                            if (adapter != null) {
                                adapter.closeProfileProxy(BluetoothProfile.HID_HOST, proxy);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BleLogger.d(TAG, "connectHidBluetoothDevice Exception:" + e);
                            // On failure the proxy is closed, onConnectError is reported and the
                            // listener is removed.
                            adapter.closeProfileProxy(BluetoothProfile.HID_HOST, proxy);

                            ConnectListener connectListener = connectListenerMap.get(macAddress);
                            if (connectListener != null) {
                                connectListener.onConnectError(e);
                                connectListenerMap.remove(macAddress);
                            }
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    BleLogger.d(TAG, "onServiceDisconnected");
                }
            }, BluetoothProfile.HID_HOST);
        } else {
            if (connectListener != null) {
                connectListener.onConnectError(new Exception("not initialized"));
            }
            return false;
        }
        return true;
    }

    /**
     * Discovery-based bonding. After the same checks as the companion path, it registers the
     * listener, succeeds at once if the device is already bonded, and otherwise starts discovery.
     * BCReceiver calls reflectionCallCreateBond when the device shows up, and the bond-state
     * broadcasts finish the request. The timer rediscovers twice before failing.
     */
    public void createBond(String mac, BondListener bondListener) {
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_CONNECT);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_CONNECT));
                }
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_SCAN);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_SCAN));
                }
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions: LOCATION");
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions: LOCATION"));
                }
                return;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("Bluetooth is not turned on"));
            }
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("createBond on immediate error,Illegal Mac"));
            }
            return;
        }
        if (adapter != null && context != null) {
            mac = mac.toUpperCase();
            final String deviceMac = mac;
            // A null listener is not stored, so the request proceeds without callbacks.
            if (bondListener != null) {
                bondListenerMap.put(deviceMac, bondListener);
            }
            // An already bonded device reports success immediately, with no discovery or timer.
            if (checkBondByMac(deviceMac)) {
                BondListener bondListener1 = bondListenerMap.get(deviceMac);
                if (bondListener1 != null) {
                    bondListener1.onBondSucceeded();
                    bondListenerMap.remove(deviceMac);
                }
                return;
            }
            BleLogger.i(TAG, "mac:" + deviceMac);
            if (adapter != null) {
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
                // isSearch is set before startDiscovery, so the first ACTION_FOUND for the target
                // is not ignored.
                isSearch = true;
                adapter.startDiscovery();
            }
            // Reset so this request gets all three timer periods, since the count is shared with
            // any earlier request.
            timeoutCount = 0;
            startTimeout(deviceMac, true);
        } else {
            if (bondListener != null) {
                bondListener.onBondError(new Exception("not initialized"));
            }
        }
    }

    /**
     * 处理弹窗选择设备对象
     *
     * @param data        根据此参数获取选中的蓝牙对象
     */
    public void dealCompanionDeviceActivityResult(int requestCode, int resultCode, Intent data) {
        // Must receive the host activity's onActivityResult arguments. Only results with the
        // chooser request code are handled. A non-OK result, such as the user cancelling, does
        // nothing here, so the request ends through the timer with onBondFailed.
        if (requestCode == COMPANION_DEVICE_CREATE_BHOND_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // User has chosen to pair with the Bluetooth device.
                BluetoothDevice deviceToPair;
                // Without a chosen device the address is unknown, so the error goes to the
                // listener recorded in currentCompanionMac.
                if (null == data || null == data.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE)) {
                    BondListener bondListener = bondListenerMap.get(currentCompanionMac);
                    if (bondListener != null) {
                        bondListener.onBondError(new Exception("Failed to pairing, dealCompanionDeviceActivityResult data is null"));
                        bondListenerMap.remove(currentCompanionMac);
                    }
                    if (parsingTimeOut != null) {
                        parsingTimeOut.cancel();
                    }
                    if (adapter != null) {
                        if (adapter.isDiscovering()) {
                            adapter.cancelDiscovery();
                        }
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceToPair = data.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE);
                    // The chosen device's address is used for the lookup, so pairing starts only
                    // if that MAC still has a pending request. The timer is cancelled first, and
                    // the bond broadcasts then finish the request.
                    BondListener bondListener = bondListenerMap.get(deviceToPair.getAddress());
                    if (bondListener != null) {
                        if (parsingTimeOut != null) {
                            parsingTimeOut.cancel();
                        }
                        reflectionCallCreateBond(deviceToPair.getAddress(), deviceToPair);
                    }
                }
            }
        }
    }

    /**
     * Disconnects the device from the headset profile if it is currently connected on it. No
     * listener is involved, so every failure, and the case where the device is not connected,
     * shows up only in the log.
     */
    public void disconnectHeadsetBluetoothDevice(String mac) {
        BleLogger.i(TAG, "disconnectHeadsetBluetoothDevice is run：" + mac);
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                return;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            return;
        }
        if (adapter == null || context == null) {
            BleLogger.i(TAG, "Failed! not initialized");
            return;
        }
        // The uppercased MAC is compared with addresses reported by the headset proxy.
        final String macAddress = mac.toUpperCase();
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BleLogger.d(TAG, "onServiceConnected " + profile);
                if (profile == BluetoothProfile.HEADSET) {
                    BleLogger.d(TAG, "HEADSET BluetoothProfile");
                    try {
                        Method method;
                        // 获取已经连接了的蓝牙设备
                        List<BluetoothDevice> connectedDevicesHeadset = proxy.getConnectedDevices();
                        /** 判断设备连接状态 */
                        if (connectedDevicesHeadset != null && connectedDevicesHeadset.size() > 0) {
                            for (BluetoothDevice device : connectedDevicesHeadset) {
                                // Only a device that the headset profile reports as connected is
                                // disconnected, and the method returns right after the call.
                                if (device != null && TextUtils.equals(device.getAddress(), macAddress)) {
                                    BleLogger.d(TAG, "HEADSET BluetoothProfile " + mac + " is already connected");
                                    BluetoothHeadset headset = (BluetoothHeadset) proxy;
                                    // 由于BluetoothHeadset下面这个方法属于隐藏API，直接调用不到，只能采用反射的方式了：
                                    method = headset.getClass().getMethod("disconnect", BluetoothDevice.class);
                                    method.setAccessible(true);
                                    // 断开指定蓝牙设备
                                    method.invoke(headset, device);
                                    BleLogger.d(TAG, "start disconnectHeadsetBluetoothDevice" + mac);
                                    // The proxy is closed on every path out of the handler: after
                                    // a disconnect, when nothing matched, and on an exception.
                                    adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                                    return;
                                }
                            }
                        }
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                    } catch (Exception e) {
                        BleLogger.d(TAG, "disconnectHeadsetBluetoothDevice Exception:" + e);
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                BleLogger.d(TAG, "onServiceDisconnected");
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Disconnects every headset-connected device whose address matches an entry in macList, with
     * one proxy for the whole list. Results are only logged.
     */
    public void disconnectHeadsetBluetoothDevice(List<String> macList) {
        BleLogger.i(TAG, "disconnectHeadsetBluetoothDevice is run");
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                return;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            return;
        }
        if (macList == null || macList.isEmpty()) {
            BleLogger.i(TAG, "Failed! Illegal macList");
            return;
        }
        if (adapter == null || context == null) {
            BleLogger.i(TAG, "Failed! not initialized");
            return;
        }
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BleLogger.d(TAG, "onServiceConnected " + profile);
                if (profile == BluetoothProfile.HEADSET) {
                    BleLogger.d(TAG, "HEADSET BluetoothProfile");
                    try {
                        BluetoothHeadset headset = (BluetoothHeadset) proxy;
                        Method method;
                        // 获取已经连接了的蓝牙设备
                        List<BluetoothDevice> connectedDevicesHeadset = proxy.getConnectedDevices();
                        /** 判断设备连接状态 */
                        if (connectedDevicesHeadset != null && connectedDevicesHeadset.size() > 0) {
                            for (BluetoothDevice device : connectedDevicesHeadset) {
                                // Each connected device is checked against every entry, so an
                                // invalid entry is logged once per connected device: with two
                                // connected devices, an empty first entry logs "position 1" twice.
                                for (int i = 0; i < macList.size(); i++) {
                                    String mac = macList.get(i);
                                    if (TextUtils.isEmpty(mac)) {
                                        BleLogger.i(TAG, "Illegal device mac in position " + (i + 1));
                                        continue;
                                    }
                                    // Entries are uppercased before validation here, so a
                                    // lowercase MAC passes and is compared in uppercase.
                                    String upperMac = mac.toUpperCase();
                                    if (!BluetoothAdapter.checkBluetoothAddress(upperMac)) {
                                        BleLogger.i(TAG, "Illegal device mac in position " + (i + 1));
                                        continue;
                                    }
                                    if (device != null && TextUtils.equals(device.getAddress(), upperMac)) {
                                        BleLogger.d(TAG, "HEADSET BluetoothProfile " + mac + " is already connected");
                                        // 由于BluetoothHeadset下面这个方法属于隐藏API，直接调用不到，只能采用反射的方式了：
                                        method = headset.getClass().getMethod("disconnect", BluetoothDevice.class);
                                        method.setAccessible(true);
                                        // 断开指定蓝牙设备
                                        method.invoke(headset, device);
                                        BleLogger.d(TAG, "start disconnectHeadsetBluetoothDevice :" + mac + ",in position " + (i + 1));
                                    }
                                }
                            }
                        }
                        // Reached after every connected device has been checked against every
                        // entry.
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                    } catch (Exception e) {
                        BleLogger.d(TAG, "disconnectHeadsetBluetoothDevice Exception:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                BleLogger.d(TAG, "onServiceDisconnected");
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Must run before the other methods. It stores the context, captures the default adapter, and
     * clears both listener maps, so requests still pending from before are dropped without
     * callbacks. The receiver is registered only on the first call, so later calls keep it on the
     * first context.
     */
    public void init(Context context) {
        try {
            this.context = context;
            adapter = BluetoothAdapter.getDefaultAdapter();
            bondListenerMap.clear();
            connectListenerMap.clear();
            if (receiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothDevice.ACTION_FOUND);
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                filter.addAction(ACTION_HID_DEVICE_CONNECTION_STATE_CHANGED);
                filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                receiver = new BCReceiver();
                // From API 33 the receiver is registered as not exported. System Bluetooth
                // broadcasts are still delivered to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    this.context.registerReceiver(receiver, filter);
                }
            }
        } catch (Exception e) {
            // Failures are only printed. adapter stays null on a device without Bluetooth, because
            // getDefaultAdapter returns null there.
            e.printStackTrace();
        }
    }

    /**
     * 根据mac地址判断是否connected
     *
     * @return true-已经连接
     */
    public boolean isConnected(String mac) {
        // Reads the hidden BluetoothDevice.isConnected by reflection, but only for a bonded device
        // with a matching MAC. An unbonded device, a failed check or an exception gives false.
        boolean isConnected = false;
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                return isConnected;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            return isConnected;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            return false;
        }
        mac = mac.toUpperCase();
        BleLogger.i(TAG, "mac:" + mac);
        try {
            if (adapter != null && !TextUtils.isEmpty(mac)) {
                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                for (BluetoothDevice device : devices) {
                    if (device == null) {
                        continue;
                    }
                    if (device.getAddress() == null || device.getAddress().equals("")) {
                        continue;
                    }

                    if (!device.getAddress().toUpperCase().equals(mac)) {
                        continue;
                    }
                    Method method = device.getClass().getMethod("isConnected");
                    method.setAccessible(true);
                    Boolean returnValue = (Boolean) method.invoke(device);
                    if (returnValue != null) {
                        isConnected = returnValue.booleanValue();
                        BleLogger.d(TAG, "Get isConnected " + returnValue);
                    }
                    // Only the first matching bonded device is queried.
                    break;
                }
            }
        } catch (Exception e) {
            BleLogger.d(TAG, "isConnected Exception:" + e);
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * Removes the bond for a bonded device through the hidden removeBond method and returns its
     * result. In every other case it returns false.
     */
    public boolean removeBond(String mac) {
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "missing permissions:" + permission.BLUETOOTH_CONNECT);
                return false;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            return false;
        }
        if (adapter != null && context != null) {
            // Any pending timer and discovery are stopped first, so a bond request still in flight
            // cannot retry afterwards. If that request's listener is still registered, the
            // BOND_NONE broadcast that follows reaches it as onBondFailed.
            if (parsingTimeOut != null) {
                parsingTimeOut.cancel();
            }
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            mac = mac.toUpperCase();
            BleLogger.i(TAG, "mac:" + mac);
            try {
                if (adapter != null && !TextUtils.isEmpty(mac)) {
                    Set<BluetoothDevice> devices = adapter.getBondedDevices();
                    for (BluetoothDevice device : devices) {
                        if (device == null) {
                            continue;
                        }
                        if (device.getAddress() == null || device.getAddress().equals("")) {
                            continue;
                        }

                        if (!device.getAddress().toUpperCase().equals(mac)) {
                            continue;
                        }
                        BleLogger.i(TAG, "Get paired device = Name:" + device.getName() + ", Address:" +
                                device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType());
                        Method m = device.getClass().getMethod("removeBond");
                        m.setAccessible(true);
                        Boolean returnValue = (Boolean) m.invoke(device);
                        // A null result leaves the loop, and the method returns false.
                        if (returnValue == null) {
                            break;
                        }
                        BleLogger.i(TAG, "Unpair a Bluetooth device returnValue = " + returnValue);
                        return returnValue;
                    }
                }
            } catch (Exception e) {
                BleLogger.d(TAG, "removeBond Exception:" + e);
                e.printStackTrace();
            }
        } else {
            BleLogger.i(TAG, "not initialized " + TAG);
        }
        return false;
    }

    /**
     * 使用反射创建绑定
     */
    @SuppressLint("MissingPermission")
    public void scanlessCreateBond(String mac, BondListener bondListener) {
        // Bonds without discovery or a timer. After the same checks as createBond, it gets the
        // device straight from its MAC and calls reflectionCallCreateBond. The bond-state
        // broadcasts report the outcome, and if none arrives the listener stays registered.
        if (Build.VERSION.SDK_INT >= S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_CONNECT);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_CONNECT));
                }
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions:" + permission.BLUETOOTH_SCAN);
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions:" + permission.BLUETOOTH_SCAN));
                }
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                BleLogger.i(TAG, "Failed! missing permissions: LOCATION");
                if (bondListener != null) {
                    bondListener.onBondError(new Exception("missing permissions: LOCATION"));
                }
                return;
            }
        }
        if (!isBleOpen()) {
            BleLogger.i(TAG, "Bluetooth is not turned on");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("Bluetooth is not turned on"));
            }
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            BleLogger.i(TAG, "Failed! Illegal Mac");
            if (bondListener != null) {
                bondListener.onBondError(new Exception("createBond on immediate error,Illegal Mac"));
            }
            return;
        }
        if (adapter != null && context != null) {
            mac = mac.toUpperCase();
            final String deviceMac = mac;
            if (bondListener != null) {
                bondListenerMap.put(deviceMac, bondListener);
            }
            // An already bonded device reports success immediately, and no bond is attempted.
            if (checkBondByMac(deviceMac)) {
                BondListener bondListener1 = bondListenerMap.get(deviceMac);
                if (bondListener1 != null) {
                    bondListener1.onBondSucceeded();
                    bondListenerMap.remove(deviceMac);
                }
                return;
            }
            BleLogger.i(TAG, "mac:" + deviceMac);
            // isSearch is cleared and any discovery stopped, so results from an earlier discovery
            // cannot start a second bond for this MAC.
            isSearch = false;
            if (adapter != null) {
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            }
            reflectionCallCreateBond(deviceMac, adapter.getRemoteDevice(deviceMac));
        } else {
            if (bondListener != null) {
                bondListener.onBondError(new Exception("not initialized"));
            }
        }
    }

}
