/*
 * Shows blood oxygen readings for one day, one week or one month, fetching them through DailyModel
 * and drawing them on one of two chart views. Choosing a tab or a calendar date sets dateType and
 * calls loadDayData or loadRangeData. Each of these clears the charts through resetCharts, sends a
 * request and shows the loading dialog. The LiveData observers in observeViewModel then cache the
 * response and call updateDayView or bindRangeData. The date strings selectedDate, weekDate and
 * selectedMonth are shared state: initData and the calendar listener write them, and every loader
 * and binder reads them. loadingDialog is created in initView, so initView must run before any
 * loader.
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
import com.zaldevel.agmnexus.databinding.ActivityContinuousBloodOxygenBinding
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.expansion.ViewUtils
import com.zaldevel.agmnexus.net.https.response.BloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.view.BloodOxygenView
import com.zaldevel.agmnexus.ui.view.ContinuousBloodOxygenView
import com.zaldevel.agmnexus.ui.view.RangeChartView
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel
import java.util.ArrayList
import java.util.Calendar

/**
 * Activity to display detailed blood oxygen data.
 * Supports viewing data by Day, Week, and Month.
 */
class ContinuousBloodOxygenActivity : Hilt_ContinuousBloodOxygenActivity<ActivityContinuousBloodOxygenBinding, DailyModel>(
    ActivityContinuousBloodOxygenBinding::inflate,
    DailyModel::class.java
), View.OnClickListener {

    /**
     * Reads the base class viewModel on every access. It exists so the rest of the class can use
     * the DailyModel name.
     */
    private val dailyModel: DailyModel get() = viewModel


    /**
     * Set in initView and used by every loader and both observers. Touching it before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: Dialog
    /**
     * Created in initData and saved in onDestroy, so onDestroy depends on initData having run
     * first.
     */
    private lateinit var behaviorTrackingLog: BehaviorTrackingLog
    private val TAG = ContinuousBloodOxygenActivity::class.java.simpleName

    // Date state
    private var selectedDate = ""
    /**
     * Any day inside the wanted week; DateUtils.getWeekStart derives the week's first day from it.
     * A calendar click sets it to the same value as selectedDate.
     */
    private var weekDate = ""
    /**
     * Held as "yyyy-MM"; the loaders append "-01" to it to get the first day of the month.
     */
    private var selectedMonth = ""
    /**
     * The month shown in the calendar header. It changes on every calendar selection, including
     * non-click ones, while selectedMonth changes only on a click.
     */
    private var currentMonth = ""
    /**
     * The last display strings built by loadRangeData. The tab handler writes them back into
     * dateText.
     */
    private var weekRange = ""
    private var monthRange = ""

    // Data caches
    private var dayResponse: BloodOxygenResponse? = null
    /**
     * The week and month caches are written by the range observer and read by both slide
     * listeners.
     */
    private var weekListResponse: BloodOxygenListResponse? = null
    private var monthListResponse: BloodOxygenListResponse? = null

    // UI type and frequency
    private var dateType = Global.DateType.TODAY
    /**
     * Minutes between two readings in the day series. It starts at 5, and updateDayView replaces
     * it with the response's bloodOxygenFrequency. The continuous chart's slide listener uses it
     * to turn a point index into a clock time.
     */
    private var frequency = 5


    /**
     * Loads data for the selected single day from the view model.
     */
    private fun loadDayData() {
        // Here the dismiss is scheduled before the request, whereas loadRangeData schedules it
        // after. Both observers schedule it again when a response arrives.
        DialogUtils.scheduleDismiss(loadingDialog)
        // With dateType TODAY this shows a blank 24-bar range chart. updateDayView swaps it for
        // the continuous view once it runs.
        resetCharts()
        dailyModel.requestDay(selectedDate)
        loadingDialog.show()
    }

    /**
     * Loads data for a week or month range from the view model.
     */
    private fun loadRangeData() {
        resetCharts()
        // Recomputes the start and end dates from the shared date state on every call, so a
        // calendar click or a tab switch is enough to move the range.
        val calendar = Calendar.getInstance()
        var startDate = ""
        var endDate = ""
        var displayRange = ""

        when (dateType) {
            Global.DateType.WEEK -> {
                // The week spans seven days inclusive: if getWeekStart returns day D, the end is D
                // plus six days. The calendar keeps that end time for the display string below.
                val tempStartDate = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(tempStartDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val tempEndDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")

                startDate = tempStartDate
                endDate = tempEndDate
                // Joins the start and end dates, each formatted with the locale pattern yMMMd,
                // with a hyphen.
                displayRange = "${
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(
                            tempStartDate,
                            "yyyy-MM-dd"
                        ), "yMMMd"
                    )
                }-${DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")}"
                // Kept so that returning to the week tab can restore the same label.
                weekRange = displayRange
            }

            Global.DateType.MONTH -> {
                // The month runs from day 01 to the day returned by DateUtils.getMonthEnd. Only
                // month and year are shown, formatted with yMMM.
                val tempDate = "$selectedMonth-01"
                startDate = tempDate
                endDate = DateUtils.getMonthEnd(tempDate)
                val range = "${
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis(

                            tempDate, "yyyy-MM-dd"
                        ), "yMMM"
                    )
                }"
                displayRange = range
                monthRange = range
            }

            else -> {}
        }

        // For TODAY, both dates and displayRange stay empty. The shown callers only call this
        // method for WEEK and MONTH.
        binding.statusBinding.dateText.text = displayRange
        dailyModel.requestRange(startDate, endDate)
        // Scheduled after the request. The rangeData observer also schedules it when the response
        // arrives.
        DialogUtils.scheduleDismiss(loadingDialog)
        loadingDialog.show()
    }

    /**
     * Toggles the visibility of the calendar view.
     */
    private fun updateCalendarToggle() {
        // A null tag, which is the state before the first toggle, counts as hidden, so the first
        // toggle shows the calendar. After that, the tag true means the calendar is hidden and
        // false means it is shown.
        val isCalendarHidden = binding.statusBinding.toggleIcon.tag == null || binding.statusBinding.toggleIcon.tag == true

        // Reached when the calendar is currently shown: it is hidden and the tag is set back to
        // true.
        if (!isCalendarHidden) {
            // Hide calendar, show date text
            binding.statusBinding.toggleIcon.tag = true
            binding.calendarView.visibility = View.GONE
            binding.statusBinding.monthText.visibility = View.GONE
            binding.statusBinding.dateText.visibility = View.VISIBLE
            // The icon's rotation mirrors the state: 0 degrees when the calendar is hidden, -180
            // degrees when it is shown.
            binding.statusBinding.toggleIcon.animate().setDuration(350).rotation(0f)
        } else {
            // Show calendar, hide date text
            binding.statusBinding.toggleIcon.tag = false
            binding.calendarView.visibility = View.VISIBLE
            binding.statusBinding.monthText.visibility = View.VISIBLE
            binding.statusBinding.dateText.visibility = View.GONE
            binding.statusBinding.toggleIcon.animate().setDuration(350).rotation(-180f)
        }
    }

    /**
     * Updates the UI for the "Day" view, displaying continuous blood oxygen data.
     */
    private fun updateDayView() {
        // Every summary value starts as "--" and is replaced only when the day response carries
        // readings.
        var maxText = "--"
        var avgText = "--"
        var minText = "--"
        // Declared nullable, but every path assigns a non-null string, so the !! in the showTips
        // call cannot fail.
        var hourText: String? = ""
        binding.lyDailyRightTips.visibility = View.INVISIBLE
        // The header always shows the selected day, whether or not data arrived.
        binding.statusBinding.dateText.text = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(
                selectedDate, "yyyy-MM-dd"
            ), "yMMMd"
        )
        var yValues = emptyList<Float>()
        val unitText = getString(R.string.unit_blood_oxygen)
        val dateParts = selectedDate.trim().split("-")
        val datePart = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(
                selectedDate, "yyyy-MM-dd"
            ), "MMMd"
        )
        val bloodOxygenList = dayResponse
        // Data counts as present only when the cached response exists and its comma-separated
        // reading string is not null or blank.
        if (bloodOxygenList != null && !bloodOxygenList.bloodOxygenData.isNullOrBlank()) {
            // Process the daily data
            Log.i("tag_bo_c", "day list is not null")
            maxText = bloodOxygenList.maxBloodOxygen.toString()
            minText = bloodOxygenList.minBloodOxygen.toString()
            avgText = bloodOxygenList.avgBloodOxygen.toString()
            // This branch only runs when bloodOxygenData is present and not blank. split never
            // returns an empty list, so index 0 below always exists.
            val yValuesStrings = bloodOxygenList.bloodOxygenData?.split(",")!!
            // bloodOxygenFrequency must hold an integer string after trimming. A null or
            // non-numeric value throws from this line.
            frequency = bloodOxygenList.bloodOxygenFrequency!!.trim().toInt()
            // One chart point is made per comma-separated reading. For example, 288 readings at a
            // frequency of 5 cover 24 hours, and the last point maps to 23:55.
            val floatArray = FloatArray(yValuesStrings.size)
            // The first value is shown in the tips
            if (yValuesStrings[0].trim().toFloat() > 0) {
                // The raw first reading, untrimmed, becomes the tip value when it is above zero.
                hourText = yValuesStrings[0]
            } else {
                hourText = "--"
            }
            // Prepare data for the continuous view
            val hourStrings = Array<String?>(yValuesStrings.size) { "" }

            // Each reading is parsed into the float array, and its label is just its index as a
            // string ("0", "1", …). The slide listener turns the index into a time, not the label.
            if (yValuesStrings.isNotEmpty()) {
                for (index in yValuesStrings.indices) {
                    floatArray[index] = if (yValuesStrings.isNotEmpty()) {
                        yValuesStrings[index].toFloat()
                    } else {
                        0f
                    }
                    hourStrings[index] = index.toString()
                }
            }

            // Show continuous view and hide standard one
            ViewUtils.hideView(binding.boViewByRange)
            ViewUtils.showView(binding.continuousBloodOxygenView)
            // Called after showView so the continuous chart is the visible one when it gets its
            // data.
            binding.continuousBloodOxygenView.setData(floatArray, hourStrings, 1)

        } else {
            // Handle null or no data
            binding.lyDailyRightTips.visibility = View.INVISIBLE
            // With no data, 144 zero points are drawn. The slide listener treats them as
            // ten-minute slots, and 144 × 10 = 1440 minutes, which is one full day.
            val maxCheckCount = 144
            val floatArray = FloatArray(maxCheckCount)
            val hourStrings = Array<String?>(maxCheckCount) { "" }
            for (index in 0 until maxCheckCount) {
                floatArray[index] = 0f
                hourStrings[index] = index.toString()
            }
            ViewUtils.hideView(binding.boViewByRange)
            ViewUtils.showView(binding.continuousBloodOxygenView)
            binding.continuousBloodOxygenView.setData(floatArray, hourStrings, 1)
        }
        // Clean up some values before display
        if (maxText != "--" && maxText.trim().toInt() == 0) maxText = "--"
        // A summary value of zero shows as "--". For example, a response with maxBloodOxygen 0
        // yields "0", which is replaced by "--". These checks parse with toInt, so they expect
        // whole-number text.
        if (avgText != "--" && avgText.trim().toInt() == 0) avgText = "--"
        if (minText != "--" && minText.trim().toInt() == 0) minText = "--"

        // Show a default hint for time
        val labelHint = "00:00"
        // Update the tips section and summary text views
        showTips(hourText!!, datePart, labelHint)
        setSummaryValues(maxText, minText, avgText)
        // Writes the maximum, with the unit, into maxValueText over the default that resetCharts
        // set.
        setDistanceText(maxText, unitText)
    }

    /**
     * Updates the labels in the hint section.
     */
    private fun showTips(value: String, datePart: String?, labelHint: String) {
        // The visibility is only logged; the labels are written whether or not the tip row is
        // visible.
        val hintVisible = ViewUtils.isVisible(binding.lyDailyRightTips)
        Log.w(TAG, "lyDailyRightTips isShowing $hintVisible")
        binding.labelText2.text = value
        // A null date leaves labelText1 unchanged. The day-chart slide listeners rely on this:
        // they pass null and keep the date written earlier.
        datePart?.let { binding.labelText1.text = it }
        binding.labelText3.text = labelHint
    }

    /**
     * Resets the data displays for the charts and summary.
     */
    private fun resetCharts() {
        // The tip row is hidden and all four summary views return to the default string before a
        // new request, so old values never show beside a loading chart.
        binding.lyDailyRightTips.visibility = View.INVISIBLE

        binding.maxValueText.text = getString(R.string.default_summary_value)
        binding.averageText.text = getString(R.string.default_summary_value)
        binding.currentText.text = getString(R.string.default_summary_value)
        binding.minValueText.text = getString(R.string.default_summary_value)
        binding.boViewByRange.clear()
        var labels: Array<String>? = null
        var chartTypeForView = 0
        val calendar = Calendar.getInstance()
        var rangeStart = ""
        var rangeEnd = ""
        var chartPointCount = 0

        when (dateType) {
            // The day placeholder has 24 empty points labelled "0" to "23". Week and month skip
            // this branch and use the shared label loop below, because only they set
            // chartPointCount.
            Global.DateType.TODAY -> {
                labels = Array(24) { it.toString() }
                val bloodOxygenPoints = ArrayList<BloodOxygenView.BloodOxygenInfo>()
                for (i in 0 until 24) {
                    bloodOxygenPoints.add(BloodOxygenView.BloodOxygenInfo())
                }
                // Show the simple bar chart view for day data
                ViewUtils.hideView(binding.continuousBloodOxygenView)
                ViewUtils.showView(binding.boViewByRange)
                binding.boViewByRange.setData(bloodOxygenPoints, labels, 1)
            }

            Global.DateType.WEEK -> {
                // The chart type values match those that bindRangeData receives from the observer:
                // 2 for a week and 3 for a month.
                chartTypeForView = 2
                rangeStart = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(rangeStart, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                rangeEnd = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                chartPointCount = 7
            }

            Global.DateType.MONTH -> {
                chartTypeForView = 3
                val monthStart = "$selectedMonth-01"
                // The number of points comes from the day-of-month digits. substring(8) of
                // "yyyy-MM-dd" is "dd", so a month ending on day 30 gives 30 − 1 + 1 = 30 points.
                val monthEnd = DateUtils.getMonthEnd(monthStart)
                calendar.timeInMillis = DateUtils.parseToMillis(monthEnd, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                rangeStart = monthStart
                rangeEnd = monthEnd
                chartPointCount = monthEnd.substring(8).toInt() - monthStart.substring(8).toInt() + 1
            }
        }

        // Generate labels for Week and Month views
        if (chartPointCount != 0) {
            // Labels are DateUtils.getDayMillis values for each day offset from rangeStart, stored
            // as strings. bindRangeData builds them the same way, so the axis stays the same when
            // data arrives.
            labels = Array(chartPointCount) { "" }
            val bloodOxygenPoints = ArrayList<BloodOxygenView.BloodOxygenInfo>()
            for (i in 0 until chartPointCount) {
                labels[i] = DateUtils.getDayMillis(rangeStart, i).toString()
                bloodOxygenPoints.add(BloodOxygenView.BloodOxygenInfo())
            }
            // Draws an all-empty week or month chart in the range view until the response is
            // bound.
            binding.boViewByRange.setData(bloodOxygenPoints, labels, chartTypeForView)
        }
    }

    // Helper to set the summary text values
    private fun setSummaryValues(max: String, min: String, avg: String) {
        binding.averageText.text = max
        binding.currentText.text = min
        binding.minValueText.text = avg
    }

    // Helper to format and set the distance text with different styles
    private fun setDistanceText(distance: String, unit: String) {
        // An empty string is drawn as "--". Either way, the number is set in a larger size than
        // the space and the unit, which share a smaller size and a second color.
        if (distance.isNotEmpty()) {
            val richText = SpannableStringTool.builder()
                .append(distance).size(24f).color(ContextCompat.getColor(this, R.color.color_0F172E))
                .append(" ").size(12f).color(ContextCompat.getColor(this, R.color.color_submit))
                .append(unit).size(12f).color(ContextCompat.getColor(this, R.color.color_submit))
                .build()
            binding.maxValueText.text = richText
        } else {
            val richText = SpannableStringTool.builder()
                .append("--").size(24f).color(ContextCompat.getColor(this, R.color.color_0F172E))
                .append(" ").size(12f).color(ContextCompat.getColor(this, R.color.color_submit))
                .append(unit).size(12f).color(ContextCompat.getColor(this, R.color.color_submit))
                .build()
            binding.maxValueText.text = richText
        }
    }

    /**
     * Binds data from a range (week or month) to the blood oxygen charts.
     */
    private fun bindRangeData(bloodOxygenList: BloodOxygenListResponse?, chartType: Int) {
        // Rebuilds the same date range as loadRangeData and resetCharts from dateType and the
        // shared date state, so the labels here line up with the placeholder chart.
        binding.lyDailyRightTips.visibility = View.INVISIBLE
        val calendar = Calendar.getInstance()
        var startDate = ""
        var endDate = ""
        var itemCount = 0
        val unitText = getString(R.string.unit_blood_oxygen)
        when (dateType) {
            Global.DateType.WEEK -> {
                val tempStartDate = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(tempStartDate, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                startDate = tempStartDate
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                itemCount = 7
            }

            Global.DateType.MONTH -> {
                val tempDate = "$selectedMonth-01"
                startDate = tempDate
                endDate = DateUtils.getMonthEnd(tempDate)
                calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                // Same day-count rule as in resetCharts: the last day-of-month minus 1, plus 1.
                itemCount = endDate.substring(8).toInt() - tempDate.substring(8).toInt() + 1
            }

            // TODAY leaves itemCount at 0 and startDate empty. The observer never calls this
            // method for TODAY; it returns first.
            Global.DateType.TODAY -> {}
        }
        // Create labels for each day in the range
        val labels = Array(itemCount) { "" }
        val pointsData = ArrayList<BloodOxygenView.BloodOxygenInfo>()
        // Builds one label per day of the range.
        for (i in 0 until itemCount) {
            labels[i] = DateUtils.getDayMillis(startDate, i).toString()
            calendar.timeInMillis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd")
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            calendar.timeInMillis
            System.currentTimeMillis()
        }

        var tvDistance: String = "--"
        var highValue: String = "--"
        var lowValue: String = "--"
        var hintValue: String = ""

        // Without a response or with an empty dataList, all summary values stay "--" and the chart
        // gets only the empty labels, because pointsData stays empty.
        if (bloodOxygenList != null && bloodOxygenList.dataList.isNotEmpty()) {
            val max = bloodOxygenList.maxBloodOxygen.trim()
            // The trimmed text is only tested: "null", blank or "0" becomes "--". Any other value
            // is shown as the untrimmed original, so a maximum of "98" shows as 98.
            tvDistance = if (max == "null" || max == "" || max == "0") {
                "--"
            } else {
                bloodOxygenList.maxBloodOxygen
            }

            val min = bloodOxygenList.minBloodOxygen.trim()
            lowValue = if (min == "null" || min == "" || min == "0") {
                "--"
            } else {
                bloodOxygenList.minBloodOxygen
            }

            val average = bloodOxygenList.avgBloodOxygen.trim()
            // The average goes into highValue.
            highValue = if (average == "null" || average == "" || average == "0") {
                "--"
            } else {
                bloodOxygenList.avgBloodOxygen
            }

            // Populate points data from the response, matching by date
            if (bloodOxygenList.dataList.isNotEmpty()) {
                // Each label is matched to the first dataList entry with the same yyyy-MM-dd date.
                // If a date appears twice, indexOfFirst takes the earlier entry. A day with no
                // entry becomes a zero point.
                for (i in labels.indices) {
                    val label = labels[i]
                    // Labels hold day timestamps; format them as dates
                    val date = DateUtils.formatMillis(label.toLong(), "yyyy-MM-dd")
                    // Find matching data for the current date label
                    val index = bloodOxygenList.dataList.indexOfFirst { it.date == date }

                    val pointInfo = BloodOxygenView.BloodOxygenInfo()
                    if (index != -1) {
                        // Any parse failure for that day's entry zeroes the whole point instead of
                        // stopping the loop.
                        try {
                            pointInfo.max = bloodOxygenList.dataList[index].maxBloodOxygen.trim().toFloat()
                            // The point's value copies the day's maximum, so the chart's main
                            // value and its top are the same number.
                            pointInfo.value = bloodOxygenList.dataList[index].maxBloodOxygen.trim().toFloat()
                            pointInfo.min = bloodOxygenList.dataList[index].minBloodOxygen.trim().toFloat()
                        } catch (e: Exception) {
                            pointInfo.max = 0f
                            pointInfo.value = 0f
                            pointInfo.min = 0f
                        }
                    } else {
                        pointInfo.max = 0f
                        pointInfo.value = 0f
                        pointInfo.min = 0f
                    }
                    // After each add, hintValue is read from pointsData[0], so it always ends as
                    // the first day's value. For example, a first day of 97.0 gives "97", and 0
                    // gives "--".
                    pointsData.add(pointInfo)

                    // The first day's value is shown in the tips
                    hintValue = if (pointsData[0].value.toInt() == 0) {
                        "--"
                    } else {
                        pointsData[0].value.toInt().toString()
                    }
                }
            }
        } else {
            // Handle case where data is null or empty
            binding.lyDailyRightTips.visibility = View.INVISIBLE
        }

        // The tip's date label is the first day of the range, which matches hintValue.
        val labelHint = DateTimeUtils.formatTimeWithPattern(
            TimeUtils.string2Millis(startDate, "yyyy-MM-dd"), "yMMMd")
        showTips(hintValue, labelHint, "")
        setDistanceText(tvDistance, unitText)
        setSummaryValues(tvDistance, lowValue, highValue)



        // Hide continuous view and show standard one for range view
        ViewUtils.hideView(binding.continuousBloodOxygenView)
        ViewUtils.showView(binding.boViewByRange)
        // The range view is shown before it receives the matched points, so it replaces the
        // continuous view that the day tab may have left visible.
        binding.boViewByRange.setData(pointsData, labels, chartType)
    }

    override fun initData() {
        super.initData()
        // Sets the shared Global flag before any request goes out.
        Global.isViewOfflineHistory = true
        // Initialize behavioral tracking log
        behaviorTrackingLog = AppTrackingManager.createBehaviorLog("10", "29")
        // The observers are attached before the first request, so today's response is handled by
        // updateDayView.
        observeViewModel()
        initImmersionBar()
        // Day, week and month selections all start at the current date, so the first week and
        // month shown are the ones containing today.
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        weekDate = selectedDate
        currentMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        selectedMonth = currentMonth
        // Default to showing today's data
        loadDayData()
        // Called right after the request, while dayResponse is still null, so the 144-point zero
        // chart shows until the observer redraws it.
        updateDayView()
    }

    private fun observeViewModel() {
        // Observe data for the single day view
        dailyModel.dayData.observe(this) { response ->
            DialogUtils.scheduleDismiss(loadingDialog)
            // A null response only dismisses the dialog, and codes other than the four handled
            // below do the same.
            if (response != null) {
                when (response.code) {
                    "0000" -> {
                        dayResponse = null
                        // The response is cached even when another tab is active, but it is drawn
                        // only while dateType is TODAY, so a late day response cannot replace a
                        // week or month chart.
                        dayResponse = response.data as BloodOxygenResponse?
                        if (dateType == Global.DateType.TODAY) updateDayView()
                    }

                    "0001" -> {
                        // Show a network error toast
                        val message: String = getString(R.string.Network_error)
                        // The network error code only shows a toast, so the charts keep the empty
                        // state from resetCharts.
                        ToastHelper.showToast(message)
                    }

                    "0009" -> {
                        // Handle empty data response
                        dayResponse = null
                        // Clearing the cache makes updateDayView draw the 144-point zero
                        // placeholder.
                        if (dateType == Global.DateType.TODAY) updateDayView()
                    }

                    "0012" -> {
                        // Another variation of handling empty data
                        dayResponse = null
                        // Handled exactly like "0009".
                        if (dateType == Global.DateType.TODAY) updateDayView()
                    }
                }
            }
        }

        // Observe data for the week/month range views
        dailyModel.rangeData.observe(this) { response ->
            DialogUtils.scheduleDismiss(loadingDialog)
            if (response != null) {
                when (response.code) {
                    "0000" -> {
                        // Successfully fetched range data, now bind it
                        var data = weekListResponse
                        var chartType = 2
                        when (dateType) {
                            Global.DateType.WEEK -> {
                                // The cache is stored so that the slide listeners can read the
                                // same list that is being drawn.
                                weekListResponse = null
                                data = response.data as BloodOxygenListResponse?
                                weekListResponse = data
                            }

                            Global.DateType.MONTH -> {
                                monthListResponse = null
                                data = response.data as BloodOxygenListResponse?
                                monthListResponse = data
                                // Month charts use type 3, which matches resetCharts.
                                chartType = 3
                            }

                            else -> return@observe
                        }
                        // Binding happens only for the tab that is active when the response
                        // arrives.
                        bindRangeData(data, chartType)
                    }

                    "0001" -> {
                        // Show a network error toast
                        val networkErrorMessage: String = getString(R.string.Network_error)
                        // Same toast as the day observer; the range chart keeps its reset
                        // placeholder.
                        ToastHelper.showToast(networkErrorMessage)
                    }

                    "0009" -> {
                        // Handle empty data response for range view
                        var chartType = 2
                        // Unlike "0012", this code leaves weekListResponse and monthListResponse
                        // unchanged and only redraws an empty chart.
                        when (dateType) {
                            Global.DateType.MONTH -> chartType = 3
                            Global.DateType.TODAY -> return@observe
                            Global.DateType.WEEK -> {}
                        }
                        // Pass null to clear the chart
                        bindRangeData(null, chartType)
                    }

                    "0012" -> {
                        // Handle another response code for empty data
                        var bloodOxygenList: BloodOxygenListResponse? = null
                        // Here the cache for the active tab is cleared before the empty chart is
                        // drawn.
                        var chartType = 2

                        when (dateType) {
                            Global.DateType.MONTH -> {
                                bloodOxygenList = null
                                monthListResponse = null
                                chartType = 3
                            }
                            Global.DateType.TODAY -> {
                                // For TODAY, a late range response is ignored so the day chart stays.
                                return@observe
                            }
                            Global.DateType.WEEK -> {
                                bloodOxygenList = null
                                weekListResponse = null
                            }
                        }
                        // Pass null data to the bind function
                        bindRangeData(bloodOxygenList, chartType)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // Created here because every loader calls show on it. The user cannot close it by tapping
        // outside.
        loadingDialog = DialogUtils.createTextDialog(this)
        loadingDialog.setCanceledOnTouchOutside(false)

        // Set page title
        binding.titleBinding.titleText.text = getString(R.string.continuous_blood_oxygen)

        // Set default label for the hint section
        binding.valueRowBinding.hintText.text = getString(R.string.dashboard_21)

        // Tab layout to switch between Day, Week, Month views
        binding.statusBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the active tab goes to the empty onTabReselected, so it does not reload.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // Update unit label based on selected tab
                when (position) {
                    0 -> {
                        binding.unitText.text = getString(R.string.bloodoxygen_value)
                        // Load data for the current day
                        dateType = Global.DateType.TODAY
                        loadDayData()
                        // Shows the raw yyyy-MM-dd date until updateDayView writes the formatted
                        // one when the response arrives.
                        binding.statusBinding.dateText.text = selectedDate
                    }

                    1 -> {
                        binding.unitText.text = getString(R.string.bloodoxygen_range)
                        // Load data for the current week
                        dateType = Global.DateType.WEEK
                        loadRangeData()
                        // loadRangeData has just refreshed weekRange, so this writes the same text
                        // it set.
                        binding.statusBinding.dateText.text = weekRange
                    }

                    2 -> {
                        binding.unitText.text = getString(R.string.bloodoxygen_average)
                        // Load data for the current month
                        dateType = Global.DateType.MONTH
                        loadRangeData()
                        // loadRangeData has just set monthRange, so this writes the same text.
                        binding.statusBinding.dateText.text = monthRange
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Setup calendar date range
        val startDateCalendar = Calendar.getInstance()
        // The registration time is the earliest selectable date
        val registerDateStr = FitInfoStore.getInfo("REGISTER_TIME", "0")
        // If the stored registration time does not parse as yyyy-MM-dd, string2Date returns null
        // and the selectable range starts today. setRange below receives Calendar months plus one
        // because java.util.Calendar counts months from zero.
        TimeUtils.string2Date(registerDateStr, "yyyy-MM-dd")?.let { startDateCalendar.time = it }
        // Apply the date range to the calendar view
        binding.calendarView.setRange(
            startDateCalendar[Calendar.YEAR], startDateCalendar[Calendar.MONTH] + 1, startDateCalendar[Calendar.DAY_OF_MONTH],
            Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH] + 1, Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )
        // Opens the calendar on today, which is the end of the allowed range.
        binding.calendarView.scrollToCurrent()

        // Handle date selection from the calendar
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // currentMonth follows every selection, clicked or not, so the header always names
                // the month in view.
                currentMonth = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                binding.statusBinding.monthText.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(currentMonth, "yyyy-MM"), "yMMM")

                // Only refresh if a date was clicked
                if (isClick) {
                    // Only a clicked date moves the selection, and it resets the day, the week
                    // anchor and the month together.
                    selectedDate = DateUtils.formatCalendar(calendar)
                    // Update all date-related state variables
                    weekDate = selectedDate

                    // The month is derived from the clicked day: "yyyy-MM-dd" is parsed and
                    // reformatted as "yyyy-MM".
                    selectedMonth = DateUtils.formatMillis(
                        DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"),
                        "yyyy-MM"
                    )

                    // Close the calendar picker and refresh the data
                    updateCalendarToggle()
                    // Only TODAY sets dateText here, because loadRangeData writes the range label
                    // itself.
                    when (dateType) {
                        Global.DateType.TODAY -> {
                            loadDayData()
                            binding.statusBinding.dateText.text =
                                DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMMd")
                        }

                        Global.DateType.WEEK -> {
                            loadRangeData()
                        }

                        Global.DateType.MONTH -> {
                            loadRangeData()
                        }
                    }
                }
            }

            // Dates before the registration start and dates after now each get their own toast
            // message.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                val startDate = startDateCalendar.timeInMillis
                val selectedTime = calendar.timeInMillis
                if (selectedTime < startDate) {
                    ToastHelper.showResToast(R.string.date_prior_setup_time)
                } else if (selectedTime > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.date_tips)
                }
            }
        })

        // Set listener for when the user slides across the charts
        binding.boViewByRange.setOnSlidingListener(object : RangeChartView.OnSlidingListener {
            // Range-chart slides for the week and month tabs show "min~max" only when step is
            // above zero. Both numbers are cut by toInt, so 94.6 and 98.2 give "94~98".
            override fun onSlide(
                data: Float, index: Int, time: String?, step: Float, max: Float, min: Float
            ) {
                Log.i(
                    TAG,
                    "boViewByRange data=$data index=$index time=$time bo=$step max=$max min=$min"
                )

                if (index != -1) {
                    when (dateType) {
                        Global.DateType.WEEK, Global.DateType.MONTH -> {
                            // Get data based on week or month
                            val listResponse = when (dateType) {
                                Global.DateType.WEEK -> weekListResponse
                                Global.DateType.MONTH -> monthListResponse
                                Global.DateType.TODAY -> monthListResponse
                            }
                            var tvDistance = "--"

                            if (step > 0) {
                                binding.lyDailyRightTips.visibility = View.VISIBLE
                                val low = "${min.toInt()}~${max.toInt()}"
                                tvDistance = low
                            }
                            // Update the tooltip with the value and date
                            if (tvDistance != "--" && time != null) {
                                // The slide time is the point's label, which is a millisecond
                                // value, so it is parsed with toLong before formatting.
                                val time1 = DateTimeUtils.formatTimeWithPattern(time.toLong(), "yMMMd")
                                showTips(tvDistance, time1, "")
                            }
                        }
                        Global.DateType.TODAY -> {
                            // Update the tooltip for the hourly chart
                            if (time != null && max != -1f) {
                                val time1 = DateTimeUtils.formatTimeByLocale(time.toLong(), "HH:mm", "hh:mm a")
                                val bloodOxygenValue = step.toInt()
                                // A reading of zero hides the tip row and shows "--" with the
                                // time.
                                if (bloodOxygenValue == 0) {
                                    binding.lyDailyRightTips.visibility = View.INVISIBLE
                                    showTips("--", null, time1)
                                } else {
                                    binding.lyDailyRightTips.visibility = View.VISIBLE
                                    showTips("$bloodOxygenValue", null, time1)
                                }
                            }
                        }
                    }
                }
            }

        })

        // Attach touch listener to the hourly bar chart
        binding.boViewByRange.setOnTouchListener { _, event ->
            val x = event.x
            // Down and move events set the touch position. Every event then redraws the chart and
            // is consumed by returning true, so the view's own onTouchEvent never receives it.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.boViewByRange.setTouchPos(x)
                }
            }
            binding.boViewByRange.invalidate()
            true
        }

        // Attach touch listener to the continuous line chart
        binding.continuousBloodOxygenView.setOnTouchListener { _, event ->
            val x = event.x
            // Same handling as the range chart: the touch position is updated on down and move,
            // and the chart is redrawn on every event.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.continuousBloodOxygenView.setTouchPos(x)
                }
            }
            binding.continuousBloodOxygenView.invalidate()
            true
        }

        // Set listener for when the user slides across the charts
        binding.continuousBloodOxygenView.setSlidingListener(object : ContinuousBloodOxygenView.SlidingListener {
            override fun onSlide(
                data: Float,
                index: Int,
                time: String?,
                bo: Float,
                max: Float,
                min: Float
            ) {
                LogUtils.iTag(
                    TAG,
                    "continuousBloodOxygenView sliding data=$data index=$index time=$time bo=$bo max=$max min=$min"
                )
                // An index of -1 means no point is under the finger, and nothing changes.
                if (index != -1) {
                    when (dateType) {
                        Global.DateType.WEEK, Global.DateType.MONTH -> {
                            // Get data based on week or month
                            val listResponse = when (dateType) {
                                Global.DateType.WEEK -> weekListResponse
                                Global.DateType.MONTH -> monthListResponse
                                else -> monthListResponse
                            }
                            var tvDistance = "--"

                            // A week or month tip needs both bounds above zero. Here the date is
                            // formatted as yyyy-MM-dd, not with the locale pattern the range chart
                            // uses.
                            if (min > 0 && max > 0) {
                                binding.lyDailyRightTips.visibility = View.VISIBLE
                                tvDistance = "${min.toInt()}~${max.toInt()}"
                            }
                            if (tvDistance != "--") {
                                showTips(tvDistance, DateUtils.formatMillis(time!!.toLong(), "yyyy-MM-dd"), "")
                            }
                        }
                        Global.DateType.TODAY -> {
                            // Each point covers `frequency` minutes from the start of the selected
                            // day; the empty-day placeholder uses ten-minute slots
                            val time1 = DateUtils.formatMillis(
                                DateTimeUtils.parseDateTimeToMillis("$selectedDate 00:00:00")
                                        + index * (if (dayResponse?.bloodOxygenData.isNullOrBlank()) 10 else frequency) * 60 * 1000,
                                "HH:mm"
                            )
                            // For example, index 30 with a frequency of 5 gives 150 minutes after
                            // midnight, which is 02:30. The reading is cut by toInt, and a zero
                            // reading removes the tip row with setGone.
                            val bloodOxygenValue = data.toInt()
                            if (bloodOxygenValue == 0) {
                                ViewUtils.setGone(binding.lyDailyRightTips)
                                showTips("--", null, time1)
                            } else {
                                ViewUtils.showView(binding.lyDailyRightTips)
                                showTips("$bloodOxygenValue", null, time1)
                            }
                        }
                    }
                }
            }
        })

        // Both buttons are routed to onClick through this activity.
        setOnClickListeners(this, binding.statusBinding.toggleButton, binding.valueRowBinding.helpButton)
    }

    /**
     * Hands the back button's id to the base class.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBinding.backButton.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The header is refreshed from currentMonth before the calendar opens or closes.
            binding.statusBinding.toggleButton.id -> {
                binding.statusBinding.monthText.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(currentMonth, "yyyy-MM"), "yMMM")
                updateCalendarToggle()
            }
            binding.valueRowBinding.helpButton.id -> {
                // Navigate to the help screen for this specific health data
                val intent = Intent(this, HealthDescriptionActivity::class.java)
                // The extra carries BloodOxygenActivity's simple name, not this class's name, so
                // the help screen gets the same key as that screen.
                intent.putExtra("Activity", BloodOxygenActivity::class.java.simpleName)
                startActivity(intent)
            }
        }
    }

    /**
     * Records how long the screen was visible in the behavior log created in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:$visibleTime")
        // Durations are capped so that at most 9999 is logged: 12000 is stored as 9999.
        if (visibleTime >= 9999) {
            visibleTime = 9999
        }
        // Marks the log with status "1", adds the capped duration and saves it through
        // AppTrackingManager.
        behaviorTrackingLog.functionStatus = "1"
        behaviorTrackingLog.durationSec = visibleTime.toString()
        AppTrackingManager.saveBehaviorLog(behaviorTrackingLog)
    }
}
