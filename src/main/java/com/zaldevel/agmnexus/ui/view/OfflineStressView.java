package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Single stress measurements: the day's spot readings at their time, or one bottom-top bar per day
 * of a week or month.
 */
public class OfflineStressView extends RangeChartView {

    /** A spot reading; time is "yyyy-MM-dd HH:mm:ss". */
    public static class DayInfo {
        public float value;
        public String time;
    }

    public static class DataInfo {
        public float top;
        public float value;
        public float bottom;
    }

    public OfflineStressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF9B51E0);
    }

    public void setDayData(List<DayInfo> info, String[] labels, int type) {
        String[] times = new String[info.size()];
        float[] v = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            times[i] = info.get(i).time;
            v[i] = info.get(i).value;
        }
        setDaySpots(times, v, type);
    }

    public void setData(List<DataInfo> info, String[] labels, int type) {
        float[] v = new float[info.size()], max = new float[info.size()], min = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            v[i] = info.get(i).value;
            max[i] = info.get(i).top;
            min[i] = info.get(i).bottom;
        }
        setRanges(v, max, min, labels, type);
    }
}
