/*
 * Reports either a result string or an error string through separate methods.
 */
package com.zaldevel.ble.callback;

public interface ErrorLogCallBack {
    void onResult(String result);

    void onError(String error);
}
