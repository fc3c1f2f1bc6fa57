/*
 * Holds one date's continuous blood-oxygen samples with their sampling frequency and their max and
 * min values. The sample list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContinuousBloodOxygenBean implements Serializable {
    public String date;
    public int bloodOxygenFrequency;
    public List<Integer> bloodOxygenData = new ArrayList<>();
    public int max;
    public int min;

    public ContinuousBloodOxygenBean() {
    }
}
