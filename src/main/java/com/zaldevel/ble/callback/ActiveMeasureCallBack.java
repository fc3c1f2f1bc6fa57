/*
 * Listener for an active measurement, with separate methods for progress, final result and status,
 * each taking its own bean; MeasureType numbers the quantities 0 to 2.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ActiveMeasureResultBean;
import com.zaldevel.ble.bean.ActiveMeasureStatusBean;
import com.zaldevel.ble.bean.ActiveMeasuringBean;

public interface ActiveMeasureCallBack {
    void onMeasuring(ActiveMeasuringBean measuringBean);

    void onMeasureResult(ActiveMeasureResultBean resultBean);

    void onMeasureStatus(ActiveMeasureStatusBean statusBean);

    public enum MeasureType {
        HEART_RATE(0),
        BLOOD_OXYGEN(1),
        STRESS(2);

        public final int type;

        MeasureType(int type) {
            this.type = type;
        }
    }
}
