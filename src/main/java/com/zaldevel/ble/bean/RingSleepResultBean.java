/*
 * Holds one sleep result: entry and exit times, durations, score, efficiency, latency and the
 * totals per stage. It also has two lists, one for stage segments and one for movement samples.
 * Both start empty, and nothing in this class fills them.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RingSleepResultBean implements Serializable {
    public String date;
    public long entryTime;
    public long exitTime;
    public int timeInBedTime;
    public int sleepDuration;
    public int sleepScore;
    public int sleepEfficiency;
    public int sleepLatency;
    public int deepSleepTime;
    public int lightSleepTime;
    public int awakeTime;
    public int rapidEyeMovementTime;
    public List<SleepDistribution> sleepDistributionData = new ArrayList<>();
    public List<SleepMovementsData> sleepMovementsData = new ArrayList<>();

    public RingSleepResultBean() {
    }

    /**
     * Each segment has a type, a start time and a duration. Only the implicit constructor exists,
     * so callers set the fields directly.
     */
    public static class SleepDistribution implements Serializable {
        public int type;
        public long startTime;
        public int duration;
    }

    public static class SleepMovementsData implements Serializable {
        public long time;
        public int value;
    }
}
