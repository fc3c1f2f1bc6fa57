/*
 * Shows one activity metric, steps, distance or calories as chosen by the "type" extra, for a
 * single day, a week or a month, with a summary, goal progress and an hourly or daily histogram.
 * initView reads the extras, wires the tabs, calendar and clicks, and registers the observers;
 * initData sets every date field to today and starts the first day query. requestData and
 * loadWeekOrMonth clear the chart, ask DailyModel for data and show the loading dialog. The
 * LiveData observers dismiss it and redraw through updateChart for a day or showWeekOrMonthData2
 * for a week or month, all reading the shared fields selectedDate, weekStartDate, selectedMonth,
 * dateType and dataType.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.widget.TextView
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import app.ui.binding.SportDataBinding
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DailyDayResponse
import com.zaldevel.agmnexus.net.https.response.DailyListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.StringUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel
import com.zaldevel.ble.ControlBleTools
import dagger.hilt.android.AndroidEntryPoint
import formatting.UnitConverter
import java.util.Calendar
import kotlin.math.abs

/**
 * Hilt injects into this activity through the generated Hilt_DailyDataDetailsActivity base, which
 * is built with the view-binding inflater and the DailyModel class; the binding and viewModel used
 * below come from that base. The activity also acts as the click listener for its header, footer
 * and calendar controls.
 */
