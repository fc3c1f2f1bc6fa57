/*
 * Listener with two methods, each receiving one bean: a SportRequestBean or a SportStatusBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;

public interface SportCallBack {
    void onSportRequest(SportRequestBean bean);

    void onSportStatus(SportStatusBean bean);
}
