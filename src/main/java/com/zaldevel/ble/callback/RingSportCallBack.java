/*
 * Listener handed a RingSportStatusBean; its two enums carry no numeric codes, so any ordinal()
 * use depends on the declared order.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RingSportStatusBean;

public interface RingSportCallBack {
    void onRingSportStatus(RingSportStatusBean bean);

    public enum RingSportStartResult {
        SPORT_START_RESULT_NONE, SPORT_START_RESULT_LOW_POWER, SPORT_START_RESULT_UN_WEAR
    }

    public enum RingSportStatus {
        SPORT_STATUS_START, SPORT_STATUS_PAUSE, SPORT_STATUS_RESUME, SPORT_STATUS_END
    }
}