@AndroidEntryPoint
class DailyDataDetailsActivity : Hilt_DailyDataDetailsActivity<SportDataBinding, DailyModel>(
    SportDataBinding::inflate,
    DailyModel::class.java
), View.OnClickListener {
    /**
     * Created in initData. Every request shows it and each observer callback hands it to
     * DialogUtils.scheduleDismiss, so a request made while another is still pending reuses the
     * same dialog.
     */
    private var loadingDialog: Dialog? = null
    private val className: String = DailyDataDetailsActivity::class.java.simpleName
    /**
     * Day being viewed, in "yyyy-MM-dd" form. It is the argument of the day query, and a calendar
     * tap also copies it into weekStartDate and selectedMonth.
     */
    private var selectedDate = ""
    /**
     * Any date inside the wanted week, not necessarily its first day: DateUtils.getWeekStart turns
     * it into the start date wherever a week range is built.
     */
    private var weekStartDate = ""
    /**
     * Month in "yyyy-MM" form; month ranges start at this value with "-01" appended.
     */
    private var selectedMonth = ""
    /**
     * Mirrors the selected tab. TODAY means the single-day view of selectedDate, which may be a
     * past day after a calendar tap.
     */
    private var dateType: Global.DateType = Global.DateType.TODAY
    /**
     * Last successful day response. It stays null until the first reply and is reset to null on
     * codes "0009" and "0012", in which case updateChart draws zeros.
     */
    private var dailyDayData: DailyDayResponse? = null
    /**
     * Live totals handed in by the caller as text. They replace the server totals only while a
     * device is connected and isToday is true.
     */
    private var currentStep = "0"
    private var currentCalories = "0"
    private var currentDistance = "0.00"
    /**
     * True only when the day view shows the current date; the week and month views always clear
     * it, so live values are never used there.
     */
    private var isToday = true
    /**
     * Cached list replies for the week and month ranges, written by the list observer and cleared
     * on code "0012".
     */
    private var weekListData: DailyListResponse? = null
    private var monthListData: DailyListResponse? = null

    /**
     * Month of the calendar page currently shown, as "yyyy-MM". It follows paging as well as taps
     * and supplies the month caption when the date selector is opened.
     */
    private var displayMonth = ""
    /**
     * Chosen metric; initView replaces this default with the "type" extra.
     */
    private var dataType: DailyDataType = DailyDataType.STEPS
    /**
     * Range labels built by loadWeekOrMonth and reused as the title when the week or month tab is
     * picked.
     */
    private var weekText = ""
    private var monthText = ""
    /**
     * Metric shown by the screen. Callers pass it as the "type" extra, which is possible because
     * Kotlin enum constants are Serializable.
     */
    enum class DailyDataType {
        STEPS, DISTANCE, CALORIES
    }


    /**
     * Behaviour log begun in initView, with codes that differ per metric, and completed and saved
     * in onDestroy with the visible time.
     */
    private var trackingLog: BehaviorTrackingLog? = null
    /**
     * Sets up histogram interaction, resets all date fields to the current day and fires the first
     * day query. updateChart then runs at once, before any reply, so the screen first shows zeros
     * or the live extras, and the day observer draws again when the reply arrives.
     */
    override fun initData() {
        super.initData()
        initImmersionBar()

        // Fired while the user slides across the histogram, with the bar index, its label t and
        // its value; an index of -1 ends the handling with nothing shown.
        binding.histogramView.setOnSlidingListener { event, position, t, value ->
            Log.i(className, "$event  $position $t value=$value")
            if (position != -1) {
                when (dateType) {
                    Global.DateType.TODAY -> {
                        // In the day view the labels are the hours "0" to "23". Week and month
                        // labels are epoch milliseconds, thirteen digits for current dates, so a
                        // slide reported against such a label while the day tab is active is
                        // dropped instead of being parsed as an hour.
                        if (t.length >= 13) {
                            return@setOnSlidingListener
                        }
                        // Steps and calories are truncated to whole numbers, so a bar of 123.7
                        // shows "123"; distance goes through UnitConverter's precise format.
                        val data = when (dataType) {
                            DailyDataType.STEPS -> value.toInt().toString()
                            DailyDataType.DISTANCE -> UnitConverter.formatDistancePrecise(value.toString())
                            DailyDataType.CALORIES -> value.toInt().toString()
                        }
                        // Empty hours show no detail. The panel keeps whatever visibility it had,
                        // and every redraw sets it back to INVISIBLE.
                        if (value > 0) {
                            binding.contentPanel.visibility= View.VISIBLE
                            val cal = Calendar.getInstance()
                            // The label is the hour at which the slot starts. For example, "9" shows
                            // 09:00–10:00. For "23" the lenient Calendar rolls over to 00:00 of the
                            // next day, and only the time of day is formatted.
                            cal.set(Calendar.HOUR_OF_DAY, t.toInt())
                            cal.set(Calendar.MINUTE, 0)
                            val start =
                                DateTimeUtils.formatTimeByLocale(cal.time.time, "HH:mm", "hh:mm a")
                            cal.set(Calendar.HOUR_OF_DAY, t.toInt() + 1)
                            val end =
                                DateTimeUtils.formatTimeByLocale(cal.time.time, "HH:mm", "hh:mm a")
                            // The day caption comes from selectedDate rather than from the bar,
                            // because all day bars belong to that one date.
                            val day = DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedDate,"yyyy-MM-dd"), "MMMd")
                            val dates = DateTimeUtils.formatTimeRange(start, end)
                            showRangeDetail(data, day, dates)
                        }
                    }

                    // Here t is the epoch-millisecond label built in showWeekOrMonthData2, so it
                    // converts back to the bar's calendar day; a bar has no time range, so an
                    // empty string is passed.
                    Global.DateType.WEEK, Global.DateType.MONTH -> {
                        val data = when (dataType) {
                            DailyDataType.STEPS -> value.toInt().toString()
                            DailyDataType.DISTANCE -> UnitConverter.formatDistancePrecise(value.toString())
                            DailyDataType.CALORIES -> value.toInt().toString()
                        }
                        if (value > 0) {
                            binding.contentPanel.visibility= View.VISIBLE
                            showRangeDetail(data, DateTimeUtils.formatTimeWithPattern(t.toLong(), "yMMMd"), "")

                        }
                    }
                }

            }
        }

        // 添加触摸事件处理，将触摸位置传递给直方图视图
        binding.histogramView.setOnTouchListener { _, event ->
            val x = event.x
            // Only press and move update the touch position. A release keeps the last position but
            // still triggers the redraw below.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                binding.histogramView.setTouchPos(x)
            }
            binding.histogramView.invalidate()
            // Returning true marks every event as consumed, so the histogram's own onTouchEvent is
            // not called.
            true
        }

        // Day, week start and month all begin at the current date; selectedMonth equals
        // displayMonth until a calendar tap changes it.
        loadingDialog = DialogUtils.createTextDialog(this)
        selectedDate = DateUtils.formatMillis( System.currentTimeMillis(),"yyyy-MM-dd")
        weekStartDate = selectedDate
        displayMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM" )
        selectedMonth = displayMonth

        // The query goes out first and updateChart draws straight away from whatever dailyDayData
        // holds, which on first launch is null.
        requestData()
        updateChart()
    }

    /**
     * Read-only access to the week label last built by loadWeekOrMonth; it is empty until the week
     * tab has loaded once.
     */
    val weekTextValue: String
        get() = weekText

    /**
     * Read-only access to the month label last built by loadWeekOrMonth; it is empty until the
     * month tab has loaded once.
     */
    val monthTextValue: String
        get() = monthText

    /**
     * Configures the screen from the intent extras and wires every control, then registers the
     * LiveData observers as its last step.
     */
    override fun initView() {
        super.initView()
        // The average label is made visible only when at least one device is bound; otherwise it
        // keeps the visibility set in the layout.
        if (DeviceManager.getBoundDevices().size>0){
            binding.averageText.visibility= View.VISIBLE
        }
        // The launching intent must carry "type" as a DailyDataType; if the extra is missing, this
        // cast to a non-null type throws.
        dataType = intent.extras?.get("type") as DailyDataType
        // Each metric opens a behaviour log with its own second code under the same first code;
        // the log is saved in onDestroy.
        trackingLog = when (dataType) {
            DailyDataType.STEPS ->  AppTrackingManager.createBehaviorLog("10", "24")
            DailyDataType.DISTANCE -> AppTrackingManager.createBehaviorLog("10", "25")
            DailyDataType.CALORIES -> AppTrackingManager.createBehaviorLog("10", "26")
        }

        // These three extras are also required and must be strings; updateChart parses them as
        // numbers whenever it shows live values.
        currentStep = intent.extras?.get("currentStepData") as String
        currentCalories = intent.extras?.get("currentCaloriesData") as String
        currentDistance = intent.extras?.get("currentDistanceData") as String
        // All listed views route to this activity's onClick, which dispatches by view id.
        setOnClickListeners(
            this,
            binding.headerPanel.dateSelector,
            binding.footerPanel.helpIcon,
            binding.backIcon,
            binding.shareIcon,
            binding.averageText
        )

        binding.headerPanel.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0, 1 and 2 map to the day, week and month ranges.
                when (tab.position) {
                    0 -> {
                        dateType = Global.DateType.TODAY
                        // isToday is recomputed by comparing "yyyy-MM-dd" strings, because a
                        // calendar tap may have changed selectedDate while another tab was active.
                        isToday = selectedDate == DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
                        requestData()
                        // The raw date string is only a temporary title; updateChart replaces it
                        // with the locale-formatted date when it runs.
                        binding.headerPanel.titleText.text = selectedDate
                    }

                    1 -> {
                        dateType = Global.DateType.WEEK
                        isToday = false
                        // Week and month load the range around the dates already chosen, so
                        // switching tabs keeps the user's place.
                        loadWeekOrMonth()
                        binding.headerPanel.titleText.text = weekText
                    }

                    2 -> {
                        dateType = Global.DateType.MONTH
                        isToday = false
                        loadWeekOrMonth()
                        binding.headerPanel.titleText.text = monthText
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // 日历可选范围：从注册日期到今天
        val localCalendar = Calendar.getInstance()
        // If the stored registration date can't be parsed, string2Date returns null and
        // localCalendar keeps the current time, so the selectable range shrinks to today only.
        TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")?.let { localCalendar.time = it }
        // The calendar library takes 1-based months, hence the +1 on java.util.Calendar's 0-based
        // MONTH; the range ends on the current day.
        binding.calendarView.setRange(
            localCalendar[Calendar.YEAR],
            localCalendar[Calendar.MONTH] + 1,
            localCalendar[Calendar.DAY_OF_MONTH],
            Calendar.getInstance()[Calendar.YEAR],
            Calendar.getInstance()[Calendar.MONTH] + 1,
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )
        // Opens the calendar on the page of the current month.
        binding.calendarView.scrollToCurrent()
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

            // Called on paging as well as on taps. Paging only moves displayMonth and the month
            // caption. A tap (isClick) also sets the day, week and month selections and flips the
            // panel through toggleExpand, then loads data for the active tab.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                try {
                    displayMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                    binding.headerPanel.tvCalendarMonth.text = DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMM")
                    if (isClick) {
                        selectedDate = DateUtils.formatCalendar(calendar)
                        weekStartDate = selectedDate
                        // selectedMonth is the "yyyy-MM" part of the tapped day, obtained by
                        // parsing and reformatting the date.
                        selectedMonth = DateUtils.formatMillis(DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"), "yyyy-MM")
                        toggleExpand()

                        when (dateType) {
                            Global.DateType.TODAY -> {
                                // The library's current-day flag decides whether live extras may
                                // replace the server totals.
                                isToday = calendar.isCurrentDay
                                requestData()
                                binding.headerPanel.titleText.text =
                                    DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis,"yMMMd")
                            }

                            // Week and month reload the range that contains the tapped day.
                            Global.DateType.WEEK -> {
                                isToday = false
                                loadWeekOrMonth()
                            }

                            Global.DateType.MONTH -> {
                                isToday = false
                                loadWeekOrMonth()

                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while parsing or formatting the tapped date is only printed;
                    // fields assigned before the failure keep their new values.
                    e.printStackTrace()
                }
            }

            // Taps outside the range given to setRange land here. A day before the registration
            // date gets one message and a future day another; any other day gets no message.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                if (calendar.timeInMillis < localCalendar.timeInMillis) {
                    ToastHelper.showResToast(R.string.week_month_range_toast)
                    return
                }
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.date_future_toast)
                }
            }
        })
        // Per-metric setup of titles, goal label, note text and histogram colours. The third stats
        // row is hidden and its first text cleared for every metric, and only calories shows the
        // second row and swaps the footer text.
        when (dataType) {
            DailyDataType.STEPS -> {
                binding.statsRowC.visibility= View.GONE
                (binding.statsRowC.getChildAt(0) as? TextView)?.text = ""
                binding.titleBar.titleText.text = getString(R.string.step)
                binding.goalText.text = getString(R.string.step)
                binding.noteText.text = getString(R.string.daily_notes) + getString(R.string.step)
                binding.histogramView.setDefaultColor(R.color.field_row5)
                binding.histogramView.setTouchColor(R.color.daily_white_red)
            }

            DailyDataType.DISTANCE -> {
                binding.statsRowC.visibility= View.GONE
                (binding.statsRowC.getChildAt(0) as? TextView)?.text = ""
                binding.titleBar.titleText.text = getString(R.string.distance)
                binding.goalText.text = getString(R.string.distance)
                binding.noteText.text = getString(R.string.daily_notes) + getString(R.string.distance)
                binding.histogramView.setDefaultColor(R.color.field_row4)
                binding.histogramView.setTouchColor(R.color.daily_white_blue)
            }

            DailyDataType.CALORIES -> {
                binding.statsRowC.visibility= View.GONE
                (binding.statsRowC.getChildAt(0) as? TextView)?.text = ""
                binding.titleBar.titleText.text = getString(R.string.calorie)
                binding.goalText.text = getString(R.string.calorie)
                binding.noteText.text = getString(R.string.daily_notes) + getString(R.string.calorie)
                binding.histogramView.setDefaultColor(R.color.field_row6)
                binding.histogramView.setTouchColor(R.color.daily_white_orange)
                binding.statsRowB.visibility=View.VISIBLE
                binding.footerPanel.footerText.text=getString(R.string.event_str)

            }
        }
        // Observers are attached last, after the tabs and calendar that trigger queries have been
        // wired.
        observeData()
    }

    /**
     * Hands the shared loading dialog to DialogUtils.scheduleDismiss; it is called before every
     * new request and in each observer callback.
     */
    private fun dismissLoading() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    /**
     * Starts a day query for selectedDate. The chart is reset before the call so values from
     * another range don't remain while waiting, and the dialog shown afterwards is dismissed by
     * the day observer.
     */
    private fun requestData() {
        dismissLoading()
        resetChart()
        viewModel.queryDailyDay(selectedDate)
        loadingDialog?.show()
    }

    /**
     * Builds the week or month range around the current selection, sets its title label and starts
     * the list query. A week runs from DateUtils.getWeekStart(weekStartDate) to six days later,
     * seven days inclusive. A month runs from the first of selectedMonth to DateUtils.getMonthEnd
     * of that date.
     */
    private fun loadWeekOrMonth() {
        resetChart()
        val calendar = Calendar.getInstance()
        val startDate: String
        val endDate: String
        // The query type is 1 for a week; only the month branch changes it, to 2.
        var queryType = 1
        val displayText: String
        when (dateType) {
            Global.DateType.WEEK -> {
                startDate = DateUtils.getWeekStart(weekStartDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                val weekLabel = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMMd"
                ) + " - " + DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                weekText = weekLabel
                displayText = weekLabel
            }

            Global.DateType.MONTH -> {
                startDate = "$selectedMonth-01"
                endDate = DateUtils.getMonthEnd(startDate)
                val monthLabel = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMM"
                )
                DateUtils.formatMillis(DateUtils.parseToMillis(startDate, "yyyy-MM-dd"), "yyyy-MM")
                monthText = monthLabel
                displayText = monthLabel
                queryType = 2
            }

            else -> {
                // The day range has no list range, so empty dates would go out with query type 1.
                startDate = ""
                endDate = ""
                displayText = ""
            }
        }

        binding.headerPanel.titleText.text = displayText
        viewModel.queryDailyList(startDate, endDate, queryType)
        // Any pending dismissal is scheduled before the dialog is shown again for this query.
        dismissLoading()
        loadingDialog?.show()

    }

    /**
     * 观察日数据和周/月数据的请求结果
     */
    private fun observeData() {
        // Day replies. Codes are matched as strings: "0000" stores the payload, "0009" and "0012"
        // clear it, "0001" only shows a toast and keeps the old data, and any other code just
        // dismisses the dialog. The chart is redrawn only while the day tab is active, so a late
        // day reply can't overwrite a week or month chart.
        viewModel.getDailyDayLiveData()
            .observe(
                this,
                object : Observer<Any> {
                    override fun onChanged(value: Any) {
                        // The LiveData carries Any; a value that isn't a Response is ignored once
                        // the dialog is dismissed.
                        val response = value as? Response<*>
                        dismissLoading()
                        if (response != null) {
                            when (response.code) {
                                "0000" -> {
                                    dailyDayData = null
                                    // A null payload leaves dailyDayData null, which produces the
                                    // zero state in updateChart; a payload of another type makes
                                    // this cast throw.
                                    dailyDayData = response.data as DailyDayResponse?
                                    if (dateType == Global.DateType.TODAY) updateChart()
                                }

                                "0001" -> {
                                    ToastHelper.showToast(getString(R.string.request_error_toast))
                                }

                                "0009" -> {
                                    dailyDayData = null
                                    if (dateType == Global.DateType.TODAY) updateChart()
                                }

                                "0012" -> {
                                    dailyDayData = null
                                    if (dateType == Global.DateType.TODAY) updateChart()
                                }
                            }
                        }
                    }
                })

        // List replies for week and month. The histogram type passed on is 2 for a week and 3 for
        // a month, unlike the 1 and 2 sent as query types in loadWeekOrMonth; the day chart uses
        // histogram type 1.
        viewModel.getDailyListLiveData()
            .observe(
                this,
                object : Observer<Response<*>?> {
                    override fun onChanged(response: Response<*>?) {
                        dismissLoading()
                        if (response != null) {
                            when (response.code) {
                                "0000" -> {
                                    // Starts from the cached week list, so if the active tab is
                                    // neither week nor month, that cache is rendered unchanged
                                    // with type 2.
                                    var mWeekMonthListData = weekListData
                                    var type = 2
                                    when (dateType) {
                                        Global.DateType.WEEK -> {
                                            type = 2
                                            // The reply replaces the cache of the active range
                                            // only.
                                            weekListData = null
                                            mWeekMonthListData = response.data as DailyListResponse?
                                            weekListData = mWeekMonthListData
                                        }

                                        Global.DateType.MONTH -> {
                                            type = 3
                                            monthListData = null
                                            mWeekMonthListData = response.data as DailyListResponse?
                                            monthListData = mWeekMonthListData
                                        }

                                        else -> {}
                                    }
                                    showWeekOrMonthData2(mWeekMonthListData, type)
                                }

                                "0001" -> {
                                    ToastHelper.showToast(getString(R.string.request_error_toast))
                                }

                                "0009" -> {
                                    // With no data the range is drawn with zero bars, and
                                    // showWeekOrMonthData2 falls back to its previous-period
                                    // defaults.
                                    var type = 2
                                    when (dateType) {
                                        Global.DateType.WEEK -> type = 2

                                        Global.DateType.MONTH -> type = 3

                                        else -> {}
                                    }
                                    showWeekOrMonthData2(null, type)
                                }

                                "0012" -> {
                                    // Clears the cache of the active range and draws it empty.
                                    var mWeekMonthListData: DailyListResponse? = null
                                    var type = 2
                                    when (dateType) {
                                        Global.DateType.WEEK -> {
                                            type = 2
                                            weekListData = null
                                        }

                                        Global.DateType.MONTH -> {
                                            type = 3
                                            monthListData = null
                                        }
                                        else -> {
                                            mWeekMonthListData = weekListData
                                        }
                                    }
                                    showWeekOrMonthData2(mWeekMonthListData, type)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Flips the expand state stored in the toggle icon's tag. A null or true tag shows the first
     * stats row, turns the icon to -180 degrees and sets the tag to false; a false tag hides the
     * row and turns the icon back to 0. The first call therefore always expands, and the rotation
     * animates over 350 ms.
     */
    private fun toggleExpand() {

        val rotation = if (binding.headerPanel.toggleIcon.tag == null || binding.headerPanel.toggleIcon.tag == true) {
            binding.headerPanel.toggleIcon.tag=false
            binding.statsRowA.visibility= View.VISIBLE
            -180
        } else {
            binding.headerPanel.toggleIcon.tag=true
            binding.statsRowA.visibility= View.GONE
            0
        }
        binding.headerPanel.toggleIcon.animate()
            .setDuration(350)
            .rotation(rotation.toFloat()) // 目标旋转角度
    }

    /**
     * Fills the two comparison rows. thisData and lastData are the current and previous values and
     * unit labels both of them. results is only tested for "--" or blank before a fixed hint
     * string is chosen, so its numeric content is never displayed.
     */
    private fun updateSummary(thisData: String, lastData: String, unit: String, results: String) {
        // Row captions depend only on the range; the same step-worded strings serve all three
        // metrics.
        val texts = (when (dateType) {
            Global.DateType.TODAY -> arrayOf(
                getString(R.string.text_your_steps) + ":",
                getString(R.string.last_day_steps) + ":"
            )

            Global.DateType.WEEK -> arrayOf(
                getString(R.string.text_week_time) + ":",
                getString(R.string.average_weekly_steps) + ":"
            )

            Global.DateType.MONTH -> arrayOf(
                getString(R.string.text_month_time) + ":",
                getString(R.string.average_monthly_steps) + ":"
            )
        })
        binding.timeText.text = texts[0]
        binding.dateText.text = texts[1]
        binding.distanceText.text = thisData
        binding.stepsText.text = lastData
        binding.durationText.text = unit
        binding.caloriesText.text = unit
        // For steps the unit is chosen per value: a value at or below zero after truncation gets
        // text_step_unit, any other gets texts_step_unit. Both values must parse as floats, so
        // "12.7" counts as 12, and non-numeric text throws.
        when (dataType) {
            DailyDataType.STEPS -> {
                if (thisData.trim().toFloat().toInt() <= 0) {
                    binding.durationText.text = getString(R.string.text_step_unit)
                } else {
                    binding.durationText.text = getString(R.string.texts_step_unit)
                }
                if (lastData.trim().toFloat().toInt() <= 0) {
                    binding.caloriesText.text = getString(R.string.text_step_unit)
                } else {
                    binding.caloriesText.text = getString(R.string.texts_step_unit)
                }
            }

            DailyDataType.DISTANCE -> {}
            DailyDataType.CALORIES -> {}
        }
        // Text containing "--", or blank text, shows "--"; anything else shows the hint for the
        // metric and range.
        if (results.contains("--")) {
            binding.paceText.text = "--"
        } else {


            if (!results.trim().isEmpty()) {
                // The info icon appears only next to a day-range hint; week and month hide it.
                val resId = when (dataType) {
                    DailyDataType.STEPS -> when (dateType) {
                        Global.DateType.TODAY -> {
                            binding.infoIcon.visibility= View.VISIBLE
                            R.string.texts_step_tips
                        }

                        Global.DateType.WEEK -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.weekly_step_info
                            }

                        Global.DateType.MONTH -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.monthly_step_info
                        }
                    }

                    DailyDataType.DISTANCE -> when (dateType) {
                        Global.DateType.TODAY -> {
                            binding.infoIcon.visibility= View.VISIBLE
                            R.string.texts_movement_time_tips
                        }

                        Global.DateType.WEEK -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.weekly_movement_time_info
                        }

                        Global.DateType.MONTH -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.monthly_movement_time_info
                        }
                    }

                    DailyDataType.CALORIES -> when (dateType) {
                        Global.DateType.TODAY -> {
                            binding.infoIcon.visibility= View.VISIBLE
                            R.string.texts_calories_burn_tips
                        }

                        Global.DateType.WEEK -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.weekly_calories_burn_info
                        }

                        Global.DateType.MONTH -> {
                            binding.infoIcon.visibility= View.GONE
                            R.string.monthly_calories_burn_info
                            }
                    }
                }

                binding.paceText.text = getString(resId)
            } else {
                binding.paceText.text = "--"
            }

        }

    }

    /**
     * Draws the day view from dailyDayData, the live extras and the goals in TargetBean. It
     * derives today's and yesterday's totals and the differences between them, fills 24 hourly
     * bars for the chosen metric, and pushes the maximum and the bars to the histogram. With no
     * stored response every value is zero.
     */
    private fun updateChart() {

        // Hides the slide detail so that no earlier bar's value remains after a redraw.
        binding.contentPanel.visibility= View.INVISIBLE
        binding.headerPanel.titleText.text = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")
        var totalCalorie = ""
        var sportTime: String
        var yesterdayStep: String
        var yesterdayCalorie: String
        var sportLocationMi: String
        var stepChange: String
        var calorieChange: String
        var distanceChange = "0.00"
        var yesterdayDistanceText = "0.00"

        // One slot per hour. hourLabels become "0" to "23", the labels the slide listener reads as
        // hours.
        val stepValues = FloatArray(24)
        val hourLabels = Array(24) { "" }
        var stepData: List<String> = arrayListOf()
        var distanceData: List<String> = arrayListOf()
        var calorieData: List<String> = arrayListOf()

        if (dailyDayData != null) {
            // A null field becomes the text "null" through toString() on the nullable result, so
            // the empty checks below see "null" rather than null.
            sportTime = dailyDayData?.totalStep?.trim().toString()
            val totalDistance = dailyDayData?.totalDistance?.trim().toString()
            // The calorie total is truncated to an integer, so "245.8" gives "245"; safeRun wraps
            // the parse, and an empty total gives "0".
            AppUtils.safeRun {
                totalCalorie = if (!dailyDayData?.totalCalorie?.trim().isNullOrEmpty()) {
                    dailyDayData?.totalCalorie?.trim()?.toFloat()?.toInt().toString()
                } else {
                    "0"
                }
            }
            yesterdayStep = dailyDayData?.yesterdayStep?.trim().toString()
            val yesterdayDistance = dailyDayData?.yesterdayDistance?.trim().toString()
            yesterdayCalorie = dailyDayData?.yesterdayCalorie?.trim().toString()
            // Hourly series arrive as comma-separated text. The chart loops below read indices 0
            // to 23, so a present series needs at least 24 entries.
            if (!dailyDayData?.stepData.isNullOrEmpty()) {
                stepData = dailyDayData?.stepData?.split(",")!!
            }
            if (!dailyDayData?.distanceData.isNullOrEmpty()) {
                distanceData = dailyDayData?.distanceData?.split(",")!!
            }
            if (!dailyDayData?.calorieData.isNullOrEmpty()) {
                calorieData = dailyDayData?.calorieData?.split(",")!!
            }

            if (StringUtils.isEmptyOrNull(sportTime)) {
                sportTime = "0"
            }

            if (StringUtils.isEmptyOrNull(yesterdayStep)) {
                yesterdayStep = "0"
            }

            totalCalorie = if (StringUtils.isEmptyOrNull(totalCalorie)) "0" else totalCalorie

            if (StringUtils.isEmptyOrNull(yesterdayCalorie)) {
                yesterdayCalorie = "0"
            }
            // Both branches give the signed difference: 5000 today against 6200 yesterday yields
            // "-1200". Both strings must be integers here.
            if (TextUtils.isEmpty(sportTime) || TextUtils.isEmpty(yesterdayStep)) {
                stepChange = sportTime
            } else {

                if (sportTime.toInt() > yesterdayStep.toInt()) {
                    stepChange = (sportTime.toInt() - yesterdayStep.toInt()).toString()
                } else {
                    stepChange = (sportTime.toInt() - yesterdayStep.toInt()).toString()
                }
            }
            // Distance change keeps an explicit sign. A rise is formatted directly; a drop or a
            // tie formats the absolute difference and prefixes "-", so 3.2 against 4.5 shows "-"
            // followed by the formatted 1.3.
            if (TextUtils.isEmpty(totalDistance) || TextUtils.isEmpty(yesterdayDistance)) {
                distanceChange = UnitConverter.formatDistanceTwoDecimals(totalDistance)
            } else {
                if (totalDistance.trim().toFloat() > yesterdayDistance.trim().toFloat()) {
                    distanceChange =
                        UnitConverter.formatDistanceTwoDecimals(
                            totalDistance.toFloat().minus(yesterdayDistance.toFloat()).toString()
                        )
                } else {
                    distanceChange =
                        "-" + UnitConverter.formatDistanceTwoDecimals(
                            abs(
                                totalDistance.toFloat().minus(yesterdayDistance.toFloat())
                            )
                                .toString()
                        )
                }


            }
            // Yesterday's distance keeps the "0.00" default unless the formatted text is
            // non-empty.
            val yesterdayDistanceFormatted =
                UnitConverter.formatDistanceTwoDecimals(yesterdayDistance)
            if (!StringUtils.isEmptyOrNull(yesterdayDistanceFormatted)) {
                yesterdayDistanceText = yesterdayDistanceFormatted
            }
            if (TextUtils.isEmpty(totalCalorie) || TextUtils.isEmpty(yesterdayCalorie)) {
                calorieChange = totalCalorie
            } else {

                // Calorie change is the float difference as text: 300 against 250 gives "50.0",
                // and a drop gives a negative value.
                if (totalCalorie.toFloat() > yesterdayCalorie.toFloat()) {
                    calorieChange = (totalCalorie.toFloat() - yesterdayCalorie.toFloat()).toString()
                } else {
                    calorieChange = (totalCalorie.toFloat() - yesterdayCalorie.toFloat()).toString()
                }
            }

            sportLocationMi =
                UnitConverter.formatDistanceTwoDecimals(totalDistance)
            if (StringUtils.isEmptyOrNull(sportLocationMi)) {
                sportLocationMi = "0"
            }
            selectedDate.trim().split("-")
        } else {
            for (i in 0..23) {
                stepValues[i] = 0.0f
            }
            totalCalorie = "0"
            yesterdayDistanceText = "0.00"
            sportLocationMi = "0.00"
            stepChange = "0"
            sportTime = "0"
            yesterdayStep = "0"
            calorieChange = "0"
            yesterdayCalorie = "0"
        }
        // Goal values for steps, distance and calories, plus the unit setting, are read again on
        // each draw.
        val data = TargetBean().getData()


        when (dataType) {
            DailyDataType.STEPS -> {
                val unit = getString(R.string.texts_step_unit)
                // With a connected device on the current day, the live extras replace the server
                // total as the main value and progress. The change against yesterday still comes
                // from the server total.
                if (ControlBleTools.getInstance().isConnect && isToday) {
                    val finalStr =
                        if (currentStep.toFloat() <= 0) getString(R.string.text_step_unit) else getString(
                            R.string.texts_step_unit
                        )
                    setMainValue(currentStep, finalStr)
                    updateSummary(currentStep, yesterdayStep, unit, stepChange)
                    // Progress is value over goal: 4000 / 8000 gives 0.5. The goal must parse as a
                    // float, and a zero goal gives an infinite or NaN ratio rather than an
                    // exception.
                    val progress = currentStep.toFloat() / data.sportTarget.trim().toFloat()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row5))
                    binding.minText.text =currentStep + "/" + data.sportTarget
                } else {
                    val finalStr =
                        if (sportTime.toFloat() <= 0) getString(R.string.text_step_unit) else getString(
                            R.string.texts_step_unit
                        )
                    setMainValue(sportTime, finalStr)
                    updateSummary(sportTime, yesterdayStep, unit, stepChange)

                    val progress = sportTime.toFloat() / data.sportTarget.trim().toFloat()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row5))
                    binding.minText.text =sportTime + "/" + data.sportTarget

                }
                // Bars are copied only when the series is present; otherwise all 24 stay at zero.
                if (stepData.isNotEmpty()) {
                    for (j in 0..23) {
                        stepValues[j] = if (stepData.isNotEmpty()) stepData[j].toFloat() else 0f
                    }
                }

            }

            DailyDataType.DISTANCE -> {
                // Distance takes its unit label from UnitConverter and has no singular or plural
                // choice.
                val unit = UnitConverter.getDistanceUnit(this)
                if (ControlBleTools.getInstance().isConnect && isToday) {

                    val distance = UnitConverter.formatDistanceTwoDecimals(currentDistance)
                    sportLocationMi = if (StringUtils.isEmptyOrNull(distance)) "0" else distance
                    setMainValue(sportLocationMi, unit)
                    updateSummary(sportLocationMi, yesterdayDistanceText, unit, distanceChange)
                    // Here the goal is parsed with toInt, so distanceTarget must be an integer
                    // string; a distance of 5.2 against "10" gives 0.52.
                    val progress =
                        sportLocationMi.toFloat() / data.distanceTarget.toInt()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row4))
                    binding.minText.text =sportLocationMi + "/" + data.distanceTarget
                } else {
                    setMainValue(sportLocationMi, unit)
                    updateSummary(sportLocationMi, yesterdayDistanceText, unit, distanceChange)
                    val progress =
                        sportLocationMi.toFloat() / data.distanceTarget.toInt()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row4))
                    binding.minText.text =sportLocationMi + "/" + data.distanceTarget
                }

                if (distanceData.isNotEmpty()) {
                    for (j in 0..23) {

                        stepValues[j] =
                            if (distanceData.isNotEmpty()) distanceData[j].trim().toFloat() else 0.0f
                    }
                }

            }

            DailyDataType.CALORIES -> {
                val unit = getString(R.string.texts_kcal_unit)
                if (ControlBleTools.getInstance().isConnect && isToday) {

                    setMainValue(currentCalories, unit)
                    val progress =
                        currentCalories.toFloat() / data.consumeTarget.trim().toFloat()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row6))
                    binding.minText.text =currentCalories + "/" + data.consumeTarget
                    updateSummary(currentCalories, yesterdayCalorie, unit, calorieChange)
                } else {
                    setMainValue(totalCalorie, unit)
                    updateSummary(totalCalorie, yesterdayCalorie, unit, calorieChange)

                    val progress =
                        totalCalorie.toFloat() / data.consumeTarget.trim().toFloat()
                    binding.goalView.update(progress, ContextCompat.getColor(this, R.color.field_row6))
                    val text = "$totalCalorie/${data.consumeTarget}"
                    binding.minText.text =text
                }

                if (calorieData.isNotEmpty()) {
                    for (j in 0..23) {
                        stepValues[j] =
                            if (calorieData.isNotEmpty()) calorieData[j].toFloat() else 0f
                    }
                }

            }
        }

        for (i in 0..23) {
            hourLabels[i] = i.toString()
        }
        // The maximum is kept as an Int, so fractional bars are truncated: a peak of 0.8 gives a
        // maximum of 0.
        var maxValue = 0



        for (i in 0..23) {
            if (stepValues[i] > maxValue) {
                maxValue = stepValues[i].toInt()
            }
        }
        binding.histogramView.setMaxText(maxValue.toString())
        when (dataType) {
            DailyDataType.STEPS, DailyDataType.CALORIES -> {
                binding.histogramView.setData( stepValues,  hourLabels ,1)
            }
            DailyDataType.DISTANCE -> {
                // The unit setting picks one of two constants for setDistanceData; resetChart and
                // showWeekOrMonthData2 repeat the same choice.
                if (TargetBean().getData().unit != "0") {
                    binding.histogramView.setDistanceData( stepValues,  hourLabels ,1, 1610,true)
                } else {
                    binding.histogramView.setDistanceData( stepValues,  hourLabels ,1, 1000,true)
                }
            }
        }

    }

    

    /**
     * Puts the screen into its waiting state before a query. The main and comparison values read
     * no_data_found, and the captions and hint match the range. The histogram is cleared and then
     * given zero bars of the right count: 24 hours for a day, seven days for a week, or every day
     * of the month.
     */
    private fun resetChart() {
        binding.contentPanel.visibility= View.INVISIBLE

        binding.maxText.text = getString(R.string.no_data_found)
        binding.distanceText.text = getString(R.string.no_data_found)
        binding.stepsText.text = getString(R.string.no_data_found)

        val texts = (when (dateType) {
            Global.DateType.TODAY -> arrayOf(
                getString(R.string.text_your_steps) + ":",
                getString(R.string.last_day_steps) + ":"
            )

            Global.DateType.WEEK -> arrayOf(
                getString(R.string.text_week_time) + ":",
                getString(R.string.average_weekly_steps) + ":"
            )

            Global.DateType.MONTH -> arrayOf(
                getString(R.string.text_month_time) + ":",
                getString(R.string.average_monthly_steps) + ":"
            )
        })
        binding.timeText.text = texts[0]
        binding.dateText.text = texts[1]

        // Same hint choice as in updateSummary, but the info icon's visibility is left as it is
        // here.
        val resId = when (dataType) {
            DailyDataType.STEPS -> when (dateType) {
                Global.DateType.TODAY -> R.string.texts_step_tips
                Global.DateType.WEEK -> R.string.weekly_step_info
                Global.DateType.MONTH -> R.string.monthly_step_info
            }

            DailyDataType.DISTANCE -> when (dateType) {
                Global.DateType.TODAY -> R.string.texts_movement_time_tips
                Global.DateType.WEEK -> R.string.weekly_movement_time_info
                Global.DateType.MONTH -> R.string.monthly_movement_time_info
            }

            DailyDataType.CALORIES -> when (dateType) {
                Global.DateType.TODAY -> R.string.texts_calories_burn_tips
                Global.DateType.WEEK -> R.string.weekly_calories_burn_info
                Global.DateType.MONTH -> R.string.monthly_calories_burn_info
            }

        }
        binding.paceText.text = getString(resId)

        // 初始化图表为空数据
        binding.histogramView.clearData()

        val cal = Calendar.getInstance()
        // Types match the histogram types used elsewhere: 1 for a day, 2 for a week, 3 for a
        // month.
        val type = when (dateType) {
            Global.DateType.TODAY -> 1
            Global.DateType.WEEK -> 2
            Global.DateType.MONTH -> 3
        }

        val startDate: String
        val dayCount: Int
        val queryType: Int

        when (type) {
            // The day chart is drawn directly here, and dayCount 0 skips the shared drawing of
            // daily bars below.
            1 -> { // 当天
                val steps = FloatArray(24)
                val labels = Array(24) { "" }
                for (i in 0 until 24) {
                    steps[i] = 0.0f
                }
                for (i in 0 until 24) {
                    labels[i] = i.toString()
                }
                when (dataType) {
                    DailyDataType.STEPS,
                    DailyDataType.CALORIES, -> {
                        binding.histogramView.setData(steps, labels, 1)
                    }

                    DailyDataType.DISTANCE -> {
                        if (TargetBean().getData().unit != "0") {
                            binding.histogramView.setDistanceData(steps, labels, 1, 1610, true)
                        } else {
                            binding.histogramView.setDistanceData(steps, labels, 1, 1000, true)
                        }
                    }
                }
                startDate = ""
                dayCount = 0
                queryType = 2
            }

            2 -> { // 周
                // Week bars are labelled by getDayOfMonthAt for seven consecutive days from the
                // week start.
                startDate = DateUtils.getWeekStart(weekStartDate)

                cal.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                cal.add(Calendar.DAY_OF_YEAR, 6)
                DateUtils.formatMillis(cal.timeInMillis, "yyyy-MM-dd")
                dayCount = 7
                queryType = 2
            }

            else -> { // 月
                val monthStart = "$selectedMonth-01"
                startDate = monthStart
                val monthEnd = DateUtils.getMonthEnd(monthStart)
                cal.timeInMillis = DateUtils.parseToMillis(monthEnd, "yyyy-MM-dd")
                if (cal.timeInMillis > System.currentTimeMillis()) {
                    cal.timeInMillis = System.currentTimeMillis()
                }
                // The day count is the last day number minus the first plus one, read from the
                // "dd" part at index 8; a month ending on day 30 gives 30 - 1 + 1 = 30 bars.
                dayCount = Integer.parseInt(monthEnd.substring(8)) - Integer.parseInt(
                    monthStart.substring(8)
                ) + 1
                queryType = 3
            }
        }

        if (dayCount != 0) {
            val steps = FloatArray(dayCount)
            val labels = Array(dayCount) { "" }

            for (i in 0 until dayCount) {
                steps[i] = 0.0f
            }

            for (i in 0 until dayCount) {
                // Labels are day-of-month numbers here, unlike the epoch-millisecond labels that
                // showWeekOrMonthData2 sets once data arrives.
                labels[i] = DateUtils.getDayOfMonthAt(startDate, i).toString()
            }

            when (dataType) {
                DailyDataType.STEPS,
                DailyDataType.CALORIES, -> {
                    binding.histogramView.setData(steps, labels, queryType)
                }

                DailyDataType.DISTANCE -> {
                    if (TargetBean().getData().unit != "0") {
                        binding.histogramView.setDistanceData(steps, labels, queryType, 1610, true)
                    } else {
                        binding.histogramView.setDistanceData(steps, labels, queryType, 1000, true)
                    }

                }
            }

        }
    }



    
	/**
	 * Shows the main value large (font size 24), followed by a smaller space and unit (size 12).
	 * An empty value shows "--" in its place with the same unit.
	 */
	private fun setMainValue(tvDistance: String,unit:String) {
    if (tvDistance.length > 0) {
        binding.maxText.text =
            SpannableStringTool.get().append(tvDistance)
                .setFontSize(24f)
                .append(" ")
                .setFontSize(12f)
                .append(unit)
                .setFontSize(12f)
                .build()
    } else {
        binding.maxText.text =
                SpannableStringTool.get().append("--")
                    .setFontSize(24f)
                    .append(" ")
                    .setFontSize(12f)
                    .append(unit)
                    .setFontSize(12f)
                    .build()
    }



}


    /**
     * 显示直方图滑动选中项的数值、日期和时间段
     */
    private fun showRangeDetail(data: String, date: String?, time: String) {
        // The value goes to unitText and a null date keeps the previous caption. The time range
        // passes through AppUtils.formatDisplayText, which receives an empty string for week and
        // month bars.
        binding.unitText.text = data
        if (date != null) binding.progressText.text = date
        binding.rankText.text = AppUtils.formatDisplayText(time)


    }

    /**
     * Draws the week or month view from a list reply. One label per day of the range holds epoch
     * milliseconds at the parsed start of that day, and each bar takes the matching entry's total
     * for the chosen metric. The range totals are shown against the previous period. With a null
     * or empty reply the bars stay at zero and only the previous-period value is taken from the
     * reply.
     */
    private fun showWeekOrMonthData2(data: DailyListResponse?, typeHistogram: Int) {
        Log.i(className, "showWeekOrMonthData()")
        binding.contentPanel.visibility= View.INVISIBLE
        val cal = Calendar.getInstance()
        val startDate: String
        val endDate: String
        val dayCount: Int
        // The range computation repeats loadWeekOrMonth so that the bars match the queried period;
        // any other range yields zero days.
        when (dateType) {
            Global.DateType.WEEK -> {
                startDate = DateUtils.getWeekStart(weekStartDate)
                cal.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                cal.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(cal.timeInMillis, "yyyy-MM-dd")
                dayCount = 7

            }

            Global.DateType.MONTH -> {
                startDate = "$selectedMonth-01"
                endDate = DateUtils.getMonthEnd(startDate)
                cal.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (cal.timeInMillis > System.currentTimeMillis()) {
                    cal.timeInMillis = System.currentTimeMillis()
                }
                // A month ending on day 31 gives 31 - 1 + 1 = 31 bars.
                dayCount =
                    Integer.parseInt(endDate.substring(8)) - Integer.parseInt(startDate.substring(8)) + 1
            }
            else -> {
                startDate = ""; endDate = ""; dayCount = 0
            }

        }

        val stepValues = FloatArray(dayCount)
        val labels = Array(dayCount) { "" }

        // Each label is the start date plus i days in epoch milliseconds, a 13-digit string. The
        // slide listener formats it back to a date, and the lookup below reformats it to
        // "yyyy-MM-dd".
        for (i in 0 until dayCount) {
            cal.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
            cal.add(Calendar.DAY_OF_YEAR, i)
            labels[i] = cal.timeInMillis.toString()
        }

        // Steps start with text_step_unit; a non-empty reply picks the unit from the step total
        // further down.
        var unit = when (dataType) {
            DailyDataType.STEPS -> {
                getString(R.string.text_step_unit)
            }

            DailyDataType.DISTANCE -> {
                UnitConverter.getDistanceUnit(this)
            }

            DailyDataType.CALORIES -> {
                getString(R.string.texts_kcal_unit)
            }
        }
        var step = "0"
        var currentValue = "0"
        var previousStep = "0"
        var stepChange = "0"
        if (data == null || data.dataList.isEmpty()) {
            when (dataType) {
                DailyDataType.STEPS -> {
                    // From an empty reply only the previous-period value is read; a null reply
                    // gives zero.
                    previousStep = data?.previousStep ?: "0"
                    currentValue = "0"
                    stepChange = "0"
                    step = "0"
                }

                DailyDataType.DISTANCE -> {
                    val previousDistance = data?.previousDistance ?: "0.0"
                    previousStep = UnitConverter.formatDistanceTwoDecimals(previousDistance)
                    step = "0.00"
                    stepChange = "0"
                    currentValue = "0.00"
                }

                DailyDataType.CALORIES -> {
                    val previousCalorie = data?.previousCalorie
                    if (previousCalorie == null) {
                        previousStep = "0"
                    } else {
                        // Previous calories are truncated, so "812.6" shows "812".
                        previousStep = previousCalorie.toFloat().toInt().toString()
                    }
                    currentValue = "0"
                    stepChange = "0"
                    step = "0"
                }

            }
        } else {
            // step and previousStep must be integer strings here because the change is computed
            // with toInt; both branches give the signed difference.
            step = data.step
            val distance = data.distance
            val calorie = data.calorie
            previousStep = data.previousStep
            val previousDistance = data.previousDistance
            val previousCalories = data.previousCalorie
            if (step.toInt() > previousStep.toInt()) {
                stepChange = (step.toInt() - previousStep.toInt()).toString()

            } else {
                stepChange = (step.toInt() - previousStep.toInt()).toString()

            }
            // Same signed formatting as the day view: a drop or a tie gets "-" before the
            // formatted absolute difference.
            val distanceChange: String
            if (TextUtils.isEmpty(distance) || TextUtils.isEmpty(previousDistance)) {
                distanceChange = UnitConverter.formatDistanceTwoDecimals(distance)
            } else {
                if (distance.trim().toFloat() > previousDistance.trim().toFloat()) {

                    distanceChange = UnitConverter.formatDistanceTwoDecimals(
                        (distance.toFloat() - previousDistance.toFloat()).toString()
                    )

                } else {
                    distanceChange =
                        "-" + UnitConverter.formatDistanceTwoDecimals(
                            abs((distance.toFloat() - previousDistance.toFloat()))
                                .toString()
                        )
                }
            }

            // The signed float difference as text; it is truncated to an integer only for the
            // calories view.
            val caloriesChange: String
            if (calorie.toFloat() > previousCalories.toFloat()) {

                caloriesChange =
                    (calorie.toFloat() - previousCalories.toFloat()).toString()

            } else {

                caloriesChange =
                    (calorie.toFloat() - previousCalories.toFloat()).toString()

            }
            // currentValue defaults to the formatted distance and is replaced for steps and
            // calories below.
            currentValue = UnitConverter.formatDistanceTwoDecimals(distance)
            when (dataType) {
                DailyDataType.STEPS -> {
                    // The unit is chosen from the step total, the same rule updateSummary applies
                    // to each row.
                    unit = getString(if (step.toFloat() <= 0) R.string.text_step_unit else R.string.texts_step_unit)
                    currentValue = step
                }

                // For distance, step and currentValue both hold the formatted distance, and the
                // change is the signed distance text.
                DailyDataType.DISTANCE -> {
                    previousStep = UnitConverter.formatDistanceTwoDecimals(previousDistance)
                    stepChange = distanceChange
                    step = currentValue
                }

                DailyDataType.CALORIES -> {
                    step = calorie.toFloat().toInt().toString()
                    currentValue = calorie.toFloat().toInt().toString()
                    previousStep = previousCalories.toFloat().toInt().toString()
                    stepChange = caloriesChange.toFloat().toInt().toString()
                }

            }
            // For each day of the range the reply list is searched linearly for the matching date.
            // The first match wins, and days without an entry stay at zero.
            for (i in 0 until dayCount) {

                val targetDate = labels[i]
                val formattedDate = DateUtils.formatMillis(targetDate.toLong(), "yyyy-MM-dd")

                var mIndex = -1
                for (j in data.dataList.indices) {
                    if (formattedDate == data.dataList[j].date) {
                        mIndex = j
                        break
                    }
                }


                if (mIndex != -1) {
                    when (dataType) {
                        DailyDataType.STEPS -> {
                            stepValues[i] = data.dataList[mIndex].totalStep.trim().toFloat()

                        }
                        DailyDataType.DISTANCE -> {
                            stepValues[i] = data.dataList[mIndex].totalDistance.toFloat()
                        }
                        DailyDataType.CALORIES -> {
                            stepValues[i] = data.dataList[mIndex].totalCalorie.trim().toFloat()
                        }
                    }
                } else {
                    stepValues[i] = 0f
                }

            }
        }
        // The main value, comparison rows and histogram are always redrawn, even for an empty
        // reply.
        setMainValue(step, unit)
        updateSummary(currentValue, previousStep, unit, stepChange)
        // Maximum over the range, truncated to an Int as in the day view.
        var maxValue = 0
        for (i in 0 until dayCount) {
            if (stepValues[i] > maxValue) {
                maxValue = stepValues[i].toInt()
            }
        }
        binding.histogramView.setMaxText(maxValue.toString())
        when (dataType) {
            DailyDataType.STEPS, DailyDataType.CALORIES -> binding.histogramView.setData(stepValues, labels,         typeHistogram,)

            DailyDataType.DISTANCE -> if (TargetBean().getData().unit != "0") {
                binding.histogramView.setDistanceData(stepValues, labels,         typeHistogram, 1610,true)
            } else {
                binding.histogramView.setDistanceData(stepValues, labels,         typeHistogram, 1000,true)
            }
        }

    }


    /**
     * Hides the base class's title bar and returns the id of this layout's own status view for the
     * base class to use.
     */
    override fun getTitleBarViewId(): Int {
        setTitleBarVisible(false)
        return binding.titleBar.statusView.id
    }

    /**
     * Dispatches by view id. averageText and settingsIcon both open the goal settings, and
     * backIcon and shareIcon page the calendar to the previous or next page. dateSelector
     * refreshes the month caption from displayMonth and toggles the panel. helpIcon opens the
     * description screen with this class's simple name under "Activity".
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == binding.averageText.id) {
            startActivity(
            Intent(
                this@DailyDataDetailsActivity,
                TargetSettingActivity::class.java
            )
        )
        } else if (viewId == binding.titleBar.settingsIcon.id) {
            startActivity(
                Intent(
                    this@DailyDataDetailsActivity,
                    TargetSettingActivity::class.java
                )
            )
        } else if (viewId == binding.backIcon.id) {
            binding.calendarView.scrollToPre()
        } else if (viewId == binding.shareIcon.id) {
            binding.calendarView.scrollToNext()
        } else if (viewId == binding.headerPanel.dateSelector.id) {
            binding.headerPanel.tvCalendarMonth.text = DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(displayMonth, "yyyy-MM"), "yMMM")
            toggleExpand()
        } else if (viewId == binding.footerPanel.helpIcon.id) {
            val intent = Intent(this, HealthDescriptionActivity::class.java)
            intent.putExtra("Activity", DailyDataDetailsActivity::class.java.simpleName)
            startActivity(intent)

        }
    }

    /**
     * Completes the behaviour log: visibleTime from the base class is capped at 9999, and the log
     * gets status "1" and that time as durationSec before it is saved.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:" + visibleTime)
        // recordVisibleTime(9999) runs before visibleTime is read again for the log.
        if(visibleTime>=9999){
            visibleTime = 9999
        }
        // initView assigns this from AppTrackingManager.createBehaviorLog for whichever metric is
        // shown.
        if (trackingLog!=null){
            trackingLog!!.functionStatus = "1"
            trackingLog!!.durationSec = visibleTime.toString()
            AppTrackingManager.saveBehaviorLog(trackingLog!!)
        }

    }
    override fun onResume() {
        super.onResume()
        // Redraws the day view on every return to the screen, for example after editing goals.
        if (dateType == Global.DateType.TODAY) {
            // No query is sent; the cached dailyDayData and the freshly read goal values are drawn
            // again.
            updateChart()
        }
    }
}
