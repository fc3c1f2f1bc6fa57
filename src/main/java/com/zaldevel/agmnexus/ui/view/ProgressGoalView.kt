/*
 * Draws a horizontal progress bar as two 10px-wide lines at y=10: a full-width background line,
 * then a line in `color` whose length is the view width times `value`. `update` stores the new
 * fraction and color and schedules a redraw, and `onDraw` reads those fields and reuses one Paint
 * for both lines. `onMeasure` uses the 400x400 defaults only on an axis measured AT_MOST.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProgressGoalView : View {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 10f
        mPaint.style = Paint.Style.FILL
        mWidth = 400
        mHeight = 400
    }

    val mPaint = Paint()
    var mWidth = 0
    var mHeight = 0
    var value = 0f
    var color = 0

    /**
     * `value` is treated as a fraction of the width, so 0.5f on a 600px-wide view ends the colored
     * line at x=300.
     */
    fun update(progressValue: Float, progressColor: Int) {
        color = progressColor
        value = progressValue
        
        postInvalidate() // support multi-thread call
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制背景进度线
        mPaint.color = 968210104
        canvas.drawLine(0f, 10f, width.toFloat(), 10f, mPaint)

        // 绘制进度线
        mPaint.color = color
        // The colored line is drawn second, so it covers the background line from x=0.
        canvas.drawLine(0f, 10f, width * value, 10f, mPaint)

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // On an AT_MOST axis, such as wrap_content, the size comes from mWidth/mHeight and not
        // from the parent's offered size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mHeight)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
