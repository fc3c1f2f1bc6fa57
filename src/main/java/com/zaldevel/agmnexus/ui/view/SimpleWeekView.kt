package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class SimpleWeekView(context: Context) : WeekView(context) {
    private var mRadius = 0
    val paint = Paint()

    override fun o() {
        // Same integer arithmetic as the month view: a minimum of 55 gives a radius of 20.
        mRadius = Math.min(q, p) / 11 * 4
    }

    override fun t(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
    ) {
    }

    override fun u(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
    ): Boolean {
        canvas.drawCircle(
            x + q / 2.toFloat(),
            p / 2.toFloat(),
            mRadius.toFloat(),
            i,
        )
        return false
    }

    override fun v(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        // cy is r with no row offset, unlike the month view's r + y.
        val cy = r
        val cx = x + q / 2
        // Selection takes priority over the scheme colours.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, k)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    calendar.s() -> l
                    calendar.t() -> j
                    else -> c
                })
        } else {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    calendar.s() -> l
                    calendar.t() -> b
                    else -> c
                })
        }
    }
}
