/*
 * Delivers a config bean, or single readings as a long timestamp with an int value.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RealTimeHeartRateConfigBean;

public interface RealTimeHeartRateCallback {
    void onConfigResult(RealTimeHeartRateConfigBean bean);

    void onDataResult(long timestamp, int value);
}
