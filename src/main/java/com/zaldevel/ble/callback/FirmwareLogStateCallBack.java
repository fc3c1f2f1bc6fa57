/*
 * Abstract class with both methods abstract, so unlike BerryFirmwareLogCallBack a subclass must
 * implement each; FirmwareLogState codes run 0 to 3.
 */
package com.zaldevel.ble.callback;

public abstract class FirmwareLogStateCallBack {
    public abstract void onFirmwareLogState(int state);

    public abstract void onFirmwareLogFilePath(String path);

    public enum FirmwareLogState {
        START(0),
        UPLOADING(1),
        END(2),
        FAILED(3);

        public final int state;

        FirmwareLogState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
