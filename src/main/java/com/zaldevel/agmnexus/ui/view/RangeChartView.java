package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A day chart (type 1) of 5-minute samples or spot measurements, and a week/month chart (types 2
 * and 3) of one min-max bar per day. Reports the touched slot as (x, index, label, value, max, min);
 * index is -1 when no slot is under the finger, and max is -1 for a spot slot with no measurement.
 */
public abstract class RangeChartView extends BaseChartView {

    public interface OnSlidingListener {
        void onSlide(float x, int index, String label, float value, float max, float min);
    }

    /** Slots of a day of spot measurements: one per 5 minutes. */
    protected static final int DAY_SLOTS = 24 * 60 / 5;

    private OnSlidingListener listener;
    /** Day data is drawn as a line through the non-zero samples instead of bars. */
    protected boolean dayLine;

    public RangeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    /** One sample a slot. */
    protected void setDaySamples(float[] samples, String[] labels, int type) {
        setSlots(samples, samples, samples, labels, type);
    }

    /** Spot measurements placed on the 5-minute slot of their time ("yyyy-MM-dd HH:mm:ss"). */
    protected void setDaySpots(String[] times, float[] spotValues, int type) {
        float[] v = new float[DAY_SLOTS];
        float[] max = new float[DAY_SLOTS];
        String[] label = new String[DAY_SLOTS];
        java.util.Arrays.fill(max, -1f);
        for (int k = 0; k < times.length; k++) {
            int slot = slotOf(times[k]);
            if (slot < 0) continue;
            v[slot] = spotValues[k];
            max[slot] = spotValues[k];
            label[slot] = times[k];
        }
        setSlots(v, max, v.clone(), label, type);
    }

    private static int slotOf(String time) {
        if (time == null || time.length() < 16) return -1;
        try {
            int h = Integer.parseInt(time.substring(11, 13));
            int m = Integer.parseInt(time.substring(14, 16));
            return Math.min(DAY_SLOTS - 1, (h * 60 + m) / 5);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected void setRanges(float[] value, float[] max, float[] min, String[] labels, int type) {
        setSlots(value, max, min, labels, type);
    }

    @Override
    protected String axisText(int i) {
        if (type == 1 && count() == DAY_SLOTS) {
            int minutes = i * 5;
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        }
        return super.axisText(i);
    }

    @Override
    protected void notifySelected(float x, int index) {
        if (listener == null) return;
        if (index < 0) {
            listener.onSlide(x, -1, "", 0f, -1f, -1f);
        } else {
            listener.onSlide(x, index, label(index), valueAt(index), maxAt(index), minAt(index));
        }
    }

    @Override
    protected void drawSlot(Canvas canvas, int i, float x, float w, Paint paint) {
        float v = valueAt(i);
        float cx = x + w / 2;
        if (type == 1) {
            if (v <= 0) return;
            if (dayLine) {
                float prev = valueAt(i - 1);
                paint.setStrokeWidth(2 * density);
                if (prev > 0) canvas.drawLine(cx - w, yOf(prev), cx, yOf(v), paint);
                else canvas.drawCircle(cx, yOf(v), 2 * density, paint);
            } else {
                canvas.drawRect(x + w * 0.1f, yOf(v), x + w * 0.9f, bottom(), paint);
            }
            return;
        }
        float hi = Math.max(v, maxAt(i));
        if (hi <= 0) return;
        float lo = minAt(i) > 0 ? minAt(i) : hi;
        float yTop = yOf(hi);
        float yBottom = Math.max(yOf(lo), yTop + 3 * density);
        canvas.drawRoundRect(x + w * 0.25f, yTop, x + w * 0.75f, yBottom, w / 4, w / 4, paint);
    }

}
