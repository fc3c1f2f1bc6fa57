/*
 * Single-method listener that receives a SendCmdState value through onState.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.parsing.SendCmdState;

public interface SendCmdStateCallBack {
    void onState(SendCmdState state);
}
