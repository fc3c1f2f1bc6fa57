/*
 * Holds a phone-side workout summary: sport type, duration, distance, calories, steps and heart
 * rate.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class PhoneSportDataBean implements Serializable {
    public int sportType;
    public int duration;
    public int distance;
    public int calories;
    public int steps;
    public int heartRate;

    public PhoneSportDataBean() {
    }
}
