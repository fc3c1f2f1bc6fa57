/*
 * Holds wrist screen settings: timing and sensitivity modes as ints, plus start and end times.
 * Each time is wrapped as a SettingTimeBean from a protobuf SEWristScreen message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WristScreenBean implements Serializable {
    public int timingMode;
    public int sensitivityMode;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;

    public WristScreenBean() {
    }

    public WristScreenBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEWristScreen bean) {
        this.timingMode = bean.getTimingMode();
        this.sensitivityMode = bean.getSensitivityMode();
        this.startTime = new SettingTimeBean(bean.getStartTime());
        this.endTime = new SettingTimeBean(bean.getEndTime());
    }
}
