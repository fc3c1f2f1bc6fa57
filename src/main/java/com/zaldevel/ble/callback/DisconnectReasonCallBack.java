/*
 * Single-method listener whose disconnect reason arrives inside a DeviceInfoBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DeviceInfoBean;

public interface DisconnectReasonCallBack {
    void onReason(DeviceInfoBean deviceInfo);
}
