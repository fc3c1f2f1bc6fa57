/*
 * Draws ECG samples as a polyline over a pink grid. Callers push Y values that are already scaled
 * with setLinePoint. addPoint decides what is kept, and onDraw lays the kept points out left to
 * right, one row of maxPointAmount points at a time. The points list is the lock shared by both.
 * Subclasses change the layout by overriding addPoint and rowCount, as ECGAllView does.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电图实时曲线：在网格上画出最近 maxPointAmount 个点，满了之后从头部丢掉 removedPointNum 个点向左滚动。
 * 点的值是已经换算好的 Y 坐标（0..maxYNumber，向下为正）。setLinePoint 可在任意线程调用。
 */
public class ECGView extends View {

    protected final List<Integer> points = new ArrayList<>();
    /**
     * Points per row, which also sets the horizontal step: 500 points on a 1000 px wide view are 2
     * px apart.
     */
    protected int maxPointAmount = 500;
    /**
     * Height of the value range; the full view height maps onto it.
     */
    protected float maxYNumber = 900f;
    protected int removedPointNum = 20;
    /** 每 N 个小格画一条粗网格线 */
    protected int everyNPoint = 5;
    /** 基线的 Y 坐标值 */
    protected int effticeValue = 50;
    /** 每收到 N 个点刷新一次 */
    protected int everyNPointRefresh = 1;
    protected String title = "";
    /**
     * Points added since the last clear, used only to pace redraws.
     */
    private int received;

    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint boldGridPaint = new Paint();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ECGView(Context context) {
        this(context, null);
    }

    public ECGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.2f * density);
        gridPaint.setColor(0xFFF8C8C8);
        gridPaint.setStrokeWidth(0.5f * density);
        boldGridPaint.setColor(0xFFF09090);
        boldGridPaint.setStrokeWidth(1f * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public void setMaxPointAmount(int maxPointAmount) {
        // Kept at 1 or more because onDraw divides by it.
        this.maxPointAmount = Math.max(1, maxPointAmount);
    }

    public void setMaxYNumber(float maxYNumber) {
        this.maxYNumber = maxYNumber;
    }

    public void setRemovedPointNum(int removedPointNum) {
        // At least 1, so a full view always frees room for the next point.
        this.removedPointNum = Math.max(1, removedPointNum);
    }

    public void setEveryNPoint(int everyNPoint) {
        this.everyNPoint = Math.max(1, everyNPoint);
    }

    public void setEffticeValue(int effticeValue) {
        this.effticeValue = effticeValue;
    }

    public void setEveryNPointRefresh(int everyNPointRefresh) {
        this.everyNPointRefresh = Math.max(1, everyNPointRefresh);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        postInvalidate();
    }

    /** 追加一个点 */
    public void setLinePoint(int value) {
        // Points can arrive from a data thread while onDraw runs on the UI thread, so the list is
        // touched only under its own lock. postInvalidate requests a redraw from any thread.
        synchronized (points) {
            addPoint(value);
            received++;
        }
        // With everyNPointRefresh set to 5, points 5, 10, 15 and so on trigger a redraw.
        if (received % everyNPointRefresh == 0) {
            postInvalidate();
        }
    }

    /** 清空曲线 */
    public void clear() {
        synchronized (points) {
            points.clear();
            received = 0;
        }
        postInvalidate();
    }

    protected void addPoint(int value) {
        // When the row is full, the oldest removedPointNum points are dropped before the new one
        // is added. At 500 points with the default 20, the list falls to 480 and then becomes 481,
        // which shifts the curve left.
        if (points.size() >= maxPointAmount) {
            points.subList(0, Math.min(removedPointNum, points.size())).clear();
        }
        points.add(value);
    }

    /** 曲线占用的行数 */
    protected int rowCount() {
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        // Small cell size: 500 points with everyNPoint 5 give 500 / 5 / 5 = 20 cells across, so a
        // 1000 px wide view gets 50 px cells. Every fifth line from the left or top edge is drawn
        // bold.
        float cell = (float) w / (maxPointAmount / (float) everyNPoint / 5f);
        // Cells are never narrower than 4 px.
        if (cell < 4) cell = 4;
        int n = 0;
        for (float x = 0; x <= w; x += cell, n++) {
            canvas.drawLine(x, 0, x, h, n % everyNPoint == 0 ? boldGridPaint : gridPaint);
        }
        n = 0;
        for (float y = 0; y <= h; y += cell, n++) {
            canvas.drawLine(0, y, w, y, n % everyNPoint == 0 ? boldGridPaint : gridPaint);
        }
        int rows = rowCount();
        // Each row gets an equal slice of the value range. A point's Y is its row offset plus its
        // value, scaled to pixels.
        float rowUnits = maxYNumber / rows;
        float scaleY = h / maxYNumber;
        float stepX = (float) w / maxPointAmount;
        Path path = new Path();
        synchronized (points) {
            for (int i = 0; i < points.size(); i++) {
                int row = i / maxPointAmount;
                // Points beyond the last row are not drawn.
                if (row >= rows) break;
                float x = (i % maxPointAmount) * stepX;
                // For example, 9 rows over 900 units in a 900 px tall view put value 50 in row 2
                // at (200 + 50) × 1 = 250 px.
                float y = (row * rowUnits + points.get(i)) * scaleY;
                // Each row starts a new subpath, so the last point of one row is not joined to the
                // first point of the next.
                if (i % maxPointAmount == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        if (!title.isEmpty()) {
            canvas.drawText(title, textPaint.getTextSize() / 2, textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
