/*
 * Stores a calendar date and time as six ints, given directly or read from one of two protobuf
 * SEDateTime message types.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

/**
 * A date and time.
 */
public class TimeBean implements Serializable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public TimeBean() {
    }

    /**
     * Keeps the values exactly as given, with no range check. A month of 13 or a second of 61 is
     * stored unchanged.
     */
    public TimeBean(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * The two protobuf constructors call the same six getters in the same order, so either message
     * type yields an identical bean.
     */
    public TimeBean(com.zh.ble.wear.protobuf.CommonProtos.SEDateTime time) {
        this.year = time.getYear();
        this.month = time.getMonth();
        this.day = time.getDay();
        this.hour = time.getHour();
        this.minute = time.getMinute();
        this.second = time.getSecond();
    }

    public TimeBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEDateTime time) {
        this.year = time.getYear();
        this.month = time.getMonth();
        this.day = time.getDay();
        this.hour = time.getHour();
        this.minute = time.getMinute();
        this.second = time.getSecond();
    }
}
