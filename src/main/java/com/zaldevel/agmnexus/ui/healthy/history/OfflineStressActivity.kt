/*
 * Shows stored stress readings for one day, one week or one month, using a tab bar, a collapsible
 * calendar and a chart. A tab change or a calendar tap updates the shared date fields
 * (selectedDate, baseDate, monthKey, dateType), resets the chart to empty slots, and asks
 * DailyModel for one day's readings or a date-range list. The LiveData observers pass replies to
 * handleDayResponse or handleListResponse. These cache the payload in dayData, weekData or
 * monthData and redraw through updateDayView or updateListView. Sliding on the chart calls
 * onSlidingChanged, which rewrites the summary for the touched point. The redraw code reads
 * dateType and the date fields, so these must be set before each request is made.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityOfflineStressBinding
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SinglePressureListResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.data.Global.DateType
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.view.OfflineStressView.DataInfo
import com.zaldevel.agmnexus.ui.view.OfflineStressView.DayInfo
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DailyModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Screen with Hilt injection that binds ActivityOfflineStressBinding to DailyModel. It also
 * handles its own clicks for the calendar toggle and the wearing-guide button through onClick.
 */
@AndroidEntryPoint
class OfflineStressActivity : Hilt_OfflineStressActivity<ActivityOfflineStressBinding, DailyModel>(ActivityOfflineStressBinding::inflate,
    DailyModel::class.java), View.OnClickListener {

    /**
     * Created in initData and used through the safe-call operator. Any request made before it
     * exists skips the show call instead of failing.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Tag for the chart-slide debug log in onSlidingChanged.
     */
    private val logTag = javaClass.simpleName

    // Current selected date (day)
    private var selectedDate: String = ""
    // Date the selected week is computed from
    private var baseDate: String = ""
    // Month key yyyy-MM
    private var monthKey: String = ""
    // Active date range type
    private var dateType: DateType = DateType.TODAY

    /**
     * Last successful day payload. handleDayResponse sets it to null for codes 0009 and 0012, and
     * updateDayView then draws placeholders.
     */
    private var dayData: SinglePressureResponse? = null
    /**
     * Cached week list, replaced on code 0000 and cleared on 0012 while the week tab is active.
     */
    private var weekData: SinglePressureListResponse? = null
    /**
     * Cached month list, handled the same way as weekData but only while dateType is MONTH.
     */
    private var monthData: SinglePressureListResponse? = null

    /** Currently selected month (yyyy-MM). */
    private var selectedMonth = ""

    /** Human-readable week range label. */
    var weekRange = ""
        /**
         * Only loadRangeData writes this field. The tab listener reads it right after calling
         * loadRangeData, so the label matches the week just requested.
         */
        private set

    /** Human-readable month title. */
    var monthTitle = ""
        /**
         * Set by loadRangeData for the month tab, formatted from the first day of monthKey with
         * the pattern "yMMM".
         */
        private set

    /**
     * Wires the chart callbacks, creates the loading dialog and seeds all date fields with today.
     * It then fires the first day request and draws the empty day view while the reply is pending.
     */
    override fun initData() {
        super.initData()
        // Setup chart listeners
        binding.oneHourResultView.setOnSlidingListener { top, index, time, selfData, preData, nextData ->
            onSlidingChanged(top, index, time, selfData, preData, nextData)
        }
        // Touches are handled here instead of by the view's own handling, because onChartTouch
        // always returns true.
        binding.oneHourResultView.setOnTouchListener { v, event ->
            onChartTouch(v, event)
        }

        loadingDialog = DialogUtils.createTextDialog(this)

        // Initialize dates
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        // The week range is computed from baseDate, so it starts at today's week until the user
        // taps a date.
        baseDate = selectedDate
        // monthKey drives month queries. selectedMonth only tracks which month the calendar shows.
        // The two start equal but drift apart when the user scrolls the calendar without tapping.
        monthKey = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        selectedMonth = monthKey

        // Request first: requestData calls resetChart, which lays out 24 empty hourly slots before
        // updateDayView fills the summary with placeholders.
        requestData()
        updateDayView()
    }

    /**
     * Sets the global offline-history flag and the static texts, then wires the tabs, the calendar
     * range and the ViewModel observers.
     */
    override fun initView() {
        super.initView()
        Global.isViewOfflineHistory=true
        binding.includeEmpty.tvMsg.text = getString(R.string.offline_stress_data)
        binding.clAdd.tvTitle.text=getString(R.string.detailed_data)

        // Register click listeners
        setOnClickListeners(this, this.binding.calendar.ibtOpen, this.binding.clAdd.ibtWearingGuide)

        // Handle tab changes
        binding.calendar.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab positions map to day, week and month. Each branch sets dateType before
            // requesting, because resetChart, loadRangeData and the response handlers all branch
            // on it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Today
                        binding.tvTypeHeader.text = getString(R.string.pressure_today)
                        dateType = DateType.TODAY
                        requestData()
                        // Raw yyyy-MM-dd text shown until the day reply arrives, when
                        // updateDayView replaces it with the "yMMMd" form.
                        binding.calendar.tvBigTitle.text = selectedDate
                    }
                    1 -> {
                        // Week
                        binding.tvTypeHeader.text = getString(R.string.pressure_this_week)
                        dateType = DateType.WEEK
                        loadRangeData()
                        binding.calendar.tvBigTitle.text = weekRange
                    }
                    2 -> {
                        // Month
                        binding.tvTypeHeader.text = getString(R.string.pressure_this_month)
                        dateType = DateType.MONTH
                        loadRangeData()
                        binding.calendar.tvBigTitle.text = monthTitle
                    }
                }
            }

            // Reselecting the current tab does not reload data.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Configure calendar range based on registration date
        val tempCalendar: Calendar = Calendar.getInstance()
        // Reads the stored registration date with a default of "0". If parsing returns null,
        // tempCalendar keeps the current time, so the selectable range shrinks to today only.
        TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME","0"), "yyyy-MM-dd")?.let { tempCalendar.setTime(it) }
        // Calendar months are 0-based, so each month gets +1 for the calendar library's 1-based
        // range. The range runs from the registration date to today.
        binding.calendarView.setRange(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, tempCalendar.get(Calendar.DAY_OF_MONTH),
            Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        binding.calendarView.scrollToCurrent()
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Called for scrolls as well as taps. Every call updates selectedMonth and the month
            // header. Only taps (isClick true) change the query dates and reload.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    // Store currently selected month
                    selectedMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                    binding.calendar.tvChartTitle.text=DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedMonth, "yyyy-MM"), "yMMM")

                    // On tap action
                    if(isClick) {
                        // A tap resets all three query dates from the tapped day. Example: tapping
                        // 2024-02-10 gives selectedDate and baseDate 2024-02-10 and monthKey
                        // 2024-02, so any tab then queries around that day.
                        selectedDate = DateUtils.formatCalendar(calendar)
                        baseDate = selectedDate
                        monthKey = DateUtils.formatMillis(DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"), "yyyy-MM")
                        // Toggle the calendar after selection
                        toggleHeader()

                        // Refresh data according to current tab
                        when (dateType) {
                            // Only the day branch sets the big title here. The week and month
                            // branches get theirs from loadRangeData.
                            DateType.TODAY -> {
                                requestData()
                                binding.calendar.tvBigTitle.text=DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                            }
                            DateType.WEEK ->  {
                                loadRangeData()
                            }
                            DateType.MONTH -> loadRangeData()
                        }
                    }
            }

            // Picks which toast to show for a date outside the range: earlier than the
            // registration time, or later than now.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                val registerTime: Long = tempCalendar.getTimeInMillis()
                if (calendar.timeInMillis < registerTime) {
                    ToastHelper.showResToast(R.string.the_date_cannot_be_earlier)
                    return
                }
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.date_cannot_be_later)
                    return
                }
            }
        })

        // Observe ViewModel responses
        observeViewModel()
    }

    /**
     * Hides the right top button and returns the empty-state root id as the title-bar anchor.
     */
    override fun getTitleBarViewId(): Int {
        showRightTopBtn(false)
        return binding.includeEmpty.clRoot.id
    }

    /**
     * Passes the dialog to DialogUtils.scheduleDismiss. Requests call this before show, and both
     * response handlers call it on each reply.
     */
    private fun showLoading() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    /**
     * Day query. The chart is reset first so old data is cleared while the reply is pending. The
     * reply comes back through singlePressureResult to handleDayResponse.
     */
    private fun requestData() {
        showLoading()
        resetChart()
        viewModel.requestDayPressure(selectedDate)
        loadingDialog?.show()
    }

    /**
     * Builds the start/end dates and the chart mode for the week or month tab and requests the
     * list. The reply comes back through pressureListResult to handleListResponse.
     */
    private fun loadRangeData() {
        resetChart()
        val tempCalendar = Calendar.getInstance()
        val start: String
        val end: String
        val title: String
        val info: Int
        when (dateType) {
            DateType.WEEK -> {
                // Week span is the week start plus 6 days. Example: if getWeekStart returns
                // 2024-05-13, end is 2024-05-19.
                start = DateUtils.getWeekStart(baseDate)
                tempCalendar.setTimeInMillis(DateUtils.parseToMillis(start, "yyyy-MM-dd"))
                tempCalendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(tempCalendar.timeInMillis, "yyyy-MM-dd")
                // The label is both ends joined by "-", each formatted with "yMMMd".
                weekRange = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(start, "yyyy-MM-dd"), "yMMMd") +
                        "-" +
                        DateTimeUtils.formatTimeWithPattern(
                            tempCalendar.timeInMillis, "yMMMd")
                title = weekRange
                // Value 1 is sent as the list type for weeks and 2 for months.
                info = 1
            }
            DateType.MONTH -> {
                // Month span runs from the first day to DateUtils.getMonthEnd. Example: monthKey
                // 2024-02 gives start 2024-02-01.
                start = monthKey + "-01"
                end = DateUtils.getMonthEnd(start)
                monthTitle = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(start, "yyyy-MM-dd"), "yMMM").toString()
                title = monthTitle
                info = 2
            }
            else -> {
                // Reached only when dateType is TODAY. Empty dates are then sent with type 1.
                title = ""
                start = ""
                end = ""
                info = 1
            }
        }
        binding.calendar.tvBigTitle.text = title
        viewModel.requestPressureList(start, info, end)
        showLoading()
        loadingDialog?.show()
    }

    /**
     * Parameters arrive in the order the chart's sliding listener gives them (top, index, time,
     * selfData, preData, nextData). An index of -1 means no point is touched, so the summary is
     * left unchanged.
     */
    private fun onSlidingChanged(top: Float, bottom: Int, time: String?, step: Float, intStep: Float, goal: Float) {
        Log.i(logTag, "${top}  ${bottom} ${time} step=$step")
        if (bottom == -1) return
        when (dateType) {
            DateType.TODAY -> {
                // Day mode needs a time string, and intStep -1 marks a slot without data.
                if (time == null || intStep == -1f) return
                val rawTime = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm:ss")
                var formatted = DateTimeUtils.formatTimeByLocale(rawTime, "HH:mm", "hh:mm a")
                // Pads a 7-character result so the time width stays fixed. Example: "9:05 AM"
                // becomes "09:05 AM".
                if (formatted.length == 7) formatted = "0$formatted"
                val stepInt = step.toInt()
                // A zero reading is shown as "--" with the max label hidden.
                if (stepInt == 0) {
                    binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
                    updateSummary("--", null, formatted)
                } else {
                    binding.tvMaxStressValue.setVisibility(View.VISIBLE)
                    updateSummary(stepInt.toString(), null, formatted)
                }
            }
            DateType.WEEK, DateType.MONTH -> {
                val range: String
                // Week and month points show "goal~intStep" truncated to integers. Example: goal
                // 30.6 and intStep 55.2 give "30~55". Points where either value is not positive
                // leave the summary as it is.
                if (goal > 0f && intStep > 0f) {
                    binding.tvMaxStressValue.setVisibility(View.VISIBLE)
                    range = goal.toInt().toString() + "~" + intStep.toInt().toString()
                } else {
                    range = "--"
                }
                if (range != "--") {
                    // In range modes the time is an epoch-millis string, matching the arrayX
                    // labels built in resetChart and updateListView.
                    updateSummary(range, DateTimeUtils.formatTimeWithPattern(time!!.toLong(), "yMMMd"), "")
                }
            }
        }
    }

    /**
     * ACTION_DOWN and ACTION_MOVE move the chart's touch position to the finger's x. Every event
     * redraws the chart and is consumed.
     */
    private fun onChartTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> binding.oneHourResultView.setTouchPos(x)
        }
        binding.oneHourResultView.invalidate()
        return true
    }

    /**
     * Observers are tied to this activity's lifecycle, so replies are only handled while the
     * screen is active.
     */
    private fun observeViewModel() {
        viewModel.singlePressureResult.observe(this) { stringResponse -> handleDayResponse(stringResponse) }
        viewModel.pressureListResult.observe(this) { stringResponse -> handleListResponse(stringResponse) }
    }

    /**
     * Codes other than the four listed are ignored. A null response returns after the
     * loading-dialog call without changing the view.
     */
    private fun handleDayResponse(response: Response<*>?) {
        showLoading()
        if (response == null) return
        when (response.code) {
            "0000" -> {
                // Save the day's data and render
                dayData = null
                // Casts the payload to the day type. A null payload also reaches updateDayView,
                // which then draws placeholders.
                dayData = response.data as SinglePressureResponse?
                updateDayView()
            }
            "0009" -> {
                // Codes 0009 and 0012 are handled alike: the cached day is dropped and the view
                // redrawn empty.
                dayData = null
                updateDayView()
            }
            "0012" -> {
                dayData = null
                updateDayView()
            }
            "0001" -> ToastHelper.showToast(getString(R.string.sync_fail))
        }
    }

    /**
     * Uses dateType at reply time to choose the cache and the chart mode (2 for week, 3 for
     * month). The mode passed to updateListView is chosen in this method.
     */
    private fun handleListResponse(response: Response<*>?) {
        showLoading()
        if (response == null) return
            when (response.code) {
                "0000" -> {
                    // Starts from weekData only so that sData has a value. The WEEK and MONTH
                    // branches overwrite it with the new payload.
                    var sData = weekData
                    val dayType: Int
                    when (dateType) {
                        DateType.WEEK -> {
                            weekData = null
                            dayType = 2
                            sData = response.data as SinglePressureListResponse?
                            weekData = sData
                        }
                        DateType.MONTH -> {
                            monthData = null
                            dayType = 3
                            sData = response.data as SinglePressureListResponse?
                            monthData = sData
                        }
                        else -> dayType = 2
                    }
                    // For TODAY, the else branch passes the cached weekData with mode 2.
                    updateListView(sData,dayType)
                }
                "0009" -> {
                    // Code 0009 draws an empty range but keeps weekData and monthData as they
                    // were.
                    val dayType: Int
                    when (dateType) {
                        DateType.MONTH -> dayType=3
                        else -> dayType=2
                    }
                    updateListView( null, dayType)
                }
                "0012" -> {
                    // Code 0012 clears the cache for the active range and draws an empty chart.
                    var sData: SinglePressureListResponse? = null
                    val dayType: Int
                    when (dateType) {
                        DateType.WEEK -> {
                            weekData = null
                            dayType = 2
                        }
                        DateType.MONTH -> {
                            monthData = null
                            dayType = 3
                        }
                        else -> {
                            sData = weekData
                            dayType = 2
                        }
                    }
                    updateListView(sData,dayType)
                }
                "0001" -> ToastHelper.showToast(getString(R.string.sync_fail))
                else -> {}
            }
    }

    /**
     * Uses the button tag as open/closed state. Example: a null tag (first use) goes to the else
     * branch, showing the calendar and setting false. The next call sees false, hides the
     * calendar, sets true and rotates the arrow back to 0. Then true opens it again.
     */
    private fun toggleHeader(){
        if (binding.calendar.ibtCalendar.tag != null && binding.calendar.ibtCalendar.tag != true) {
            binding.calendar.ibtCalendar.tag = true
            binding.calendarView.visibility = View.GONE
            binding.calendar.tvChartTitle.visibility = View.GONE
            binding.calendar.tvBigTitle.visibility = View.VISIBLE
            binding.calendar.ibtCalendar.animate().setDuration(350).rotation(0f)
        } else {
            binding.calendar.ibtCalendar.tag = false
            binding.calendarView.visibility = View.VISIBLE
            binding.calendar.tvChartTitle.visibility = View.VISIBLE
            binding.calendar.tvBigTitle.visibility = View.GONE
            binding.calendar.ibtCalendar.animate().setDuration(350).rotation(-180f)
        }
    }

    /**
     * Draws the day view from dayData. Blank or "0" statistics become "--", and each reading
     * becomes one DayInfo point with its value and measure time.
     */
    private fun updateDayView() {
        binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
        binding.calendar.tvBigTitle.text = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")
        // The chart's x axis for a day has 24 slots, passed as null labels.
        val tempList: List<DayInfo> = emptyList()
        val hoursCount = 24
        val xAxis = arrayOfNulls<String>(hoursCount)

        val unit = getString(R.string.sdnn_text)
        val dayStr = selectedDate.trim().split("-")
        val display = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "MMMd")

        val lstStress = ArrayList<DayInfo>()
        var max = "--"
        var min = "--"
        var avg = "--"

        // Statistics are filled only when the day has at least one reading. Otherwise all three
        // stay "--" and the max label stays hidden.
        if (dayData != null && !dayData?.dataList!!.isEmpty()) {
            // Example: maxPressure " 0 " trims to "0" and shows "--". A value of "42" is shown as
            // "42".
            max = if ((dayData?.maxPressure?.trim().toString() != "")) {
                if ((dayData?.maxPressure?.trim().toString() != "0")) dayData?.maxPressure.toString() else "--"
            } else "--"
            min = if ((dayData?.minPressure?.trim().toString() != "")) {
                if ((dayData?.minPressure?.trim().toString() != "0")) dayData?.minPressure.toString() else "--"
            } else "--"
            avg = if ((dayData?.avgPressure?.trim().toString() != "")) {
                if ((dayData?.avgPressure?.trim().toString() != "0")) dayData?.avgPressure.toString() else "--"
            } else "--"

            if (dayData?.dataList != null) {
                for (i in dayData?.dataList!!.indices) {
                    val dInfo = DayInfo()
                    // measureData is trimmed and parsed as a float, so each entry must hold
                    // numeric text.
                    dInfo.value=dayData?.dataList!![i].measureData.trim().toFloat()
                    dInfo.time=dayData?.dataList!![i].measureTime
                    lstStress.add(dInfo)
                }
            }
        } else {
            binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
        }

        // The summary starts with no value, the short month-day date and "00:00" until the user
        // slides on the chart.
        updateSummary("", display, "00:00")
        setStatValues(max, min, avg)
        setDistanceText(max, unit)

        // Mode 1 is the hourly day layout, matching the placeholders that resetChart sets for
        // TODAY.
        binding.oneHourResultView.setDayData(lstStress, xAxis,  1)
    }

    /**
     * The summary label reads "maximum pressure" for the day tab and "average pressure" for week
     * and month. A null date leaves the current content text in place.
     */
    private fun updateSummary(value: String, date: String?, time: String) {
        binding.tvTime.text = value
        if (date != null) binding.tvContent.text = date
        binding.tvTimeDefine.text = AppUtils.formatDisplayText(time)
        when (dateType) {
            DateType.TODAY -> binding.tvStressValue.text = getString(R.string.maximum_pressure)
            else -> binding.tvStressValue.text = getString(R.string.average_pressure)
        }
    }

    /**
     * Clears all statistic texts and fills the chart with empty slots for the active range, so the
     * axis is drawn before the reply arrives. Slot counts are 24 hours, 7 days or the month's day
     * count.
     */
    private fun resetChart() {
        // clear previous data
        binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
        binding.tvMaxValue.text = getString(R.string.no_value)
        binding.tvAnalysisValue1.text = getString(R.string.no_value)
        binding.tvAnalysisValue2.text = getString(R.string.no_value)
        binding.tvAvgVale.text = getString(R.string.no_value)
        binding.oneHourResultView.clearData()
        val tempList: MutableList<DataInfo>
        val calendar = Calendar.getInstance()
        val start: String
        val end: String
        var dayNum = 0
        var dayType = 1
        when (dateType) {
            DateType.WEEK -> {
                // Same week span as loadRangeData (start plus 6 days), so placeholder slots line
                // up with the requested range.
                start = DateUtils.getWeekStart(baseDate)
                calendar.setTimeInMillis(DateUtils.parseToMillis(start, "yyyy-MM-dd"))
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                dayNum = 7
                dayType = 2
            }
            DateType.MONTH -> {
                start = monthKey + "-01"
                end = DateUtils.getMonthEnd(start)
                calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) calendar.setTimeInMillis(System.currentTimeMillis())
                // Day count comes from the day-of-month digits, so getMonthEnd must return
                // yyyy-MM-dd. Example: 2024-02-01 to 2024-02-29 gives 29 - 1 + 1 = 29 slots.
                dayNum = end.substring(8).toInt() - start.substring(8).toInt() + 1
                dayType = 3
            }
            DateType.TODAY -> {
                // One empty entry per hour, labelled 0..23
                val hourLabels = arrayOfNulls<String>(24)
                tempList = ArrayList<DataInfo>()
                for (i in 0..23) {
                    tempList.add(DataInfo())
                    hourLabels[i] = i.toString()
                }
                // Hour labels "0" to "23" in mode 1. The early return skips the day-slot loop
                // below.
                binding.oneHourResultView.setData(tempList, hourLabels, 1)
                start = ""
                return
            }
        }
            // Each x label is DateUtils.getDayMillis(start, i) as a string. updateListView parses
            // these labels back to match days.
            val arrayX = arrayOfNulls<String>(dayNum)
            tempList = ArrayList<DataInfo>()
            for (i in 0..<dayNum) {
                arrayX[i] = DateUtils.getDayMillis(start, i).toString()
                tempList.add(DataInfo())
            }
            binding.oneHourResultView.setData(tempList, arrayX, dayType)
    }

    /**
     * Order matters: the first value goes to tvAnalysisValue1 (max), the second to
     * tvAnalysisValue2 (min), the third to the average text.
     */
    private fun setStatValues(max: String, min: String, avg: String) {
        binding.tvAnalysisValue1.text = max
        binding.tvAnalysisValue2.text = min
        binding.tvAvgVale.text = avg
    }

    /**
     * Shows the value at 24sp in the nature colour, then a space and the unit at 12sp in the
     * secondary colour. Empty text is shown as "--".
     */
    private fun setDistanceText(tvDistance: String, unit: String) {
        if (tvDistance.length > 0) {
            binding.tvMaxValue.text = SpannableStringTool.getInstance()
                    .append(tvDistance)
                    .setTextSize(24f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_nature))
                    .append(" ")
                    .setTextSize(12f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_second))
                    .append(unit)
                    .setTextSize(12f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_second))
                    .build()
        } else {
            binding.tvMaxValue.text = SpannableStringTool.getInstance()
                    .append("--")
                    .setTextSize(24f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_nature))
                    .append(" ")
                    .setTextSize(12f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_second))
                    .append(unit)
                    .setTextSize(12f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_second))
                    .build()
        }
    }


    /**
     * Rebuilds the same day slots as resetChart, then fills each one from the list entry whose
     * date matches it. Days with no entry get zero values. The method finishes by writing the
     * summary, the statistics and the chart data.
     */
    private fun updateListView(data: SinglePressureListResponse?, dateType_num: Int) {
        binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
        val calendar = Calendar.getInstance()
        var start = ""
        val end: String
        var dayNum = 0

        val unit = getString(R.string.sdnn_text)

        when (dateType) {
            DateType.WEEK -> {
                start = DateUtils.getWeekStart(baseDate)
                calendar.setTimeInMillis(DateUtils.parseToMillis(start, "yyyy-MM-dd"))
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd")
                dayNum = 7
            }
            DateType.MONTH -> {
                start = monthKey + "-01"
                end = DateUtils.getMonthEnd(start)
                calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    calendar.setTimeInMillis(System.currentTimeMillis())
                }
                // Same rule as resetChart: the slot count is the end day minus the start day plus
                // one.
                dayNum = end.substring(8).toInt() - start.substring(8).toInt() + 1
            }
            else -> {
                start = ""
                end = ""
            }
        }
        val arrayX = arrayOfNulls<String>(dayNum)
        val lstStress = ArrayList<DataInfo>()
        for (i in 0..<dayNum) {
            arrayX[i] = DateUtils.getDayMillis(start, i).toString()
            calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val itemStart: Long = calendar.getTimeInMillis()
            System.currentTimeMillis()
        }

        var max = "--"
        var min = "--"
        var avg = "--"
        var headerVale = ""

        // The statistics accept only text that is not "null", not empty and not "0". Anything else
        // shows as "--".
        if (data != null && !data.dataList.isEmpty()) {
            max = if ((data.maxPressure.trim().toString() != "null") && (data.maxPressure.trim().toString() != "") && (data.maxPressure.trim().toString() != "0")) data.maxPressure.toString() else "--"
            min = if ((data.minPressure.trim().toString() != "null") && (data.minPressure.trim().toString() != "") && (data.minPressure.trim().toString() != "0")) data.minPressure.toString() else "--"
            avg = if ((data.avgPressure.trim().toString() != "null") && (data.avgPressure.trim().toString() != "") && (data.avgPressure.trim().toString() != "0")) data.avgPressure.toString() else "--"

            if (!data.dataList.isEmpty()) {

                for (i in 0..<dayNum) {
                    val format = "yyyy-MM-dd"
                    // Turns the slot's millis label back into yyyy-MM-dd and searches dataList
                    // linearly for the same date. This costs days times entries comparisons per
                    // redraw.
                    val holidayDate: String = DateUtils.formatMillis(arrayX[i]!!.toLong(), format)
                    var curPostion = -1
                    for (j in data.dataList.indices) {
                        if (holidayDate == data.dataList[j].date) {
                            curPostion = j
                            break
                        }
                    }
                    val vBean = DataInfo()
                    if (curPostion != -1) {
                        // A matched day draws its maximum as both top and value and its minimum as
                        // bottom. Example: max "45", min "20" gives top 45, value 45, bottom 20.
                        vBean.top=data.dataList[curPostion].maxPressure.trim().toFloat()
                        vBean.value=data.dataList[curPostion].maxPressure.trim().toFloat()
                        vBean.bottom=data.dataList[curPostion].minPressure.trim().toFloat()
                    } else {
                        vBean.top=0f
                        vBean.value=0f
                        vBean.bottom=0f
                    }
                    lstStress.add(vBean)
                    // The header shows the first slot's value as an integer, or "--" when it is
                    // zero.
                    headerVale = if (lstStress.get(0).value.toInt() == 0) "--" else lstStress.get(0).value.toInt().toString()
                }
            }
        } else {
            binding.tvMaxStressValue.setVisibility(View.INVISIBLE)
        }
        // The summary date is the range start formatted with "yMMMd". The time part is left empty
        // in range modes.
        updateSummary(headerVale, DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(start, "yyyy-MM-dd"), "yMMMd"), "")
        setDistanceText(max, unit)
        setStatValues(max, min, avg)
        binding.oneHourResultView.setData(lstStress, arrayX,  dateType_num)
    }

    /**
     * Handles the two registered buttons. Any other view id, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.getId()
        if (id != null) {
            if (id == binding.calendar.ibtOpen.getId()) {
                // Show the selected month and toggle the calendar
                binding.calendar.tvChartTitle.text=DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(selectedMonth, "yyyy-MM"), "yMMM")
                // Sets the header to selectedMonth before opening, so it shows the month the
                // calendar is on.
                toggleHeader()
            }
            else if (id == binding.clAdd.ibtWearingGuide.getId()) {
                val intent = Intent(this, HealthDescriptionActivity::class.java)
                // Passes this class's simple name under the "Activity" extra to the description
                // screen.
                intent.putExtra("Activity", OfflineStressActivity::class.java.getSimpleName())
                startActivity(intent)
            }
        }
    }

}
