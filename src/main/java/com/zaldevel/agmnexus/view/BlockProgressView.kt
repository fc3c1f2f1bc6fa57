/*
 * Draws a horizontal stacked bar of up to five segments laid left to right, each as wide as its
 * value's share of the five values' sum. setProgress and setProgressAndColors turn the values into
 * fractions and choose colours, showEmptyState repaints the same layout in one empty colour, and
 * onDraw reads the fractions and paints. The outer ends of the occupied part of the bar are
 * rounded while each join between non-zero neighbours is squared. Fractions and paints persist
 * between calls, so a call whose values sum to zero keeps the previous bar.
 */
package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.AppUtils

class BlockProgressView(context: Context?, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    /**
     * Share of the view width taken by each segment, in order; after a call with a non-zero total
     * they add up to 1, e.g. values 1, 1, 2, 0, 0 give 0.25, 0.25, 0.5, 0, 0. A zero fraction
     * draws a zero-width segment and is also what onDraw tests to decide which segment ends are
     * outermost.
     */
    private var segmentFraction1 = 0f
    private var segmentFraction2 = 0f
    private var segmentFraction3 = 0f
    private var segmentFraction4 = 0f
    private var segmentFraction5 = 0f

    private var empty = false
    private val segmentPaint1 = Paint()
    private val segmentPaint2 = Paint()
    private val segmentPaint3 = Paint()
    private val segmentPaint4 = Paint()
    private val segmentPaint5 = Paint()
    /**
     * Fixed pixel radii, not scaled by screen density, passed to every drawRoundRect call.
     */
    private val cornerRadiusX = 100f
    private val cornerRadiusY = 100f

    /**
     * All five paints fill their shapes with anti-aliasing; colours are applied later by the
     * setters or showEmptyState.
     */
    init {
        segmentPaint1.isAntiAlias = true
        segmentPaint1.strokeCap = Paint.Cap.SQUARE
        segmentPaint1.style = Paint.Style.FILL
        segmentPaint2.isAntiAlias = true
        segmentPaint2.strokeCap = Paint.Cap.SQUARE
        segmentPaint2.style = Paint.Style.FILL
        segmentPaint3.isAntiAlias = true
        segmentPaint3.strokeCap = Paint.Cap.SQUARE
        segmentPaint3.style = Paint.Style.FILL
        segmentPaint4.isAntiAlias = true
        segmentPaint4.strokeCap = Paint.Cap.SQUARE
        segmentPaint4.style = Paint.Style.FILL
        segmentPaint5.isAntiAlias = true
        segmentPaint5.strokeCap = Paint.Cap.SQUARE
        segmentPaint5.style = Paint.Style.FILL
    }

    /**
     * Resolves the five chart colour resources; setProgress uses this, which also replaces the
     * empty colour left by showEmptyState.
     */
    private fun applyDefaultColors() {
        segmentPaint1.color = ContextCompat.getColor(
            context,
            R.color.chart_color_1
        )
        segmentPaint2.color = ContextCompat.getColor(
            context,
            R.color.chart_color_2
        )
        segmentPaint3.color = ContextCompat.getColor(
            context,
            R.color.chart_color_3
        )
        segmentPaint4.color = ContextCompat.getColor(
            context,
            R.color.chart_color_4
        )
        segmentPaint5.color = ContextCompat.getColor(
            context,
            R.color.chart_color_5
        )
    }

    /**
     * Takes colour resource ids, not colour values: each is resolved through ContextCompat and
     * assigned in its own AppUtils.safeRun block.
     */
    private fun setSegmentColors(color1: Int, color2: Int, color3: Int, color4: Int, color5: Int) {
        AppUtils.safeRun {
            setSegment1Color(color1)
        }
        AppUtils.safeRun {
            setSegment2Color(color2)
        }
        AppUtils.safeRun {
            setSegment3Color(color3)
        }
        AppUtils.safeRun {
            setSegment4Color(color4)
        }
        AppUtils.safeRun {
            setSegment5Color(color5)
        }
    }

    private fun setSegment1Color(color: Int) {
        segmentPaint1.color = ContextCompat.getColor(context, color)
    }

    private fun setSegment2Color(color: Int) {
        segmentPaint2.color = ContextCompat.getColor(context, color)
    }

    private fun setSegment3Color(color: Int) {
        segmentPaint3.color = ContextCompat.getColor(context, color)
    }

    private fun setSegment4Color(color: Int) {
        segmentPaint4.color = ContextCompat.getColor(context, color)
    }

    private fun setSegment5Color(color: Int) {
        segmentPaint5.color = ContextCompat.getColor(context, color)
    }

    /**
     * Switches the bar to a uniform colour: each paint is reset to default settings and then given
     * the same empty colour resource, so the segments can no longer be told apart.
     */
    fun showEmptyState() {
        empty = true
        segmentPaint1.reset()
        segmentPaint2.reset()
        segmentPaint3.reset()
        segmentPaint4.reset()
        segmentPaint5.reset()
        // Fractions are left unchanged, so the last proportions are redrawn in the empty colour.
        // With no earlier data the first segment spans the whole bar.
        if (segmentFraction1 == 0f && segmentFraction2 == 0f && segmentFraction3 == 0f && segmentFraction4 == 0f && segmentFraction5 == 0f) {
            segmentFraction1 = 1f
        }
        segmentPaint1.color = ContextCompat.getColor(
            context,
            R.color.step_bar_empty_color
        )
        segmentPaint2.color = ContextCompat.getColor(context, R.color.step_bar_empty_color)
        segmentPaint3.color = ContextCompat.getColor(context,
            R.color.step_bar_empty_color)
        segmentPaint4.color = ContextCompat.getColor(context,
            R.color.step_bar_empty_color)
        segmentPaint5.color = ContextCompat.getColor(context,
            R.color.step_bar_empty_color)
        // postInvalidate only queues the redraw, so this can be called from a thread other than
        // the UI thread.
        postInvalidate()
    }

    /**
     * The 1f factor keeps the division in floating point: with 2, 1, 1, 0, 0 the total is 4 and
     * the fractions are 0.5, 0.25, 0.25, 0, 0. A zero total, from all zeros or from values that
     * cancel such as 3 and -3, leaves the earlier fractions and colours in place yet still
     * redraws.
     */
    fun setProgress(progress1: Int = 0, progress2: Int = 0, progress3: Int = 0, progress4: Int = 0, progress5: Int = 0) {
        val total = progress1 + progress2 + progress3 + progress4 + progress5
        if (total != 0) {
            segmentFraction1 = 1f * progress1 / total
            segmentFraction2 = 1f * progress2 / total
            segmentFraction3 = 1f * progress3 / total
            segmentFraction4 = 1f * progress4 / total
            segmentFraction5 = 1f * progress5 / total
            applyDefaultColors()
        }
        invalidate()
    }

    /**
     * Same fraction computation as setProgress, but the five trailing arguments are colour
     * resource ids applied per segment instead of the default chart colours; a zero total ignores
     * them too.
     */
    fun setProgressAndColors(
        progress1: Int, progress2: Int, progress3: Int, progress4: Int, progress5: Int,
        color1: Int, color2: Int, color3: Int, color4: Int, color5: Int
    ) {
        val total = progress1 + progress2 + progress3 + progress4 + progress5
        if (total != 0) {
            segmentFraction1 = 1f * progress1 / total
            segmentFraction2 = 1f * progress2 / total
            segmentFraction3 = 1f * progress3 / total
            segmentFraction4 = 1f * progress4 / total
            segmentFraction5 = 1f * progress5 / total
            setSegmentColors(color1, color2, color3, color4, color5)
        }
        invalidate()
    }

    // Each segment is drawn as a rounded rect; where it touches a neighbour,
    // the half on that side is overdrawn as a plain rect to square the edge.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Segment 1 spans from 0 to fraction1 of the width, e.g. 0 to 50 on a 200-pixel view with
        // fraction 0.25; its left edge is always the bar's left end, so it stays rounded there.
        var segmentRect1 = RectF(
            0f,
            0f,
            segmentFraction1 * width,
            height.toFloat()
        )
        canvas.save()

        // When no other segment is non-zero this is the whole bar, rounded at both ends; otherwise
        // the right half, 25 to 50 in the example, is repainted as a plain rect so it meets
        // segment 2 squarely.
        if (segmentFraction2 == 0f && segmentFraction3 == 0f && segmentFraction4 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect1,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint1
            )
        } else {
            canvas.drawRoundRect(
                segmentRect1,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint1
            )
            canvas.drawRect(
                (segmentRect1.left + segmentRect1.right) / 2,
                segmentRect1.top,
                segmentRect1.right,
                segmentRect1.bottom,
                segmentPaint1
            )
        }
        canvas.save()

        // Each later segment starts where the sum of the earlier fractions ends, so the segments
        // tile the width without gaps.
        var segmentRect2 = RectF(
            segmentFraction1 * width,
            0f,
            segmentFraction1 * width + segmentFraction2 * width,
            height.toFloat()
        )
        canvas.save()
        // Four cases: the only non-zero segment is fully rounded; with segment 1 zero it is the
        // leftmost, so only its right half is squared; with segments 3 to 5 zero it is the
        // rightmost, so only its left half is squared; otherwise both ends join neighbours and a
        // plain rect is drawn. Branch order matters because the first case also satisfies the
        // later tests.
        if (segmentFraction1 == 0f && segmentFraction3 == 0f && segmentFraction4 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect2,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint2
            )
        } else if (segmentFraction1 == 0f) {
            canvas.drawRoundRect(
                segmentRect2,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint2
            )
            canvas.drawRect(
                (segmentRect2.left + segmentRect2.right) / 2,
                segmentRect2.top,
                segmentRect2.right,
                segmentRect2.bottom,
                segmentPaint2
            )
        } else if (segmentFraction3 == 0f && segmentFraction4 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect2,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint2
            )
            canvas.drawRect(
                segmentRect2.left,
                segmentRect2.top,
                (segmentRect2.right + segmentRect2.left) / 2,
                segmentRect2.bottom,
                segmentPaint2
            )
        } else {
            canvas.drawRect(segmentRect2, segmentPaint2)
        }
        canvas.save()

        var segmentRect3 = RectF(
            segmentFraction1 * width + segmentFraction2 * width,
            0f,
            segmentFraction1 * width + segmentFraction2 * width + segmentFraction3 * width, height.toFloat()
        )
        canvas.save()
        // Same four cases as segment 2, with segments 1 and 2 deciding whether it is leftmost and
        // segments 4 and 5 whether it is rightmost. For fractions 0, 0, 0.6, 0.4, 0 it is
        // leftmost: rounded on the left, squared on the right half.
        if (segmentFraction1 == 0f && segmentFraction2 == 0f && segmentFraction4 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect3,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint3
            )
        } else if (segmentFraction1 == 0f && segmentFraction2 == 0f) {
            canvas.drawRoundRect(
                segmentRect3,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint3
            )
            canvas.drawRect(
                (segmentRect3.left + segmentRect3.right) / 2,
                segmentRect3.top,
                segmentRect3.right,
                segmentRect3.bottom,
                segmentPaint3
            )
        } else if (segmentFraction4 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect3,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint3
            )
            canvas.drawRect(
                segmentRect3.left,
                segmentRect3.top,
                (segmentRect3.right + segmentRect3.left) / 2,
                segmentRect3.bottom,
                segmentPaint3
            )
        } else {
            canvas.drawRect(segmentRect3, segmentPaint3)
        }

        canvas.save()

        var segmentRect4 = RectF(
            segmentFraction1 * width + segmentFraction2 * width + segmentFraction3 * width,
            0f,
            segmentFraction1 * width + segmentFraction2 * width + segmentFraction3 * width + segmentFraction4 * width, height.toFloat()
        )
        canvas.save()
        // Same pattern again: segments 1 to 3 decide whether it is leftmost and segment 5 whether
        // it is rightmost; with 0, 0, 0.6, 0.4, 0, segment 4 ends the bar and keeps its right end
        // rounded while its left half is squared.
        if (segmentFraction1 == 0f && segmentFraction2 == 0f && segmentFraction3 == 0f && segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect4,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint4
            )
        } else if (segmentFraction1 == 0f && segmentFraction2 == 0f && segmentFraction3 == 0f) {
            canvas.drawRoundRect(
                segmentRect4,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint4
            )
            canvas.drawRect(
                (segmentRect4.left + segmentRect4.right) / 2,
                segmentRect4.top,
                segmentRect4.right,
                segmentRect4.bottom,
                segmentPaint4
            )
        } else if (segmentFraction5 == 0f) {
            canvas.drawRoundRect(
                segmentRect4,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint4
            )
            canvas.drawRect(
                segmentRect4.left,
                segmentRect4.top,
                (segmentRect4.right + segmentRect4.left) / 2,
                segmentRect4.bottom,
                segmentPaint4
            )
        } else {
            canvas.drawRect(segmentRect4, segmentPaint4)
        }
        canvas.save()

        var segmentRect5 = RectF(
            segmentFraction1 * width + segmentFraction2 * width + segmentFraction3 * width + segmentFraction4 * width,
            0f,
            segmentFraction1 * width + segmentFraction2 * width + segmentFraction3 * width + segmentFraction4 * width + segmentFraction5 * width, height.toFloat()
        )
        canvas.save()
        // Segment 5 can only be the rightmost, so it is either the whole bar or rounded on the
        // right with its left half squared.
        if (segmentFraction1 == 0f && segmentFraction2 == 0f && segmentFraction3 == 0f && segmentFraction4 == 0f) {
            canvas.drawRoundRect(
                segmentRect5,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint5
            )
        } else {
            canvas.drawRoundRect(
                segmentRect5,
                cornerRadiusX,
                cornerRadiusY,
                segmentPaint5
            )
            canvas.drawRect(
                segmentRect5.left,
                segmentRect5.top,
                (segmentRect5.right + segmentRect5.left) / 2,
                segmentRect5.bottom,
                segmentPaint5
            )
        }
        canvas.save()
    }
}
