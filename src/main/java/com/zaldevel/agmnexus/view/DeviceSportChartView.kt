package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Line chart of one workout value (heart rate, pace, cadence...) over the workout's time axis.
 * Type 1 (pace) draws smaller values higher; type 2 (altitude) fills the area under the line.
 */
class DeviceSportChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var xValues: List<Double> = emptyList()
    private var yValues: List<Double> = emptyList()
    private var type = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.rgb(255, 120, 40)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(80, 255, 120, 40)
    }

    fun setData(xValues: List<Double>, yValues: List<Double>) {
        this.xValues = ArrayList(xValues)
        this.yValues = ArrayList(yValues)
        invalidate()
    }

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = minOf(xValues.size, yValues.size)
        if (n < 2 || width == 0 || height == 0) return
        val minX = xValues.take(n).min()
        val maxX = xValues.take(n).max()
        val minY = yValues.take(n).min()
        val maxY = yValues.take(n).max()
        val spanX = if (maxX > minX) maxX - minX else 1.0
        val spanY = if (maxY > minY) maxY - minY else 1.0
        val path = Path()
        for (i in 0 until n) {
            val px = ((xValues[i] - minX) / spanX * width).toFloat()
            val ratio = (yValues[i] - minY) / spanY
            val py = (if (type == 1) ratio * height else (1 - ratio) * height).toFloat()
            if (i == 0) path.moveTo(px, py) else path.lineTo(px, py)
        }
        if (type == 2) {
            val area = Path(path)
            area.lineTo(width.toFloat(), height.toFloat())
            area.lineTo(0f, height.toFloat())
            area.close()
            canvas.drawPath(area, fillPaint)
        }
        canvas.drawPath(path, linePaint)
    }
}
