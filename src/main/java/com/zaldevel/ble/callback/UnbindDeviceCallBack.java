/*
 * Single no-argument notification, unbindDeviceSuccess, for implementers to handle.
 */
package com.zaldevel.ble.callback;

public interface UnbindDeviceCallBack {
    void unbindDeviceSuccess();
}
