/*
 * Single-method listener that receives a progress count together with its total.
 */
package com.zaldevel.ble.callback;

public interface SportParsingProgressCallBack {
    void onProgress(int progress, int total);
}
