/*
 * Reacts to the system Bluetooth adapter being switched on or off. When the adapter comes on, the
 * BLE control layer is released, reinitialized and then reconnected to the device whose name,
 * address and protocol BluetoothService holds in static fields. When the adapter is off or turning
 * off, the layer is only released. STATE_TURNING_ON is only logged, and other broadcast actions
 * and states are ignored.
 */
package com.zaldevel.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.DisReasonUtils;

public class BluetoothReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing extra yields 0, which matches no case in blueStateChange and so is
                // ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                blueStateChange(state);
                break;
            default:
                break;
        }
    }

    private void blueStateChange(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                // 初始化
                BleLogger.i(TAG, "blueStateChange STATE_ON");
                BehaviorLogger.log("SYS", "BluetoothState", "STATE_ON");
                // release runs first, so init starts only after the previous session has been torn
                // down.
                ControlBleTools.getInstance().release();
                // init reuses the context that ControlBleTools already holds; connect runs only
                // from onInitComplete, so no connection is tried before init reports that it is
                // done.
                ControlBleTools.getInstance().init(ControlBleTools.getInstance().mContext, new ZHInitStatusCallBack() {
                    @Override
                    public void onInitComplete() {
                        BleLogger.d(TAG, "BLE STATE_ON to connect name = " + BluetoothService.bindName + " address = " + BluetoothService.bindAddress + " protocol = " + BluetoothService.bindProtocol);
                        ControlBleTools.getInstance().connect(BluetoothService.bindName, BluetoothService.bindAddress, BluetoothService.bindProtocol);
                    }
                });
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                BleLogger.i(TAG, "blueStateChange STATE_TURNING_ON");
                break;
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_OFF:
                // 10 is the platform value of BluetoothAdapter.STATE_OFF, so any other state that
                // reaches this branch is STATE_TURNING_OFF.
                BleLogger.i(TAG, "blueStateChange " + (state == 10 ? "STATE_OFF" : "STATE_TURNING_OFF"));
                BehaviorLogger.log("SYS", "BluetoothState", state == 10 ? "STATE_OFF" : "STATE_TURNING_OFF");
                DisReasonUtils.getInstance().appendLog(TAG, "BlueTooth Switch --> " + "STATE_OFF");
                // 反初始化
                ControlBleTools.getInstance().release();
                break;
            default:
                break;
        }
    }

}
