/*
 * Listener receiving a prepare reply bean, with PrepareStatus mapping the int codes 0 to 6.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.berry.BerryWatchFaceStatusReplyBean;

public interface BerryWatchFaceStatusCallBack {
    void onPrepareStatus(BerryWatchFaceStatusReplyBean bean);

    public enum PrepareStatus {
        READY(0),
        BUSY(1),
        DOWNGRADE(2),
        DUPLICATED(3),
        LOW_BATTERY(4),
        LOW_STORAGE(5),
        LOW_STORAGE_TO_ASK_DELETE(6);

        public final int state;

        PrepareStatus(int state) {
            this.state = state;
        }

        /**
         * Linear scan over values(): intToEnum(4) returns LOW_BATTERY, while an unknown code such
         * as 7 returns null, which throws if switched on directly.
         */
        public static PrepareStatus intToEnum(int value) {
            for (PrepareStatus item : values()) {
                if (item.state == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
