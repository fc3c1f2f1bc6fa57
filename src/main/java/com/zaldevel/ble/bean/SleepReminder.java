/*
 * Holds a sleep reminder as an on/off flag and one time of day. The time is read from a protobuf
 * SESleepReminder and wrapped in a SettingTimeBean.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SleepReminder implements Serializable {
    public boolean isSwitch;
    public SettingTimeBean time;

    public SleepReminder() {
    }

    public SleepReminder(com.zh.ble.wear.protobuf.SettingMenuProtos.SESleepReminder bean) {
        this.isSwitch = bean.getSwitch();
        this.time = new SettingTimeBean(bean.getTime());
    }
}
