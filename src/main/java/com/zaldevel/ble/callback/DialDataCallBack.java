/*
 * Single-method listener handed face data as a raw byte array.
 */
package com.zaldevel.ble.callback;

public interface DialDataCallBack {
    void onDialData(byte[] data);
}
