/*
 * Single-method listener handed the sleep configuration as one RingSleepConfigBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RingSleepConfigBean;

public interface RingAllDaySleepConfigCallBack {
    void onSleepConfig(RingSleepConfigBean bean);
}
