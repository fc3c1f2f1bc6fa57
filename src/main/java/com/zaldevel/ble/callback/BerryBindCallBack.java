/*
 * Listener for binding, with separate methods for a bind status, a bind success status and a
 * device info bean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.berry.BerryDeviceInfoBean;

public interface BerryBindCallBack {
    /**
     * Codes arrive as plain ints; neither enum below offers an int lookup, so compare against each
     * constant's status field.
     */
    void onBindStatus(int status);

    void onBindSuccess(int status);

    void onUserIdResult(BerryDeviceInfoBean bean);

    public enum BindStatus {
        SUCCESS(0),
        ALREADY_BOUND(1),
        DIFFERENT_USER_ID(2),
        OVER_TIME(3),
        REFUSE(4);

        public final int status;

        BindStatus(int status) {
            this.status = status;
        }
    }

    public enum BindSuccessStatus {
        SUCCESS(0),
        FAILED(1);

        public final int status;

        BindSuccessStatus(int status) {
            this.status = status;
        }
    }
}
