/*
 * Holds one date's step, distance and calorie series, each list paired with its own frequency
 * field. All three lists start empty rather than null.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyBean implements Serializable {
    public String date;
    public int stepsFrequency;
    public List<Integer> stepsData = new ArrayList<>();
    public int distanceFrequency;
    public List<Integer> distanceData = new ArrayList<>();
    public int calorieFrequency;
    public List<Integer> calorieData = new ArrayList<>();

    public DailyBean() {
    }
}
