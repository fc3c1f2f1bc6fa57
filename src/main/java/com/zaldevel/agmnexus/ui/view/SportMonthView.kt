/*
 * Draws month cells that mark scheme days with a small yellow dot near the bottom of the cell, on
 * top of the usual selection circle and day-number text. `onDrawScheme` and `onDrawSelected` both
 * reach `drawDot`, which recolors the view's single `paint` on each call. A selected scheme day
 * gets its dot from `onDrawSelected` itself, drawn after the filled circle so that the dot stays
 * visible over it. The text paint is chosen with selection first, then scheme, then current day
 * before current month.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.DensityUtils

class SportMonthView(context: Context) : MonthView(context) {
    private var mRadius = 0
    val paint = Paint()

    /**
     * Centers a dot at (x, y) lifted by a 3dp margin. The radius is a fixed 7px that does not
     * scale with density, while the margin does.
     */
    private fun drawDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        color: Int,
    ) {
        // The margin is converted from dp on every call. For example, at density 2 it is 6px, so a
        // cell bottom at y=300 puts the dot center at 294.
        val bottomMargin = DensityUtils.dp2px(context, 3f).toFloat()
        paint.color = color
        canvas.drawCircle(x, y - bottomMargin, 7f, paint)
    }

    override fun onPreviewHook() {
        // Same radius rule as the other views: 110-px cells give 110/11*4 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
    ) {
        // The dot is anchored at y + mItemHeight and then lifted by the 3dp margin.
        drawDot(canvas, (x + mItemWidth / 2).toFloat(), (y + mItemHeight).toFloat(), ContextCompat.getColor(context, R.color.color_common_yellow))
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // The circle is centered in the cell and uses the radius from onPreviewHook.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(),
            mRadius.toFloat(), mSelectedPaint,
        )
        // The dot is drawn after the circle so that the selection fill does not hide it.
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y)
        }
        return false
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        // The baseline is offset by the row's top y, and cx centers the text horizontally.
        val cy = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        // Selection wins over the scheme, and isCurrentDay() is checked before isCurrentMonth() in both branches.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    calendar.isCurrentDay() -> mCurDayTextPaint
                    calendar.isCurrentMonth() -> mSchemeTextPaint
                    else -> mOtherMonthTextPaint
                })
        } else {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    calendar.isCurrentDay() -> mCurDayTextPaint
                    calendar.isCurrentMonth() -> mCurMonthTextPaint
                    else -> mOtherMonthTextPaint
                })
        }
    }
}
