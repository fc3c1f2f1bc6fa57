package com.zaldevel.ble.callback;

/**
 * A listener may take either result: whether the user ids match, or the id the device is bound to.
 */
public interface VerifyUserIdCallBack {
    default void onVerifyState(int state) {
    }

    default void onState(int bindedUserId) {
    }
}
