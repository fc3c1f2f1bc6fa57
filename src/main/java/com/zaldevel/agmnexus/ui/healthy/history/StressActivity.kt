/*
 * Shows a stress history screen with a day view and week and month views, chosen by tabs, a date
 * bar and a calendar picker. Selection lives in the string fields selectedDate, selectedWeekStart,
 * selectedYearMonth and selectedMonth, plus dateType. loadDailyData and loadRangeData reset the
 * chart, ask DailyModel for data and show the loading dialog. Two observers receive the results,
 * store them in dayPressure or the week and month fields, and redraw through renderDayChart or
 * renderListChart. dateType must be set before a load call, because the requested range and the
 * chosen renderer both read it.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityStressBinding
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.PressureListResponse
import com.zaldevel.agmnexus.net.https.response.PressureResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.view.PressureView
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
 *描述：压力历史记录页面（天、周、月）
 */

// Hilt 依赖注入入口
@AndroidEntryPoint
class StressActivity : Hilt_StressActivity<ActivityStressBinding, DailyModel>(
    ActivityStressBinding::inflate,
    DailyModel::class.java
),
    View.OnClickListener {

    // 存储当天的压力数据
    private var dayPressure: PressureResponse? = null

    /**
     * Last week result stored by the list observer while dateType is WEEK; set to null when the
     * response code is "0012".
     */
    private var weekPressureList: PressureListResponse? = null

    /**
     * Last month result stored by the list observer while dateType is MONTH; set to null when the
     * response code is "0012".
     */
    private var monthPressureList: PressureListResponse? = null

    // 加载对话框
    private var loadingDialog: Dialog? = null

    // 日志标签
    private val tag: String = StressActivity::class.java.simpleName

    // 当前选中的日期
    private var selectedDate: String = ""

    // 用于计算所在周的日期
    private var selectedWeekStart: String = ""

    // 当前选中日期所在的年月（yyyy-MM）
    private var selectedYearMonth: String = ""

    // 当前日期类型（天、周、月）
    private var dateType: Global.DateType = Global.DateType.TODAY

    // 当前选中的月份
    private var selectedMonth: String = ""

    // 当前采样间隔分钟数
    private var sampleIntervalMinutes: Int = 5

    /**
     * Readable from outside but written only by loadRangeData; the week tab copies it into the
     * date bar right after loadRangeData has refreshed it.
     */
    var weekLabel: String = ""
        private set

    /**
     * Written only by loadRangeData in MONTH mode, as the start date formatted with the "yMMM"
     * pattern.
     */
    var monthLabel: String = ""
        private set


    // 标题栏视图 ID
    override fun getTitleBarViewId(): Int {
        // The status bar mode is set here as a side effect of the title bar id lookup.
        setStatusBarLightMode(false)
        return binding.titleBar.clTitle.id
    }

    /**
     * Wires the chart's sliding and touch listeners, creates the loading dialog, sets today as the
     * selected date and month, then starts the day request and draws the day chart. renderDayChart
     * runs with dayPressure still null at this point, so it first draws the empty 288-slot chart
     * until the day observer redraws it.
     */
    override fun initData() {
        super.initData()
        // 设置压力图表滑动监听器
        binding.pressureView.setOnSlidingListener { index, offset, value, max, avg, min ->
            // 打印调试信息
            Log.i(tag, "$index  $offset $value step=$max")
            // An offset of -1 means no point is hit, so the info box is left as it is.
            if (offset == -1) {
                return@setOnSlidingListener
            }
            when (dateType) {
                // In day mode the offset is a sample index. For example, offset 30 with a 5-minute
                // interval gives 150 minutes, which is 2 h 30 min, so the info box shows "02:30"
                // (or "02:30 AM" in the 12-hour locale format). The Calendar keeps today's date
                // and only its hour and minute are replaced.
                Global.DateType.TODAY -> { // 当天数据
                    // Points with a value of zero or less count as no reading and leave the info
                    // box unchanged.
                    if (max > 0) {
                        // 获取采样时间点
                        val pointTime: String = (offset * sampleIntervalMinutes).toString()
                        // 获取小时
                        val hour: Int = pointTime.toInt() / 60
                        // 获取分钟
                        val minute: Int = pointTime.toInt() % 60
                        // 获取日历
                        val calendar = Calendar.getInstance()
                        // 设置小时
                        calendar[Calendar.HOUR_OF_DAY] = hour
                        // 设置分钟
                        calendar[Calendar.MINUTE] = minute
                        // 格式化采样时间点
                        val stringTime = DateTimeUtils.formatTimeByLocale(
                            calendar.time.time,
                            "HH:mm",
                            "hh:mm a"
                        )
                        // 格式化峰值
                        val stringValue = if (max.toInt() > 0) {
                            // Fractions are dropped, so 42.9 is shown as "42".
                            max.toInt().toString()
                        } else {
                            "--"
                        }
                        // 显示信息框
                        if (max.toInt() > 0) {
                            // The box stays hidden for values between 0 and 1, because they
                            // truncate to 0.
                            binding.llPressureInfo.visibility = View.VISIBLE
                            // 更新主要信息框
                            setSummaryTexts(stringValue, null, stringTime)
                        }
                    }
                }

                // In week and month mode the box shows a "min~avg" range for the touched day, for
                // example min 20 and avg 35 give "20~35". When min is 0 the average fills both
                // sides, for example "35~35". A -1 for either value keeps the text at "--".
                Global.DateType.WEEK, Global.DateType.MONTH -> { // 周和月数据
                    // 格式化峰值
                    var stringValue = "--"
                    // 最小值
                    if (min != -1f && avg != -1f) {
                        // Example: min 0 and avg 35 take the else branch and give "35~35".
                        if (min.toInt() > 0) {
                            stringValue = "${min.toInt()}" + "~" + "${avg.toInt()}"
                        } else {
                            stringValue = "${avg.toInt()}" + "~" + "${avg.toInt()}"
                        }
                    }
                    // value carries that day's start in milliseconds and is non-null whenever min
                    // or avg is positive; the box is shown only then.
                    if (min > 0 || avg > 0) {
                        // 格式化日期
                        val stringTime = DateTimeUtils.formatTimeWithPattern(
                            value!!.toLong(),
                            "yMMMd"
                        )
                        // 显示信息框
                        binding.llPressureInfo.visibility = View.VISIBLE
                        // 更新主要信息框
                        setSummaryTexts(stringValue, stringTime, "")
                    }
                }
            }
        }

        // 设置压力视图的触摸事件监听器
        binding.pressureView.setOnTouchListener { _: View?, event: MotionEvent ->
            val x = event.x
            // DOWN and MOVE move the chart's touch marker to the finger's x position; other
            // actions such as UP leave the marker where it was.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> binding.pressureView.setTouchPos(x)
            }
            // Every event redraws the chart and is consumed by returning true.
            binding.pressureView.invalidate()
            true
        }

        // 初始化加载对话框
        loadingDialog = DialogUtils.createTextDialog(this)

        // 默认选中今天
        selectedWeekStart = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        // Day, week-start and month all start from the current date, so the first day request and
        // any later switch to week or month cover today.
        selectedDate = selectedWeekStart
        // 获取当前月份
        selectedMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        // 当前年月
        selectedYearMonth = selectedMonth

        // 加载每日数据
        loadDailyData()
        // 渲染图表
        renderDayChart()
    }

    /**
     * Sets the title, the click handler of the date bar and the tab handling, limits the calendar
     * to the dates from registration to today, and registers the two observers that turn responses
     * into charts.
     */
    override fun initView() {
        super.initView()
        // A flag in the shared Global state is set when this screen is built.
        Global.setHealthPage(true)
        // 设置标题
        binding.titleBar.tvTitle.text = getString(R.string.hrv)
        // 添加点击事件监听器
        setOnClickListeners(this, binding.layoutDateBar.llDateSwitch)

        // 添加 Tab 选中事件监听器
        binding.layoutDateBar.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Each tab sets dateType before loading, because loadDailyData, loadRangeData and both
            // observers read it to choose the range and the renderer.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // The day tab shows the selected date as it stands. The formatted label
                    // arrives only when renderDayChart runs after the day observer fires.
                    0 -> {
                        // 更新 Tab 按钮文本
                        binding.tvRecordType.text = getString(R.string.record_day)
                        // 设置日期类型为今天
                        dateType = Global.DateType.TODAY
                        // 加载每日数据
                        loadDailyData()
                        // 更新日期文本
                        binding.layoutDateBar.tvDate.text = selectedDate
                    }

                    // loadRangeData recomputes weekLabel before the line below copies it into the
                    // date bar.
                    1 -> {
                        // 更新 Tab 按钮文本
                        binding.tvRecordType.text = getString(R.string.record_week)
                        // 设置日期类型为周
                        dateType = Global.DateType.WEEK
                        // 加载周数据
                        loadRangeData()
                        // 更新日期文本
                        binding.layoutDateBar.tvDate.text = weekLabel
                    }

                    // Month tab, same order as the week tab: load first so that monthLabel is
                    // current.
                    2 -> {
                        // 更新 Tab 按钮文本
                        binding.tvRecordType.text = getString(R.string.record_mouth)
                        // 设置日期类型为月
                        dateType = Global.DateType.MONTH
                        // 加载月数据
                        loadRangeData()
                        // 更新日期文本
                        binding.layoutDateBar.tvDate.text = monthLabel
                    }
                }
            }

            // Nothing to do when a tab is left; the next selected tab resets its own state.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Choosing the current tab again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Start of the allowed calendar range. If the stored registration string does not parse as
        // yyyy-MM-dd, the calendar keeps the current time, so only today can be picked. The
        // out-of-range callback below also uses it.
        val registerTimeCalendar = Calendar.getInstance().apply {
            TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")?.let { time = it }
        }
        // 设置日历的起始日期和结束日期
        binding.calendarView.setRange(
            registerTimeCalendar[Calendar.YEAR],
            registerTimeCalendar[Calendar.MONTH] + 1,
            registerTimeCalendar[Calendar.DAY_OF_MONTH],
            Calendar.getInstance()[Calendar.YEAR],
            Calendar.getInstance()[Calendar.MONTH] + 1,
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        // Opens the calendar on today, which is the end of the range set just above.
        binding.calendarView.scrollToCurrent()
        // Month label updates come on every callback; the selected date, week and month change
        // only on a user click.
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // Called for a date outside the range. Dates before registration get one toast and
            // return; dates after now get the other toast.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                // 注册时间
                val startTime = registerTimeCalendar.timeInMillis
                // Compares against the registration time held in the captured calendar.
                if (calendar.timeInMillis < startTime) {
                    ToastHelper.showResToast(R.string.before_register_date)
                    return
                }
                // Future dates are checked only after the registration check has passed.
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.after_current_date)
                }
            }

            // isClick false covers callbacks where the user did not pick a day, so then only the
            // month label follows the calendar.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // 更新选中的月份
                selectedMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                // 更新日历标签文本
                binding.layoutDateBar.tvMonth.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(
                        selectedMonth,
                        "yyyy-MM"
                    ), "yMMM"
                )

                // 如果日期选择点击，更新选中的日期、周和年月
                if (isClick) {
                    // 格式化日期
                    val selected = DateUtils.formatCalendar(calendar)
                    // selectedWeekStart holds the picked day, not the week start;
                    // DateUtils.getWeekStart turns it into the start of the week when a week is
                    // loaded.
                    selectedDate = selected
                    // 更新用于计算周的日期
                    selectedWeekStart = selectedDate
                    // yyyy-MM of the picked day; month loads build their first day as this value
                    // plus "-01".
                    selectedYearMonth = DateUtils.formatMillis(
                        DateUtils.parseToMillis(
                            selectedDate,
                            "yyyy-MM-dd"
                        ), "yyyy-MM"
                    )
                    // 切换日历显示
                    toggleCalendar()

                    // 根据不同的日期类型加载对应的数据
                    when (dateType) {
                        // The day label is set here directly; in week and month mode loadRangeData
                        // writes the range label instead.
                        Global.DateType.TODAY -> {
                            // 加载当天的数据
                            loadDailyData()
                            // 更新标签文本
                            binding.layoutDateBar.tvDate.text =
                                DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                        }

                        // The week containing the picked day is reloaded.
                        Global.DateType.WEEK -> {
                            // 加载周的数据
                            loadRangeData()
                        }

                        // The month containing the picked day is reloaded.
                        Global.DateType.MONTH -> {
                            loadRangeData()
                        }
                    }
                }
            }
        })

        // 观察 ViewModel 中的当天数据
        viewModel.getDayPressureResult().observe(this) { response: Response<*>? ->
            showLoadingDialog()
            // A null response leaves the chart and the stored data unchanged, though the dismiss
            // above has still run.
            response?.let {
                // Only "0000" stores new data. "0001" just shows a toast and keeps the current
                // chart. "0009" and "0012" clear dayPressure and draw the empty day chart.
                when (it.code) {
                    "0000" -> {
                        // 更新当天数据
                        dayPressure = null
                        // The payload is cast to PressureResponse; a null payload ends up on the
                        // empty-chart path of renderDayChart.
                        dayPressure = it.data as PressureResponse?
                        // 显示当天数据
                        renderDayChart()
                    }

                    "0001" -> {
                        // The toast text comes from a string resource; nothing is redrawn for this
                        // code.
                        getString(R.string.available_for_3rd_device).also { it1 ->
                            ToastHelper.showToast(it1)
                        }
                    }

                    "0009" -> {
                        // No data for the day: drawing with null gives the 288 zero slots and "--"
                        // figures.
                        dayPressure = null
                        // Redraws the empty day chart after clearing dayPressure.
                        renderDayChart()
                    }

                    "0012" -> {
                        // Handled the same way as "0009".
                        dayPressure = null
                        // Redraws the empty day chart after clearing dayPressure.
                        renderDayChart()
                    }
                }
            }
        }

        // 观察 ViewModel 中的周、月数据
        viewModel.getPressureListResult().observe(this) { response: Response<*>? ->
            showLoadingDialog()
            // dateType at arrival time decides which field and renderer are used, so a tab switch
            // during a request sends the result to the newly chosen view.
            response?.let {
                // Handled the same way as the day observer: "0000" stores the data, "0001" shows a
                // toast, and "0009" and "0012" draw an empty chart. Only "0012" also clears the
                // stored week or month list.
                when (it.code) {
                    "0000" -> {
                        // Type 2 draws the week layout and type 3 the month layout in
                        // PressureView.setRangeData.
                        when (dateType) {
                            // Stores the week result, then draws it with type 2.
                            Global.DateType.WEEK -> {
                                //周
                                weekPressureList = null
                                // Replaces the stored week list with the cast payload.
                                weekPressureList = it.data as PressureListResponse?
                                // 显示周数据
                                renderListChart(weekPressureList, 2)
                            }

                            // Stores the month result, then draws it with type 3.
                            Global.DateType.MONTH -> {

                                // 加载月数据
                                monthPressureList = null
                                // Replaces the stored month list with the cast payload.
                                monthPressureList = it.data as PressureListResponse?
                                // 显示月数据
                                renderListChart(monthPressureList, 3)
                            }

                            else -> {
                                // Outside week and month mode the stored week list is drawn with
                                // type 2.
                                renderListChart(weekPressureList, 2)
                            }
                        }
                    }

                    "0001" -> {
                        // Toast only; the chart and stored lists are kept.
                        getString(R.string.available_for_3rd_device).also { it1 ->
                            ToastHelper.showToast(it1)
                        }
                    }

                    "0009" -> {
                        // Draws an empty chart for the current mode and keeps the stored lists.
                        when (dateType) {
                            // Empty week chart, type 2.
                            Global.DateType.WEEK -> {
                                //周
                                renderListChart(null, 2)
                            }

                            // Empty month chart, type 3.
                            Global.DateType.MONTH -> {

                                // 月
                                renderListChart(null, 3)
                            }

                            else -> {
                                // Empty chart with type 2 outside week and month mode.
                                renderListChart(null, 2)
                            }
                        }
                    }

                    "0012" -> {
                        // Clears the stored list of the current mode before drawing the empty
                        // chart.
                        when (dateType) {
                            // Clears weekPressureList, then draws it with type 2.
                            Global.DateType.WEEK -> {
                                //周
                                weekPressureList = null
                                // weekPressureList is null here, so the chart is empty.
                                renderListChart(weekPressureList, 2)
                            }

                            // Clears monthPressureList, then draws it with type 3.
                            Global.DateType.MONTH -> {

                                // 月
                                monthPressureList = null
                                // monthPressureList is null here, so the chart is empty.
                                renderListChart(monthPressureList, 3)
                            }

                            else -> {
                                // Outside week and month mode the week list is drawn as it stands,
                                // without clearing it.
                                renderListChart(weekPressureList, 2)
                            }
                        }
                    }
                }
            }
        }
    }

    // 处理点击事件
    override fun onClick(v: View?) {
        // 切换日历显示
        if (v?.id == binding.layoutDateBar.llDateSwitch.id) {
            // Refreshes the month label from selectedMonth before the calendar is opened or
            // closed.
            binding.layoutDateBar.tvMonth.text =
                DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedMonth, "yyyy-MM"), "yMMM")
            // The same switch closes an open calendar or opens a closed one.
            toggleCalendar()
        }
    }

    // 通过 DialogUtils 关闭加载对话框
    private fun showLoadingDialog() {
        // Hands loadingDialog to DialogUtils.scheduleDismiss. Both observers call it when a result
        // arrives, and the load methods call it before showing the dialog again.
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    // 加载每日数据
    private fun loadDailyData() {
        // 关闭旧的加载对话框
        showLoadingDialog()
        // 重置图表
        resetChart()
        // 加载每日数据
        viewModel.getDayPressure(selectedDate)
        // 显示加载对话框
        loadingDialog?.show()
    }

    // 加载数据范围
    private fun loadRangeData() {
        // 重置图表
        resetChart()
        // 创建日历实例
        val calendar = Calendar.getInstance()
        // 存储开始日期和结束日期
        var startDate = ""
        // In WEEK mode the range runs from the week start to 6 days later, 7 days in all. In MONTH
        // mode it runs from day 01 of selectedYearMonth to DateUtils.getMonthEnd.
        var endDate = ""
        // 存储标签
        var labelText = ""
        // 根据不同的日期类型加载对应的数据
        when (dateType) {
            // Week range and label, for example a week starting on the 3rd gives 3rd–9th, and the
            // label joins both ends formatted as "yMMMd".
            Global.DateType.WEEK -> {
                // 计算周的开始日期
                startDate = DateUtils.getWeekStart(selectedWeekStart)
                // 设置日历为开始日期
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                // 添加 6 天
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                // 更新结束日期
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                // 更新标签文本
                labelText =
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(
                            startDate,
                            "yyyy-MM-dd"
                        ), "yMMMd"
                    ) + "-" + DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                // Kept so the week tab can show the label again without recomputing it.
                weekLabel = labelText
            }

            // Month range, from the first day of selectedYearMonth to the end given by
            // DateUtils.getMonthEnd.
            Global.DateType.MONTH -> {
                // 计算月的开始日期
                startDate = "$selectedYearMonth-01"
                // DateUtils.getMonthEnd gives the last day of the month as a yyyy-MM-dd string.
                endDate = DateUtils.getMonthEnd(startDate)

                // Month label, the start date formatted as "yMMM".
                labelText =
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(
                            startDate,
                            "yyyy-MM-dd"
                        ), "yMMM"
                    ).toString()
                // Kept so the month tab can show the label again without recomputing it.
                monthLabel = labelText
            }

            else -> {

            }
        }
        // 格式化日期
        binding.layoutDateBar.tvDate.text = labelText
        // 加载范围数据
        viewModel.getPressureList(startDate, endDate)
        // 关闭旧的加载对话框
        showLoadingDialog()
        // 显示加载对话框
        loadingDialog?.show()
    }

    // 切换日历显示
    private fun toggleCalendar() {
        // 切换日历按钮的显示状态
        if (binding.layoutDateBar.ivArrow.tag != null && binding.layoutDateBar.ivArrow.tag != true) {
            // 更新日历按钮的标签
            binding.layoutDateBar.ivArrow.tag = true
            // 隐藏日历
            binding.calendarView.visibility = View.GONE
            // 隐藏标签
            binding.layoutDateBar.tvMonth.visibility = View.GONE
            // 显示文本
            binding.layoutDateBar.tvDate.visibility = View.VISIBLE
            // 旋转日历按钮
            binding.layoutDateBar.ivArrow.animate().setDuration(350).rotation(0f)
        } else {
            // 更新日历按钮的标签
            binding.layoutDateBar.ivArrow.tag = false
            // 显示日历
            binding.calendarView.visibility = View.VISIBLE
            // 显示标签
            binding.layoutDateBar.tvMonth.visibility = View.VISIBLE
            // 隐藏文本
            binding.layoutDateBar.tvDate.visibility = View.GONE
            // 旋转日历按钮
            binding.layoutDateBar.ivArrow.animate().setDuration(350).rotation(-180f)
        }
    }

    // 显示当天数据
    @SuppressLint("SetTextI18n")
    private fun renderDayChart() {
        // 设置压力信息框不可见
        binding.llPressureInfo.visibility = View.INVISIBLE
        // The date bar shows the selected day formatted as "yMMMd", whichever day was loaded.
        binding.layoutDateBar.tvDate.text =
            DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")
        // Unit text placed after the large value in tvValue.
        var pressureUnit = getString(R.string.unit_pressure)
        // Not read later in this method.
        val pressureDataList: List<Float> = emptyList()
        // 按 - 拆分日期
        val dateArray = selectedDate.trim().split("-")
        // Month and day of the selected date, shown as the summary date.
        val date = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"),
            "MMMd"
        )
        // "--" stays for any figure with no data or an exact zero value.
        var max = "--"
        var min = "--"
        var avg = "--"
        var time = "--"
        // Non-null data: the comma-separated pressureData becomes one chart slot per sample, and
        // pressureFrequency becomes the minutes per slot that the sliding listener uses.
        if (dayPressure != null) {
            // 最大值
            max = dayPressure?.maxPressure.toString()
            // 最小值
            min = dayPressure?.minPressure.toString()
            avg = dayPressure?.avgPressure.toString()
            // 压力数据，以逗号分隔
            val pressureListStr = dayPressure?.pressureData?.split(",")!!
            // Sets the minutes per slot for the time text of the sliding listener; throws if
            // pressureFrequency is null or not an integer.
            sampleIntervalMinutes = dayPressure?.pressureFrequency?.trim()!!.toInt()
            // 创建一个 FloatArray，大小为 pressureListStr 的长度，用于存储原始数据
            val times = FloatArray(pressureListStr.size)
            // The summary value shows the first sample, or "--" when it is not positive.
            time = if (pressureListStr[0].trim().toFloat() > 0) pressureListStr[0] else "--"
            // The labels are just the slot indices "0", "1", ….
            val times2 = Array(pressureListStr.size) { "" }
            // 初始化数值和标签数组
            if (pressureListStr.isNotEmpty()) {
                // Each string is parsed as a float; an entry that does not parse throws.
                for (i in times.indices) {
                    if (pressureListStr.isNotEmpty()) {
                        times[i] = pressureListStr[i].toFloat()
                    } else {
                        times[i] = 0f
                    }
                    times2[i] = i.toString()
                }
            }
            // 获取times中不为0的值
            val nonZeroTimes = times.filter { it > 0 }
            // 如果nonZeroTimes只有一个值，则获取它
            if (nonZeroTimes.size == 1) {
                // With a single positive sample, only the max is adjusted. Example: samples [0,
                // 40, 0] with max "55" set slot 1 to 55.
                val onlyNonZeroValue = nonZeroTimes.maxOrNull()
                // 获取nonZeroTimes中的最大值的索引，并将其设置为maxPressure
                val onlyNonZeroIndex =
                    times.indexOfLast { time: Float -> time == onlyNonZeroValue }
                // 如果onlyNonZeroIndex不为-1，则将其设置为maxPressure
                if (onlyNonZeroIndex != -1 && onlyNonZeroValue!! < max.toFloat()) {
                    // max must parse as a float here; text such as "null" throws.
                    times[onlyNonZeroIndex] = max.toFloat()
                }
            } else if (nonZeroTimes.size > 1) {
                // 获取times中不为0的最小值
                val onlyNonZeroMinValue = nonZeroTimes.minOrNull()
                // 获取nonZeroTimes中的最小值的索引，并将其设置为minPressure
                var onlyNonZeroMinIndex =
                    times.indexOfFirst { time: Float -> time == onlyNonZeroMinValue }
                // 如果onlyNonZeroMinIndex不为-1，则将其设置为minPressure
                if (onlyNonZeroMinIndex != -1 && onlyNonZeroMinValue!! > min.toFloat()) {
                    // Only raised values are pulled down to min; a sample already at or below min
                    // is kept.
                    times[onlyNonZeroMinIndex] = min.toFloat()
                }

                // 获取times中不为0的最大值
                val onlyNonZeroMaxValue = nonZeroTimes.maxOrNull()
                // 获取nonZeroTimes中的最大值的索引，并将其设置为maxPressure
                val onlyNonZeroMaxIndex =
                    times.indexOfLast { time: Float -> time == onlyNonZeroMaxValue }
                // 如果onlyNonZeroMaxIndex不为-1，则将其设置为maxPressure
                if (onlyNonZeroMaxIndex != -1 && onlyNonZeroMaxValue!! < max.toFloat()) {
                    // Only values below max are raised to it.
                    times[onlyNonZeroMaxIndex] = max.toFloat()
                }
            }
            // 设置压力图表的数据和标签
            binding.pressureView.setDayData(times, times2, 1)

        } else {
            // No data: 288 zero slots are drawn and the summary time is left blank.
            binding.llPressureInfo.visibility = View.INVISIBLE
            // Zero-filled samples, one per 5-minute slot of the day.
            val times = FloatArray(INTERVALS_IN_INDAY)
            // Labels are the slot indices, as in the data path.
            val times2 = Array(INTERVALS_IN_INDAY) { "" }
            // 初始化空数据和标签
            for (i in times.indices) {
                times[i] = 0f
                times2[i] = i.toString()
            }
            // 设置压力图表的数据和标签
            binding.pressureView.setDayData(times, times2, 1)
            // A blank value instead of "--" in the summary box when there is no data.
            time = ""
        }

        // 设置压力数据
        if (max != "--" && max.trim().toInt() == 0) {
            max = "--"
        }
        if (avg != "--" && avg.trim().toInt() == 0) {
            avg = "--"
        }
        if (min != "--" && min.trim().toInt() == 0) {
            min = "--"
        }
        // The value slot gets the first sample, the date slot the month and day, and the time slot
        // the fixed "00:00".
        setSummaryTexts(time, date, "00:00")
        // 4. 设置最大值、最小值、平均值显示
        setMaxMinAvgTexts(max, min, avg)
        // 2. 设置距离信息（包含单位）
        setDistanceText(max, pressureUnit)
    }

    /**
     * 设置顶部摘要（数值、日期、时间）。
     */
    @SuppressLint("SetTextI18n")
    private fun setSummaryTexts(data: String, date: String?, time: String) {
        // The value text is always replaced.
        binding.tvSelectValue.text = data
        // null keeps the current date text; the day listener passes null so only value and time
        // change.
        if (date != null) binding.tvSelectDate.text = date
        // The time passes through AppUtils.formatDisplayText before display.
        binding.tvSelectTime.text = AppUtils.formatDisplayText(time)
    }

    /**
     * 恢复图表到初始状态（清空所有数据和标签）。
     */
    @SuppressLint("SetTextI18n")
    private fun resetChart() {
        // 设置压力信息框不可见
        binding.llPressureInfo.visibility = View.INVISIBLE
        // 设置压力数值
        binding.tvValue.text = getString(R.string.empty_hrv)
        // 设置最大压力值
        binding.tvMax.text = getString(R.string.empty_hrv)
        // 设置最小压力值
        binding.tvMin.text = getString(R.string.empty_hrv)
        // 设置平均压力值
        binding.tvAvg.text = getString(R.string.empty_hrv)
        // 清空压力图表
        binding.pressureView.clear()
        // Rebuilds an empty chart frame for the current mode so that no old bars stay visible
        // while a request is running.
        val calendar = Calendar.getInstance()
        var startDate = ""
        var endDate = ""
        // length stays 0 for TODAY, so the shared block below runs only for WEEK and MONTH.
        var length = 0
        var type = 0
        when (dateType) {
            Global.DateType.WEEK -> {
                // 计算周的开始日期
                startDate = DateUtils.getWeekStart(selectedWeekStart)
                // 设置日历为开始日期
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                // 添加 6 天
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                // 更新结束日期
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                // Week frame, 7 day slots with layout type 2.
                length = 7
                type = 2
            }

            Global.DateType.MONTH -> {
                // 计算月的开始日期
                startDate = "$selectedYearMonth-01"
                // DateUtils.getMonthEnd gives the last day of the month as a yyyy-MM-dd string.
                endDate = DateUtils.getMonthEnd(startDate)
                // 设置日历为结束日期
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                // Day count taken from the dd part of the strings. For example, a month ending on
                // the 30th gives 30 - 1 + 1 = 30 slots.
                length = endDate.substring(8).toInt() - startDate.substring(8).toInt() + 1
                type = 3
            }

            // The day frame has 24 hourly slots labelled "0" to "23" with empty PressureInfo
            // values.
            Global.DateType.TODAY -> {
                val times = Array(24) { "" }
                val info: MutableList<PressureView.PressureInfo> = mutableListOf()
                for (i in times.indices) {
                    info.add(PressureView.PressureInfo())
                    times[i] = i.toString()
                }
                binding.pressureView.setRangeData(info, times, 1)

            }
        }

        // Each range label is the start of that day in milliseconds from DateUtils.getDayMillis,
        // which the sliding listener later formats.
        if (length != 0) {
            val times = Array(length) { "" }
            val info: MutableList<PressureView.PressureInfo> = mutableListOf()
            for (i in times.indices) {
                times[i] = DateUtils.getDayMillis(startDate, i).toString()
                info.add(PressureView.PressureInfo())
            }
            // Draws the empty week or month frame with the layout type chosen above.
            binding.pressureView.setRangeData(info, times, type)
        }
    }

    /**
     * 设置最大压力、最小压力和平均压力。
     */
    @SuppressLint("SetTextIl8n")
    private fun setMaxMinAvgTexts(max: String?, min: String?, avg: String?) {
        // 设置最大压力值
        binding.tvMax.text = max
        // 设置最小压力值
        binding.tvMin.text = min
        // 设置平均压力值
        binding.tvAvg.text = avg
    }

    /**
     * 设置压力数值显示（格式化为两段不同颜色的文本）。
     */
    private fun setDistanceText(tvDistance: String, unit: String) {
        // An empty value falls back to "--"; both branches use 24sp in the warn color for the
        // number and 12sp for the unit.
        if (tvDistance.isNotEmpty()) {
            binding.tvValue.text = SpannableStringTool
                .get()
                .append(tvDistance)
                .setFontSize(24F)
                .setForegroundColor(ContextCompat.getColor(this, R.color.warn))
                .append(unit)
                .setFontSize(12F)
                .setForegroundColor(ContextCompat.getColor(this, R.color.white_617A9A))
                .build()
        } else {
            binding.tvValue.text = SpannableStringTool
                .get()
                .append("--")
                .setFontSize(24F)
                .setForegroundColor(ContextCompat.getColor(this, R.color.warn))
                .append(unit)
                .setFontSize(12F)
                .setForegroundColor(ContextCompat.getColor(this, R.color.white_617A9A))
                .build()
        }
    }

    /* 功能方法 ================================================================================= */

    /**
     * 加载并渲染周、月压力图表。
     */
    @SuppressLint("SetTextIl8n")
    private fun renderListChart(data: PressureListResponse?, type: Int) {
        // 隐藏压力信息框
        binding.llPressureInfo.visibility = View.INVISIBLE
        // 初始化日历
        val calendar = Calendar.getInstance()
        // Unit text for the large value in tvValue.
        val mStrUnitSteps = getString(R.string.unit_pressure)
        // 开始日期和结束日期
        var startDate = ""
        var endDate = ""
        var length = 0
        // Same range rules as loadRangeData: 7 days from the week start, or day 01 to the month
        // end.
        when (dateType) {
            Global.DateType.WEEK -> {
                // 计算周的开始日期
                startDate = DateUtils.getWeekStart(selectedWeekStart)
                // 设置日历为开始日期
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                // 添加 6 天
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                // 更新结束日期
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                length = 7
            }

            Global.DateType.MONTH -> {
                // 计算月的开始日期
                startDate = "$selectedYearMonth-01"
                endDate = DateUtils.getMonthEnd(startDate)
                // 设置日历为结束日期
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                // Day count from the dd parts of the strings, the same calculation as in
                // resetChart.
                length = endDate.substring(8).toInt() - startDate.substring(8).toInt() + 1
            }

            else -> {

            }
        }
        // In TODAY mode length stays 0, so no slots are built.
        val times = Array(length) { "" }

        val info: MutableList<PressureView.PressureInfo> = mutableListOf()

        for (i in times.indices) {
            // Each slot label is the start of that day in milliseconds; the matching below formats
            // it back to yyyy-MM-dd.
            times[i] = DateUtils.getDayMillis(startDate, i).toString()

            calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val end = calendar.timeInMillis
            val current = System.currentTimeMillis()
        }
        var maxPressure = "--"
        var minPressure = "--"
        var avgPressure = "--"
        var date = ""
        // Only a non-empty dataList fills the slots. Otherwise info stays empty and the figures
        // stay "--".
        if (data != null && data.dataList.isNotEmpty()) {
            maxPressure = data.maxPressure
            minPressure = data.minPressure
            avgPressure = data.avgPressure
            if (data.dataList.isNotEmpty()) {
                // The first entry's maxPressure becomes the value text of the summary box.
                date = data.dataList[0].maxPressure
                // Each day of the range is matched to the first dataList entry whose date equals
                // its yyyy-MM-dd. Days without an entry get zeros, which the sliding listener
                // treats as no data.
                for (i in times.indices) {
                    val timeStr = times[i]
                    // 时间戳
                    val timeLong = timeStr.toLong()
                    val dateStr = DateUtils.formatMillis(timeLong, "yyyy-MM-dd")
                    var pos = -1
                    for (i in data.dataList.indices) {
                        if (dateStr == data.dataList[i].date) {
                            pos = i
                            break
                        }
                    }
                    val pressureInfo = PressureView.PressureInfo()
                    if (pos != -1) {
                        // Text values must parse as floats; a value that does not parse throws
                        // here.
                        pressureInfo.value = data.dataList[pos].maxPressure.trim().toFloat()
                        pressureInfo.max = data.dataList[pos].maxPressure.trim().toFloat()
                        pressureInfo.min = data.dataList[pos].minPressure.trim().toFloat()
                    } else {
                        pressureInfo.value = 0f
                        pressureInfo.max = 0f
                        pressureInfo.min = 0f
                    }
                    info.add(pressureInfo)
                }
            }
        } else {
            // No data: the summary figures stay "--" and the info box stays hidden.
            maxPressure = "--"
            minPressure = "--"
            avgPressure = "--"
            binding.llPressureInfo.visibility = View.INVISIBLE
        }
        // 7. 更新顶部摘要（开始日期，yMMMd 格式）
        setSummaryTexts(date, DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(startDate,"yyyy-MM-dd"),"yMMMd"), "")
        // 2. 设置距离信息（包含单位）
        setDistanceText(maxPressure!!, mStrUnitSteps)
        // Exact zero figures show as "--"; the figure text must be an integer for toInt.
        if (maxPressure != "--" && maxPressure.trim().toInt() == 0) {
            maxPressure = "--"
        }
        if (avgPressure != "--" && avgPressure.trim().toInt() == 0) {
            avgPressure = "--"
        }
        if (minPressure != "--" && minPressure.trim().toInt() == 0) {
            minPressure = "--"
        }
        // 4. 设置最大值、最小值、平均值显示
        setMaxMinAvgTexts(maxPressure, minPressure, avgPressure)
        // 设置压力图表的数据和标签
        binding.pressureView.setRangeData(info, times, type)
    }

    companion object {
        /**
         * Number of 5-minute slots in a day, 24 * 60 / 5 = 288, used for the empty day chart.
         */
        private const val INTERVALS_IN_INDAY = 24 * 60 / 5
    }
}
