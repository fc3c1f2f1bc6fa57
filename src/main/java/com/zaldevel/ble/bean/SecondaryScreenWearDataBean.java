/*
 * Carries one set of sport readings from a protobuf SEWearSportData message: sport type, duration,
 * heart rate, steps, calories and distance, each read once as a plain int. The empty constructor
 * leaves every field zero.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SecondaryScreenWearDataBean implements Serializable {
    public int sportType;
    public int duration;
    public int heartRate;
    public int steps;
    public int calories;
    public int distance;

    public SecondaryScreenWearDataBean() {
    }

    public SecondaryScreenWearDataBean(com.zh.ble.wear.protobuf.SportingProtos.SEWearSportData bean) {
        this.sportType = bean.getSportType();
        this.duration = bean.getDuration();
        this.heartRate = bean.getHeartRate();
        this.steps = bean.getSteps();
        this.calories = bean.getCalories();
        this.distance = bean.getDistance();
    }
}
