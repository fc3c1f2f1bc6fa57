/*
 * Delivers a command code, an int array of data, or a respond code.
 */
package com.zaldevel.ble.callback;

public interface EcgCallBack {
    void onEcgCommandSet(int command);

    void onEcgDataSend(int[] data);

    void onEcgRespond(int respond);
}
