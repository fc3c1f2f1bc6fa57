/*
 * Upload listener with three signals: position-and-total progress, success, and a timeout message.
 */
package com.zaldevel.ble.callback;

public interface UploadBigDataListener {
    void onProgress(int curPosition, int total);

    void onSuccess();

    void onTimeout(String msg);
}
