/*
 * Single-method listener receiving a whole List of MptPowerLogBean entries at once.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.MptPowerLogBean;
import java.util.List;

public interface DeviceMptPowerLogCallBack {
    void onMptPowerLogList(List<MptPowerLogBean> list);
}
