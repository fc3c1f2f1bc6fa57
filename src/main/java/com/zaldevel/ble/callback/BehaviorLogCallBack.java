/*
 * Receives one log entry split into tag, type and message strings.
 */
package com.zaldevel.ble.callback;

public interface BehaviorLogCallBack {
    void onLog(String tag, String type, String msg);
}
