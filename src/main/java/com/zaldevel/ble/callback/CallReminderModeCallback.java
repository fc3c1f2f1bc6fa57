/*
 * Single-method listener receiving a mode and a volume as two plain ints.
 */
package com.zaldevel.ble.callback;

public interface CallReminderModeCallback {
    void onResult(int mode, int volume);
}
