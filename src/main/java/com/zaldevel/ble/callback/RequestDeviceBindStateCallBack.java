/*
 * Single-method listener reducing bind state to one boolean.
 */
package com.zaldevel.ble.callback;

public interface RequestDeviceBindStateCallBack {
    void onBindState(boolean state);
}
