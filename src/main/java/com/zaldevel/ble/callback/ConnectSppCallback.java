/*
 * Reports an outcome as success or failure, with no detail for either.
 */
package com.zaldevel.ble.callback;

public interface ConnectSppCallback {
    void onSuccess();

    void onFail();
}
