/*
 * Draws a semicircular gauge: a track over the upper half of the inset oval, and a fill from its
 * left end sweeping clockwise by 180 degrees times the progress fraction. Colours, stroke width in
 * dp and the animated flag are read from styled attributes in init. When animated, setProgress
 * replays the fill through a ValueAnimator whose listener stores each value and requests a redraw;
 * otherwise it redraws at once.
 */
package com.zaldevel.agmnexus.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R

class ArcProgressView(context: Context?, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    private var progress = 0f
    private var centerY = 0f
    private var centerX = 0f
    private val paint: Paint = Paint()
    private val animator = ValueAnimator()
    private var animatedProgress = progress
    private var trackColor = 0
    private var fillingColor = 0
    /**
     * Also becomes the animator's duration, so it applies from the next animated setProgress.
     */
    var duration: Long = 250
        set(value) {
            field = value
            animator.duration = value
            postInvalidate()
        }
    private var strokeWidth = 0
    private var animated = false

    private fun updateAnimatedValue(animator: ValueAnimator) {
        animatedProgress = animator.animatedValue as Float
        postInvalidate()
    }

    private fun dpToPx(dp: Int): Int {
        val density = this.context.resources.displayMetrics.density
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5 + 0.5, giving 28.
        return (dp * density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centerX = width / 2f
        centerY = height / 2f
        // Inset by half the stroke width so the stroke lies inside the view bounds.
        val rectF = RectF().apply {
            left = 0 + paint.strokeWidth / 2
            top = 0 + paint.strokeWidth / 2
            right = width - paint.strokeWidth / 2
            bottom = height - paint.strokeWidth / 2
        }
        paint.color = trackColor
        canvas.drawArc(rectF, 0f, -180f, false, paint)
        paint.color = fillingColor
        val p = if (animated) animatedProgress else progress
        // Progress is a fraction: 0.5 sweeps 90 degrees, and anything above 1 is clamped to 180.
        val sweep: Float = 180 * p
        canvas.drawArc(rectF, -180f, sweep.coerceIn(0f, 180f), false, paint)
    }

    fun setFullProgress(fillingColor: Int) {
        this.fillingColor = fillingColor
        // 100 is clamped to a full 180-degree sweep in onDraw; cancelling first stops a running
        // animation from replacing animatedProgress.
        progress = 100f
        animator.cancel()
        animatedProgress = progress
        invalidate()
    }

    fun getProgress(): Float = progress

    fun setProgress(progress: Float) {
        this.progress = progress
        // Values from 0.98 up to just under 1 are held at 0.98, e.g. 0.995 draws 176.4 degrees
        // instead of 179.1.
        if (this.progress >= 0.98f && this.progress < 1f) {
            this.progress = 0.98f
        }
        if (animated) {
            // Each animated call starts the fill again from zero rather than from the previous
            // value.
            animatedProgress = 0.0f
            animator.setFloatValues(0.0f, this.progress)
            animator.start()
        } else {
            invalidate()
        }
    }

    fun setFillingColor(fillingColor: Int) {
        this.fillingColor = fillingColor
    }

    init {
        val array: TypedArray = context!!.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ArcProgressView, 0, 0
        )
        // Attributes are read by index within the styleable; index 3 is the stroke width in dp,
        // defaulting to 10.
        trackColor = array.getColor(1, ContextCompat.getColor(context, R.color.black_5))
        fillingColor = array.getColor(2, ContextCompat.getColor(context, R.color.active_color))
        strokeWidth = array.getColor(3, 10)
        animated = array.getBoolean(0, false)
        array.recycle()
        paint.strokeWidth = dpToPx(strokeWidth).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = ContextCompat.getColor(context, R.color.common_bg_color)
        animator.interpolator = LinearInterpolator()
        animator.setFloatValues(animatedProgress, progress)
        animator.duration = duration
        animator.addUpdateListener { updateAnimatedValue(it) }
    }
}
