/*
 * Single-method listener receiving a call state as a bare int code.
 */
package com.zaldevel.ble.callback;

public interface CallStateCallBack {
    void onState(int state);
}
