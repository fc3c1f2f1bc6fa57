/*
 * Delivers a RealTimeBean on success; failure arrives through onFail without detail.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RealTimeBean;

public interface RealTimeDataCallback {
    void onResult(RealTimeBean bean);

    void onFail();
}
