/*
 * Listener receiving a DiyWatchFaceConfigBean, plus enums for function codes 0 to 4 and location
 * codes 0 to 8.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public interface DiyWatchFaceCallBack {
    void onDiyWatchFaceStatus(DiyWatchFaceConfigBean config);

    public enum DiyWatchFaceFunction {
        GENERAL_DATE(0),
        STEP(1),
        HEART_RATE(2),
        CALORIE(3),
        BATTERY(4);

        public final int function;

        DiyWatchFaceFunction(int function) {
            this.function = function;
        }

        public int getFunction() {
            return function;
        }
    }

    /**
     * Locations fill a 3 by 3 grid row by row, so code = row * 3 + column; RIGHT_MIDDLE is row 1,
     * column 2, giving 5.
     */
    public enum DiyWatchFaceLocation {
        LEFT_UP(0),
        MIDDLE_UP(1),
        RIGHT_UP(2),
        LEFT_MIDDLE(3),
        MIDDLE(4),
        RIGHT_MIDDLE(5),
        LEFT_DOWN(6),
        MIDDLE_DOWN(7),
        RIGHT_DOWN(8);

        public final int location;

        DiyWatchFaceLocation(int location) {
            this.location = location;
        }

        public int getLocation() {
            return location;
        }
    }
}
