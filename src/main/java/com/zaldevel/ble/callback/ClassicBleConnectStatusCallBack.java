/*
 * Single-method listener receiving the connect state wrapped in a ClassicBleStatusBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ClassicBleStatusBean;

public interface ClassicBleConnectStatusCallBack {
    void onConnectState(ClassicBleStatusBean bean);
}
