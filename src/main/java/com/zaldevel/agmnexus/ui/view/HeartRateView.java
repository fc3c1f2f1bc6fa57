package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Heart rate: a curve of 5-minute samples over a day, or one min-max bar per day of a week or
 * month.
 */
public class HeartRateView extends RangeChartView {

    public static class HeartRateInfo {
        public float value;
        public float maxValue;
        public float minValue;
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFE5533C);
        dayLine = true;
    }

    public void setDayData(float[] data, String[] labels, int type) {
        setDaySamples(data, labels, type);
    }

    public void setRangeData(List<HeartRateInfo> info, String[] labels, int type) {
        float[] v = new float[info.size()], max = new float[info.size()], min = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            v[i] = info.get(i).value;
            max[i] = info.get(i).maxValue;
            min[i] = info.get(i).minValue;
        }
        setRanges(v, max, min, labels, type);
    }
}
