/*
 * Single-method listener receiving contacts wrapped in one EmergencyContactBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.EmergencyContactBean;

public interface EmergencyContactsCallBack {
    void onEmergencyContacts(EmergencyContactBean bean);
}
