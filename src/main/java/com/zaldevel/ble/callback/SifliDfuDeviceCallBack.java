/*
 * Single-method listener that receives a MAC string through onSifliDfuMac.
 */
package com.zaldevel.ble.callback;

public interface SifliDfuDeviceCallBack {
    void onSifliDfuMac(String mac);
}
