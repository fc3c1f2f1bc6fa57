package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2

/**
 * Round seek bar: the angle of a touch around the centre sets the progress (0 at the top,
 * clockwise).
 */
class CircularSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean)
    }

    var max = 100
    var progress = 0
        private set
    private var listener: OnCircularSeekBarChangeListener? = null
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f * resources.displayMetrics.density
        color = Color.LTGRAY
    }
    private val arc = Paint(track).apply { color = Color.rgb(255, 120, 40) }

    fun setProgress(value: Int) = updateProgress(value, false)

    fun setOnSeekBarChangeListener(listener: OnCircularSeekBarChangeListener?) {
        this.listener = listener
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        progress = value.coerceIn(0, max)
        listener?.onProgressChanged(this, progress, fromUser)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        var degrees = Math.toDegrees(atan2(dx.toDouble(), -dy.toDouble()))
        if (degrees < 0) degrees += 360.0
        updateProgress((degrees / 360.0 * max).toInt(), true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = track.strokeWidth
        val size = minOf(width, height) - half * 2
        val rect = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawOval(rect, track)
        canvas.drawArc(rect, -90f, 360f * progress / max, false, arc)
    }
}
