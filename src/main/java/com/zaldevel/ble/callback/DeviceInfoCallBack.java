/*
 * Delivers a full DeviceInfoBean, or just battery capacity and charge status as two ints.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DeviceInfoBean;

public interface DeviceInfoCallBack {
    void onDeviceInfo(DeviceInfoBean deviceInfoBean);

    void onBatteryInfo(int capacity, int chargeStatus);
}
