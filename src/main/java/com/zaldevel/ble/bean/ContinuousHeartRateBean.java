/*
 * Holds one date's continuous heart-rate samples, their sampling frequency, and the max and min
 * values. The sample list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContinuousHeartRateBean implements Serializable {
    public String date;
    public int continuousHeartRateFrequency;
    public List<Integer> heartRateData = new ArrayList<>();
    public int max;
    public int min;

    public ContinuousHeartRateBean() {
    }
}
