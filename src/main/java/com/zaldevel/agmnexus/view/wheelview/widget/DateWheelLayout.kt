/*
 * Keeps year, month and day wheels consistent with a start–end date range. The year wheel lists
 * every year in the range. The month and day lists are rebuilt from the selected year and month,
 * so only the boundary years and months are trimmed to the range ends. Each getter turns a wheel
 * position back into a value by adding the first value of that wheel's current list. A year change
 * rebuilds months and then days; a month change rebuilds days only.
 */
package com.zaldevel.agmnexus.view.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zaldevel.agmnexus.view.wheelview.WheelDateUtils
import java.util.Calendar

/**
 * Year, month and day wheels within a date range; the day wheel follows the month's length.
 */
class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val yearWheel = WheelView(context)
    private val monthWheel = WheelView(context)
    private val dayWheel = WheelView(context)
    /**
     * The default range runs from January 1 of the current year through December 31 ten years
     * later.
     */
    private var start = WheelDateUtils.create(Calendar.getInstance().get(Calendar.YEAR), 1, 1)
    private var end = WheelDateUtils.create(start.year + 10, 12, 31)
    /**
     * Linkage flags; the year listener reads resetMonth, and refreshDays reads resetDay on every
     * rebuild.
     */
    private var resetMonth = false
    private var resetDay = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(yearWheel)
        addView(monthWheel)
        addView(dayWheel)
        // Months are rebuilt before days because firstDay and the month length both depend on the
        // selected month.
        yearWheel.setOnValueChangedListener { _, _, _ ->
            if (resetMonth) monthWheel.value = 0
            refreshMonths()
            refreshDays()
        }
        monthWheel.setOnValueChangedListener { _, _, _ -> refreshDays() }
        // Every wheel still sits at position 0 here, so setRange's selected() gives the start date
        // and the wheels open on it.
        setRange(start, end)
    }

    /**
     * Captures the current date before the bounds change, then re-applies it against the new
     * bounds. Dates outside the new range are clamped position by position by WheelView.
     */
    fun setRange(start: WheelDateUtils, end: WheelDateUtils) {
        val current = selected()
        this.start = start
        this.end = end
        yearWheel.setData((start.year..end.year).toList())
        monthWheel.setData((1..12).toList())
        setDefaultValue(current)
    }

    /**
     * Each position is an offset from the first value of its list. Example: start 2024-03-10 and
     * date 2024-05-02. The year position is 0. Months run 3..12, so the month position is 2. Days
     * run 1..31, so the day position is 1. Negative offsets clamp to 0.
     */
    fun setDefaultValue(date: WheelDateUtils) {
        yearWheel.setCurrentPosition(date.year - start.year)
        refreshMonths()
        monthWheel.setCurrentPosition(date.month - firstMonth())
        refreshDays()
        dayWheel.setCurrentPosition(date.day - firstDay())
    }

    /** Whether turning the year (month) wheel puts the month and day (day) back to the first. */
    fun setLinkage(month: Boolean, day: Boolean) {
        resetMonth = month
        resetDay = day
    }

    fun getYearWheelView(): WheelView = yearWheel

    fun getSelectedYear(): Int = start.year + yearWheel.value

    fun getSelectedMonth(): Int = firstMonth() + monthWheel.value

    fun getSelectedDay(): Int = firstDay() + dayWheel.value

    /**
     * The start month applies only in the start year; lastMonth mirrors this with the end month in
     * the end year.
     */
    private fun firstMonth() = if (getSelectedYear() == start.year) start.month else 1

    private fun lastMonth() = if (getSelectedYear() == end.year) end.month else 12

    /**
     * The start day matters only in the start year and month together; every other month begins at
     * day 1.
     */
    private fun firstDay() = if (getSelectedYear() == start.year && getSelectedMonth() == start.month) start.day else 1

    /**
     * The old position, not the month number, is carried over and capped at the new last index. In
     * a year that begins at March, position 5 shows August. In an end year that stops at May,
     * position 11 drops to 4.
     */
    private fun refreshMonths() {
        val month = monthWheel.value
        monthWheel.setData((firstMonth()..lastMonth()).toList())
        monthWheel.setCurrentPosition(month.coerceAtMost(lastMonth() - firstMonth()))
    }

    private fun selected() = WheelDateUtils.create(getSelectedYear(), getSelectedMonth(), getSelectedDay())

    /**
     * Uses day 1 of the selected month because getActualMaximum needs that month to give its
     * length, for example 29 for February 2024. Calendar months are 0-based, hence the minus one.
     * In the end month, the end date's day replaces the length.
     */
    private fun refreshDays() {
        val calendar = Calendar.getInstance()
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, 1)
        // With resetDay set, every rebuild puts the day at the first position, including rebuilds
        // started by a month change.
        val day = if (resetDay) 0 else dayWheel.value
        val lastDay = if (getSelectedYear() == end.year && getSelectedMonth() == end.month) end.day else calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.setData((firstDay()..lastDay).toList())
        dayWheel.setCurrentPosition(day.coerceAtMost(lastDay - firstDay()))
    }
}
