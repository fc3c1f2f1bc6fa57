/*
 * Shows heart-rate history for one day, week or month, chosen with the tab bar and the calendar
 * drawer. Tab and calendar callbacks set dateType and the date fields, then call requestDayData or
 * requestRangeData, which clear the chart and ask DailyModel for data. The observers registered in
 * observeViewModel store each result and redraw through updateChartView or updateRangeChart, which
 * fill the chart, the summary texts and the three stat fields. A sliding listener on the chart
 * shows the value under the finger, using sampleIntervalMinutes to turn a day-mode sample index
 * into a clock time.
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
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.HeartRateListResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateResponse
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateLastResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.data.Global.DateType
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.view.HeartRateView.HeartRateInfo
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HeartRateCalendarBinding
import java.util.Calendar

/**
 * 心率历史页：
 * - 顶部日历抽屉切换日期与日内探查；
 * - 中部图表按日/周/月三种模式展示心率曲线；
 * - 底部摘要区展示均值、最小、最大等统计信息。
 */

@AndroidEntryPoint
class HeartRateActivity : Hilt_HeartRateActivity<HeartRateCalendarBinding, DailyModel>(HeartRateCalendarBinding::inflate,
    DailyModel::class.java
), View.OnClickListener {

    //日视图心率实体
    private var heartRateResponse: HeartRateResponse? = null
    /**
     * Week result cache. The range observer replaces or clears it only when the WEEK tab is active
     * at the time a response arrives.
     */
    private var weekListResponse: HeartRateListResponse? = null
    /**
     * Month result cache. The range observer sets it only when the MONTH tab is active at the time
     * a response arrives.
     */
    private var monthListResponse: HeartRateListResponse? = null

    /**
     * Created in initData. Every show call uses a safe call, so a request made before then simply
     * shows no dialog.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Created in initView. onDestroy fills in the status and duration, then saves it.
     */
    private var behaviorTrackingLog: BehaviorTrackingLog? = null

    private val tag = HeartRateActivity::class.java.simpleName
    /**
     * Day in "yyyy-MM-dd" form. It drives the day request and the titles, and it is also passed to
     * HeartRateHistoryActivity.
     */
    private var selectedDate = ""
    /**
     * Any day inside the wanted week. DateUtils.getWeekStart turns it into the first day of the
     * range.
     */
    private var weekDate = ""
    /**
     * Month in "yyyy-MM" form. "-01" is appended to build the first day of the range.
     */
    private var monthDate = ""
    /**
     * Decides which request is made, which empty axis resetChart lays out, and whether an arriving
     * result is drawn at all.
     */
    private var dateType = DateType.TODAY
    /**
     * Month the calendar is scrolled to. It is kept apart from monthDate so that browsing the
     * calendar does not change the query, and monthText is rebuilt from it whenever the drawer
     * opens.
     */
    private var calendarMonth = ""
    //默认五分钟，若接口返回则以接口为准
    private var sampleIntervalMinutes = 5
    /**
     * Written by requestRangeData and read back by the tab listener through getWeekTitle.
     */
    private var weekTitle = ""
    /**
     * Written by requestRangeData and read back by the tab listener through getMonthTitle.
     */
    private var monthTitle = ""

    /**
     * Returns the last title computed. It stays empty until the first week request has run.
     */
    fun getWeekTitle(): String = weekTitle

    fun getMonthTitle(): String = monthTitle

    /**
     * Passes the dialog to DialogUtils.scheduleDismiss. Each request calls it before showing the
     * dialog again, and each result observer calls it before checking the response.
     */
    private fun hideLoading() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }


    /**
     * Day-mode request: clears the chart, asks for selectedDate and shows the loading dialog. The
     * getDayHeartRateResult observer handles the answer.
     */
    private fun requestDayData() {
        hideLoading()
        //1. 重置图表与统计，避免沿用旧数据
        resetChart()
        viewModel.getDayHeartRate(selectedDate)
        loadingDialog?.show()
    }

    /**
     * Works out the week or month range for the current dateType and writes the header title. It
     * then requests the range; the getHeartRateRangeResult observer draws the answer.
     */
    private fun requestRangeData() {
        //1. 重置图表与统计，避免沿用旧数据
        resetChart()
        //根据类型计算周/月区间，并写回标题
        val calendar = Calendar.getInstance()

        val startDate: String
        val endDate: String
        // The shown callers only reach this when dateType is WEEK or MONTH. The else branch exists
        // so both vals are always assigned, and it would send empty dates and a blank title.
        val dateTitle = when (dateType) {
            DateType.WEEK -> {
                startDate = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                // Adding six days to the week start gives an end date that makes the range seven
                // days, both ends included.
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                val startTitle = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMMd"
                )
                val endTitle = DateTimeUtils.formatTimeWithPattern(
                    calendar.timeInMillis, "yMMMd"
                )
                // The title is both ends formatted with the locale skeleton "yMMMd" and joined
                // with a dash.
                weekTitle = "$startTitle-$endTitle"
                weekTitle
            }

            DateType.MONTH -> {
                startDate = "$monthDate-01"
                // The month end comes from DateUtils.getMonthEnd in "yyyy-MM-dd" form. It is also
                // used as the query end.
                endDate = DateUtils.getMonthEnd(startDate)
                monthTitle = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMM"
                )
                monthTitle
            }

            else -> {
                startDate = ""
                endDate = ""
                ""
            }
        }
        binding.headerBinding.dateText.text = dateTitle

        // The observer reads dateType when the response arrives, not when the request is made.
        viewModel.getHeartRateRange(startDate, endDate)
        hideLoading()
        loadingDialog?.show()
    }

    /**
     * Opens or closes the calendar drawer. The state is kept in expandIcon.tag: a null or true tag
     * means closed, and false means open. The first call therefore opens the drawer.
     */
    private fun toggleCalendarPanel() {
        //标签为 false 表示日历处于展开状态
        val toggleTag = binding.headerBinding.expandIcon.tag
        // Only false is ever stored, but any non-null value other than true is treated as open.
        val expanded = toggleTag != null && toggleTag != true
        if (expanded) {
            // Closing the drawer hides the calendar and the month label, shows the date title
            // again and turns the arrow back to 0 degrees.
            binding.headerBinding.expandIcon.tag = true
            binding.calendarView.visibility = View.GONE
            binding.headerBinding.monthText.visibility = View.GONE
            binding.headerBinding.dateText.visibility = View.VISIBLE
            binding.headerBinding.expandIcon.animate().setDuration(350).rotation(0f)
        } else {
            // Opening the drawer shows the calendar and the month label in place of the date
            // title, and turns the arrow to -180 degrees.
            binding.headerBinding.expandIcon.tag = false
            binding.calendarView.visibility = View.VISIBLE
            binding.headerBinding.monthText.visibility = View.VISIBLE
            binding.headerBinding.dateText.visibility = View.GONE
            binding.headerBinding.expandIcon.animate().setDuration(350).rotation(-180f)
        }
    }

    /**
     * Draws the day view from heartRateResponse and writes the summary and stat fields. When the
     * response is null it draws a flat empty line with placeholders.
     */
    private fun updateChartView() {
        // The detail panel stays hidden until the user slides over a point.
        binding.thirdPanel.visibility = View.INVISIBLE

        val title = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd"
        )
        binding.headerBinding.dateText.text = title
        // This resource text is passed to showMaxHeartRate as the small suffix after the max
        // value.
        var avgText = getString(R.string.sleep_floating)
        val currentTime = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "MMMd"
        )
        var heartLatest = "--"
        var maxHeartRate = "--"
        var avgHeartRate = "--"
        var minHeartRate = "--"

        if (heartRateResponse != null) {
            maxHeartRate = "${heartRateResponse!!.getMaxHeartRate()}"
            minHeartRate = "${heartRateResponse!!.getMinHeartRate()}"
            avgHeartRate = "${heartRateResponse!!.getAvgHeartRate()}"
            //解析心率序列并逐点绘制
            val dateTimeList =
                heartRateResponse!!.getHeartRateData()!!.split(",")
            // Replaces the default 5-minute interval. The sliding listener multiplies a sample
            // index by this value; for example, index 30 at 5 minutes gives 150 minutes, shown as
            // 02:30.
            sampleIntervalMinutes = heartRateResponse!!.getHeartRateFrequency()!!.trim().toInt()
            // The heart-rate data is split on commas, one entry per sample, so the entry count
            // sets the number of points on the x axis.
            val length = dateTimeList.size
            val heartRateArray = FloatArray(length)
            // The summary value is entry 0 if it parses above zero, otherwise "--". Each entry
            // must be numeric text, because toFloat throws on anything else.
            heartLatest = if (dateTimeList[0].trim().toFloat() > 0) {
                dateTimeList[0]
            } else {
                "--"
            }
            // X labels are only the sample indexes "0" to "n-1". Clock times are worked out later
            // in the sliding listener.
            val xIndex = arrayOfNulls<String>(dateTimeList.size)
            if (dateTimeList.isNotEmpty()) {
                for (i in xIndex.indices) {
                    if (dateTimeList.isNotEmpty()) {
                        heartRateArray[i] = dateTimeList[i].toFloat()
                    } else {
                        heartRateArray[i] = 0f
                    }
                    xIndex[i] = i.toString()
                }
            }
            // Only positive samples are kept here, so zeros count as missing readings and never
            // take part in the min/max adjustment.
            val hueList = ArrayList<Float>()
            for (j in 0 until length) {
                if (heartRateArray[j] > 0) {
                    hueList.add(heartRateArray[j])
                }
            }
            // With a single positive sample, that sample is raised to the reported max if it is
            // lower. The one point then matches the stat shown beside the chart.
            if (hueList.size == 1) {
                val maxValue = hueList.maxOrNull()

                maxValue?.let { value ->
                    val lastTindex: Int = heartRateArray.indexOfLast { item ->
                        item == value
                    }
                    if (lastTindex != -1) {
                        if (value < maxHeartRate.toFloat()) {
                            heartRateArray[lastTindex] = maxHeartRate.toFloat()
                        }
                    }
                }
            } else if (hueList.size > 1) {
                // With two or more positive samples, the first occurrence of the lowest value is
                // lowered to the reported min, and the last occurrence of the highest is raised to
                // the reported max. Example: samples 0,72,65,80,65 with min 60 and max 88 become
                // 0,72,60,88,65.
                val minValue = hueList.minOrNull()

                minValue?.let { value ->
                    val firstIndex = heartRateArray.indexOfFirst { item ->
                        item == value
                    }
                    if (firstIndex != -1) {
                        // This step only ever lowers a sample toward the reported min; it never
                        // raises one.
                        if (value > minHeartRate.toFloat()) {
                            heartRateArray[firstIndex] = minHeartRate.toFloat()
                        }
                    }
                }
                val maxVale = hueList.maxOrNull()
                maxVale?.let { value ->
                    val lastTindex: Int = heartRateArray.indexOfLast { item ->
                        item == value
                    }
                    if (lastTindex != -1) {
                        if (value < maxHeartRate.toFloat()) {
                            heartRateArray[lastTindex] = maxHeartRate.toFloat()
                        }
                    }
                }
            }

            // Type 1 is the day-mode code, the same one resetChart uses for TODAY.
            binding.heartRateView.setDayData(heartRateArray, xIndex, 1)
        } else {
            binding.thirdPanel.visibility = View.INVISIBLE
            //无数据时绘制平线
            val dateCount = 24 * 60 / 5
            val heartRateArray = FloatArray(dateCount)
            val xIndex = arrayOfNulls<String>(dateCount)
            for (i in 0 until dateCount) {
                heartRateArray[i] = 0f
                xIndex[i] = i.toString()
            }
            binding.heartRateView.setDayData(heartRateArray, xIndex, 1)
            // An empty string, not "--", so the large value text is left blank when there is no
            // data.
            heartLatest = ""
        }
        //数值为0时显示占位符
        if (maxHeartRate != "--") {
            // The "--" check keeps the placeholder away from toInt, which cannot parse it. The
            // response values must be whole-number text.
            if (maxHeartRate.trim().toInt() == 0) {
                maxHeartRate = "--"
            }
        }
        if (avgHeartRate != "--") {
            if (avgHeartRate.trim().toInt() == 0) {
                avgHeartRate = "--"
            }
        }
        if (minHeartRate != "--") {
            if (minHeartRate.trim().toInt() == 0) {
                minHeartRate = "--"
            }
        }
        // The day summary always shows the start of the day as its time, passed through
        // AppUtils.formatDisplayText.
        val timeText = "00:00"
        showSummary(heartLatest, currentTime, timeText)
        setStatValues(
            valueFirst = maxHeartRate, valueSecond = minHeartRate, valueThird = avgHeartRate
        )
        // secondText gets the max value followed by the unit suffix, or "--" once a zero has been
        // mapped.
        showMaxHeartRate(maxHeartRate, avgText)
    }

    /**
     * Fills the large summary area: the value goes to ninthText and the time to tenthText. The
     * date goes to eighthText only when it is non-null, so day-mode sliding can leave the date
     * unchanged.
     */
    private fun showSummary(
        data: String, date: String?, time: String
    ) {
        //大图区域：展示最新值(带单位) & 数据时间
        binding.ninthText.text = data
        date?.let {
            binding.eighthText.text = date
        }
        binding.tenthText.text =
            AppUtils.formatDisplayText(time)
    }

    /**
     * Puts placeholders in all stat texts, clears the chart, and lays out an empty axis that
     * matches dateType. This way no values from a previous day, week or month stay on screen while
     * a request is pending.
     */
    private fun resetChart() {
        binding.thirdPanel.visibility = View.INVISIBLE
        //摘要占位
        binding.secondText.text = getString(R.string.sleep_time_default)
        binding.fourthText.text = getString(R.string.sleep_time_default)
        binding.fifthText.text = getString(R.string.sleep_time_default)
        binding.firstText.text = getString(R.string.sleep_time_default)
        //清空图表数据，避免切换日期/周/月时残留
        binding.heartRateView.clearData()
        val calendar = Calendar.getInstance()
        val axisCount: Int
        var xIndex: Array<String?>
        var heartRateList: ArrayList<HeartRateInfo>
        // Chart type codes are 1 for day, 2 for week and 3 for month. updateRangeChart's callers
        // pass the same codes to setRangeData.
        var type = 0
        var startDate = ""
        var dataStartTime = 0L
        when (dateType) {
            DateType.WEEK -> {
                axisCount = 7
                type = 2
                startDate = DateUtils.getWeekStart(weekDate)
                dataStartTime = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.timeInMillis = dataStartTime
                calendar.add(Calendar.DAY_OF_YEAR, 6)
            }

            DateType.MONTH -> {
                type = 3
                startDate = "$monthDate-01"
                val endDate = DateUtils.getMonthEnd(startDate)
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                // substring(8) takes the day-of-month part of "yyyy-MM-dd". For example, an end of
                // "…-31" and a start of "…-01" give 31 - 1 + 1 = 31 slots.
                axisCount = endDate.substring(8).toInt() - startDate.substring(8).toInt()+1
            }

            DateType.TODAY -> {
                // Day mode gets 24 empty hourly slots labelled "0" to "23". It returns early
                // because its labels are indexes, not day timestamps. updateChartView later
                // replaces them through setDayData.
                axisCount = 24
                type = 1
                //24小时和周/月逻辑不同，走独立初始化
                xIndex = arrayOfNulls(axisCount)
                heartRateList = ArrayList()
                var index = 0
                while (index < axisCount) {
                    heartRateList.add(HeartRateInfo())
                    xIndex[index] = index.toString()
                    index++
                }
                binding.heartRateView.setRangeData(heartRateList, xIndex, type)
                return
            }
        }
        if (axisCount != 0) {
            xIndex = arrayOfNulls(axisCount)
            heartRateList = ArrayList()
            var index = 0
            while (index < axisCount) {
                //周/月取日期时间戳，确保图表刻度对齐
                val ts = DateUtils.getDayMillis(startDate, index)
                xIndex[index] = ts.toString()
                heartRateList.add(HeartRateInfo())
                index++
            }
            binding.heartRateView.setRangeData(heartRateList, xIndex, type)
        }
    }

    /**
     * As called, the first value goes to fourthText (max), the second to fifthText (min) and the
     * third to firstText (average).
     */
    private fun setStatValues(
        valueFirst: String, valueSecond: String, valueThird: String
    ) {
        //1. 填充三项统计值
        binding.fourthText.text = valueFirst
        binding.fifthText.text = valueSecond
        binding.firstText.text = valueThird
    }

    /**
     * Builds secondText as a 24sp value followed by a 12sp unit in the unit colour. An empty value
     * is shown as "--", matching the placeholder callers already pass for missing data.
     */
    private fun showMaxHeartRate(tvDistance: String, unit: String) {
        if (tvDistance.isNotEmpty()) {

            binding.secondText.text = with(SpannableStringTool.get()) {
                append(tvDistance).setTextSize(24F).setForegroundColor(ContextCompat.getColor(
                    this@HeartRateActivity, R.color.common_text
                )).append(unit).setTextSize(12F)
                    .setForegroundColor(
                        ContextCompat.getColor( this@HeartRateActivity, R.color.common_text_unit))
                    .create()
            }

        } else {
            binding.secondText.text = with(SpannableStringTool.get()) {
                append("--").setTextSize(24F).setForegroundColor(ContextCompat.getColor(
                    this@HeartRateActivity, R.color.common_text
                )).append(unit).setTextSize(12F)
                    .setForegroundColor(
                        ContextCompat.getColor( this@HeartRateActivity, R.color.common_text_unit))
                    .create()
            }
        }
    }

    /**
     * Rebuilds the week or month axis, matches each day to an entry of data by date string, then
     * fills the chart, the summary and the stat fields. A null or empty data gives the empty state
     * with placeholders.
     */
    private fun updateRangeChart(
        data: HeartRateListResponse?, type: Int
    ) {
        var avgHeartRate: String
        var maxHeartRate: String
        var minHeartRate: String
        var startDate: String
        //1. 先隐藏三折信息，避免残留
        binding.thirdPanel.visibility = View.INVISIBLE
        //2. 重新生成周/月刻度与图表数据
        val calendar = Calendar.getInstance()
        // Stays 0 outside week and month, so the axis arrays below are empty.
        var axisCount = 0
        var endDate = ""
        val heartRateText = getString(R.string.sleep_floating)
        when (dateType) {
            DateType.WEEK -> {
                axisCount = 7
                startDate = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
            }

            DateType.MONTH -> {
                startDate = "$monthDate-01"
                endDate = DateUtils.getMonthEnd(startDate)
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                axisCount = endDate.substring(8).toInt() - startDate.substring(8).toInt() + 1
            }

            else -> {
                startDate =""
            }
        }

        val xIndex = arrayOfNulls<String>(axisCount)
        val heartRateList = ArrayList<HeartRateInfo>()
        var index = 0
        while (index < axisCount) {
            //周/月取日期时间戳，确保图表刻度对齐
            val ts = DateUtils.getDayMillis(startDate, index)
            // The axis labels are the same millisecond strings resetChart builds, so the chart
            // keeps one scale between the empty and the filled state.
            xIndex[index] = ts.toString()
            calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
            calendar.add(Calendar.DAY_OF_YEAR, -index)
            val day = calendar.timeInMillis
            val isFuture = day > System.currentTimeMillis()
            index++
        }
        //统计值与摘要区同步更新，保持心率、区间与统计值一致性
        maxHeartRate = "--"
        minHeartRate = "--"
        avgHeartRate = "--"
        var dateStr = ""
        // Without entries, heartRateList stays empty while xIndex is still full, and the chart
        // receives a labelled but empty range.
        if (data == null || data.getDataList().isEmpty()) {
            binding.thirdPanel.visibility = View.INVISIBLE
        } else {
            maxHeartRate = data.getMaxHeartRate()
            minHeartRate = data.getMinHeartRate()
            avgHeartRate = data.getAvgHeartRate()
            if (data.getDataList().isNotEmpty()) {
                // The large summary value shows the max of the first list entry.
                dateStr = data.getDataList()[0].getMaxHeartRate()
            }
            // Each axis day is formatted back to "yyyy-MM-dd" and compared with every entry's
            // getDate(). The first match wins, and days with no match become zero points.
            for (i in xIndex.indices) {
                val xValue: String = xIndex[i]!!
                val dateValue = DateUtils.formatMillis(xValue.toLong(), "yyyy-MM-dd")

                var dataIndex = -1

                for (j in 0 until data.getDataList().size) {
                    if (dateValue == data.getDataList()[j].getDate()) {
                        dataIndex = j
                        break
                    }
                }
                var heartRateInfo: HeartRateInfo = HeartRateInfo()
                heartRateInfo.let {
                    // A matched day stores its max as both value and maxValue, and its min as
                    // minValue. The sliding listener later reads these as the day's range.
                    if (dataIndex != -1) {
                        it.value = data.getDataList()[dataIndex].getMaxHeartRate().trim().toFloat()
                        it.maxValue = data.getDataList()[dataIndex].getMaxHeartRate().trim().toFloat()
                        it.minValue = data.getDataList()[dataIndex].getMinHeartRate().trim().toFloat()
                    } else {
                        it.value = 0f
                        it.maxValue = 0f
                        it.minValue = 0f
                    }
                }
                heartRateList.add(heartRateInfo)
            }
        }

        // The summary date is the first day of the range, formatted with "yMMMd".
        val avgTime =
            DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMMd")


        showSummary(dateStr, avgTime, "")
        showMaxHeartRate(maxHeartRate, heartRateText)
        //数值为0时显示占位符
        if (maxHeartRate != "--") {
            if (maxHeartRate.trim().toInt() == 0) {
                maxHeartRate = "--"
            }
        }
        if (avgHeartRate != "--") {
            if (avgHeartRate.trim().toInt() == 0) {
                avgHeartRate = "--"
            }
        }
        if (minHeartRate != "--") {
            if (minHeartRate.trim().toInt() == 0) {
                minHeartRate = "--"
            }
        }
        setStatValues(
            valueFirst = maxHeartRate, valueSecond = minHeartRate, valueThird = avgHeartRate
        )

        // The chart's data is replaced only here, after the summary and stats have been written.
        binding.heartRateView.setRangeData(heartRateList, xIndex, type)
    }

    /**
     * Wires the chart's sliding and touch listeners, creates the loading dialog, sets every date
     * field to today and starts the first requests.
     */
    override fun initData() {
        super.initData()
        initImmersionBar()
        // A padding of -1 means there is no point to show. For week and month the value comes from
        // minValue and maxValue, with -1 meaning unset. For day mode, step carries the sample
        // value. dateEt is the axis label, a millisecond string.
        binding.heartRateView.setOnSlidingListener { maxHeartRate, padding, dateEt, step, maxValue, minValue ->
            Log.i(tag, "" + maxHeartRate + "  " + padding + " " + dateEt + " step=" + step)


            if (padding != -1) {
                var heartRateScope: String = "--"
                when (dateType) {
                    DateType.WEEK, DateType.MONTH -> {
                        if (minValue != -1F && maxValue != -1F) {
                            //截取到整数位
                            val min = minValue.toInt()
                            val max = maxValue.toInt()
                            // Values are cut to whole numbers. For example, min 58 and max 96 give
                            // "58~96"; a min of 0 gives "96~96".
                            heartRateScope =
                                if (min > 0) "$min~$max" else "$max~$max"
                        }
                        // The detail panel opens only when at least one bound is positive, so
                        // empty days show nothing.
                        if (minValue > 0 || maxValue > 0) {
                            binding.thirdPanel.visibility = View.VISIBLE

                            // dateEt is the millisecond axis label, so it parses with toLong.
                            val time = DateTimeUtils.formatTimeWithPattern(dateEt.toLong(), "yMMMd")
                            showSummary(heartRateScope, time, "")
                        }

                    }

                    DateType.TODAY -> {
                        if (step > 0) {
                            //日视图用采样间隔换算时刻
                            val time = ((padding) * sampleIntervalMinutes).toString()
                            val dataHour = time.toInt() / 60
                            val dataMin = time.toInt() % 60
                            //根据序号换算当天时分，用于展示“最新/查看时刻”
                            val calendar = Calendar.getInstance()
                            // Today's calendar gets the computed hour and minute.
                            // formatTimeByLocale then chooses between the 24-hour "HH:mm" and the
                            // 12-hour "hh:mm a" pattern.
                            calendar.set(Calendar.HOUR_OF_DAY, dataHour)
                            calendar.set(Calendar.MINUTE, dataMin)
                            val timeStr = DateTimeUtils.formatTimeByLocale(calendar.time.time, "HH:mm", "hh:mm a")
                            // The sample value is cut to a whole number before it is shown.
                            val step = step.toInt()
                            if (step > 0) {
                                heartRateScope = step.toString()
                            }

                            if (step > 0) {
                                binding.thirdPanel.visibility =
                                    View.VISIBLE

                                // A null date leaves the day's date text unchanged and updates
                                // only the value and the time.
                                showSummary(heartRateScope, null, timeStr)
                            }
                        }
                    }
                }
            }
        }

        // The touch x position is passed to the chart on down and move events, and the chart is
        // redrawn on every event. Returning true consumes the touch, so the view's own
        // onTouchEvent does not run.
        binding.heartRateView.setOnTouchListener { v: View, event: MotionEvent ->
            val currentXPosInUnits = event.x
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.heartRateView.setTouchPos(currentXPosInUnits)
                }
            }
            binding.heartRateView.invalidate()
            true
        }

        loadingDialog = DialogUtils.createTextDialog(this)
        //初始化日期/周起始/月参数并展示初始状态
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        weekDate = selectedDate
        monthDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        calendarMonth = monthDate
        // The latest single reading is requested separately, and its result fills thirdText.
        viewModel.getLastHeartRate(selectedDate)
        requestDayData()

        // This runs right after the request, while heartRateResponse is still null, so the flat
        // empty day is drawn until the observer redraws with data.
        updateChartView()
    }

    /**
     * Sets the titles, creates the tracking log, wires the click, tab and calendar listeners, sets
     * the calendar range and registers the ViewModel observers.
     */
    override fun initView() {
        super.initView()
        Global.setHealthPage( true )
        binding.titleBinding.titleText.text =
            getString(R.string.heart_rate_title)
        binding.sectionBinding.descriptionTitle.text = getString(R.string.HealthDescriptionActivity31)
        //1. 创建行为埋点日志
        behaviorTrackingLog = AppTrackingManager.createBehaviorLog("10","28")
        // One listener serves all three views; onClick tells them apart by view id.
        setOnClickListeners(
            this, binding.headerBinding.calendarToggle, binding.fourthPanel, binding.sectionBinding.descriptionView
        )
        //2. 根据 Tab 切换时间维度
        binding.headerBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0, 1 and 2 map to TODAY, WEEK and MONTH. dateType is set before
                // the request because resetChart and the observers both read it.
                when (tab.position) {
                    0 -> {
                        binding.sixthText.text =
                            getString(R.string.pressure_near_table_layout_text)
                        dateType = DateType.TODAY
                        //界面刷新
                        requestDayData()
                        // This writes the raw "yyyy-MM-dd" string. updateChartView replaces it
                        // with the formatted title once a day result is drawn.
                        binding.headerBinding.dateText.text = selectedDate
                    }

                    1 -> {
                        binding.sixthText.text = getString(R.string.pressure_near_table_layout_week)
                        dateType = DateType.WEEK
                        //界面刷新
                       requestRangeData()
                        // requestRangeData has just recomputed this title, so the getter returns
                        // the current week.
                        binding.headerBinding.dateText.text = getWeekTitle()
                    }

                    2 -> {
                        binding.sixthText.text =
                            getString(R.string.pressure_near_table_layout_month)
                        dateType = DateType.MONTH
                        //界面刷新
                       requestRangeData()
                        binding.headerBinding.dateText.text = getMonthTitle()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // If the stored registration time does not turn into a date, defaultDate is null and
        // defaultCal keeps the current time, which makes today the earliest day that can be
        // picked.
        val defaultDate =
            TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")
        val defaultCal = Calendar.getInstance()
        defaultDate?.let { defaultCal.time = it }
        // java.util.Calendar months start at 0, so one is added for the calendar view's 1-based
        // months.
        binding.calendarView.setRange(
            defaultCal.get(Calendar.YEAR),
            defaultCal.get(Calendar.MONTH) + 1,
            defaultCal.get(Calendar.DAY_OF_MONTH),
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH) + 1,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
        )
        binding.calendarView.scrollToCurrent()

        //3. 监听日历选择与超限提示
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // This is updated on every select callback, clicked or not, so the month label
                // follows the calendar's scrolling.
                calendarMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                binding.headerBinding.monthText.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(calendarMonth, "yyyy-MM"),
                    "yMMM"
                )
                if (isClick) {
                    //4. 点击日期后折叠日历并刷新信息
                    selectedDate = DateUtils.formatCalendar(calendar)
                    weekDate = selectedDate
                    monthDate = DateUtils.formatMillis(
                        DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"), "yyyy-MM"
                    )
                    // The drawer closes before the reload starts.
                    toggleCalendarPanel()
                    when (dateType) {
                        DateType.TODAY -> {
                            requestDayData()
                            // In day mode the header is written here. In week and month mode
                            // requestRangeData writes the range title instead.
                            binding.headerBinding.dateText.text = DateTimeUtils.formatTimeWithPattern(
                                calendar.timeInMillis,
                                "yMMMd"
                            )
                        }

                        DateType.WEEK -> requestRangeData()
                        DateType.MONTH -> requestRangeData()
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                // Days before the registration date and days after now each get their own toast.
                val minDateMillis = defaultCal.getTimeInMillis()
                //早于注册日期时提示
                if (calendar.timeInMillis < minDateMillis) {
                    ToastHelper.showResToast(R.string.calendar_out_min_date)
                    return
                }
                //晚于今天时提示
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.calendar_out_max_date)
                }
            }
        })
        observeViewModel()

    }

    /**
     * Registers the three result observers. Each one branches on the response code; codes not
     * listed leave the screen as it is.
     */
    private fun observeViewModel() {
        // Code "0000" shows the measured value, or "--" when it is absent. The other listed codes
        // show "--".
        viewModel.getLastHeartRateResult().observe(this) { response: Response<*>? ->
            if (response == null) {
                return@observe
            }
            when (response.code) {

                "0000" -> binding.thirdText.text =
                    (response.data as SingleHeartRateLastResponse?)?.measureData
                        ?: "--"

                "0001" -> binding.thirdText.text = "--"

                "0009" -> binding.thirdText.text = "--"

                "0012" -> binding.thirdText.text = "--"
            }
        }

        // The dialog is dismissed before the null check, so it goes away even when no response
        // arrives.
        viewModel.getDayHeartRateResult().observe(this) { response: Response<*>? ->
            hideLoading()
            if (response == null) return@observe
            when (response.code) {
                "0000" -> {
                    // The result is stored in any mode but drawn only in day mode. A result that
                    // arrives after a switch to week or month does not touch the range chart.
                    heartRateResponse = null
                    heartRateResponse = response.data as HeartRateResponse?
                    if (dateType == DateType.TODAY) updateChartView()
                }

                "0001" -> {
                    // The chart keeps the empty state resetChart drew, and the cached day response
                    // is left unchanged.
                    val tipText = getString(R.string.tip_server_code_0001)
                    ToastHelper.showToast(tipText)
                }

                "0009" -> {
                    heartRateResponse = null
                    //日视图：空数据与失败一致，使用同一展示路径
                    if (dateType == DateType.TODAY) updateChartView()
                }

                "0012" -> {
                    heartRateResponse = null
                    if (dateType == DateType.TODAY) updateChartView()
                }

            }
        }
        // Results are applied according to the dateType at arrival time, and day mode returns
        // early in every branch that would draw.
        viewModel.getHeartRateRangeResult().observe(this) { response: Response<*>? ->
            hideLoading()
            if (response == null) return@observe
            when (response.code) {
                "0000" -> {
                    // The data is filed under the tab selected when the response arrives. Day mode
                    // ignores it.
                    var result: HeartRateListResponse? = when (dateType) {
                        DateType.WEEK -> {
                            weekListResponse = null
                            weekListResponse =
                                response.data as HeartRateListResponse?
                            weekListResponse
                        }

                        DateType.MONTH -> {
                            monthListResponse = null
                            monthListResponse =
                                response.data as HeartRateListResponse?
                            monthListResponse
                        }

                        else -> {
                            return@observe
                        }
                    }

                    // The type passed matches the active tab: 2 for week, 3 for month.
                    updateRangeChart(
                        result,
                        when (dateType) {
                            DateType.WEEK -> 2
                            DateType.MONTH -> 3
                            else -> 2
                        }
                    )
                }

                "0001" -> {
                    // The empty state drawn by resetChart stays, and the caches are left
                    // unchanged.
                    val tipText = getString(R.string.tip_server_code_0001)
                    ToastHelper.showToast(tipText)
                }

                "0009" -> {
                    // "0009" redraws the empty state without clearing the cached week or month
                    // response. Day mode ignores it.
                    if (dateType == DateType.TODAY) return@observe
                    updateRangeChart(
                        null, when (dateType) {
                            DateType.MONTH -> 3
                            else -> 2
                        }
                    )
                }

                "0012" -> {
                    // Code "0012" clears the active tab's cache and redraws the empty state, so
                    // the result passed on is always null.
                    var result: HeartRateListResponse? = when (dateType) {
                        DateType.WEEK -> {
                            weekListResponse = null
                            weekListResponse
                        }

                        DateType.MONTH -> {
                            monthListResponse = null
                            monthListResponse
                        }

                        else -> {
                            return@observe
                        }
                    }
                    updateRangeChart(
                        result, when (dateType) {
                            DateType.WEEK -> 2
                            DateType.MONTH -> 3
                            else -> 2
                        }
                    )

                }
            }
        }

    }

    /**
     * Switches the status bar out of light mode as a side effect, then returns the back button's
     * id.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBinding.backView.getId()
    }


    /**
     * Routes the three click targets registered in initView by view id.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {

            binding.fourthPanel.getId() -> {
                val intent = Intent(
                    this,
                    HeartRateHistoryActivity::class.java
                )
                // Passes the selected day even when the week or month tab is active.
                intent.putExtra("date", selectedDate)
                startActivity(intent)
            }

            //日历展开/收起
            binding.headerBinding.calendarToggle.getId() -> {
                // The month label is refreshed from calendarMonth before toggling, so an opening
                // drawer shows the month last browsed.
                binding.headerBinding.monthText.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(calendarMonth, "yyyy-MM"),
                    "yMMM"
                )
                toggleCalendarPanel()
            }
            binding.sectionBinding.descriptionView.getId() -> {
                val tepmIntent =
                    Intent(this, HealthDescriptionActivity::class.java)
                // Passes this activity's simple class name as "Activity".
                tepmIntent.putExtra("Activity", HeartRateActivity::class.java.simpleName)
                startActivity(tepmIntent)
            }
        }
    }

    /**
     * Completes the tracking log created in initView and saves it, using the duration held in
     * visibleTime.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:"+visibleTime)
        //停留时长上限为9999
        if (visibleTime>=9999){
            visibleTime = 9999
        }
        // This runs only when initView created the log. The status is set to "1" and the capped
        // duration is stored as text.
        behaviorTrackingLog?.let { trackingLog ->
            trackingLog.functionStatus = "1"
            trackingLog.durationSec = visibleTime.toString()
            AppTrackingManager.saveBehaviorLog(trackingLog)
        }

    }


}
