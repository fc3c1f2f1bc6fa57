package com.zaldevel.agmnexus.ui.healthy.history

import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import java.util.Calendar

class SleepHistoryInitViewListener(private val minCalendar: Calendar,private val activity: SleepHistoryActivity): CalendarView.OnCalendarSelectListener {
    override fun onCalendarSelect(
        calendar: com.haibin.calendarview.Calendar,
        isClick: Boolean
    ) {
        // The month header follows every selection, clicked or not. Date fields below change only
        // on click.
        activity.calendarMonth = DateUtils.millisecondsToString(calendar.timeInMillis, "yyyy-MM")
        activity.binding.dateHeader.monthText.text =DateTimeUtils.formatLocalized(TimeUtils.string2Millis(activity.calendarMonth, "yyyy-MM"), "yMMM")

        if (isClick)
        {
            activity.calendarDate = DateUtils.calendarToString(calendar)
            activity.date = activity.calendarDate
            // calendarDate in "yyyy-MM-dd" is parsed and re-formatted to keep only "yyyy-MM".
            activity.dateMonth = DateUtils.millisecondsToString(DateUtils.stringToMilliseconds(activity.calendarDate, "yyyy-MM-dd"), "yyyy-MM")
            when (activity.dateType){
                Global.DateType.TODAY -> {
                    // Only the day view updates the day header. Week and month only reload.
                    activity.binding.dateHeader.dayText.text = DateTimeUtils.formatLocalized(calendar.timeInMillis,"yMMMd")
                    activity.loadDayData()
                }
                Global.DateType.WEEK -> activity.loadPeriodData()
                Global.DateType.MONTH ->  activity.loadPeriodData()
            }
            // Runs after loading has started, for every date type.
            activity.afterDateSelected()
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
        // The lower bound is checked first, so an early date shows only its own toast.
        if (calendar.timeInMillis < minCalendar.timeInMillis) {
            ToastHelper.showResToast(R.string.last_two_weeks)
            return
        }
        if (calendar.timeInMillis > System.currentTimeMillis()) {
            ToastHelper.showResToast(R.string.not_to_do_measurement)
        }
    }

}
