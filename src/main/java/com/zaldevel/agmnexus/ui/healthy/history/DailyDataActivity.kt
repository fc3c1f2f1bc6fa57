/*
 * Shows step, calorie and distance statistics for one day as 24 hourly bars, or requests a week or
 * month range, and compares the totals with the user's targets. initData sets today's keys, starts
 * a DailyModel refresh on IO and calls loadData. initView wires the clicks, limits the calendar to
 * the span from REGISTER_TIME to now, and reloads whenever a date is picked. Day responses go
 * through handleDayResponse, then renderDayData, then updateSummary. List responses are only
 * stored in weekData or monthData. The shared fields dateType, selectedDate and useBleData decide
 * what gets requested and whether the live BLE totals or the server totals fill the summary.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.DailyDataActivityBinding
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DailyDayResponse
import com.zaldevel.agmnexus.net.https.response.DailyListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.data.Global.DateType
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.StringUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel
import com.zaldevel.ble.ControlBleTools

import dagger.hilt.android.AndroidEntryPoint

import formatting.UnitConverter

import java.util.Calendar
import java.util.Objects

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主页数据统计详情
 */
@AndroidEntryPoint
class DailyDataActivity : Hilt_DailyDataActivity<DailyDataActivityBinding, DailyModel>(DailyDataActivityBinding::inflate, DailyModel::class.java), View.OnClickListener {
    /**
     * Reassigned from a fresh TargetBean().data in resetViews, renderDayData and updateSummary.
     * Its unit picks the distance chart scale, and its targets are the progress denominators.
     */
    lateinit var mTargetBean: TargetBean

    /**
     * Read only in onDestroy, where a non-null log gets a status and a duration before it is
     * saved.
     */
    private var trackingLog: BehaviorTrackingLog? = null
    private val activityName = DailyDataActivity::class.java.simpleName
    /**
     * Day key in yyyy-MM-dd form, sent to requestDayData and shown in the date bar. It starts as
     * today in initData and changes only when a calendar cell is clicked.
     */
    private var selectedDate: String = ""
    /**
     * Any date inside the wanted week. loadDateRange turns it into the week start through
     * DateUtils.getWeekStart.
     */
    private var weekDate: String = ""
    /**
     * Month key in yyyy-MM form. loadDateRange appends "-01" to it to get the first day of the
     * range.
     */
    private var monthKey: String = ""
    private var dateType: DateType = DateType.TODAY

    // 从外部传入的实时数据（BLE 连接时优先使用）
    private var stepsData = "0"
    /**
     * These defaults are replaced in initView from the launching intent. They stay strings because
     * updateSummary parses them with toFloat.
     */
    private var caloriesData = "0"
    private var distanceData = "0.00"
    /**
     * Only a clicked calendar cell that is the current day, in day mode, sets this back to true.
     * The week and month paths always clear it.
     */
    private var useBleData: Boolean = true     // 今日页是否优先用 BLE

    /**
     * Follows the month the calendar shows, even without a click, so the date bar can restore the
     * header when the calendar is reopened.
     */
    private var displayMonth = ""               // 弹层展示用月份 yyyy-MM

    /**
     * Replaced on every day response. When it is null, renderDayData draws zeros.
     */
    private var dayData: DailyDayResponse? = null
    private var weekData: DailyListResponse? = null
    private var monthData: DailyListResponse? = null

    /**
     * Created once in initData. loadData and loadDateRange show it, and both response handlers
     * schedule its dismissal.
     */
    private var loadingDialog: Dialog? = null

