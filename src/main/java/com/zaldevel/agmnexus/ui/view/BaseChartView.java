package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common base of the health history charts: one slot per x label (hour or day), a value, max and
 * min per slot, a touch marker that selects the slot under the finger, and x labels under the
 * plot. type 1 is a day chart; 2 and 3 are week and month charts whose labels are day millis.
 */
public abstract class BaseChartView extends View {
    protected String[] labels = new String[0];
    protected float[] values = new float[0];
    protected float[] maxValues = new float[0];
    protected float[] minValues = new float[0];
    protected int type = 1;
    protected float touchX = -1f;
    protected int selected = -1;
    protected boolean canTouch = true;
    protected String maxText = "";

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF2F80ED);
        touchPaint.setColor(0xFFF5A623);
        gridPaint.setColor(0x33888888);
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    /** Puts per-slot arrays in place and redraws. */
    protected void setSlots(float[] value, float[] max, float[] min, String[] labels, int type) {
        this.values = value;
        this.maxValues = max;
        this.minValues = min;
        this.labels = labels == null ? new String[value.length] : labels;
        this.type = type;
        this.selected = -1;
        this.touchX = -1f;
        invalidate();
    }

    protected int count() {
        return values.length;
    }

    protected float left() {
        return 8 * density;
    }

    protected float right() {
        return getWidth() - 8 * density;
    }

    protected float top() {
        return 16 * density;
    }

    protected float bottom() {
        return getHeight() - 18 * density;
    }

    protected float slotWidth() {
        return count() == 0 ? 0 : (right() - left()) / count();
    }

    /** Top of the y axis: the largest value shown, at least 1. */
    protected float axisMax() {
        float m = 1f;
        for (int i = 0; i < count(); i++) {
            m = Math.max(m, Math.max(values[i], i < maxValues.length ? maxValues[i] : 0));
        }
        return m * 1.1f;
    }

    protected float yOf(float v) {
        return bottom() - (bottom() - top()) * Math.max(0f, v) / axisMax();
    }

    protected String label(int i) {
        String s = i < labels.length ? labels[i] : null;
        return s == null ? "" : s;
    }

    /** A label as shown under the axis: day millis become month/day, others stay. */
    protected String axisText(int i) {
        String s = label(i);
        if (s.length() >= 12 && s.matches("\\d+")) {
            return new SimpleDateFormat("M/d", Locale.getDefault()).format(new Date(Long.parseLong(s)));
        }
        if (type == 1 && s.matches("\\d+") && count() > 24) {
            int minutes = i * 24 * 60 / count();
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        }
        return s;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText == null ? "" : maxText;
        invalidate();
    }

    public float getTouchPos() {
        return touchX;
    }

    /** Selects the slot under x and reports it; x outside the plot selects none (-1). */
    public void setTouchPos(float x) {
        if (!canTouch) return;
        touchX = x;
        int index = -1;
        float w = slotWidth();
        if (w > 0 && x >= left() && x < right()) {
            index = Math.min(count() - 1, (int) ((x - left()) / w));
        }
        selected = index;
        notifySelected(x, index);
    }

    protected abstract void notifySelected(float x, int index);

    /** Draws the data of slot i, whose left edge is x and width w. */
    protected abstract void drawSlot(Canvas canvas, int i, float x, float w, Paint paint);

    protected float valueAt(int i) {
        return i >= 0 && i < values.length ? values[i] : 0f;
    }

    protected float maxAt(int i) {
        return i >= 0 && i < maxValues.length ? maxValues[i] : 0f;
    }

    protected float minAt(int i) {
        return i >= 0 && i < minValues.length ? minValues[i] : 0f;
    }

    public void clearData() {
        setSlots(new float[0], new float[0], new float[0], new String[0], type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = left(), r = right(), t = top(), b = bottom();
        for (int k = 0; k <= 3; k++) {
            float y = t + (b - t) * k / 3f;
            canvas.drawLine(l, y, r, y, gridPaint);
        }
        if (!maxText.isEmpty()) {
            canvas.drawText(maxText, l, t - 4 * density, textPaint);
        }
        int n = count();
        float w = slotWidth();
        for (int i = 0; i < n; i++) {
            drawSlot(canvas, i, l + i * w, w, i == selected ? touchPaint : barPaint);
        }
        if (n > 0) {
            int step = Math.max(1, n / 4);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i += step) {
                canvas.drawText(axisText(i), l + (i + 0.5f) * w, b + 14 * density, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (selected >= 0) {
            float x = l + (selected + 0.5f) * w;
            canvas.drawLine(x, t, x, b, touchPaint);
        }
    }
}
