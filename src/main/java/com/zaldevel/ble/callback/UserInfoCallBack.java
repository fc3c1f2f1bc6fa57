/*
 * Listener that receives a UserInfo object and, through separate methods, two boolean switch
 * states.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.UserInfo;

public interface UserInfoCallBack {
    void onUserInfo(UserInfo userInfo);

    void onAppWeatherSwitch(boolean isOpen);

    void onDayTimeSleep(boolean isOpen);
}
