/*
 * Shows stored Sleep rows for the user id kept under USER_ID, either as one day's chart or as one
 * bar per day over a week or month. initView seeds the four date fields with today, limits the
 * calendar to the last 14 days and loads the day view. The tab listener sets dateType, and the
 * calendar listener sets date. Each then reloads through loadDayData or loadPeriodData, which read
 * those fields, query by user id and date, and pass the results to sleepChart and showSummary.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.SleepHistoryBinding
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.view.SleepView
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import org.litepal.LitePal
import java.util.Calendar

/**
 * 手机端睡眠历史：日视图显示当天睡眠的时长和各阶段占比，周/月视图按天显示各阶段时长。
 * 数据来自手表同步后存在本地的 Sleep 记录；日历只能选最近两周到今天。
 */
@AndroidEntryPoint
class SleepHistoryActivity : Hilt_SleepHistoryActivity<SleepHistoryBinding, BaseViewModel>(
    SleepHistoryBinding::inflate,
    BaseViewModel::class.java
) {
    /** 日历当前显示的月份 yyyy-MM */
    var calendarMonth = ""

    /** 日历上点选的日期 yyyy-MM-dd */
    var calendarDate = ""

    /** 当前查询的日期 yyyy-MM-dd */
    var date = ""

    /** 当前查询日期所在月份 yyyy-MM */
    var dateMonth = ""
    /**
     * The selected tab; TODAY picks the day view and any other value the period view.
     */
    var dateType = Global.DateType.TODAY

    override fun getTitleBarViewId(): Int = binding.titleText.id

    override fun initView() {
        super.initView()
        binding.titleText.text = getString(R.string.sleep)
        date = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        calendarDate = date
        // Every date field is a string, and the first seven characters of yyyy-MM-dd give the
        // yyyy-MM month.
        dateMonth = date.substring(0, 7)
        calendarMonth = dateMonth
        // 最早可选两周前
        val minCalendar = Calendar.getInstance()
        // minCalendar keeps the current time of day, so the listener's lower bound is exactly 14
        // days before initView ran, not a day boundary.
        minCalendar.add(Calendar.DAY_OF_YEAR, -14)
        val today = Calendar.getInstance()
        // java.util.Calendar months start at 0, hence the +1 on both ends of the range.
        binding.calendarView.setRange(
            minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar.get(Calendar.DAY_OF_MONTH),
            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)
        )
        binding.calendarView.setOnCalendarSelectListener(InitViewListener(minCalendar, this))
        binding.dateHeader.dayText.text = DateTimeUtils.formatLocalized(System.currentTimeMillis(), "yMMMd")
        binding.dateHeader.root.setOnClickListener {
            binding.calendarView.visibility = if (binding.calendarView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.helpButton.setOnClickListener {
            startActivity(Intent(this, HealthDescriptionActivity::class.java).putExtra("Activity", SleepHistoryActivity::class.java.simpleName))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions index straight into the DateType values, so the tab order must
                // match the enum order.
                dateType = Global.DateType.values()[tab.position]
                if (dateType == Global.DateType.TODAY) loadDayData() else loadPeriodData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Returning true consumes every touch, so the chart gets the whole gesture and redraws at
        // each x.
        binding.sleepChart.setOnTouchListener { _, event ->
            binding.sleepChart.setTouchPos(event.x)
            binding.sleepChart.invalidate()
            true
        }
        loadDayData()
    }

    private fun userId() = FitInfoStore.getInfo("USER_ID", "")

    /** 日视图：当天的睡眠时长与深睡、浅睡、快速眼动、清醒的分钟数 */
    fun loadDayData() {
        // Only the first matching row is used; with none, sleep is null and every minute below
        // becomes 0.
        val sleep = LitePal.where("userId = ? and date = ?", userId(), date).find(Sleep::class.java).firstOrNull()
        val minutes = intArrayOf(
            sleep?.deepSleepTime.toMinutes(), sleep?.lightSleepTime.toMinutes(),
            sleep?.rapidEyeMovementTime.toMinutes(), sleep?.awakeTime.toMinutes()
        )
        // Zero stages are dropped from both arrays at the same positions, so each stage index
        // stays paired with its minutes: for minutes 90, 0, 30, 10 the chart gets stages 0, 2, 3
        // and values 90, 30, 10.
        binding.sleepChart.setData(
            intArrayOf(0, 1, 2, 3).filterIndexed { i, _ -> minutes[i] > 0 }.toIntArray(),
            minutes.filter { it > 0 }.toIntArray(),
            sleep?.startSleepTimestamp.orEmpty(), sleep?.endSleepTimestamp.orEmpty()
        )
        // The headline uses the row's own sleepDuration rather than the sum of the stages.
        showSummary(sleep?.sleepDuration.toMinutes(), minutes)
    }

    /** 周/月视图：从所选日期所在周（或月）的第一天起，每天一根柱 */
    fun loadPeriodData() {
        val start = Calendar.getInstance()
        start.timeInMillis = DateUtils.parseToMillis(date, "yyyy-MM-dd")
        val days: Int
        if (dateType == Global.DateType.WEEK) {
            // Calendar.SUNDAY is 1 and DAY_OF_WEEK runs 1 to 7, so a Wednesday (4) moves back 3
            // days to the Sunday that starts its week.
            start.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK))
            days = 7
        } else {
            start.set(Calendar.DAY_OF_MONTH, 1)
            // Read after moving to day 1, so this is the length of the selected month, 28 to 31.
            days = start.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val items = ArrayList<SleepView.SleepInfo>()
        val dates = arrayOfNulls<String>(days)
        // Slots 0 to 3 sum the four stages in chart order; slot 4 sums each day's sleepDuration,
        // and copyOf(4) later drops it from the stage list.
        val total = IntArray(5)
        for (i in 0 until days) {
            val day = DateUtils.formatMillis(start.timeInMillis, "yyyy-MM-dd")
            val sleep = LitePal.where("userId = ? and date = ?", userId(), day).find(Sleep::class.java).firstOrNull()
            val info = SleepView.SleepInfo()
            info.deepSleep = sleep?.deepSleepTime.toMinutes()
            info.lightSleep = sleep?.lightSleepTime.toMinutes()
            info.rapidEyeMovement = sleep?.rapidEyeMovementTime.toMinutes()
            info.awake = sleep?.awakeTime.toMinutes()
            total[0] += info.deepSleep
            total[1] += info.lightSleep
            total[2] += info.rapidEyeMovement
            total[3] += info.awake
            total[4] += sleep?.sleepDuration.toMinutes()
            items.add(info)
            // Each label is that day's time in milliseconds as a string, taken before the calendar
            // steps to the next day.
            dates[i] = start.timeInMillis.toString()
            start.add(Calendar.DAY_OF_YEAR, 1)
        }
        binding.sleepChart.setListData(items, dates, if (dateType == Global.DateType.WEEK) 2 else 3)
        showSummary(total[4], total.copyOf(4))
    }

    /** 选好日期后收起日历 */
    fun afterDateSelected() {
        binding.calendarView.visibility = View.GONE
    }

    private fun showSummary(duration: Int, minutes: IntArray) {
        // Whole hours and leftover minutes, so 135 becomes 2h15m; a zero or negative total shows
        // the no-data text.
        binding.durationText.text = if (duration > 0) "${duration / 60}h${duration % 60}m" else getString(R.string.no_data)
        val views = listOf(binding.deepText, binding.lightText, binding.remText, binding.awakeText)
        // minutes must hold at least four values, in the order deep, light, REM, awake, to match
        // these views.
        views.forEachIndexed { i, v -> v.text = "${minutes[i]}${getString(R.string.min)}" }
    }

    /**
     * Trims, parses as a float and truncates toward zero, so " 90.7" gives 90; null, blank or
     * non-numeric text gives 0.
     */
    private fun String?.toMinutes(): Int = this?.trim()?.toFloatOrNull()?.toInt() ?: 0

    private class InitViewListener(private val minCalendar: Calendar, private val activity: SleepHistoryActivity) : CalendarView.OnCalendarSelectListener {
        override fun onCalendarSelect(
            calendar: com.haibin.calendarview.Calendar,
            isClick: Boolean
        ) {
            // The month header follows every selection, clicked or not. Date fields below change only
            // on click.
            activity.calendarMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
            activity.binding.dateHeader.monthText.text =DateTimeUtils.formatLocalized(TimeUtils.string2Millis(activity.calendarMonth, "yyyy-MM"), "yMMM")

            if (isClick)
            {
                activity.calendarDate = DateUtils.formatCalendar(calendar)
                activity.date = activity.calendarDate
                // calendarDate in "yyyy-MM-dd" is parsed and re-formatted to keep only "yyyy-MM".
                activity.dateMonth = DateUtils.formatMillis(DateUtils.parseToMillis(activity.calendarDate, "yyyy-MM-dd"), "yyyy-MM")
                // The day header follows the clicked date in every view, so the day tab shows the date it loads.
                activity.binding.dateHeader.dayText.text = DateTimeUtils.formatLocalized(calendar.timeInMillis,"yMMMd")
                when (activity.dateType){
                    Global.DateType.TODAY -> {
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
            // Compared with the current time, not with the range end set in initView.
            if (calendar.timeInMillis > System.currentTimeMillis()) {
                ToastHelper.showResToast(R.string.not_to_do_measurement)
            }
        }

    }
}
