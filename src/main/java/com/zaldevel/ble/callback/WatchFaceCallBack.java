/*
 * Listener with two boolean results, one passed to removeWatchFace and one to setWatchFace.
 */
package com.zaldevel.ble.callback;

public interface WatchFaceCallBack {
    void removeWatchFace(boolean isRemove);

    void setWatchFace(boolean isSet);
}
