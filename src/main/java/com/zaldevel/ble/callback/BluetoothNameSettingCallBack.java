/*
 * Delivers either a name settings bean or a plain int set status.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BluetoothNameSettingBean;

public interface BluetoothNameSettingCallBack {
    void onBluetoothNameSetting(BluetoothNameSettingBean bean);

    void onSetStatus(int status);
}
