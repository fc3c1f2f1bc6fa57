/*
 * Listener for an upload reported in pieces, with progress, a completion code and timeout text.
 */
package com.zaldevel.ble.callback;

public interface BerryDialUploadListener {
    void onProgress(int curPiece, int allPiece);

    /**
     * Receives SucCode codes, so 1 here means FAILED despite the method name.
     */
    void onSuccess(int code);

    void onTimeout(String msg);

    public enum SucCode {
        SUCCESS(0),
        FAILED(1);

        public final int code;

        SucCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
