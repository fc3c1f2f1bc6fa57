/*
 * Four methods, each with its own bean: sport status, a sport request, a sport response and wear
 * data; request and response are distinct types, not one shared bean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.SecondaryScreenWearDataBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.SportStatusBean;

public interface SecondaryScreenSportCallBack {
    void onSportStatus(SportStatusBean bean);

    void onSecondaryScreenSportRequestBean(SportRequestBean bean);

    void onSecondaryScreenSportResponseBean(SportResponseBean bean);

    void onSecondaryScreenWearData(SecondaryScreenWearDataBean bean);
}
