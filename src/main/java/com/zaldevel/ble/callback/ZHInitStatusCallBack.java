package com.zaldevel.ble.callback;

/**
 * Fires once the SDK service is bound.
 */
public interface ZHInitStatusCallBack {
    void onInitComplete();
}
