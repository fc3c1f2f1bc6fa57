package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Ring split into five coloured arcs, one per heart-rate zone, each as long as its share of the
 * total.
 */
class RoundProgress2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var values = IntArray(0)
    private var colors = IntArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10f * resources.displayMetrics.density
    }

    /** Five arc lengths, then the five colour resources that draw them. */
    fun setProgressAndColors(p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, c1: Int, c2: Int, c3: Int, c4: Int, c5: Int) {
        values = intArrayOf(p1, p2, p3, p4, p5)
        colors = intArrayOf(c1, c2, c3, c4, c5).map { ContextCompat.getColor(context, it) }.toIntArray()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth
        val size = minOf(width, height) - half * 2
        val rect = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val total = values.sum()
        if (total <= 0) {
            paint.color = Color.LTGRAY
            canvas.drawOval(rect, paint)
            return
        }
        var start = -90f
        for (i in values.indices) {
            val sweep = 360f * values[i] / total
            paint.color = colors[i]
            canvas.drawArc(rect, start, sweep, false, paint)
            start += sweep
        }
    }
}
