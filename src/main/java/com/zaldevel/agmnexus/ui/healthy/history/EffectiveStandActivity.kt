/*
 * Shows the user's effective standing time as a bar chart for a single day, a week or a calendar
 * month. The view is picked through three tabs and an expandable calendar limited to the span from
 * the stored registration date to today. Each change of tab or date first redraws an empty chart
 * through resetChart, then asks DailyModel for data and shows a loading dialog. Two LiveData
 * observers receive the answers: the day result is kept in standResponse and drawn by
 * updateDayChart as 24 hourly bars, and the list result is mapped by date onto 7 or 28 to 31 daily
 * bars by updateHistogram. dateType, dateText, selectedDate and selectedMonth are shared state
 * that every loader and drawer reads, so they must be set before a load starts.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityEffectiveStandBinding
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.response.EffectiveStandListResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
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
 * The base class takes the binding inflater and the DailyModel class, which supply binding and
 * viewModel; the activity is also the click listener for the date switch row and the description
 * row.
 */
@AndroidEntryPoint
class EffectiveStandActivity :
    Hilt_EffectiveStandActivity<ActivityEffectiveStandBinding, DailyModel>(
        ActivityEffectiveStandBinding::inflate,
        DailyModel::class.java
    ),
    View.OnClickListener {
    /**
     * Last day answer; it is set to null on codes 0009 and 0012 so updateDayChart draws zero bars
     * and a "--" total.
     */
    private var standResponse: EffectiveStandResponse? = null
    /**
     * Last list answers, one per period; each is replaced on success and cleared on code 0012.
     */
    private var weekResponse: EffectiveStandListResponse? = null
    private var monthResponse: EffectiveStandListResponse? = null

    /**
     * A single dialog reused by every load: it is shown after each request and dismissed by the
     * result observers.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Created in initView; its duration and status are filled in and it is saved in onDestroy.
     */
    private var trackingLog: BehaviorTrackingLog? = null

    private val tagImp: String = EffectiveStandActivity::class.java.simpleName

    /**
     * Day whose hourly data is requested, as yyyy-MM-dd; it starts as today and changes only on a
     * calendar click.
     */
    private var dateText = ""
    /**
     * Anchor for the week range; getWeekStart turns it into the first day of its week.
     */
    private var selectedDate = ""
    /**
     * Month, as yyyy-MM, whose day 01 starts the month range.
     */
    private var selectedMonth: String = ""
    /**
     * Current tab; the observers and every chart builder branch on it, so it is changed before
     * each load.
     */
    private var dateType = Global.DateType.TODAY
    /**
     * Month the calendar is showing, as yyyy-MM; it follows every onCalendarSelect call, clicked
     * or not, and feeds the month caption above the calendar.
     */
    private var calendarMonth: String = ""

    /**
     * Captions computed by loadPeriodData; the tab listener writes them back into tvDate after a
     * switch.
     */
    var weekLabel: String = ""
        private set
    var monthLabel: String = ""
        private set

    /**
     * Wires chart touch handling and sets all date state to today before the first day load, since
     * loadDayData and updateDayChart both read dateText.
     */
    override fun initData() {
        super.initData()
        initImmersionBar()
        // Called with the bar under the finger; index -1 means no bar, and a bar with value 0
        // leaves the selection line unchanged. The title is the bar's tag: an hour number in the
        // day view, epoch milliseconds in the week and month views.
        binding.histogramView.setOnSlidingListener { scrollX, index, title, stepData ->
            Log.e(tagImp, "$scrollX $index $title step=$stepData")
            if (index != -1) {
                when (dateType) {
                    Global.DateType.TODAY -> {
                        // A title of 13 or more characters is a millisecond tag rather than an
                        // hour, and toInt would overflow on it, so such titles are ignored here.
                        if (title.length >= 13)
                            return@setOnSlidingListener
                        //拖动每一项大于0，才显示高度值
                        if (stepData > 0f) {
                            binding.llSelectedInfo.visibility = View.VISIBLE
                            val calendar = Calendar.getInstance()
                            // The bar titled N covers the hour that starts at N. Title "9" shows
                            // 09:00 to 10:00. Title "23" sets end hour 24, which the lenient
                            // Calendar rolls over to 00:00.
                            calendar[Calendar.HOUR_OF_DAY] = title.toInt()
                            calendar[Calendar.MINUTE] = 0
                            val formatStart = DateTimeUtils.formatTimeByLocale(
                                calendar.time.time,
                                "HH:mm",
                                "hh:mm a"
                            )
                            calendar[Calendar.HOUR_OF_DAY] = title.toInt() + 1
                            val formatEnd =
                                DateTimeUtils.formatTimeByLocale(
                                    calendar.time.time,
                                    "HH:mm",
                                    "hh:mm a"
                                )
                            // The value is truncated to a whole number for display, so 2.7 shows
                            // as 2.
                            val tvDistance = stepData.toInt().toString()
                            val valueTimeStr: String =
                                DateTimeUtils.showStartEndTime(formatStart, formatEnd)
                            // Passing null keeps the date line as updateDayChart set it and
                            // changes only the value and the hour range.
                            updateSummary(tvDistance, null, valueTimeStr)
                        }
                    }
                    Global.DateType.WEEK, Global.DateType.MONTH -> {
                        val tvDistance = stepData.toInt().toString()
                        if (stepData > 0f) {
                            binding.llSelectedInfo.visibility = View.VISIBLE
                            // The tag holds the bar's day in epoch milliseconds, so it is parsed
                            // as a Long and shown as a localized date.
                            val valueTime =
                                DateTimeUtils.formatTimeWithPattern(title.toLong(), "yMMMd")
                            // An empty time value is passed because a day bar has no hour range.
                            updateSummary(tvDistance, valueTime, "")
                        }
                    }
                }
            }
        }
        // Returning true consumes every touch event. The touch position is recorded on
        // ACTION_DOWN and ACTION_MOVE, and every event forces a redraw so the highlighted bar
        // follows the finger.
        binding.histogramView.setOnTouchListener { view, event ->
            val x = event.x
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // 或滑动开始时执行
                binding.histogramView.touchPos = x
            }
            binding.histogramView.invalidate()

            true
        }
        // Created once here and reused; loadDayData and loadPeriodData show it.
        loadingDialog = DialogUtils.createTextDialog(this)
        dateText = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        selectedDate = dateText
        selectedMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        // calendarMonth starts equal to selectedMonth, so the month caption matches today's month
        // before the calendar is touched.
        calendarMonth = selectedMonth
        // Requests today's data and draws 24 empty bars. updateDayChart then sets the date caption
        // and a "--" total until the result arrives, because standResponse is still null.
        loadDayData()
        updateDayChart()

    }

    /**
     * Closes the shared loading dialog; each load calls it before showing the dialog, and each
     * result observer calls it too.
     */
    private fun dismissLoading() {
        DialogUtils.dismissDialog(loadingDialog)
    }

    /**
     * The arrow's tag stores the state: null or true means collapsed, false means expanded.
     * Expanding shows the calendar and the month caption, hides the date caption and rotates the
     * arrow to -180; collapsing reverses each step. The first call after start therefore expands.
     */
    private fun toggleExpanded() {
        if (binding.layoutDateSelect.ivArrow.tag == null || binding.layoutDateSelect.ivArrow.tag == true) {
            binding.layoutDateSelect.ivArrow.tag = false
            binding.calendarView.visibility = View.VISIBLE
            binding.layoutDateSelect.tvCalendarMonth.visibility = View.VISIBLE
            binding.layoutDateSelect.tvDate.visibility = View.GONE
            binding.layoutDateSelect.ivArrow.animate().setDuration(350)
                .rotation(-180f)
        } else {
            binding.layoutDateSelect.ivArrow.tag = true
            binding.calendarView.visibility = View.GONE
            binding.layoutDateSelect.tvCalendarMonth.visibility = View.GONE
            binding.layoutDateSelect.tvDate.visibility = View.VISIBLE
            binding.layoutDateSelect.ivArrow.animate().setDuration(350)
                .rotation(0f)
        }
    }


    /**
     * Sets titles, the tab and calendar listeners, the calendar's selectable range and the result
     * observers; observeViewModel runs last, after every listener is in place.
     */
    override fun initView() {
        super.initView()
        Global.setHealthPage(true)

        binding.layoutTitle.tvTitle.text =
            getString(R.string.sp_effective_stand_time)
        binding.layoutDescription.tvDescriptionTitle.text =
            getString(R.string.sp_effective_stand_description)
        // The tracking entry is finished and saved in onDestroy.
        trackingLog = AppTrackingManager.createBehaviorLog("10", "30")
        setOnClickListeners(this, binding.layoutDateSelect.llDateSwitch, binding.layoutDescription.llDescription)
        //切换时间
        binding.layoutDateSelect.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0, 1 and 2 map to TODAY, WEEK and MONTH; dateType is changed
                // before loading because each loader and observer reads it.
                when (tab.position) {
                    0 -> {
                        dateType = Global.DateType.TODAY
                        loadDayData()
                        // This is raw yyyy-MM-dd text; updateDayChart replaces it with a localized
                        // date when the day result comes in.
                        binding.layoutDateSelect.tvDate.text = dateText
                    }

                    1 -> {
                        dateType = Global.DateType.WEEK
                        loadPeriodData()
                        // loadPeriodData has just recomputed this label, so the caption matches
                        // the new range.
                        binding.layoutDateSelect.tvDate.text = weekLabel
                    }

                    2 -> {
                        dateType = Global.DateType.MONTH
                        loadPeriodData()
                        binding.layoutDateSelect.tvDate.text = monthLabel
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // 1. 获取注册日期的Calendar实例
        val registerCalendar = Calendar.getInstance().apply {
            // The stored registration time, with default "0", is parsed as yyyy-MM-dd. When that
            // yields null, the calendar keeps the current time, so the selectable range starts
            // today.
            TimeUtils.string2Date(
                FitInfoStore.getInfo("REGISTER_TIME", "0"),
                "yyyy-MM-dd"
            )?.let { time = it }
        }
        // 2. 获取当前日期的Calendar实例
        val currentCalendar = Calendar.getInstance()
        // 设置日历显示的范围（从注册日期到当前日期）
        binding.calendarView.setRange(
            registerCalendar.get(Calendar.YEAR), // 开始年份
            registerCalendar.get(Calendar.MONTH) + 1, // 开始月份（Calendar月份从0开始，CalendarView月份从1开始）
            registerCalendar.get(Calendar.DAY_OF_MONTH), // 开始日期

            currentCalendar.get(Calendar.YEAR), // 结束年份
            currentCalendar.get(Calendar.MONTH) + 1, // 结束月份
            currentCalendar.get(Calendar.DAY_OF_MONTH) // 结束日期
        )
        // Opens the calendar on today's month.
        binding.calendarView.scrollToCurrent()
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // At most one toast is shown: a day before registration returns early, and the future
            // check runs only otherwise.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                // 超出范围的日期处理
                if (calendar.timeInMillis < registerCalendar.timeInMillis) {
                    ToastHelper.showResToast(R.string.check_tip_register_time)
                    return
                }
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.check_tip_present_time)
                }
            }

            // Only the month caption follows calls with isClick false. A click also changes the
            // selected day and month and reloads the active view.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                calendarMonth = DateUtils.formatMillis(
                    calendar.timeInMillis,
                    "yyyy-MM"
                )
                binding.layoutDateSelect.tvCalendarMonth.text =
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(
                            calendarMonth,
                            "yyyy-MM"
                        ), "yMMM"
                    )
                if (isClick) {
                    // A click sets the anchor for every view, so later tab switches use the same
                    // day; for example, picking a day in week view reloads the week holding it.
                    dateText = DateUtils.formatCalendar(calendar)
                    selectedDate = dateText
                    selectedMonth =
                        DateUtils.formatMillis(
                            DateUtils.parseToMillis(dateText, "yyyy-MM-dd"),
                            "yyyy-MM"
                        )
                    // The calendar is visible only while expanded, so this collapses it after the
                    // pick.
                    toggleExpanded()
                    when (dateType) {
                        Global.DateType.TODAY -> {
                            loadDayData()
                            binding.layoutDateSelect.tvDate.text =
                                DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                        }

                        Global.DateType.WEEK -> loadPeriodData()
                        Global.DateType.MONTH -> loadPeriodData()
                    }
                }
            }
        })

        observeViewModel()
    }

    /**
     * Hides the top-right button as a side effect before returning the title bar id to the base
     * class.
     */
    override fun getTitleBarViewId(): Int {
        showRightTopBtn(false)
        return binding.layoutTitle.clTitleBar.id
    }

    private fun loadDayData() {
        // Dismisses first so an earlier load's dialog is not left open, then draws 24 zero bars
        // and asks for dateText's data; effectiveStandResult closes the dialog shown afterwards.
        dismissLoading()
        resetChart()

        viewModel.requestEffectiveStand(dateText)

        loadingDialog?.show()
    }

    /**
     * Handles the two rows registered in initView by id; any other view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.layoutDateSelect.llDateSwitch.id -> {
                // Refreshes the month caption from calendarMonth before toggling, so it shows the
                // month the calendar was last on.
                binding.layoutDateSelect.tvCalendarMonth.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(
                        calendarMonth,
                        "yyyy-MM"
                    ), "yMMM"
                )
                toggleExpanded()
            }

            binding.layoutDescription.llDescription.id -> {
                val intent = Intent(this, HealthDescriptionActivity::class.java)
                // The extra carries this class's simple name under the key "Activity".
                intent.putExtra("Activity", EffectiveStandActivity::class.java.simpleName)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds the date range for the active period, shows its caption and requests the list.
     * resetChart runs first, so empty bars show until the answer comes. Every caller here invokes
     * it only when dateType is WEEK or MONTH; the else branch would send empty dates.
     */
    private fun loadPeriodData() {
        resetChart()
        val calendar = Calendar.getInstance()
        val label: String
        val startDate: String
        val endDate: String
        when (dateType) {
            Global.DateType.WEEK -> {
                startDate = DateUtils.getWeekStart(selectedDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")

                // 计算结束日期（开始日期+6天）
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                // The range is inclusive: the start plus 6 days gives 7 days.
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")

                // 格式化标识
                val startFormatted = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"),
                    "yMMMd"
                )
                val endFormatted =
                    DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                // The caption joins the two localized dates with a hyphen.
                label = "$startFormatted-$endFormatted"
                weekLabel = label
            }

            Global.DateType.MONTH -> {
                startDate = "$selectedMonth-01"
                // Requests the whole month, from day 01 through the last day that getMonthEnd
                // returns.
                endDate = DateUtils.getMonthEnd(startDate)
                // 格式化月份标识
                monthLabel = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"),
                    "yMMM"
                ).toString()
                label = monthLabel
            }

            else -> {
                label = ""
                startDate = ""
                endDate = ""
            }
        }
        binding.layoutDateSelect.tvDate.text = label
        // The answer arrives in effectiveStandListResult, which dismisses the dialog shown below.
        viewModel.requestEffectiveStandList(startDate, endDate)
        dismissLoading()
        loadingDialog?.show()
    }


    /**
     * Both observers dismiss the loading dialog and act on the response code. 0000 stores and
     * draws the data, 0009 and 0012 draw empty bars, and 0001 shows the network toast and leaves
     * the chart as it is. Other codes are ignored, and a null response only closes the dialog.
     */
    private fun observeViewModel() {
        viewModel.effectiveStandResult.observe(this) { response ->
            dismissLoading()
            response?.run {
                // Day results are stored in any tab, but the chart is redrawn only in the day
                // view, so a late day answer after a tab switch does not overwrite a week or month
                // chart.
                when (response.code) {
                    "0000" -> {
                        standResponse = null
                        standResponse = response.data as EffectiveStandResponse?
                        if (dateType == Global.DateType.TODAY) updateDayChart()
                    }

                    "0009" -> {
                        standResponse = null
                        if (dateType == Global.DateType.TODAY) updateDayChart()
                    }

                    "0001" -> {
                        val toastStr = getString(R.string.check_not_network_open)
                        ToastHelper.showToast(toastStr)
                    }
                    "0012" -> {
                        standResponse = null
                        if (dateType == Global.DateType.TODAY) updateDayChart()
                    }
                }
            }
        }

        // In the day view this returns before dismissing the dialog; the day observer closes it
        // there.
        viewModel.effectiveStandListResult.observe(this) { response ->
            if (dateType == Global.DateType.TODAY) return@observe
            dismissLoading()
            response?.run {
                when (response.code) {
                    "0000" -> {
                        var listResponse = weekResponse
                        // Picks the histogram type (2 for week, 3 for month) and keeps the answer
                        // for the active period; these types match the ones resetChart passes to
                        // setData.
                        val typeHistogram =
                            when (dateType) {
                                Global.DateType.WEEK -> {
                                    weekResponse = null
                                    listResponse = response.data as EffectiveStandListResponse?
                                    weekResponse = listResponse
                                    2
                                }

                                Global.DateType.MONTH -> {
                                    monthResponse = null
                                    listResponse = response.data as EffectiveStandListResponse?
                                    monthResponse = listResponse
                                    3
                                }

                                else -> {
                                    2
                                }
                            }
                        // listResponse is null when the answer carries no data; updateHistogram
                        // then draws zero bars and a "--" total.
                        updateHistogram(listResponse, typeHistogram)
                    }

                    "0009" -> {
                        val typeHistogram =
                            when (dateType) {
                                Global.DateType.WEEK -> {
                                    2
                                }

                                Global.DateType.MONTH -> {
                                    3
                                }

                                else -> {
                                    2
                                }
                            }
                        // Draws an empty chart of the right type without touching the stored
                        // answers.
                        updateHistogram(null, typeHistogram)
                    }

                    "0001" -> {
                        val toastStr = getString(R.string.check_not_network_open)
                        ToastHelper.showToast(toastStr)
                    }
                    "0012" -> {
                        // Clears the stored answer for the active period and draws empty bars.
                        var listResponse = weekResponse
                        val typeHistogram =
                            when (dateType) {
                                Global.DateType.WEEK -> {
                                    weekResponse = null
                                    listResponse = null
                                    2
                                }

                                Global.DateType.MONTH -> {
                                    monthResponse = null
                                    listResponse = null
                                    3
                                }

                                else -> {
                                    2
                                }
                            }
                        updateHistogram(listResponse, typeHistogram)
                    }
                }
            }
        }
    }

    /**
     * 清空图表
     */

    private fun resetChart() {
        // Hides the selection line, shows the no-data total and replaces the bars with zeros sized
        // for dateType, so a new request never shows the previous period's values.
        binding.llSelectedInfo.visibility = View.INVISIBLE
        binding.tvTotal.text = getString(R.string.sp_null_data)
        binding.histogramView.reset()
        val calendar = Calendar.getInstance()
        val startDate: String
        // The when has no else, so these three cases cover every DateType; the day case draws its
        // own bars and returns early.
        val size: Int = when (dateType) {
            Global.DateType.WEEK -> {
                // 周视图：填充长度为7，值为0，标识为日期（间隔）
                startDate = DateUtils.getWeekStart(selectedDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val endDate = DateUtils.formatMillis(
                    calendar.timeInMillis,
                    "yyyy-MM-dd"
                )
                7
            }

            Global.DateType.MONTH -> {
                // 自然月：填充长度为28~31，值为0，标识为日期（间隔）
                startDate = "$selectedMonth-01"
                val endDate = DateUtils.getMonthEnd(startDate)
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis())
                    calendar.timeInMillis = System.currentTimeMillis()
                // 计算月份天数
                val days = endDate.substring(8).toInt() - startDate.substring(8).toInt() + 1
                days
            }

            Global.DateType.TODAY -> {
                // 日视图：填充24，值为0，标识为小时整数
                val dayData = FloatArray(24)
                val dayTags = arrayOfNulls<String>(24)
                for (i in 0..23) {
                    dayData[i] = 0f
                }
                for (i in 0..23) {
                    dayTags[i] = "$i"
                }
                // Histogram type 1 is the hourly day view.
                binding.histogramView.setData(dayData, dayTags, 1)
                return
            }
        }
        // 周/月视图：值为0，标识为日期（间隔）
        val emptyData = FloatArray(size)
        val emptyTags = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            emptyData[i] = 0f
        }
        for (i in 0 until size) {
            // Each tag is the millisecond time of day i after startDate. updateHistogram builds
            // the same tags, so its date lookup lines up with these bars, and the sliding listener
            // formats them back to dates.
            emptyTags[i] = "${DateUtils.getDayMillis(startDate, i)}"
        }
        binding.histogramView.setData(
            emptyData,
            emptyTags,
            if (dateType == Global.DateType.WEEK) 2 else 3
        )
    }

    /**
     * Writes the total as a 24sp number followed by a 12sp unit; an empty value or "0" shows "--"
     * instead, for example a day with every hour at zero.
     */
    private fun showTotal(tvDistance: String, unit: String) {
        if (tvDistance.isNotEmpty() && tvDistance != "0") {
            Log.i(tagImp, "showTotal tvDistance = $tvDistance")
            binding.tvTotal.text =
                SpannableStringTool.get()
                    .append(tvDistance)
                    .setFontSize(24f)
                    .append(unit)
                    .setFontSize(12f)
                    .create()
        } else {
            binding.tvTotal.text =
                SpannableStringTool.get()
                    .append("--")
                    .setFontSize(24f)
                    .append(unit)
                    .setFontSize(12f)
                    .create()
        }
    }

    /**
     * Rebuilds the week or month chart from a list answer. Bars are laid out from startDate
     * exactly as in resetChart, then each bar takes the value of the first entry whose date equals
     * its day; days without an entry stay 0. The overall total comes from totalTimes, and the
     * selection line shows the first entry's value with the start date.
     */
    private fun updateHistogram(data: EffectiveStandListResponse?, typeHistogram: Int) {
        binding.llSelectedInfo.visibility = View.INVISIBLE
        val calendar = Calendar.getInstance()
        val size: Int
        val startDate: String
        val endDate: String
        // The else branch gives zero bars; the list observer never calls this method in the day
        // view.
        when (dateType) {
            Global.DateType.WEEK -> {
                startDate = DateUtils.getWeekStart(selectedDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(
                    calendar.timeInMillis,
                    "yyyy-MM-dd"
                )
                size = 7
            }

            Global.DateType.MONTH -> {
                startDate = "$selectedMonth-01"
                endDate = DateUtils.getMonthEnd(startDate)
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis())
                    calendar.timeInMillis = System.currentTimeMillis()
                // 计算月份天数
                val days = endDate.substring(8).toInt() - startDate.substring(8).toInt() + 1
                size = days
            }
            else -> {
                startDate = ""
                endDate = ""
                size = 0
            }
        }
        val emptyData = FloatArray(size)
        val emptyTags = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            emptyTags[i] = "${DateUtils.getDayMillis(startDate, i)}"
            endDate.run {
                calendar.timeInMillis = DateUtils.parseToMillis(this, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, -i)
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                }
            }
        }
        val actEnergyTotal: String
        val actCalorieTotal: String
        // An empty list is handled like a null answer: zero bars, a "--" total and an empty
        // selection value.
        if (data != null && data.dataList.isNotEmpty()) {
            actEnergyTotal = data.totalTimes
            actCalorieTotal = data.dataList[0].effectiveStandingTimes
            for (i in 0 until size) {
                val date =
                    DateUtils.formatMillis(emptyTags[i]!!.toLong(), "yyyy-MM-dd")
                val position =
                    data.dataList.indexOfFirst { date == it.date }
                if (position != -1) {
                    // Values are trimmed before conversion, so a padded string such as " 5" still
                    // fills the bar.
                    emptyData[i] = data.dataList[position].effectiveStandingTimes.trim().toFloat()
                } else {
                    emptyData[i] = 0f
                }
            }
        } else {
            binding.llSelectedInfo.visibility = View.INVISIBLE
            actEnergyTotal = "--"
            actCalorieTotal = ""
        }

        // The selection date shows the first day of the period.
        val time = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(startDate, "yyyy-MM-dd"),
            "yMMMd"
        )
        updateSummary(actCalorieTotal, time, "")
        showTotal(
            actEnergyTotal,
            getString(R.string.strength_cal)
        )
        binding.histogramView.setData(
            emptyData,
            emptyTags,
            typeHistogram
        )
    }

    /**
     * 显示日视图数据
     */

    private fun updateDayChart() {
        // Draws the day view from standResponse, whose effectiveStandingData is a comma-separated
        // list with one value per hour from 0. Values past the 24th are ignored, and missing or
        // non-numeric ones become 0. The total adds the whole-number part of each value: "2,
        // 3.7,,1" gives bars 2, 3.7, 0 and 1 and a total of 6. With standResponse null, every bar
        // is 0 and the total is "--".
        binding.llSelectedInfo.visibility = View.INVISIBLE
        binding.layoutDateSelect.tvDate.text =
            DateTimeUtils.formatTimeWithPattern(
                TimeUtils.string2Millis(
                    dateText,
                    "yyyy-MM-dd"
                ), "yMMMd"
            )
        val emptyData = FloatArray(24)
        val emptyTags = arrayOfNulls<String>(24)
        val dateParts = dateText.trim().split("-")
        // A short localized month and day, shown as the selection date until a bar is touched.
        val tagsWeek = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(
                dateText,
                "yyyy-MM-dd"
            ), "MMMd"
        )
        var actEnergyTotal: String

        if (standResponse != null) {
            val details = standResponse?.effectiveStandingData?.split(",")
            // split returns at least one element for a non-null string, so this branch runs; an
            // empty string gives a total of "0", which showTotal shows as "--".
            if (details!!.isNotEmpty()) {
                actEnergyTotal = "0"
                for (i in 0..23) {
                    if (details.isNotEmpty() && i < details.size) {
                        emptyData[i] = details[i].trim().toFloatOrNull() ?: 0f
                    } else {
                        emptyData[i] = 0f
                    }
                    // 每小时数值累加为总数
                    if (i < details.size) {
                        actEnergyTotal =
                            (actEnergyTotal.toInt() + (details[i].trim().toFloatOrNull()?.toInt() ?: 0)).toString()
                    }
                }
            } else {
                actEnergyTotal = "--"
            }
        } else {
            for (i in 0..23) {
                emptyData[i] = 0f
            }
            actEnergyTotal = "--"
        }

        // Resets the selection line: no value, the day's short date and 00:00 as the time text.
        updateSummary("", tagsWeek, "00:00")
        showTotal(
            actEnergyTotal,
            getString(R.string.strength_cal)
        )
        for (i in 0..23) {
            // Tags are the hour numbers 0 to 23, which the sliding listener reads back with toInt.
            emptyTags[i] = i.toString()
        }

        binding.histogramView.setData(emptyData, emptyTags, 1)
    }

    /**
     * 更新统计
     */
    private fun updateSummary(value: String, time: String?, timeValue: String) {
        binding.tvSelectedValue.text = value
        // A null time keeps the current date text, which the hour selection in the day view relies
        // on.
        time?.let {
            binding.tvSelectedDate.text = it
        }
        binding.tvSelectedTime.text =
            AppUtils.formatDisplayText(timeValue)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:${visibleTime}")
        // Caps the visible time at 9999 before it is stored in the tracking entry, which is marked
        // with status "1" and saved; the log line above prints the value before the cap.
        if (visibleTime >= 9999)
            visibleTime = 9999
        trackingLog?.let {
            it.functionStatus = "1"
            it.durationSec = "${visibleTime}"
            AppTrackingManager.saveBehaviorLog(it)
        }
    }
}
