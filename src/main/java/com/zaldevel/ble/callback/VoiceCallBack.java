/*
 * Listener that receives an int status and raw byte arrays through separate calls.
 */
package com.zaldevel.ble.callback;

public interface VoiceCallBack {
    void onStatus(int status);

    void onRawBodyResult(byte[] data);
}
