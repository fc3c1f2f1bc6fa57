/*
 * Single-method listener handed one RingAutoActiveSportConfigBean configuration.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RingAutoActiveSportConfigBean;

public interface RingAutoActiveSportConfigCallBack {
    void onConfig(RingAutoActiveSportConfigBean bean);
}
