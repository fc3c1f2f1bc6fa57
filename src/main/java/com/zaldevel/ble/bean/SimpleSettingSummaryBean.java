/*
 * Flattens a protobuf SESimpleSettingSummary into five public fields. The distance unit,
 * temperature unit and vibration mode are ints, and the 12-hour format and overlay screen are
 * booleans. The empty constructor leaves them zero and false.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SimpleSettingSummaryBean implements Serializable {
    public int distanceUnit;
    public int temperatureUnit;
    public boolean timeFormat12;
    public boolean isOverlayScreen;
    public int vibrationIntensityMode;

    public SimpleSettingSummaryBean() {
    }

    public SimpleSettingSummaryBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SESimpleSettingSummary bean) {
        this.distanceUnit = bean.getDistanceUnit();
        this.temperatureUnit = bean.getTemperatureUnit();
        this.timeFormat12 = bean.getTimeFormat12();
        this.isOverlayScreen = bean.getIsOverlayScreen();
        this.vibrationIntensityMode = bean.getVibrationIntensityMode();
    }
}
