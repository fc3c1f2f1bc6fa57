/*
 * Describes one sleep record with a date string, start and end timestamps, per-stage totals and
 * percentages, and a list of SleepDistributionData segments, each with a type, a start timestamp
 * and a duration. There is no conversion logic here, and callers fill the public fields.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SleepBean implements Serializable {
    public String date;
    /**
     * A new record counts as night sleep until a caller clears this flag.
     */
    public boolean isNightSleep = true;
    public long startSleepTimestamp;
    public long endSleepTimestamp;
    public int sleepDuration;
    public int sleepScore;
    public int deepSleepTime;
    public int lightSleepTime;
    public int awakeTime;
    public int rapidEyeMovementTime;
    public int deepSleepTimePercentage;
    public int lightSleepTimePercentage;
    public int awakeTimePercentage;
    public int rapidEyeMovementTimePercentage;
    /**
     * Starts as an empty list rather than null, so segments can be added without a check.
     */
    public List<SleepDistributionData> list = new ArrayList<>();

    public SleepBean() {
    }

    public static class SleepDistributionData implements Serializable {
        public int sleepDistributionType;
        public long startTimestamp;
        public int sleepDuration;

        public SleepDistributionData() {
        }
    }
}
