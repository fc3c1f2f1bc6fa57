/*
 * Stores an hour and a minute, either given directly or read from one of two protobuf SETime
 * message types. The value of getMinute lands in the field named minuter.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

/**
 * A time of day.
 */
public class SettingTimeBean implements Serializable {
    public int hour;
    public int minuter;

    public SettingTimeBean() {
    }

    public SettingTimeBean(int hour, int minuter) {
        this.hour = hour;
        this.minuter = minuter;
    }

    /**
     * Both protobuf constructors call the same two getters, so the bean has the same shape
     * whichever message type it came from.
     */
    public SettingTimeBean(com.zh.ble.wear.protobuf.CommonProtos.SETime time) {
        this.hour = time.getHour();
        this.minuter = time.getMinute();
    }

    public SettingTimeBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SETime time) {
        this.hour = time.getHour();
        this.minuter = time.getMinute();
    }
}
