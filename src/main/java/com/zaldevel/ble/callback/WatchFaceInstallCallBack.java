/*
 * Listener that receives a WatchFaceInstallResultBean. A nested enum maps three install outcomes
 * to the int codes 0, 1 and 2.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WatchFaceInstallResultBean;

public interface WatchFaceInstallCallBack {
    void onresult(WatchFaceInstallResultBean result);

    public enum WatchFaceInstallCode {
        INSTALL_SUCCESS(0),
        INSTALL_FAILED(1),
        VERIFY_FAILED(2);

        public final int state;

        WatchFaceInstallCode(int state) {
            this.state = state;
        }

        /**
         * get() and getState() both return the same state field, so callers may use either one.
         */
        public int get() {
            return state;
        }

        public int getState() {
            return state;
        }
    }
}
