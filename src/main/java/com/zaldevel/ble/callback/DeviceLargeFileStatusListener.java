/*
 * Listener reporting a prepare status as a code plus name, or a timeout.
 */
package com.zaldevel.ble.callback;

public interface DeviceLargeFileStatusListener {
    void onSuccess(int statusValue, String statusName);

    void timeOut();

    /**
     * Codes 0 to 5 match BerryWatchFaceStatusCallBack.PrepareStatus, but 6 means
     * NEW_DEVICE_ID_ERROR here and LOW_STORAGE_TO_ASK_DELETE there.
     */
    public enum PrepareStatus {
        READY(0),
        BUSY(1),
        DOWNGRADE(2),
        DUPLICATED(3),
        LOW_BATTERY(4),
        LOW_STORAGE(5),
        NEW_DEVICE_ID_ERROR(6),
        NEW_ERROR(7),
        NEW_OVER_SPACE(8);

        public final int state;

        PrepareStatus(int state) {
            this.state = state;
        }
    }
}
