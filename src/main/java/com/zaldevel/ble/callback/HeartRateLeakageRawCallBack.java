/*
 * Single-method listener handed raw readings inside a HeartRateLeakageRawBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.HeartRateLeakageRawBean;

public interface HeartRateLeakageRawCallBack {
    void onRawData(HeartRateLeakageRawBean bean);
}
