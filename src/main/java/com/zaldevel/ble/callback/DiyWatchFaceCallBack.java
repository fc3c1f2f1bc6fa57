package com.zaldevel.ble.callback;

public interface DiyWatchFaceCallBack {
    void onDiyWatchFaceStatus(int status);

    enum DiyWatchFaceFunction {
        GENERAL_DATE, STEP, HEART_RATE, CALORIE, BATTERY
    }

    enum DiyWatchFaceLocation {
        LEFT_UP, MIDDLE_UP, RIGHT_UP, LEFT_MIDDLE, MIDDLE_MIDDLE, RIGHT_MIDDLE, LEFT_DOWN, MIDDLE_DOWN, RIGHT_DOWN
    }
}
