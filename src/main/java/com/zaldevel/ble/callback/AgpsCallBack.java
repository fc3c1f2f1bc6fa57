/*
 * Single-method listener receiving an AgpsInfoBean that describes a request state.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.AgpsInfoBean;

public interface AgpsCallBack {
    void onRequestState(AgpsInfoBean agpsInfoBean);
}
