/*
 * Listener receiving a BindDeviceBean, with VerifyCode naming the codes 0 to 2.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BindDeviceBean;

public interface BindDeviceStateCallBack {
    void onDeviceInfo(BindDeviceBean bindDeviceBean);

    public enum VerifyCode {
        SUCCESS(0),
        FAILED(1),
        OVER_TIME(2);

        public final int code;

        VerifyCode(int code) {
            this.code = code;
        }

        /**
         * Scans values(): intToEnum(2) gives OVER_TIME, and any unknown code, such as 3, gives
         * null.
         */
        public static VerifyCode intToEnum(int value) {
            for (VerifyCode item : values()) {
                if (item.code == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
