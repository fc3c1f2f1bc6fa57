/*
 * Passes blood oxygen data to RangeChartView. Day readings arrive as time and value pairs that
 * setDaySpots places on 5-minute slots. Week or month statistics arrive as parallel value, max and
 * min arrays for setRanges. The constructor sets the bar color, and clear empties every slot.
 */
package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Spot blood oxygen: the day's readings at their time, or one min-max bar per day of a week or
 * month.
 */
public class BloodOxygenView extends RangeChartView {

    /** A spot reading; measureTime is "yyyy-MM-dd HH:mm:ss". */
    public static class BloodOxygenDayInfo {
        public float bloodOxygen;
        public String measureTime;
    }

    public static class BloodOxygenInfo {
        public float value;
        public float max;
        public float min;
    }

    public BloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF56CCF2);
    }

    public void setDayData(List<BloodOxygenDayInfo> info, String[] labels, int type) {
        // The list is unpacked into parallel arrays in list order. setDaySpots later drops
        // readings whose time does not parse, and a later reading in the same slot overwrites an
        // earlier one.
        String[] times = new String[info.size()];
        float[] v = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            times[i] = info.get(i).measureTime;
            v[i] = info.get(i).bloodOxygen;
        }
        setDaySpots(times, v, type);
    }

    public void setData(List<BloodOxygenInfo> info, String[] labels, int type) {
        // All three arrays have the list's length, and index i of each comes from element i.
        float[] v = new float[info.size()], max = new float[info.size()], min = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            v[i] = info.get(i).value;
            max[i] = info.get(i).max;
            min[i] = info.get(i).min;
        }
        setRanges(v, max, min, labels, type);
    }

    public void clear() {
        clearData();
    }
}
