/*
 * Single-method listener receiving a whole batch of AutoSportDataBean records as one list.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.AutoSportDataBean;
import java.util.List;

public interface AutoSportDataCallBack {
    void onAutoSportData(List<AutoSportDataBean> list);
}
