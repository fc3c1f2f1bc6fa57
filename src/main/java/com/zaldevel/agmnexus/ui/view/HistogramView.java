/*
 * Draws one bar per slot from BaseChartView's values, inset by 20% of the slot width on each side;
 * zero or negative slots get no bar. A touch reports x, index, label and value to the listener.
 * Distance bars keep their heights in meters, and only the max label is divided by unitDivisor at
 * draw time.
 */
package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Bar chart of one value per hour (type 1) or per day (types 2 and 3), such as steps, distance,
 * calories or standing hours. Distance data is drawn from meters; the max label is shown in the
 * given unit (1000 for km, 1610 for miles).
 */
public class HistogramView extends BaseChartView {

    public interface OnSlidingListener {
        void onSlide(float x, int index, String label, float value);
    }

    private OnSlidingListener listener;
    /**
     * A divisor of 1 leaves maxText as given.
     */
    private int unitDivisor = 1;
    private boolean decimal;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    public void setData(float[] data, String[] labels, int type) {
        unitDivisor = 1;
        // Passing data as the max array makes the axis top follow the values; this class never
        // reads the zero min array.
        setSlots(data, data, new float[data.length], labels, type);
    }

    public void setDistanceData(float[] meters, String[] labels, int type, int unitDivisor, boolean decimal) {
        // setData resets unitDivisor to 1, so the divisor and decimal flag must be set after it.
        setData(meters, labels, type);
        // A divisor below 1 is clamped to 1, which turns the label conversion off.
        this.unitDivisor = Math.max(1, unitDivisor);
        this.decimal = decimal;
    }

    public void setDefaultColor(int colorRes) {
        barPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTouchColor(int colorRes) {
        touchPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void reset() {
        clearData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String raw = maxText;
        // Only a plain numeric label is converted: "5230" with 1000 gives "5.23" with decimal set
        // and "5" without.
        if (unitDivisor > 1 && raw.matches("[0-9.]+")) {
            float v = Float.parseFloat(raw) / unitDivisor;
            maxText = decimal ? String.format(Locale.getDefault(), "%.2f", v) : String.valueOf((int) v);
        }
        super.onDraw(canvas);
        // The meter text is restored so the next draw converts from meters again rather than from
        // the converted text.
        maxText = raw;
    }

    @Override
    protected void notifySelected(float x, int index) {
        // With no slot selected the label is empty and valueAt gives 0.
        if (listener != null) listener.onSlide(x, index, index < 0 ? "" : label(index), valueAt(index));
    }

    @Override
    protected void drawSlot(Canvas canvas, int i, float x, float w, Paint paint) {
        float v = valueAt(i);
        if (v <= 0) return;
        float pad = w * 0.2f;
        // The bar runs from the value's height down to the plot baseline.
        canvas.drawRect(x + pad, yOf(v), x + w - pad, bottom(), paint);
    }
}
