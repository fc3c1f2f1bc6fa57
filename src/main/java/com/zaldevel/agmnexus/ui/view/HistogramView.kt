package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Bar chart of daily values (hours of a day, or days of a week or month). A touch position picks
 * the bar under it, draws it in the touch colour and reports it to the sliding listener.
 */
class HistogramView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun interface OnSlidingListener {
        fun onSliding(touchX: Float, index: Int, title: String, value: Float)
    }

    private var values = FloatArray(0)
    private var labels: Array<out String?> = emptyArray()
    private var type = 1
    private var divisor = 1
    private var maxText = ""
    private var defaultColor = Color.GRAY
    private var touchColor = Color.RED
    private var listener: OnSlidingListener? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 10f * resources.displayMetrics.scaledDensity
    }

    /** The x of the last touch, or -1 for none. */
    var touchPos = -1f
        @JvmName("touchPosValue") set(value) {
            field = value
            notifySelection()
        }

    fun setTouchPos(x: Float) {
        touchPos = x
    }

    fun setOnSlidingListener(listener: OnSlidingListener?) {
        this.listener = listener
    }

    fun setDefaultColor(colorRes: Int) {
        defaultColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setTouchColor(colorRes: Int) {
        touchColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setMaxText(text: String) {
        maxText = text
        invalidate()
    }

    fun setData(values: FloatArray, labels: Array<out String?>, type: Int) {
        setDistanceData(values, labels, type, 1, false)
    }

    /** Distances are shown divided by [divisor] (1000 for km, 1610 for miles) when [convert] is set. */
    fun setDistanceData(values: FloatArray, labels: Array<out String?>, type: Int, divisor: Int, convert: Boolean) {
        this.values = values.copyOf()
        this.labels = labels
        this.type = type
        this.divisor = if (convert && divisor > 0) divisor else 1
        touchPos = -1f
        invalidate()
    }

    fun clearData() {
        values = FloatArray(0)
        labels = emptyArray()
        invalidate()
    }

    fun reset() {
        touchPos = -1f
        invalidate()
    }

    private fun indexAt(x: Float): Int {
        if (values.isEmpty() || width == 0 || x < 0) return -1
        return (x / width * values.size).toInt().coerceIn(0, values.size - 1)
    }

    private fun notifySelection() {
        val index = indexAt(touchPos)
        val title = if (index >= 0) labels.getOrNull(index) ?: "" else ""
        val value = if (index >= 0) values[index] / divisor else 0f
        listener?.onSliding(touchPos, index, title, value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty() || width == 0) return
        val max = values.max().takeIf { it > 0f } ?: 1f
        val slot = width.toFloat() / values.size
        val chartHeight = height - textPaint.textSize * 2
        val selected = indexAt(touchPos)
        for (i in values.indices) {
            barPaint.color = if (i == selected) touchColor else defaultColor
            val top = chartHeight * (1 - values[i] / max) + textPaint.textSize
            canvas.drawRect(i * slot + slot * 0.2f, top, (i + 1) * slot - slot * 0.2f, chartHeight + textPaint.textSize, barPaint)
        }
        if (maxText.isNotEmpty()) canvas.drawText(maxText, 0f, textPaint.textSize, textPaint)
    }
}
