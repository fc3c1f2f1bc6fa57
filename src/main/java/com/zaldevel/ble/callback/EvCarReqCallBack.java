/*
 * A bare request signal; the method carries no arguments.
 */
package com.zaldevel.ble.callback;

public interface EvCarReqCallBack {
    void onReqEvData();
}
