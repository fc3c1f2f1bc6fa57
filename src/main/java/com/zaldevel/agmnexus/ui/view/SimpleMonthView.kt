/*
 * Renders each day cell of a month grid for the calendar library's MonthView. `onPreviewHook`
 * sizes the selection circle from the cell dimensions before cells are drawn. `onDrawSelected`
 * fills that circle, and `onDrawText` centers the day number with a paint chosen from the
 * selected, scheme, current-day and current-month state. The cell origin (x, y), the cell size,
 * the baseline and all the paints come from the base class.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class SimpleMonthView(context: Context) : MonthView(context) {
    private var mRadius = 0
    val paint = Paint()

    override fun onPreviewHook() {
        // Integer math divides before multiplying. For example, 100x120 cells give min 100, then
        // 100/11 = 9, then 9*4 = 36, so the radius is 36 rather than 36.36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
    ) {
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // The circle is centred at x + mItemWidth / 2, y + mItemHeight / 2 with the radius computed in onPreviewHook().
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            mRadius.toFloat(),
            mSelectedPaint,
        )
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
        // The baseline offset is shifted by the cell's top y so that the text lands in this cell's
        // row, and cx is the cell's horizontal center.
        val cy = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        // Selection takes priority, so a selected day with a scheme still uses mSelectTextPaint.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    // The isCurrentDay() check comes before isCurrentMonth(), so a day matching both uses mCurDayTextPaint.
                    calendar.isCurrentDay() -> mCurDayTextPaint
                    // Scheme days inside the shown month get mSchemeTextPaint, and scheme days
                    // carried in from a neighbouring month use mOtherMonthTextPaint.
                    calendar.isCurrentMonth() -> mSchemeTextPaint
                    else -> mOtherMonthTextPaint
                })
        } else {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    calendar.isCurrentDay() -> mCurDayTextPaint
                    // Without a scheme, days of the shown month use the plain mCurMonthTextPaint.
                    calendar.isCurrentMonth() -> mCurMonthTextPaint
                    else -> mOtherMonthTextPaint
                })
        }
    }
}
