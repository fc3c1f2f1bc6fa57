package com.zaldevel.ble.callback;

/**
 * Link state: 0 disconnected, 1 connecting, 2 connected, 4 reconnecting given up.
 */
public interface BleStateCallBack {
    void onConnectState(int state);
}
