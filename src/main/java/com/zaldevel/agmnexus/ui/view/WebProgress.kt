/*
 * Fills the left part of the view with a horizontal gradient, in proportion to progress out of
 * max. setWebProgress and complete both go through the progress setter, which clamps the value and
 * redraws. complete also hides the view, and only show makes it visible again.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * Thin page-load bar above a WebView: a gradient from the start to the end colour, hidden once
 * the page completes.
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var max = 100
    var progress = 0
        set(value) {
            // Keeps the bar within the view: 150 with max 100 is stored as 100.
            field = value.coerceIn(0, max)
            invalidate()
        }
    private var startColor = 0xFF3F9AF8.toInt()
    private var endColor = 0xFF2ECC71.toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setWebProgress(newProgress: Int) {
        progress = newProgress
    }

    fun complete() {
        progress = max
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val right = width * progress.toFloat() / max
        if (right <= 0f) return
        // The gradient ends at the bar's right edge, so the full colour range spans only the
        // filled part. At progress 40 of 100 on a 500 px view, it runs from 0 to 200.
        paint.shader = LinearGradient(0f, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, right, height.toFloat(), paint)
    }
}