    override fun initData() {
        super.initData()
        initImmersionBar()
        loadingDialog = DialogUtils.createTextDialog(this)

        // The three date keys are set before loadData, because loadData requests selectedDate
        // straight away.
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        weekDate = selectedDate
        monthKey = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
        displayMonth = monthKey
        // The refresh runs on the IO dispatcher inside viewModelScope and is not awaited, so
        // loadData is called while it is still running.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.refreshData(true)
            }
        }
        loadData()
    }

    override fun initView() {
        super.initView()
        // Sets the shared Global flag every time this screen builds its views.
        Global.isCanSendDailyStatisticsCmd = true
        setTitleText(R.string.data_statistics)
        // The three charts are display-only and ignore touch.
        binding.chartSteps.setCanTouch(false)
        binding.chartCalories.setCanTouch(false)
        binding.chartDistance.setCanTouch(false)
        // The intent must carry all three extras as Strings. A missing or non-String extra makes
        // these casts throw, and onCreate fails.
        stepsData = intent.extras?.get("currentStepData") as String
        caloriesData = intent.extras?.get("currentCaloriesData") as String
        distanceData = intent.extras?.get("currentDistanceData") as String
        // Registers this activity as the click listener for the date bar, the two calendar arrows
        // and the three metric cards. onClick tells them apart by view id.
        setOnClickListeners(
            this,
            binding.dateBar.layoutDate,
            binding.ivCalendarPrev,
            binding.ivCalendarNext,
            binding.layoutDistance,
            binding.layoutSteps,
            binding.layoutCalories
        )
        //设置不显示tab
        binding.dateBar.tabLayout.setVisibility(View.GONE)
        // 选项卡切换
        binding.dateBar.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab strip is hidden above, but this listener still maps positions 0, 1 and 2 to
            // TODAY, WEEK and MONTH. Position 0 leaves useBleData unchanged, while week and month
            // always turn it off.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        dateType = DateType.TODAY
                        loadData()
                        // This text is temporary; renderDayData rewrites the date bar when the day
                        // response is rendered.
                        binding.dateBar.tvDate.setText(selectedDate)
                    }

                    1 -> {
                        dateType = DateType.WEEK
                        useBleData = false
                        loadDateRange()
                        // loadDateRange ran on the line before and has just filled weekRangeText,
                        // so the getter returns the current range.
                        binding.dateBar.tvDate.setText(getWeekRangeText())
                    }

                    2 -> {
                        dateType = DateType.MONTH
                        useBleData = false
                        loadDateRange()
                        binding.dateBar.tvDate.setText(getMonthText())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 初始化日历范围
        val minCal = Calendar.getInstance()
        // If REGISTER_TIME cannot be parsed into a date, minCal stays at the current time, and the
        // selectable range shrinks to today only.
        TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")?.let { minCal.setTime(it) }
        // Calendar.MONTH counts from zero, while setRange expects months 1 to 12, so one is added
        // to both ends.
        binding.calendarView.setRange(
            minCal[Calendar.YEAR],
            minCal[Calendar.MONTH] + 1,
            minCal[Calendar.DAY_OF_MONTH],
            Calendar.getInstance()[Calendar.YEAR],
            Calendar.getInstance()[Calendar.MONTH] + 1,
            Calendar.getInstance()[Calendar.DAY_OF_MONTH],
        )
        binding.calendarView.scrollToCurrent()
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // When isClick is false, only displayMonth and the month header change. The selected
            // date, the keys and the data stay as they were.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                try {
                    displayMonth =
                        DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                    binding.tvCalendarMonth.setText(
                        DateTimeUtils.formatBySkeleton(
                            calendar.timeInMillis,
                            "yMMM"
                        )
                    )
                    if (isClick) {
                        selectedDate = DateUtils.formatCalendar(calendar)
                        weekDate = selectedDate
                        // The clicked day is parsed and reformatted as yyyy-MM, which keeps just
                        // its year and month for monthKey.
                        monthKey =
                            DateUtils.formatMillis(
                                DateUtils.parseToMillis(
                                    selectedDate,
                                    "yyyy-MM-dd"
                                ),
                                "yyyy-MM"
                            )
                        // Picking a date also toggles the calendar panel and its arrow through the
                        // tag state in rotateExpandArrow.
                        rotateExpandArrow()
                        when (dateType) {
                            DateType.TODAY -> {
                                // BLE totals are preferred only when the clicked cell is today.
                                // Any earlier day shows the server totals.
                                useBleData = calendar.isCurrentDay
                                loadData()
                                binding.dateBar.tvDate.setText(
                                    DateTimeUtils.formatBySkeleton(
                                        calendar.timeInMillis,
                                        "yMMMd"
                                    )
                                )
                            }

                            DateType.WEEK -> {
                                useBleData = false
                                // In week and month modes the date bar text is written inside
                                // loadDateRange, so nothing is set here.
                                loadDateRange()
                            }

                            DateType.MONTH -> {
                                useBleData = false
                                loadDateRange()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A parse or format failure is printed and swallowed. Fields assigned before
                    // the failing call keep their new values.
                    e.printStackTrace()
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                // Dates before registration and dates after the current time each get their own
                // toast. Dates in neither case show nothing.
                val cal2 = minCal.timeInMillis
                if (calendar.timeInMillis < cal2) {
                    ToastHelper.showResToast(R.string.date_outof_register)
                } else if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.date_outof_now)
                }
            }
        })

        observeViewModel()
    }

    override fun getTitleBarViewId(): Int {
        // Sets the status bar mode as a side effect each time the base class asks for the title
        // bar view id.
        setStatusBarLightMode(false)
        return binding.titleBar.layoutTitle.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each metric card opens the details screen with its type and with the current live
            // values from RealTimeRefreshDataUtils, not the extras this screen received.
            binding.layoutSteps.id -> {
                startActivity(
                    Intent(this, DailyDataDetailsActivity::class.java).putExtra(
                        "type",
                        DailyDataDetailsActivity.DailyDataType.STEPS
                    )
                        .putExtra("currentStepData", RealTimeRefreshDataUtils.getCurrentStepData())
                        .putExtra("currentCaloriesData", RealTimeRefreshDataUtils.getCurrentCaloriesData())
                        .putExtra("currentDistanceData", RealTimeRefreshDataUtils.getCurrentDistanceData())
                )
            }

            binding.layoutCalories.id -> {
                startActivity(
                    Intent(this, DailyDataDetailsActivity::class.java).putExtra(
                        "type",
                        DailyDataDetailsActivity.DailyDataType.CALORIES
                    )
                        .putExtra("currentStepData", RealTimeRefreshDataUtils.getCurrentStepData())
                        .putExtra("currentCaloriesData", RealTimeRefreshDataUtils.getCurrentCaloriesData())
                        .putExtra("currentDistanceData", RealTimeRefreshDataUtils.getCurrentDistanceData())
                )
            }

            binding.layoutDistance.id -> {
                startActivity(
                    Intent(this, DailyDataDetailsActivity::class.java).putExtra(
                        "type",
                        DailyDataDetailsActivity.DailyDataType.DISTANCE
                    )
                        .putExtra("currentStepData", RealTimeRefreshDataUtils.getCurrentStepData())
                        .putExtra("currentCaloriesData", RealTimeRefreshDataUtils.getCurrentCaloriesData())
                        .putExtra("currentDistanceData", RealTimeRefreshDataUtils.getCurrentDistanceData())
                )
            }

            binding.titleBar.ivTarget.id -> {
                val it =
                    Intent(
                        this,
                        TargetSettingActivity::class.java
                    )
                startActivity(it)
            }

            binding.ivCalendarPrev.id -> {
                // The calendar arrows only move the visible month. The selection listener then
                // updates displayMonth and the header if it fires.
                binding.calendarView.scrollToPre()
            }

            binding.ivCalendarNext.id -> {
                binding.calendarView.scrollToNext()
            }

            binding.dateBar.layoutDate.id -> {
                // Resets the header to displayMonth before the panel opens. The string is parsed
                // as yyyy-MM and shown with the yMMM skeleton.
                binding.tvCalendarMonth.setText(
                    DateTimeUtils.formatBySkeleton(
                        TimeUtils.string2Millis(
                            displayMonth,
                            "yyyy-MM"
                        ), "yMMM"
                    )
                )
                rotateExpandArrow()
            }
        }
    }

    private fun loadData() {
        // Any pending dialog dismissal is scheduled first. The charts then drop to zeros and "no
        // data" while the day request runs, and handleDayResponse dismisses the dialog again.
        dismissLoading()
        resetViews()
        viewModel.requestDayData(selectedDate)
        loadingDialog?.show()
    }
    /**
     * Label caches filled by loadDateRange and read by the tab handler through the two getters
     * below.
     */
    private var weekRangeText = ""
    private var monthText = ""

    fun getMonthText(): String {
        return monthText
    }
    fun getWeekRangeText(): String {
        return weekRangeText
    }
    /**
     * The week is the week start from getWeekStart plus six days, sent with subType 1. The month
     * runs from monthKey-01 to getMonthEnd, sent with subType 2. In TODAY mode the start and end
     * stay empty strings and subType stays 1.
     */
    private fun loadDateRange() {
        resetViews()
        val calendar = Calendar.getInstance()
        var date: String? = ""
        var rangeKey: String? = ""
        var endDate: String? = ""
        var subType = 1
        when (dateType) {
            DateType.WEEK -> {
                date = DateUtils.getWeekStart(weekDate)
                calendar.timeInMillis = DateUtils.parseToMillis(date, "yyyy-MM-dd")
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                endDate = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                rangeKey =
                    DateUtils.formatMillis(
                        DateUtils.parseToMillis(date, "yyyy-MM-dd"),
                        "yyyy-MM-dd"
                    ) + " - " + DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                weekRangeText = rangeKey
                subType = 1
            }

            DateType.MONTH -> {
                date = "$monthKey-01"
                endDate = DateUtils.getMonthEnd(date)
                rangeKey =
                    DateUtils.formatMillis(
                        DateUtils.parseToMillis(date, "yyyy-MM-dd"),
                        "yyyy-MM"
                    ).toString()
                monthText = rangeKey
                subType = 2
            }

            else -> {}
        }
        // For a week, rangeKey is "start - end", and a yyyy-MM-dd parse reads only the leading
        // start date, so the label shows the first day of the week.
        binding.dateBar.tvDate.setText(
            DateTimeUtils.formatBySkeleton(
                TimeUtils.string2Millis(rangeKey, "yyyy-MM-dd"),
                "yMMMd"
            )
        )
        viewModel.requestRangeData(date, endDate, subType)

        // The dismissal is scheduled before show, so the dialog stays up while requestRangeData
        // runs, until handleListResponse schedules it away.
        dismissLoading()
        loadingDialog?.show()
    }

    private fun observeViewModel() {
        // Both LiveData streams are observed with this activity as the lifecycle owner, so
        // callbacks arrive only while it is active.
        viewModel.dayDataLiveData()
            .observe(
                this
            ) { response: Response<*>? -> handleDayResponse(response) }
        viewModel.listDataLiveData()
            .observe(
                this
            ) {
                handleListResponse(it)
            }
    }

    private fun handleDayResponse(response: Response<*>?) {
        // Every response, even a null one, first schedules the loading dialog to close.
        dismissLoading()
        if (response == null) return
        // "0000" keeps the payload, while "0012" and "0009" clear it and draw zeros. "0001" shows
        // only a parameter-error toast and keeps the previous dayData on screen. Any other code
        // does nothing further.
        when (response.code) {
            "0000" -> {
                dayData = null
                // A payload that is not a DailyDayResponse makes this cast throw.
                dayData = response.data as DailyDayResponse?
                renderDayData()
            }

            "0012" -> {
                dayData = null
                renderDayData()
            }

            "0009" -> {
                dayData = null
                renderDayData()
            }

            "0001" -> ToastHelper.showToast(
                getString(R.string.param_error)
            )
        }
    }

    private fun handleListResponse(response: Response<*>?) {
        dismissLoading()
        if (response == null) return
        when (response.code) {
            "0000" -> {
                // The slot is chosen by dateType when the response arrives, not when it was
                // requested. A response in TODAY mode is dropped.
                when (dateType) {
                    DateType.TODAY -> {}

                    DateType.WEEK -> {
                        weekData = null
                        weekData = response.data as DailyListResponse?
                    }

                    DateType.MONTH -> {
                        monthData = null
                        monthData = response.data as DailyListResponse?
                    }
                }
            }

            "0012" -> when (dateType) {
                DateType.TODAY -> {}

                DateType.WEEK -> {
                    weekData = null
                }

                DateType.MONTH -> {
                    monthData = null
                }
            }

            "0009" -> when (dateType) {
                DateType.TODAY -> {}

                DateType.WEEK -> {}

                DateType.MONTH -> {}
            }

            "0001" -> ToastHelper.showToast(
                getString(R.string.param_error)
            )
        }
    }

    private fun dismissLoading() {
        // The dismissal goes through DialogUtils.scheduleDismiss instead of closing the dialog at
        // once.
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    // 切换日历展开/收起，并旋转箭头
    private fun rotateExpandArrow() {
        // The tag records whether the panel is closed: null or false means closed, and true means
        // open. A null first call opens the panel with the arrow at -180 and sets the tag to
        // false. The next call sees false, so it sets true, hides the panel and turns the arrow
        // back to 0.
        var rotation = 0f
        if (binding.dateBar.ivArrow.getTag() != null) {
            if (binding.dateBar.ivArrow.getTag() != true) {
                binding.dateBar.ivArrow.setTag(true)
                binding.layoutCalendar.visibility = View.GONE
            } else {
                rotation = -180f
                binding.dateBar.ivArrow.setTag(false)
                binding.layoutCalendar.visibility = View.VISIBLE
            }
        } else {
            rotation = -180f
            binding.dateBar.ivArrow.setTag(false)
            binding.layoutCalendar.visibility = View.VISIBLE
        }
        // The arrow turns over 350 ms to an absolute angle, so repeated calls switch between 0 and
        // -180 instead of adding up.
        binding.dateBar.ivArrow.animate()
            .setDuration(350)
            .rotation(rotation)
    }

    private fun resetViews() {
        // The summaries show "no data" and each chart is cleared, then refilled with 24 zero bars
        // labelled "0" to "23", so the axes stay visible while a request runs.
        binding.tvStepsSummary.setText(getString(R.string.no_data))
        binding.tvCaloriesSummary.setText(getString(R.string.no_data))
        binding.tvDistanceSummary.setText(getString(R.string.no_data))
        binding.chartSteps.clearData()
        binding.chartCalories.clearData()
        binding.chartDistance.clearData()
        val data = FloatArray(24)
        val xAxis =
            Array<String>(24) { i -> java.lang.String.valueOf(i) }
        for (i in 0..23) {
            data[i] = 0f
        }
        binding.chartSteps.setData(
            data,
            xAxis, 1
        )
        binding.chartCalories.setData(
            data,
            xAxis, 1
        )
        mTargetBean = TargetBean().data
        // The distance chart gets 1610 when mTargetBean.unit is anything but "0", and 1000 when it
        // is "0". renderDayData uses the same rule.
        if (mTargetBean.unit != "0") {
            binding.chartDistance.setDistanceData(
                data,
                xAxis, 1, 1610, true
            )
        } else {
            binding.chartDistance.setDistanceData(
                data,
                xAxis, 1, 1000, true
            )
        }
    }


    private fun renderDayData() {
        // The date bar always shows selectedDate here, even when the summary below comes from BLE.
        binding.dateBar.tvDate.setText(
            DateTimeUtils.formatBySkeleton(
                TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"),
                "yMMMd"
            )
        )
        var totalSteps = "0"
        var totalDist = "0"
        var totalCals = "0"
        var stepData = listOf<String>()
        var distData = listOf<String>()
        var calData = listOf<String>()
        val data: FloatArray = FloatArray(24)
        val distance: FloatArray = FloatArray(24)
        val calories: FloatArray = FloatArray(24)
        val xAxis: Array<String?> =
            Array<String?>(24) { i -> i.toString() }
        // Server values are used only when dayData exists and todayData parses to 1. Otherwise
        // every total and bar is zero.
        if (dayData != null && dayData!!.todayData.toInt() == 1) {


            // today 有值
            totalSteps = dayData?.totalStep?.trim().toString()
            totalDist = dayData?.totalDistance?.trim().toString()
            // Calories are parsed as a float and truncated to an int, so "123.9" is shown as 123.
            totalCals = dayData?.totalCalorie?.trim()?.toFloat()?.toInt().toString()

            var yesterdaySteps = dayData?.yesterdayStep?.trim().toString()

            val yesterdayDistance = dayData?.yesterdayDistance?.trim().toString()
            var yesterdayCalories = dayData?.yesterdayCalorie?.trim().toString()
            // Each hourly series is one comma-separated string. A non-empty series needs at least
            // 24 numeric entries, because the loops below read indexes 0 through 23.
            stepData = dayData?.stepData?.split(",")!!
            distData = dayData?.distanceData?.split(",")!!
            calData = dayData?.calorieData?.split(",")!!

            if (StringUtils.isEmptyOrNull(totalSteps)) totalSteps = "0"
            if (StringUtils.isEmptyOrNull(yesterdaySteps)) yesterdaySteps = "0"
            if (StringUtils.isEmptyOrNull(totalCals)) totalCals = "0"
            if (StringUtils.isEmptyOrNull(yesterdayCalories)) yesterdayCalories = "0"

            if (!TextUtils.isEmpty(totalSteps) && !TextUtils.isEmpty(yesterdaySteps)) {
                if (totalSteps.toInt() > yesterdaySteps.toInt()) {
                    (totalSteps.toInt() - yesterdaySteps.toInt()).toString()
                } else {
                    (totalSteps.toInt() - yesterdaySteps.toInt()).toString()
                }
            }

            if (!TextUtils.isEmpty(totalDist) && !TextUtils.isEmpty(yesterdayDistance)) {
                if (totalDist.trim().toFloat() > yesterdayDistance.trim().toFloat()) {
                    UnitConverter.formatDistanceTwoDecimals((totalDist.toFloat() - yesterdayDistance.toFloat()).toString())
                } else {
                    UnitConverter.formatDistanceTwoDecimals(
                        abs(
                            totalDist.toFloat() - yesterdayDistance.toFloat()
                        ).toString()
                    )
                }
            } else {
                UnitConverter.formatDistanceTwoDecimals(totalDist)
            }
            StringUtils.isEmptyOrNull(
                UnitConverter.formatDistanceTwoDecimals(
                    yesterdayDistance
                )
            )

            if (!TextUtils.isEmpty(totalCals) && !TextUtils.isEmpty(yesterdayCalories)) {
                if (totalCals.toFloat() > yesterdayCalories.toFloat()) {
                    (totalCals.toFloat() - yesterdayCalories.toFloat()).toString()
                } else {
                    (totalCals.toFloat() - yesterdayCalories.toFloat()).toString()
                }
            }
            StringUtils.isEmptyOrNull(
                UnitConverter.formatDistanceTwoDecimals(
                    totalDist
                )
            )

            val labelParts =
                selectedDate.trim().split("-")
            Objects.toString(labelParts[1])
            Objects.toString(labelParts[2])
        } else {
            for (i in 0..23) {
                data[i] = 0f
                distance[i] = 0f
                calories[i] = 0f
            }
            totalSteps = 0.toString()
            totalDist = 0.toString()
            totalCals = 0.toString()
        }
        // The live extras are used only when the BLE link is up and useBleData is still true.
        // Otherwise the server or zero totals fill the summary.
        if (ControlBleTools.getInstance().isConnect() && useBleData) {
            updateSummary(stepsData, distanceData, caloriesData)
        } else {
            updateSummary(totalSteps, totalDist, totalCals)
        }
        // The charts are still filled after the summary. When the BLE values are shown, the bars
        // come from the server lists, or are zero if there are none.
        if (!stepData.isEmpty()) {
            stepData[0]
            for (i in 0..23) {
                if (!stepData.isEmpty()) data[i] = stepData[i].toFloat()
                else data[i] = 0f
            }
        }
        if (!distData.isEmpty()) {
            for (i in 0..23) {
                if (!distData.isEmpty()) distance[i] = distData[i].toFloat()
                else distance[i] = 0f
            }
        }
        if (!calData.isEmpty()) {
            calData[0]
            for (i in 0..23) {
                if (!calData.isEmpty()) calories[i] = calData[i].toFloat()
                else calories[i] = 0f
            }
        }
        // Each chart's max label is the largest hourly value truncated to an int. For hours of
        // 12.7 and 40.2 the label is "40".
        var maxSteps = 0
        for (`val` in data) {
            if (`val` > maxSteps) maxSteps = `val`.toInt()
        }
        var maxDist = 0
        for (`val` in distance) {
            if (`val` > maxDist) maxDist = `val`.toInt()
        }
        var maxCal = 0
        for (`val` in calories) {
            if (`val` > maxCal) maxCal = `val`.toInt()
        }
        binding.chartSteps.setMaxText(maxSteps.toString())
        binding.chartDistance.setMaxText(maxDist.toString())
        binding.chartCalories.setMaxText(maxCal.toString())
        binding.chartSteps.setData(data, xAxis, 1)
        binding.chartCalories.setData(calories, xAxis, 1)
        // The target is reread here so that the distance scale follows the current unit, with the
        // same 1610 and 1000 values that resetViews uses.
        mTargetBean = TargetBean().data
        if (mTargetBean.unit != "0") {
            binding.chartDistance.setDistanceData(distance, xAxis, 1, 1610, true)
        } else binding.chartDistance.setDistanceData(
            distance,
            xAxis, 1, 1000, true
        )
    }

    private fun updateSummary(totalSteps: String, totalDist: String, totalCals: String) {


        // The singular step string is used only when the total is zero or below. A total of 1
        // already takes the plural resource.
        val stepUnit =
            getString(if ((totalSteps.toFloat() <= 0f)) R.string.wearable_step else R.string.wearable_steps)
        val distUnit = UnitConverter.getDistanceUnit(this)
        val calUnit =
            getString(R.string.wearable_distance_unit)

        val typedValue = TypedValue()

        mTargetBean = TargetBean().data

        // Progress is the total divided by the target: 5000 steps against a 10000 target gives
        // 0.5. The distance total is divided by the integer part of distanceTargetMi. Float
        // division turns a zero target into Infinity or NaN instead of throwing.
        val distPro =
            (totalDist.toFloat() / (mTargetBean.distanceTargetMi.toInt())).toFloat()
        // Each bar is updated only when the new value differs from its current progress.
        if (binding.progressDistance.getProgress() != distPro) {
            binding.progressDistance.setProgress(
                distPro.toFloat()
            )
        }

        val calPro =
            (totalCals.toFloat() / mTargetBean.consumeTarget.trim()
                .toFloat())
        if (binding.progressCalories.getProgress() != calPro) {
            binding.progressCalories.setProgress(calPro)
        }



        val stepProgress =
            (totalSteps.toFloat() / mTargetBean.sportTarget.trim()
                .toFloat())
        if (binding.progressSteps.getProgress() != stepProgress) {
            binding.progressSteps.setProgress(stepProgress)
        }

        // The raw distance string is formatted to two decimals before it is shown. An empty result
        // leads to the "--" placeholder below.
        val dist = UnitConverter.formatDistanceTwoDecimals(totalDist)


        // The number part uses the theme's primary text color, and the unit part uses
        // color_418AF2.
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val color =
            ContextCompat.getColor(applicationContext, typedValue.resourceId)

        binding.tvStepsTarget.setText(mTargetBean.sportTarget.toString())
        binding.tvCaloriesUnit.setText(getString(R.string.wearable_distance_unit))
        binding.tvCaloriesTarget.setText(mTargetBean.consumeTarget.toString())
        binding.tvDistanceUnit.setText(distUnit)
        binding.tvDistanceTarget.setText(mTargetBean.distanceTarget.toString())
        binding.tvSteps.setText(totalSteps)
        binding.tvCalories.setText(totalCals)
        binding.tvDistance.setText(dist)

        // A non-empty total is shown large, followed by the smaller unit. An empty string is shown
        // as "--" with the same styling.
        if ((totalSteps.length > 0)) {
            binding.tvStepsSummary.setText(
                SpannableStringTool.get().append(totalSteps).setFontSize(24f)
                    .setForegroundColor(color).append(" ")
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    )
                    .append(stepUnit)
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_418AF2
                        )
                    )
                    .create()
            )
        } else {
            binding.tvStepsSummary.setText(
                SpannableStringTool.get().append("--").setFontSize(24f)
                    .setForegroundColor(color).append(" ")
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    )
                    .append(stepUnit)
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_418AF2
                        )
                    )
                    .create()
            )
        }

        if ((dist.length > 0)) {
            binding.tvDistanceSummary.setText(
                SpannableStringTool.get().append(dist).setFontSize(24f)
                    .setForegroundColor(color).append(" ")
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    )
                    .append(distUnit)
                    .setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_418AF2
                        )
                    )
                    .create()
            )
        } else {
            // The distance placeholder colors "--" with color_2175ea instead of the theme color.
            binding.tvDistanceSummary.setText(

                SpannableStringTool.get()
                    .append("--").setFontSize(24f)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_2175ea))
                    .append(" ").setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    ).append(distUnit).setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_418AF2
                        )
                    )
                    .create()
            )
        }

        if ((totalSteps.length > 0)) {
            binding.tvCaloriesSummary.setText(
                SpannableStringTool.get().append(totalCals).setFontSize(24f).setForegroundColor(color).append(" ")
                    .setFontSize(12f).setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    ).append(calUnit).setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this, R.color.color_418AF2
                        )
                    )
                    .create()
            )
        } else {
            binding.tvCaloriesSummary.setText(
                SpannableStringTool.get().append("--").setFontSize(24f).setForegroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_2175ea
                    )
                ).append(
                    " "
                ).setFontSize(12f)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    )
                    .append(calUnit).setFontSize(12f).setForegroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_418AF2
                        )
                    ).create()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The visible time is logged, then capped at 9999 before it is stored as the duration.
        LogUtils.i("visibleTime:${visibleTime}")
        if (visibleTime >= 9999)
            visibleTime = 9999
        // When a log exists, it is marked with functionStatus "1" and handed to
        // AppTrackingManager.
        trackingLog?.let {
            it.functionStatus = "1"
            it.durationSec = (visibleTime.toString())
            AppTrackingManager.saveBehaviorLog(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the cached dayData on every resume. On the first resume dayData is still
        // null, so zeros or the BLE extras are shown until the day response arrives.
        renderDayData()
    }

}
