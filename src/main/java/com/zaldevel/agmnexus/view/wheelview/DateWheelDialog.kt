package com.zaldevel.agmnexus.view.wheelview

import android.app.Activity
import com.zaldevel.agmnexus.view.wheelview.widget.DateWheelLayout

/**
 * Bottom dialog with a date wheel. The listener gets year, month (1-12) and day.
 */
class DateWheelDialog(activity: Activity) {

    fun interface OnDatePickedListener {
        fun onDatePicked(year: Int, month: Int, day: Int)
    }

    private val dateWheel = DateWheelLayout(activity)
    private val dialog = PickerDialogFrame(activity, dateWheel) { onConfirm() }
    private var listener: OnDatePickedListener? = null

    fun getWheelLayout(): DateWheelLayout = dateWheel

    fun setBackgroundColor(color: Int) = dialog.setBackgroundColor(color)

    fun setOnDatePickedListener(listener: OnDatePickedListener?) {
        this.listener = listener
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private fun onConfirm() {
        listener?.onDatePicked(dateWheel.getSelectedYear(), dateWheel.getSelectedMonth(), dateWheel.getSelectedDay())
    }
}
