/*
 * Hour, minute, second and AM/PM wheels with their labels, all added once and shown or hidden by
 * the time mode. The hour list switches between 00–23 and 01–12. selectedHour24 and setHour24
 * convert between a 24-hour value and the hour and meridiem positions, so setTimeMode keeps the
 * same time across a mode change. Every wheel change applies the optional resets of lower units
 * and then reports hour, minute, second and an AM flag to a single listener.
 */
package com.zaldevel.agmnexus.view.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter

/**
 * Hour, minute, second and AM/PM wheels side by side. Time mode 0 and 1 are 24-hour (1 with
 * seconds), 2 and 3 are 12-hour with an AM/PM wheel (3 with seconds).
 */
class TimeWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnTimeMeridiemSelectedListener {
        fun onTimeSelected(hour: Int, minute: Int, second: Int, isAnteMeridiem: String)
    }

    private val hourWheel = WheelView(context)
    private val minuteWheel = WheelView(context)
    private val secondWheel = WheelView(context)
    private val meridiemWheel = WheelView(context)
    private val hourLabel = TextView(context)
    private val minuteLabel = TextView(context)
    private val secondLabel = TextView(context)
    private var timeMode = 0
    private var resetMinute = false
    private var resetSecond = false
    private var listener: OnTimeMeridiemSelectedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The order of addition is the on-screen left-to-right order; each label sits right after
        // its wheel.
        listOf(hourWheel, hourLabel, minuteWheel, minuteLabel, secondWheel, secondLabel, meridiemWheel).forEach { addView(it) }
        // For minutes and seconds, the wheel position equals the value, which getSelectedMinute,
        // getSelectedSecond and setDefaultValue rely on.
        minuteWheel.setData((0..59).map { String.format("%02d", it) })
        secondWheel.setData((0..59).map { String.format("%02d", it) })
        // Position 0 means AM and 1 means PM throughout this class.
        meridiemWheel.setData(listOf("AM", "PM"))
        // The resets happen before notifySelected, so the listener already sees the zeroed minute
        // and second.
        hourWheel.setOnValueChangedListener { _, _, _ ->
            if (resetMinute) minuteWheel.value = 0
            if (resetSecond) secondWheel.value = 0
            notifySelected()
        }
        minuteWheel.setOnValueChangedListener { _, _, _ ->
            if (resetSecond) secondWheel.value = 0
            notifySelected()
        }
        secondWheel.setOnValueChangedListener { _, _, _ -> notifySelected() }
        meridiemWheel.setOnValueChangedListener { _, _, _ -> notifySelected() }
        // Called after the fixed lists are filled. With timeMode still 0, it fills the 00–23 hour
        // list and hides seconds and the AM/PM wheel.
        setTimeMode(0)
    }

    /**
     * Reads the hour under the old mode before switching, then re-applies it under the new one.
     * For example, 3 PM in mode 2 (hour position 2, PM) becomes hour position 15 in mode 0.
     */
    fun setTimeMode(mode: Int) {
        val current = selectedHour24()
        timeMode = mode
        hourWheel.setData(if (is12Hour()) (1..12).map { String.format("%02d", it) } else (0..23).map { String.format("%02d", it) })
        // Only modes 1 and 3 show seconds, and only 2 and 3 count as 12-hour. Any other number
        // behaves like mode 0.
        secondWheel.visibility = if (mode == 1 || mode == 3) VISIBLE else GONE
        secondLabel.visibility = secondWheel.visibility
        meridiemWheel.visibility = if (is12Hour()) VISIBLE else GONE
        setHour24(current)
    }

    fun is12Hour(): Boolean = timeMode == 2 || timeMode == 3

    fun setTimeLabel(hour: CharSequence?, minute: CharSequence?, second: CharSequence?) {
        hourLabel.text = hour
        minuteLabel.text = minute
        secondLabel.text = second
    }

    fun setLabels(hour: CharSequence?, minute: CharSequence?, second: CharSequence?) = setTimeLabel(hour, minute, second)

    /**
     * Takes the hour as 0–23 and converts it for the current mode. Minute and second positions
     * equal their values and are clamped to 0–59.
     */
    fun setDefaultValue(time: TimeFormatter) {
        setHour24(time.hour)
        minuteWheel.setCurrentPosition(time.minute)
        secondWheel.setCurrentPosition(time.second)
    }

    /** Whether turning the hour (minute) wheel puts the minute and second (second) back to 0. */
    fun setLinkageReset(minute: Boolean, second: Boolean) {
        resetMinute = minute
        resetSecond = second
    }

    fun setLinkage(minute: Boolean, second: Boolean) = setLinkageReset(minute, second)
    fun setScrollOptions(minute: Boolean, second: Boolean) = setLinkageReset(minute, second)
    fun setAnimated(minute: Boolean, second: Boolean) = setLinkageReset(minute, second)

    /**
     * The meridiem wheel is left out, so it keeps whatever wrapping it already has.
     */
    fun setCyclicEnabled(cyclic: Boolean) {
        listOf(hourWheel, minuteWheel, secondWheel).forEach { it.setCyclicEnabled(cyclic) }
    }

    fun getMeridiemWheelView(): WheelView = meridiemWheel

    fun setOnTimeMeridiemSelectedListener(listener: OnTimeMeridiemSelectedListener?) {
        this.listener = listener
    }

    /** The hour as the wheel shows it: 1-12 in 12-hour mode, else 0-23. */
    fun getSelectedHour(): Int = if (is12Hour()) hourWheel.value + 1 else hourWheel.value

    fun getSelectedMinute(): Int = minuteWheel.value

    /**
     * Hidden seconds read as 0, so modes 0 and 2 report whole minutes.
     */
    fun getSelectedSecond(): Int = if (secondWheel.visibility == VISIBLE) secondWheel.value else 0

    /**
     * Always true in the 24-hour modes, where no meridiem wheel is shown.
     */
    fun isAnteMeridiem(): Boolean = !is12Hour() || meridiemWheel.value == 0

    /**
     * h % 12 maps 12 to 0. So 12 AM gives 0, 12 PM gives 12, and 1 PM gives 13.
     */
    private fun selectedHour24(): Int {
        if (!is12Hour()) return hourWheel.value
        val h = hourWheel.value + 1
        return if (meridiemWheel.value == 0) h % 12 else h % 12 + 12
    }

    private fun setHour24(hour: Int) {
        if (is12Hour()) {
            // Hours 0 and 12 both show as 12 (position 11), differing only in meridiem. Hour 13
            // shows as 1 (position 0) with PM.
            hourWheel.setCurrentPosition((if (hour % 12 == 0) 12 else hour % 12) - 1)
            meridiemWheel.setCurrentPosition(if (hour < 12) 0 else 1)
        } else {
            hourWheel.setCurrentPosition(hour)
        }
    }

    private fun notifySelected() {
        // The AM flag is sent as the text "true" or "false" to fit the listener's String
        // parameter.
        listener?.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond(), isAnteMeridiem().toString())
    }
}
