/*
 * Shows one user's blood oxygen history in three modes, a single day, a week or a month, chosen
 * with a tab bar and a date picker. Each mode change or date pick first calls resetChart to draw
 * empty slots, then asks DailyModel for data: requestData asks for one day, and refreshRange asks
 * for a start-to-end range. Results come back through the two LiveData observers set up in
 * observeData. handleDayResponse and handleListResponse store them in the response fields and
 * redraw through updateDayChart or updateChart. selectedDate, weekBaseDate, selectedMonth and
 * dateType are the shared state every request and redraw reads, so handlers set them before they
 * start a request.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.BloodOxygenActivityBinding
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.data.Global.DateType
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.view.BloodOxygenView
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt entry point. The base class gets the view binding inflater and the ViewModel class, and the
 * activity itself handles clicks on the calendar toggle and the description button.
 */
@AndroidEntryPoint
class BloodOxygenActivity : Hilt_BloodOxygenActivity<BloodOxygenActivityBinding, DailyModel>(
    BloodOxygenActivityBinding::inflate,
    DailyModel::class.java,
), View.OnClickListener {
    /**
     * Last day result from a "0000" response. It is set to null for codes "0009" and "0012", and
     * updateDayChart reads it for the day chart and stats.
     */
    private var singleResponse: SingleBloodOxygenResponse? = null
    /**
     * List result kept while in week mode. It is cleared and replaced on "0000", and cleared on
     * "0012".
     */
    private var weekListResponse: SingleBloodOxygenListResponse? = null
    /**
     * List result kept while in month mode. It is handled the same way as weekListResponse, but
     * only when dateType is MONTH.
     */
    private var monthListResponse: SingleBloodOxygenListResponse? = null
    /**
     * Created in initData before the first requestData, so the show() calls after each request
     * have a dialog to show.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Usage record created in initView and finished in onDestroy with the visible time; it stays
     * null if creation returned null, and then nothing is saved.
     */
    private var trackingLog: BehaviorTrackingLog? = null
    private val tag = BloodOxygenActivity::class.java.simpleName

    /** The currently selected single-day test date (yyyy-MM-dd). */
    private var selectedDate: String = ""

    /** The baseline date for the current week range (yyyy-MM-dd). */
    private var weekBaseDate: String = ""

    /** The currently selected single-month test date (yyyy-MM). */
    private var selectedMonth: String = ""

    /** Current tab mode: [Global.DateType.TODAY],
     * [Global.DateType.WEEK] or [Global.DateType.MONTH]. */
    private var dateType = Global.DateType.TODAY

    /** The month string used by the calendar controller (yyyy-MM). */
    private var monthDate = ""
    /**
     * Range text shaped "start-end", built by refreshRange in week mode. The week tab and the
     * range header read it right after refreshRange returns, so it is already current there.
     */
    var weekLabel = ""
        private set
    /**
     * Month text in "yMMM" form, built by refreshRange in month mode. It is read the same way as
     * weekLabel.
     */
    var monthLabel = ""
        private set

    override fun initData() {
        super.initData()
        initImmersionBar()

        // The chart reports the touched point. In day mode, dateStr is "yyyy-MM-dd HH:mm:ss" text
        // and step is the reading. In week and month modes, dateStr is a millisecond count as
        // text, and startStep..maxStep is the low..high range. A type of -1 means there is nothing
        // to show.
        binding.chartView.setOnSlidingListener {
                x, type, dateStr, step, maxStep, startStep ->
            Log.i(tag, "$x  $type $dateStr step=$step")
            if (type == -1) return@setOnSlidingListener
            when (dateType) {
                DateType.TODAY -> {
                    // A missing date or a maxStep of -1 leaves the summary unchanged.
                    if (dateStr == null || maxStep == -1f) return@setOnSlidingListener
                    val time = DateUtils.parseToMillis(dateStr, "yyyy-MM-dd HH:mm:ss")
                    var timeString =
                        DateTimeUtils.formatTimeByLocale(time, "HH:mm", "hh:mm a")
                    // A 7-character time gets a leading zero so all times share one width, for
                    // example "9:05 AM" becomes "09:05 AM".
                    if (timeString.length == 7) timeString = "0$timeString"
                    val step1 = step.toInt()
                    // A zero reading shows "--" and hides the marker icon. Passing null as the
                    // date keeps the date text already on screen.
                    if (step1 == 0) {
                        binding.imgCalendar.visibility = View.INVISIBLE
                        setSummaryTexts("--", null, timeString)
                    } else {
                        binding.imgCalendar.visibility = View.VISIBLE
                        setSummaryTexts(step1.toString(), null, timeString)
                    }
                }

                DateType.WEEK, DateType.MONTH -> {
                    // The range shows only when both ends are positive. Floats are cut to whole
                    // numbers, so 95.6 and 98.2 give "95~98".
                    val blood = if (startStep > 0 && maxStep > 0) {
                        binding.imgCalendar.visibility = View.VISIBLE
                        "${startStep.toInt()}~${maxStep.toInt()}"
                    } else {
                        "--"
                    }
                    // When there is no range, all summary texts keep their earlier values instead
                    // of being overwritten with "--".
                    if (blood != "--") {
                        setSummaryTexts(
                            blood,
                            DateTimeUtils.formatTimeWithPattern(dateStr!!.toLong(), "yMMMd"),
                            ""
                        )
                    }
                }
            }
        }

        // Down and move events pass the finger's x to the chart. Every event repaints the chart
        // and returns true, so the chart takes all touches.
        binding.chartView.setOnTouchListener(fun(_, event): Boolean {
            var x = event.x
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                    -> {
                    binding.chartView.setTouchPos(x)
                }
            }
            binding.chartView.invalidate()
            return true
        })

        loadingDialog = DialogUtils.createTextDialog(this)

        // All three selection dates start on today, and weekBaseDate equals selectedDate, so every
        // mode first shows the period that holds today.
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        weekBaseDate = selectedDate
        selectedMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        monthDate = selectedMonth

        // requestData draws 24 empty hourly slots and sends the day request. updateDayChart then
        // runs with no response yet, so the stats read "--" until the observer redraws.
        requestData()
        updateDayChart()
    }

    /**
     * Hands the dialog to DialogUtils.scheduleDismiss. It is called before each show() and again
     * whenever any response arrives.
     */
    private fun showLoading() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    /**
     * Only used in day mode (the initial load, tab 0, and a calendar click in TODAY), so
     * resetChart here always lays out the 24-hour grid.
     */
    private fun requestData() {
        showLoading()

        // Clears the stats and the chart before the request, so the previous period's values are
        // not shown while waiting.
        resetChart()
        viewModel.requestSingleBloodOxygen(selectedDate)
        loadingDialog?.show()
    }

    /**
     * Used for week and month modes. It computes the inclusive date range, refreshes the matching
     * label and the range header, then requests the list. In TODAY mode both dates stay empty
     * strings.
     */
    private fun refreshRange() {
        resetChart()
        var startDate = ""
        var endDate = ""
        val calendar = Calendar.getInstance()
        when (dateType) {
            DateType.TODAY -> {
            }

            DateType.WEEK -> {
                // The week runs from getWeekStart(weekBaseDate) plus six days, which gives seven
                // days counting both ends.
                startDate = DateUtils.getWeekStart(weekBaseDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                weekLabel = "${
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(
                            startDate,
                            "yyyy-MM-dd"
                        ), "yMMMd"
                    )
                }-${DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")}"
            }

            DateType.MONTH -> {
                // A month always starts on day "01", and DateUtils.getMonthEnd gives its last day.
                startDate = "$selectedMonth-01"
                endDate = DateUtils.getMonthEnd(startDate)
                monthLabel = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(
                        startDate,
                        "yyyy-MM-dd"
                    ), "yMMM"
                ).toString()
            }
        }

        binding.layoutDate.tvSleepMonthData.text = when (dateType) {
            DateType.TODAY -> {
                ""
            }

            DateType.WEEK -> {
                weekLabel
            }

            DateType.MONTH -> {
                monthLabel
            }
        }
        viewModel.requestBloodOxygenList(
            startDate,
            endDate
        )
        showLoading()
        loadingDialog?.show()
    }

    /**
     * Sets up the title, the usage record, the tab and calendar listeners, and the response
     * observers.
     */
    override fun initView() {
        super.initView()
        Global.setHealthPage(true)
        binding.titlebar.tvTitle.text = getString(R.string.main_insight_blood_oxygen)
        // The two arguments are passed to AppTrackingManager.createBehaviorLog as given; onDestroy
        // completes and saves the result.
        trackingLog = AppTrackingManager.createBehaviorLog("10", "29")

        binding.vOxygenDescription.tvDescription.text = getString(R.string.blood_oxygen_test_info)
        setOnClickListeners(this, binding.layoutDate.tvCalendar, binding.vOxygenDescription.btnAction)

        // Tab positions 0, 1 and 2 map to TODAY, WEEK and MONTH. dateType is set before the
        // request because resetChart and refreshRange both branch on it.
        binding.layoutDate.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.tvAverageHint.text = getString(R.string.health_m_health_average_o)
                        dateType = DateType.TODAY
                        requestData()
                        // Shows the raw yyyy-MM-dd text. updateDayChart replaces it with the
                        // formatted date once the day response arrives.
                        binding.layoutDate.tvSleepMonthData.text = selectedDate
                    }

                    1 -> {
                        binding.tvAverageHint.text =
                            getString(R.string.health_m_health_average_heart_week)
                        dateType = DateType.WEEK
                        refreshRange()
                        binding.layoutDate.tvSleepMonthData.text = weekLabel
                    }

                    2 -> {
                        binding.tvAverageHint.text =
                            getString(R.string.health_m_health_average_heart_month)
                        dateType = DateType.MONTH
                        refreshRange()
                        binding.layoutDate.tvSleepMonthData.text = monthLabel
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The earliest pickable day is the stored registration date. If that text does not parse
        // to a date, the ?.let leaves startCalendar on the current moment.
        val startCalendar = Calendar.getInstance()
        TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")?.let { startCalendar.time = it }
        // java.util.Calendar months count from zero while the picker's range takes 1 to 12, hence
        // the +1. The range ends on today.
        binding
            .calendarView
            .setRange(
                startCalendar[Calendar.YEAR],
                startCalendar[Calendar.MONTH] + 1,
                startCalendar[Calendar.DAY_OF_MONTH],
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH] + 1,
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
        binding
            .calendarView.scrollToCurrent()
        binding
            .calendarView
            .setOnCalendarSelectListener(
                object : CalendarView.OnCalendarSelectListener {
                    // Runs for every selection, not only taps, so the month header and monthDate
                    // follow the shown month. Only a tap (isClick) changes the selected dates and
                    // reloads.
                    override fun onCalendarSelect(
                        calendar: com.haibin.calendarview.Calendar,
                        isClick: Boolean
                    ) {
                        monthDate = DateUtils.formatMillis(
                            calendar.timeInMillis,
                            "yyyy-MM"
                        )
                        binding.layoutDate.tvCalendarMonth.text =
                            DateTimeUtils.formatTimeWithPattern(
                                TimeUtils.string2Millis(
                                    monthDate,
                                    "yyyy-MM"
                                ), "yMMM"
                            )
                        if (isClick) {
                            // A tapped day sets the day, the week anchor and the month together,
                            // so switching tabs afterwards shows the week and month that hold that
                            // day.
                            selectedDate = DateUtils.formatCalendar(calendar)
                            weekBaseDate = selectedDate
                            selectedMonth = DateUtils.formatMillis(
                                DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"),
                                "yyyy-MM"
                            )

                            // Closes the picker, because a tap only happens while it is open.
                            toggleCalendar()
                            when (dateType) {
                                DateType.TODAY -> {
                                    requestData()
                                    binding
                                        .layoutDate
                                        .tvSleepMonthData
                                        .text =
                                        DateTimeUtils
                                            .formatTimeWithPattern(
                                                calendar.timeInMillis,
                                                "yMMMd"
                                            )
                                }

                                DateType.WEEK -> {
                                    refreshRange()
                                }

                                DateType.MONTH -> {
                                    refreshRange()
                                }
                            }
                        }
                    }

                    // A day before registration gets the lower-bound toast, and a day after now
                    // gets the upper-bound toast. A day in neither case shows nothing.
                    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                        val minTimeMillis = startCalendar.timeInMillis
                        if (calendar.timeInMillis < minTimeMillis) {
                            ToastHelper.showResToast(R.string.tip_select_time_out_of_range)
                            return
                        }
                        val maxTimeMillis: Long = System.currentTimeMillis()
                        if (calendar.timeInMillis > maxTimeMillis) {
                            ToastHelper.showResToast(R.string.tip_select_time_out_of_range_max)
                        }
                    }
                }
            )
        observeData()
    }

    /**
     * Both observers are tied to this activity's lifecycle and pass each emitted response to its
     * handler.
     */
    private fun observeData() {
        viewModel
            .getSingleBloodOxygenData()
            .observe(
                this
            ) {
                handleDayResponse(this, it)
            }
        viewModel
            .getBloodOxygenListData()
            .observe(
                this
            ) {
                handleListResponse(this, it)
            }
    }

    /**
     * "0000" stores the day result. "0009" and "0012" clear it. "0001" shows an error toast, and
     * any other code changes nothing. The redraw only happens in TODAY mode, so a late day
     * response does not overwrite a week or month chart; it still stays stored.
     */
    private fun handleDayResponse(activity: BloodOxygenActivity, response: Response<Any>?) {
        activity.showLoading()
        // A null response only triggers the dialog hand-off above.
        if (response == null) return
        when (response.code) {
            "0000" -> {
                activity.singleResponse = null
                activity.singleResponse = response.data as SingleBloodOxygenResponse?
                if (activity.dateType == DateType.TODAY) activity.updateDayChart()
            }

            "0001" -> {
                ToastHelper.showToast(activity.getString(R.string.tip_unknown_error))
            }

            "0009" -> {
                activity.singleResponse = null
                if (activity.dateType == DateType.TODAY) activity.updateDayChart()
            }

            "0012" -> {
                activity.singleResponse = null
                if (activity.dateType == DateType.TODAY) activity.updateDayChart()
            }
        }
    }

    /**
     * On "0000" the result is stored in the field for the current mode and drawn with chart type 2
     * for a week or 3 for a month. In any other mode, the stored week result is passed with type
     * 2. "0001" shows a toast, and other unknown codes change nothing.
     */
    private fun handleListResponse(activity: BloodOxygenActivity, response: Response<Any>?) {
        activity.showLoading()
        if (response == null) return
        when (response.code) {
            "0000" -> {
                var data = activity.weekListResponse
                val type = when (activity.dateType) {
                    DateType.WEEK -> {
                        activity.weekListResponse = null
                        data = response.data as SingleBloodOxygenListResponse?
                        activity.weekListResponse = data
                        2
                    }

                    DateType.MONTH -> {
                        activity.monthListResponse = null
                        data = response.data as SingleBloodOxygenListResponse?
                        activity.monthListResponse = data
                        3
                    }

                    else -> {
                        2
                    }
                }

                activity.updateChart(data, type)
            }

            "0001" -> {
                ToastHelper.showToast(activity.getString(R.string.tip_unknown_error))
            }

            "0009" -> {
                // "0009" draws an empty chart of the current type but leaves both stored list
                // results as they were.
                val type = when (activity.dateType) {
                    DateType.MONTH -> 3
                    else -> 2
                }
                activity.updateChart(null, type)
            }

            "0012" -> {
                // "0012" drops only the stored result of the current mode before drawing an empty
                // chart.
                var data = activity.weekListResponse
                val type = when (activity.dateType) {
                    DateType.WEEK -> {
                        activity.weekListResponse = null
                        data = null
                        2
                    }

                    DateType.MONTH -> {
                        activity.monthListResponse = null
                        data = null
                        3
                    }

                    else -> {
                        2
                    }
                }

                activity.updateChart(data, type)
            }
        }
    }

    /**
     * The arrow's tag holds three states. It starts as null, which opens the picker. After that,
     * false closes it and true opens it again, so the first call opens the picker and later calls
     * alternate. The open picker replaces the range header and turns the arrow to -180 degrees
     * over 350 ms; closing turns it back to 0.
     */
    private fun toggleCalendar() {
        if (binding.layoutDate.ivCalendarArrow.tag != null && binding.layoutDate.ivCalendarArrow.tag != true) {
            binding.layoutDate.ivCalendarArrow.tag = true
            binding.calendarView.visibility = View.GONE
            binding.layoutDate.tvCalendarMonth.visibility = View.GONE
            binding.layoutDate.tvSleepMonthData.visibility = View.VISIBLE

            var animEndRotation = 0
            binding
                .layoutDate
                .ivCalendarArrow
                .animate()
                .setDuration(350)
                .rotation(animEndRotation.toFloat())
        } else {
            binding.layoutDate.ivCalendarArrow.tag = false
            binding.calendarView.visibility = View.VISIBLE
            binding.layoutDate.tvCalendarMonth.visibility = View.VISIBLE
            binding.layoutDate.tvSleepMonthData.visibility = View.GONE

            var animEndRotation = -180
            binding
                .layoutDate
                .ivCalendarArrow
                .animate()
                .setDuration(350)
                .rotation(animEndRotation.toFloat())
        }
    }

    /**
     * Draws the day view from singleResponse. If there is no result or it has an empty point list,
     * max, min and average all show "--" and no points are drawn.
     */
    private fun updateDayChart() {
        binding.imgCalendar.visibility = View.INVISIBLE
        binding.layoutDate.tvSleepMonthData.text = DateTimeUtils
            .formatTimeWithPattern(
                TimeUtils.string2Millis(
                    selectedDate,
                    "yyyy-MM-dd"
                ), "yMMMd"
            )

        // Twenty-four null labels; the hour labels set by resetChart come from this same 24-slot
        // layout.
        val xDataStr: Array<String?> = arrayOfNulls(24)

        val kcalParent = getString(R.string.str_health_bloodoxygen_unit)
        val date = selectedDate.trim().split("-")
        val dateTitle = DateTimeUtils
            .formatTimeWithPattern(
                TimeUtils.string2Millis(
                    selectedDate,
                    "yyyy-MM-dd"
                ), "MMMd"
            )

        val chartStep = ArrayList<BloodOxygenView.BloodOxygenDayInfo>()

        var max: String
        var min: String
        var avg: String

        if (singleResponse != null && singleResponse!!.dataList.isNotEmpty()) {
            // Each stat shows the server text unless its trimmed text is empty or "0", in which
            // case it shows "--". For example, a max of " 0 " shows "--", while "98" shows "98".
            max = if ("${singleResponse?.maxBloodOxygen?.trim()}" != "") {
                if ("${singleResponse?.maxBloodOxygen?.trim()}" != "0") {
                    "${singleResponse?.maxBloodOxygen}"
                } else {
                    "--"
                }
            } else {
                "--"
            }
            min = if ("${singleResponse?.minBloodOxygen?.trim()}" != "") {
                if ("${singleResponse?.minBloodOxygen?.trim()}" != "0") {
                    "${singleResponse?.minBloodOxygen}"
                } else {
                    "--"
                }
            } else {
                "--"
            }

            avg = "--"
            if ("${singleResponse?.avgBloodOxygen?.trim()}" != "") {
                if ("${singleResponse?.avgBloodOxygen?.trim()}" != "0") {
                    avg = "${singleResponse?.avgBloodOxygen}"
                }
            }

            if (singleResponse?.dataList != null) {
                // Each point takes its measureData text, trimmed and read as a Float, together
                // with its measureTime, keeping the order the server sent.
                for (i in singleResponse?.dataList?.indices!!) {
                    val data = BloodOxygenView.BloodOxygenDayInfo()
                    data.bloodOxygen =
                        singleResponse!!.dataList[i].measureData.trim().toFloat()
                    data.measureTime =
                        singleResponse!!.dataList[i].measureTime
                    chartStep.add(data)
                }
            }
        } else {
            binding.imgCalendar.visibility = View.INVISIBLE
            min = "--"
            max = "--"
            avg = "--"
        }

        // Resets the sliding summary to an empty value at "00:00" with a short day title; sliding
        // the chart then fills it in.
        setSummaryTexts("", dateTitle, "00:00")
        setStatTexts(max, min, avg)
        // The large headline value is the day's maximum followed by the unit text.
        setDistanceText(max, kcalParent)
        // Chart type 1 marks day data, the same type resetChart uses for the 24-hour grid.
        binding.chartView.setDayData(chartStep, xDataStr, 1)
    }

    /**
     * Puts the default tag in all four stat views, clears the chart, and draws empty slots for the
     * current mode. Day mode gets 24 slots labelled "0" to "23". Week mode gets 7 slots and month
     * mode gets one slot per day, each labelled with that day's millisecond count.
     */
    private fun resetChart() {
        binding.imgCalendar.visibility = View.INVISIBLE
        binding.tvSleepAll.text = getString(R.string.tv_default_tag)
        binding.tvSleepDeep.text = getString(R.string.tv_default_tag)
        binding.tvSleepLightSleepTime.text = getString(R.string.tv_default_tag)
        binding.tvSleepWakeTime.text = getString(R.string.tv_default_tag)

        binding.chartView.clear()

        val calendar = Calendar.getInstance()
        var xDataStr: Array<String?>? = null
        var dataSize = 0
        var xDataStepTime: String
        var chartType = 2

        when (dateType) {
            DateType.TODAY -> {
                xDataStr = arrayOfNulls(24)
                dataSize = 0
                xDataStepTime = ""

                val defChartStepData = ArrayList<BloodOxygenView.BloodOxygenInfo>()
                var i = 0
                while (i < 24) {
                    defChartStepData.add(BloodOxygenView.BloodOxygenInfo())
                    xDataStr[i] = i.toString()
                    ++i
                }
                binding.chartView.setData(defChartStepData, xDataStr, 1)
            }

            DateType.WEEK -> {
                // 分割7个点
                xDataStepTime = DateUtils.getWeekStart(weekBaseDate)
                calendar.timeInMillis = DateUtils.parseToMillis(xDataStepTime, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val endTime = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                dataSize = 7
                chartType = 2
            }

            DateType.MONTH -> {
                chartType = 3
                // 分割至多31个点
                xDataStepTime = "$selectedMonth-01"
                val lastdayStr = DateUtils.getMonthEnd(xDataStepTime)

                calendar.timeInMillis = DateUtils.parseToMillis(lastdayStr, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                // substring(8) takes the day part of a "yyyy-MM-dd" string. A month ending on day
                // "30" gives 30 - 1 + 1 = 30 slots.
                dataSize = Integer.parseInt(
                    lastdayStr.substring(8)
                ) -
                    Integer.parseInt(
                        xDataStepTime.substring(8)
                    ) + 1
            }
        }

        // Day mode leaves dataSize at 0 because its slots were already drawn above, so this block
        // only runs for week and month.
        if (dataSize != 0) {
            xDataStr = arrayOfNulls(dataSize)
            val defChartStepData = ArrayList<BloodOxygenView.BloodOxygenInfo>()
            var i = 0
            while (i < dataSize) {
                xDataStr[i] = DateUtils.getDayMillis(xDataStepTime, i).toString()
                defChartStepData.add(BloodOxygenView.BloodOxygenInfo())
                ++i
            }
            binding.chartView.setData(defChartStepData, xDataStr, chartType)
        }
    }

    /**
     * Writes max, min and average to the three stat views in that order; callers pass "--" for
     * missing values.
     */
    private fun setStatTexts(maxStep: String, minStep: String, avgStep: String) {
        binding.tvSleepDeep.text = maxStep //最大值
        binding.tvSleepLightSleepTime.text = minStep
        binding.tvSleepWakeTime.text = avgStep

    }

    /**
     * A null date keeps the date text already shown. The time text always goes through
     * AppUtils.formatDisplayText before being shown.
     */
    private fun setSummaryTexts(tvDistance: String?, date: String?, stepText: String?) {
        binding.tvMomentDistance.text = tvDistance
        if (date != null) {
            binding.tvCurrentDateTxt.text = date
        }
        val time = AppUtils.formatDisplayText(stepText)
        binding.tvCurrentDateTime.text = time
    }

    /**
     * Shows the value in large white text, then a space and the unit in smaller text. An empty
     * value becomes "--", so the layout looks the same whether or not there is data.
     */
    private fun setDistanceText(tv_distance: String, kcal: String) {
        if (tv_distance.isNotEmpty()) {
            binding.tvSleepAll.text = SpannableStringTool
                .get()
                .append(tv_distance)
                .setTextSize(24f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.white_ffffff))
                .append(" ")
                .setTextSize(12f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_title1))
                .append(kcal)
                .setTextSize(12f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_title1))
                .create()
        } else {
            binding.tvSleepAll.text = SpannableStringTool
                .get()
                .append("--")
                .setTextSize(24f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.white_ffffff))
                .append(" ")
                .setTextSize(12f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_title1))
                .append(kcal)
                .setTextSize(12f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_title1))
                .create()
        }
    }

    /**
     * Fills the week or month chart from a list result. Each slot takes its values from the list
     * entry whose date matches that slot. Stats are chosen as in updateDayChart, and a text of
     * "null" also counts as missing here. In TODAY mode there are zero slots, so an empty chart is
     * set.
     */
    private fun updateChart(
        data: SingleBloodOxygenListResponse?,
        type: Int
    ) {
        binding.imgCalendar.visibility = View.INVISIBLE
        val instance = Calendar.getInstance()
        val unit = getString(R.string.str_health_bloodoxygen_unit)

        var startIndex = ""
        var endIndex: String
        var xDataSize = 0
        when (dateType) {
            DateType.WEEK -> {
                startIndex = DateUtils.getWeekStart(weekBaseDate)
                instance.timeInMillis = DateUtils.parseToMillis(startIndex, "yyyy-MM-dd")
                instance.add(Calendar.DAY_OF_YEAR, 6)
                endIndex = DateUtils.formatMillis(instance.timeInMillis, "yyyy-MM-dd")
                // Seven slots, the same count resetChart uses, so the filled chart lines up with
                // the placeholder.
                xDataSize = 7
            }

            DateType.MONTH -> {
                startIndex = "$selectedMonth-01"
                endIndex = DateUtils.getMonthEnd(startIndex)

                instance.timeInMillis = DateUtils.parseToMillis(endIndex, "yyyy-MM-dd")
                if (instance.timeInMillis > System.currentTimeMillis()) {
                    instance.timeInMillis = System.currentTimeMillis()
                }
                xDataSize = Integer.parseInt(
                    endIndex.substring(8)
                ) -
                    Integer.parseInt(
                        startIndex.substring(8)
                    ) + 1
            }

            else -> {
                endIndex = ""
            }
        }

        // 0 ~ XDataSize
        val xDataStr: Array<String?> = arrayOfNulls(xDataSize)
        val chartStep = ArrayList<BloodOxygenView.BloodOxygenInfo>()
        // Slot labels are the millisecond count of each day counted from the range start.
        for (i in 0 until xDataSize) {
            xDataStr[i] = DateUtils.getDayMillis(startIndex, i).toString()
            instance.timeInMillis = DateUtils.parseToMillis(endIndex, "yyyy-MM-dd")
            instance.add(Calendar.DAY_OF_YEAR, -i)
            val t = instance.timeInMillis
            val currentTime = System.currentTimeMillis()
        }

        var max: String
        var min: String
        var avg: String
        var timeText: String

        if (data != null && data.dataList.isNotEmpty()) {
            max = if ("${data.maxBloodOxygen.trim()}" != "null" &&
                "${data.maxBloodOxygen.trim()}" != "" &&
                "${data.maxBloodOxygen.trim()}" != "0"
            ) {
                "${data.maxBloodOxygen}"
            } else {
                "--"
            }
            min = if ("${data.minBloodOxygen.trim()}" != "null" &&
                "${data.minBloodOxygen.trim()}" != "" &&
                "${data.minBloodOxygen.trim()}" != "0"
            ) {
                "${data.minBloodOxygen}"
            } else {
                "--"
            }
            avg = if ("${data.avgBloodOxygen.trim()}" != "null" &&
                "${data.avgBloodOxygen.trim()}" != "" &&
                "${data.avgBloodOxygen.trim()}" != "0"
            ) {
                "${data.avgBloodOxygen}"
            } else {
                "--"
            }
            timeText = ""
            // For each slot, the slot's millisecond count is formatted as yyyy-MM-dd and compared
            // with each entry's date text; the first exact match is used. Server dates in any
            // other format never match.
            if (data.dataList.isNotEmpty()) {
                for (i in 0 until xDataSize) {
                    val time = xDataStr[i]!!
                    val currentDate = DateUtils.formatMillis(
                        time.toLong(),
                        "yyyy-MM-dd"
                    )
                    var matchedIndex = -1
                    val listSize = data.dataList.size
                    for (j in 0 until listSize) {
                        val responseDate =
                            data.dataList[j].date
                        if (currentDate == responseDate) {
                            matchedIndex = j
                            break
                        }
                    }

                    val info = BloodOxygenView.BloodOxygenInfo()
                    // Exist index
                    if (matchedIndex != -1) {
                        // For a matched entry, the plotted value and the upper end come from its
                        // maxBloodOxygen, and the lower end from its minBloodOxygen. Text that
                        // cannot be read as a number makes all three zero.
                        try {
                            info.value =
                                data.dataList[matchedIndex].maxBloodOxygen.trim().toFloat()
                            info.max =
                                data.dataList[matchedIndex].maxBloodOxygen.trim().toFloat()
                            info.min =
                                data.dataList[matchedIndex].minBloodOxygen.trim().toFloat()
                        } catch (e: Exception) {
                            info.value = 0f
                            info.max = 0f
                            info.min = 0f
                        }
                    } else {
                        info.value = 0f
                        info.max = 0f
                        info.min = 0f
                    }
                    chartStep.add(info)
                    // This is recomputed on every pass but always reads the first slot, so the
                    // summary shows the range's first day maximum as a whole number, or "--" when
                    // it is zero.
                    timeText =
                        if (chartStep[0].max.toInt() == 0) "--" else chartStep[0]
                            .max
                            .toInt()
                            .toString()
                }
            }
        } else {
            binding.imgCalendar.visibility = View.INVISIBLE
            min = "--"
            max = "--"
            avg = "--"
            timeText = ""
        }

        // The summary date is always the range start, for example the first day of the week or the
        // month.
        val timeDate = DateTimeUtils
            .formatTimeWithPattern(
                TimeUtils.string2Millis(
                    startIndex,
                    "yyyy-MM-dd"
                ), "yMMMd"
            )
        setSummaryTexts(
            timeText,
            timeDate,
            ""
        )
        setDistanceText(max, unit)
        setStatTexts(max, min, avg)

        binding.chartView.setData(chartStep, xDataStr, type)
    }

    /**
     * Before opening or closing the picker, the calendar button sets the month header from
     * monthDate. The description button opens HealthDescriptionActivity and passes this class's
     * simple name under the "Activity" key.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == binding.layoutDate.tvCalendar.id) {
            binding.layoutDate.tvCalendarMonth.text =
                DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(
                        monthDate,
                        "yyyy-MM"
                    ), "yMMM"
                )
            toggleCalendar()
        } else if (viewId == binding.vOxygenDescription.btnAction.id) {
            val intent = Intent(this, HealthDescriptionActivity::class.java)
            intent.putExtra("Activity", BloodOxygenActivity::class.java.simpleName)
            startActivity(intent)
        }
    }

    /**
     * Turns off light status-bar mode, then hands the base class the status-bar placeholder view
     * from the title bar.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titlebar.vStatusBar.id
    }

    /**
     * Completes the usage record when the screen closes. It is marked with status "1" and the
     * visible time in seconds, capped so any value at or above 9999 is stored as 9999.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:${visibleTime}")
        if (visibleTime >= 9999) {
            visibleTime = 9999
        }
        val log = trackingLog
        if (log != null) {
            log.functionStatus = "1"
            log.durationSec = visibleTime.toString()
            AppTrackingManager.saveBehaviorLog(log)
        }
    }
}
