/*
 * Single-method listener handed an EmergencyContactBean when an SOS message needs sending.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.EmergencyContactBean;

public interface EmergencyContactSosCallBack {
    void onSosMessageNeedSent(EmergencyContactBean bean);
}
