package com.zaldevel.ble.callback;

public interface VerifyUserIdCallBack {
    void onVerifyState(int state);

    void onState(int bindedUserId);
}
