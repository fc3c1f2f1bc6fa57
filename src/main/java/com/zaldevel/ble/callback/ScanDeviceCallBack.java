/*
 * Single-method listener handed one ScanDeviceBean per scan result.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ScanDeviceBean;

public interface ScanDeviceCallBack {
    void onBleScan(ScanDeviceBean device);
}
