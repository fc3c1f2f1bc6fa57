/*
 * Stress chart built on RangeChartView. A day's samples fill one slot each and are drawn as bars,
 * since dayLine stays false. A week or month uses one min-max bar per PressureInfo.
 */
package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Continuous stress: 5-minute bars over a day, or one min-max bar per day of a week or month.
 */
public class PressureView extends RangeChartView {

    public static class PressureInfo {
        public float value;
        public float max;
        public float min;
    }

    public PressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF27AE60);
    }

    public void setDayData(float[] data, String[] labels, int type) {
        setDaySamples(data, labels, type);
    }

    public void setRangeData(List<PressureInfo> info, String[] labels, int type) {
        // Parallel arrays of the list's length, where index i comes from element i.
        float[] v = new float[info.size()], max = new float[info.size()], min = new float[info.size()];
        for (int i = 0; i < info.size(); i++) {
            v[i] = info.get(i).value;
            max[i] = info.get(i).max;
            min[i] = info.get(i).min;
        }
        setRanges(v, max, min, labels, type);
    }

    /**
     * Empties values and labels but keeps the current type.
     */
    public void clear() {
        clearData();
    }
}
