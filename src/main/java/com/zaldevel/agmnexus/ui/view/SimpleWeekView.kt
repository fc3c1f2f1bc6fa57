/*
 * Draws the single-row week strip for the calendar library's WeekView. It uses the same radius
 * rule, selection circle and paint priority as the month cell renderer. Because the strip has one
 * row, the library passes only x, and every vertical position comes straight from mItemHeight or
 * mTextBaseLine. `onPreviewHook` must run before `onDrawSelected` so that mRadius is set.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class SimpleWeekView(context: Context) : WeekView(context) {
    private var mRadius = 0
    val paint = Paint()

    override fun onPreviewHook() {
        // Integer rounding as in the month view: for 80x90 cells, 80/11 = 7 and 7*4 = 28.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
    ) {
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
    ): Boolean {
        // `2.toFloat()` binds before the division, so the center uses float math. With mItemWidth
        // 75, the center is x + 37.5, where the month view's integer math gives x + 37.
        canvas.drawCircle(
            x + mItemWidth / 2.toFloat(),
            mItemHeight / 2.toFloat(),
            mRadius.toFloat(),
            mSelectedPaint,
        )
        return false
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        // cy is mTextBaseLine with no row offset, unlike the month view's mTextBaseLine + y.
        val cy = mTextBaseLine
        val cx = x + mItemWidth / 2
        // Selection takes priority over the scheme. In both of the other branches isCurrentDay()
        // is tested before isCurrentMonth().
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
