/*
 * Copies a do-not-disturb setting from either of two protobuf message packages into a serializable
 * bean with public fields: an on/off flag, start and end times wrapped in SettingTimeBean, and a
 * smart flag. Both message constructors read the same four getters. The fields can also be filled
 * through the all-args constructor or assigned directly.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class DoNotDisturbModeBean implements Serializable {
    public boolean isSwitch;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;
    public boolean isSmartSwitch;

    /**
     * Leaves both flags false and both times null, so toString prints "null" for the times until
     * they are assigned.
     */
    public DoNotDisturbModeBean() {
    }

    @Override
    public String toString() {
        return "DoNotDisturbModeBean{" +
                "\nisSwitch=" + isSwitch +
                ",\nstartTime=" + startTime +
                ",\nendTime=" + endTime +
                ",\nisSmartSwitch=" + isSmartSwitch +
                "\n}";
    }

    public DoNotDisturbModeBean(boolean isSwitch, SettingTimeBean startTime, SettingTimeBean endTime, boolean isSmartSwitch) {
        this.isSwitch = isSwitch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSmartSwitch = isSmartSwitch;
    }

    /**
     * Each time is converted by a SettingTimeBean constructor that takes the wear package's time
     * type.
     */
    public DoNotDisturbModeBean(SettingMenuProtos.SEDoNotDisturbMode seDoNotDisturbMode) {
        this.isSwitch = seDoNotDisturbMode.getDoNotDisturbSwitch();
        this.startTime = new SettingTimeBean(seDoNotDisturbMode.getStartTime());
        this.endTime = new SettingTimeBean(seDoNotDisturbMode.getEndTime());
        this.isSmartSwitch = seDoNotDisturbMode.getDoNotDisturbSmartSwitch();
    }

    /**
     * The sa_wear classes share names with the wear ones but are distinct types, so this separate
     * overload performs the same four-field mapping.
     */
    public DoNotDisturbModeBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEDoNotDisturbMode seDoNotDisturbMode2) {
        this.isSwitch = seDoNotDisturbMode2.getDoNotDisturbSwitch();
        this.startTime = new SettingTimeBean(seDoNotDisturbMode2.getStartTime());
        this.endTime = new SettingTimeBean(seDoNotDisturbMode2.getEndTime());
        this.isSmartSwitch = seDoNotDisturbMode2.getDoNotDisturbSmartSwitch();
    }
}
