/*
 * Reports an int type plus its description text, or a timeout.
 */
package com.zaldevel.ble.callback;

public interface DeviceWatchFaceFileStatusListener {
    void onSuccess(int type, String typeDes);

    void timeOut();
}
