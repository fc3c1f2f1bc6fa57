package com.zaldevel.agmnexus.view.wheelview

import android.app.Activity
import android.graphics.drawable.Drawable
import com.zaldevel.agmnexus.view.wheelview.widget.TimeWheelLayout

/**
 * Bottom dialog with a time wheel. The listener gets the hour as shown (1-12 in 12-hour mode),
 * minute, second and "true" for AM ("true" as well in 24-hour mode before noon).
 */
class TimePickerDialog(activity: Activity) {

    fun interface OnTimePickedListener {
        fun onTimePicked(hour: Int, minute: Int, second: Int, isAnteMeridiem: String)
    }

    private val timeWheel = TimeWheelLayout(activity)
    private val dialog = PickerDialogFrame(activity, timeWheel) { onConfirm() }
    private var listener: OnTimePickedListener? = null

    val wheelLayout: TimeWheelLayout
        @JvmName("wheelLayoutView") get() = timeWheel

    fun getWheelLayout(): TimeWheelLayout = timeWheel

    fun set24HourFormat(is24Hour: Boolean) = timeWheel.setTimeMode(if (is24Hour) 0 else 2)
    fun setUse24Hour(is24Hour: Boolean) = set24HourFormat(is24Hour)
    fun set24HourMode(is24Hour: Boolean) = set24HourFormat(is24Hour)
    fun setIs24Hour(is24Hour: Boolean) = set24HourFormat(is24Hour)

    fun setOnTimePickedListener(listener: OnTimePickedListener?) {
        this.listener = listener
    }

    fun setOnTimeSelectedListener(listener: OnTimePickedListener?) = setOnTimePickedListener(listener)

    fun setDialogBackground(drawable: Drawable?) = dialog.setBackground(drawable)
    fun setLineColor(drawable: Drawable?) = setDialogBackground(drawable)
    fun setTopBackground(drawable: Drawable?) = setDialogBackground(drawable)
    fun setTitleColor(drawable: Drawable?) = setDialogBackground(drawable)
    fun setBackgroundColor(color: Int) = dialog.setBackgroundColor(color)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private fun onConfirm() {
        listener?.onTimePicked(
            timeWheel.getSelectedHour(), timeWheel.getSelectedMinute(), timeWheel.getSelectedSecond(),
            timeWheel.isAnteMeridiem().toString()
        )
    }
}
