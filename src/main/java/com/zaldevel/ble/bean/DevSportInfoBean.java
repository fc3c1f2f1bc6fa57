/*
 * Plain data holder for a workout. The summary fields sit on the outer class, while the per-sample
 * and per-length details go into two lists. Both lists start empty, and nothing in this class
 * fills or checks them.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One workout recorded on the watch: its summary and its samples.
 */
public class DevSportInfoBean implements Serializable {
    public int sportType;
    public long startTime;
    public int duration;
    public int distance;
    public int calories;
    public int steps;
    public int avgHeartRate;
    /**
     * Empty by default, and it stays empty unless a caller adds samples.
     */
    public List<RecordPointSportData> recordPointSportData = new ArrayList<>();
    public List<DeviceSportSwimEntity> swimData = new ArrayList<>();

    public DevSportInfoBean() {
    }

    /**
     * One sample of a workout.
     */
    public static class RecordPointSportData implements Serializable {
        public int heart;
        public int step;
        /**
         * Declared as a double here, while the workout's total distance is an int.
         */
        public double distance;
        public int cal;
        public int altitude;
        public int height;
        public int heightType;

        public RecordPointSportData() {
        }
    }

    /**
     * One swimming length: strokes and SWOLF.
     */
    public static class DeviceSportSwimEntity implements Serializable {
        public int swipe;
        public int swolf;

        public DeviceSportSwimEntity() {
        }
    }
}
