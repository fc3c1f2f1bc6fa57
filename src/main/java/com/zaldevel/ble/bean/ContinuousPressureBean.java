/*
 * Holds one date's continuous pressure samples with their sampling frequency and their largest and
 * smallest values. The sample list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContinuousPressureBean implements Serializable {
    public String date;
    public int pressureFrequency;
    public List<Integer> pressureData = new ArrayList<>();
    public int pressureDataMaxValue;
    public int pressureDataMinValue;

    public ContinuousPressureBean() {
    }
}
