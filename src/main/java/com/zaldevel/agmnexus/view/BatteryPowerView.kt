package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Battery outline filled to the watch's charge level (0-100); red at 20 or below.
 */
class BatteryPowerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var power = 0
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.GRAY
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setPower(power: Int) {
        this.power = power.coerceIn(0, 100)
        invalidate()
    }

    fun getPower(): Int = power

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = outline.strokeWidth
        val capWidth = width * 0.08f
        val body = RectF(stroke, stroke, width - capWidth - stroke, height - stroke)
        canvas.drawRoundRect(body, stroke * 2, stroke * 2, outline)
        canvas.drawRect(body.right, height * 0.3f, width.toFloat(), height * 0.7f, outline)
        fill.color = if (power <= 20) Color.RED else Color.rgb(46, 204, 113)
        val inset = stroke * 2
        canvas.drawRect(body.left + inset, body.top + inset,
            body.left + inset + (body.width() - inset * 2) * power / 100f, body.bottom - inset, fill)
    }
}
