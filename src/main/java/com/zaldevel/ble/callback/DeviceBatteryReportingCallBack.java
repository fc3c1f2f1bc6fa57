/*
 * Single-method listener receiving a battery value wrapped in a DeviceBatteryValueBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DeviceBatteryValueBean;

public interface DeviceBatteryReportingCallBack {
    void onBatteryReporting(DeviceBatteryValueBean bean);
}
