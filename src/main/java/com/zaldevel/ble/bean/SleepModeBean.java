/*
 * Holds the sleep mode switch with a start and an end time, wrapping the times of a protobuf
 * SESleepMode as SettingTimeBean objects.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SleepModeBean implements Serializable {
    public boolean isSwitch;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;

    public SleepModeBean() {
    }

    public SleepModeBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SESleepMode bean) {
        this.isSwitch = bean.getSwitch();
        // Unlike UserInfo, this constructor makes no has-check, so both times are always assigned.
        this.startTime = new SettingTimeBean(bean.getStartTime());
        this.endTime = new SettingTimeBean(bean.getEndTime());
    }
}
