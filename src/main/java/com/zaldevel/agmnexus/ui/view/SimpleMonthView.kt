package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class SimpleMonthView(context: Context) : MonthView(context) {
    private var mRadius = 0
    val paint = Paint()

    override fun p() {
        // Integer division runs before the multiply: a minimum of 55 gives 55 / 11 = 5, then 20; a
        // minimum of 60 also gives 20.
        mRadius = Math.min(q, p) / 11 * 4
    }

    /**
     * Left empty, so nothing extra is drawn for days that have a scheme.
     */
    override fun t(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
    ) {
    }

    override fun u(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // The circle is centred at x + q / 2, y + p / 2 with the radius computed in p().
        canvas.drawCircle(
            (x + q / 2).toFloat(),
            (y + p / 2).toFloat(),
            mRadius.toFloat(),
            i,
        )
        return false
    }

    override fun v(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cy = r + y
        val cx = x + q / 2
        // Selection takes priority, so a selected day with a scheme still uses k.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, k)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy,
                when {
                    // The s() check comes before t(), so a day matching both uses l.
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
