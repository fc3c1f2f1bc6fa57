/*
 * Single-method listener that is handed one ContactLotBean per call.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ContactLotBean;

public interface ContactLotCallBack {
    void onContactLot(ContactLotBean bean);
}
