/*
 * Shows a whole recording without scrolling. Points fill row after row and stop being kept once
 * every row is full; with the defaults that is 500 × 9 = 4500 points.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 心电报告全图：不滚动，每 maxPointAmount 个点换一行，行数为 maxYNumber / 100
 * （每行 100 个 Y 单位，点值以 effticeValue 为中心）。
 */
public class ECGAllView extends ECGView {

    public ECGAllView(Context context) {
        super(context);
    }

    public ECGAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int rowCount() {
        // Each row spans twice the baseline value: 900 / (50 × 2) = 9 rows with the defaults, and
        // never fewer than 1.
        return Math.max(1, Math.round(maxYNumber / (effticeValue * 2)));
    }

    @Override
    protected void addPoint(int value) {
        if (points.size() < maxPointAmount * rowCount()) {
            points.add(value);
        }
    }
}
