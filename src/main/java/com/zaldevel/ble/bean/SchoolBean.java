/*
 * Holds the school-mode switch and its start and end times. The message times are copied into new
 * SettingTimeBean objects.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SchoolBean implements Serializable {
    public boolean isSwitch;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;

    public SchoolBean() {
    }

    public SchoolBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SESchoolMode bean) {
        this.isSwitch = bean.getSwitch();
        this.startTime = new SettingTimeBean(bean.getStartTime());
        this.endTime = new SettingTimeBean(bean.getEndTime());
    }
}
