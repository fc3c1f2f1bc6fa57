/*
 * Shows either one night or a series of days, and the days field decides which: setData clears it
 * and setListData sets it. For a night, onDraw places each stage in one of four horizontal bands,
 * and segmentLeft sets each stage's x edges. For days, onDraw and setTouchPos defer to
 * BaseChartView, and drawSlot stacks one day's parts. notifySelected reports the touched index
 * with its minutes or its label.
 */
package com.zaldevel.agmnexus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * Sleep: a night's stages as consecutive segments (stage 0 deep, 1 light, 2 REM, 3 awake) whose
 * widths follow their minutes, between a start and an end label; or, for a week or month, one
 * stacked bar a day of deep, light, REM, awake and nap minutes. Reports the touched segment or day
 * as (index, label), index -1 for none.
 */
public class SleepView extends BaseChartView {

    public interface OnSlidingListener {
        void onSlide(int index, String text);
    }

    public static class SleepInfo {
        public int deepSleep;
        public int lightSleep;
        public int rapidEyeMovement;
        public int awake;
        public int nap;
    }

    /**
     * Indexed by night stage 0 to 3 in onDraw, and by part 0 to 4 (deep, light, REM, awake, nap)
     * in drawSlot.
     */
    private static final int[] COLORS = {0xFF5B3FD9, 0xFF9B7BFF, 0xFF56CCF2, 0xFFF5A623, 0xFF27AE60};

    private OnSlidingListener listener;
    private int[] stages = new int[0];
    private int[] minutes = new int[0];
    private List<SleepInfo> days;
    private String startText = "";
    private String endText = "";
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    /** A night: stage codes and their minutes, with the start and end time labels. */
    public void setData(int[] stages, int[] minutes, String startText, String endText) {
        this.stages = stages;
        this.minutes = minutes;
        this.startText = startText == null ? "" : startText;
        this.endText = endText == null ? "" : endText;
        this.days = null;
        float[] widths = new float[stages.length];
        // A stage without a minutes entry gets width 0. Such a segment can never be selected, so
        // notifySelected never reads past the end of minutes.
        for (int i = 0; i < stages.length; i++) widths[i] = i < minutes.length ? minutes[i] : 0;
        setSlots(widths, widths, new float[stages.length], new String[stages.length], 1);
    }

    /** One stacked bar a day; dates are day millis. */
    public void setListData(List<SleepInfo> items, String[] dates, int type) {
        days = items;
        float[] total = new float[items.size()];
        for (int i = 0; i < items.size(); i++) {
            SleepInfo s = items.get(i);
            total[i] = s.deepSleep + s.lightSleep + s.rapidEyeMovement + s.awake + s.nap;
        }
        setSlots(total, total, new float[total.length], dates, type);
    }

    public void reset() {
        days = null;
        stages = new int[0];
        minutes = new int[0];
        clearData();
    }

    private float nightTotal() {
        float t = 0;
        for (float v : values) t += v;
        return t;
    }

    /** In a night, segment i starts where the minutes before it end. */
    private float segmentLeft(int i) {
        float before = 0;
        for (int k = 0; k < i; k++) before += values[k];
        // Scales the values before i into the drawing width. With values 60, 120, 60 across 240
        // px, segment 2 starts 180 px in. Math.max keeps an all-zero night from dividing by zero.
        return left() + (right() - left()) * before / Math.max(1f, nightTotal());
    }

    @Override
    public void setTouchPos(float x) {
        if (days != null || !canTouch) {
            super.setTouchPos(x);
            return;
        }
        touchX = x;
        selected = -1;
        for (int i = 0; i < values.length; i++) {
            // Segments are half-open. A point on a boundary belongs to the later segment, and x at
            // right() leaves selected at -1.
            if (x >= segmentLeft(i) && x < segmentLeft(i + 1)) selected = i;
        }
        notifySelected(x, selected);
    }

    @Override
    protected void notifySelected(float x, int index) {
        if (listener == null) return;
        String text = "";
        // In a night the text is the segment's minutes, such as "45". In day mode it is the slot's
        // label. With nothing selected it stays empty.
        if (index >= 0) text = days != null ? label(index) : String.valueOf(minutes[index]);
        listener.onSlide(index, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (days != null) {
            super.onDraw(canvas);
            return;
        }
        float t = top(), b = bottom();
        float band = (b - t) / 4;
        for (int i = 0; i < stages.length; i++) {
            // Codes outside 0 to 3 are clamped, so 5 draws as awake and -1 as deep.
            int stage = Math.max(0, Math.min(3, stages[i]));
            stagePaint.setColor(i == selected ? touchPaint.getColor() : COLORS[stage]);
            // Stage 0 goes in the bottom band and stage 3 in the top one. With top 0 and bottom
            // 200, band is 50, so stage 1 spans y 100 to 150.
            float y = t + band * (3 - stage);
            canvas.drawRect(segmentLeft(i), y, segmentLeft(i + 1), y + band, stagePaint);
        }
        canvas.drawText(startText, left(), b + 14 * density, textPaint);
        // Ends the end label at right(). Alignment is set back to LEFT right after, so later text
        // drawn with textPaint is not right-aligned.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(endText, right(), b + 14 * density, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void drawSlot(Canvas canvas, int i, float x, float w, Paint paint) {
        SleepInfo s = days.get(i);
        int[] parts = {s.deepSleep, s.lightSleep, s.rapidEyeMovement, s.awake, s.nap};
        float y = bottom();
        for (int k = 0; k < parts.length; k++) {
            // Zero or negative parts leave y unchanged, so the next part sits directly on the last
            // one drawn.
            if (parts[k] <= 0) continue;
            // With axisMax 600, a 120 px plot and 300 deep minutes, the deep block is 60 px tall.
            float top = y - (bottom() - top()) * parts[k] / axisMax();
            stagePaint.setColor(i == selected ? touchPaint.getColor() : COLORS[k]);
            canvas.drawRect(x + w * 0.2f, top, x + w * 0.8f, y, stagePaint);
            y = top;
        }
    }
}
