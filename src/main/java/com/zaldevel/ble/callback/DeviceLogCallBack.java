/*
 * Single-method listener receiving one device log as a String.
 */
package com.zaldevel.ble.callback;

public interface DeviceLogCallBack {
    void onDeviceLog(String log);
}
