/*
 * Shows ring sleep history for one day, one week or one month, chosen by three tabs and a
 * collapsible calendar. Day mode asks the view model for one date's record and fills stage
 * durations, percentages, score and total into the summary views. Week and month modes derive a
 * start and end date, request a list, and turn it into one chart bar per day plus totals and
 * averages. Both requests answer through the observers set up in observeViewModel, which pass the
 * loading dialog to showLoading and branch on the response code. The tab and calendar listeners
 * write selectedDate, weekBaseDate, monthKey and dateType, which every range and binding method
 * reads back.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.expansion.getActivityThemeColor
import com.zaldevel.agmnexus.net.https.response.RingSleepDayResponse
import com.zaldevel.agmnexus.net.https.response.SleepListResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapDayResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.HealthDescriptionActivity
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity
import com.zaldevel.agmnexus.ui.view.SleepView
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DailyModel

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.ItemTextPairBinding
import app.ui.binding.SleepDetailBinding

import java.util.Calendar

/**
 * Hilt activity whose base class receives the binding inflater and the DailyModel class. It is
 * also the click listener for the views registered in initView, which onClick tells apart by id.
 */
@AndroidEntryPoint
class RingSleepHistoryActivity : Hilt_RingSleepHistoryActivity<SleepDetailBinding, DailyModel>(
    SleepDetailBinding::inflate,
    DailyModel::class.java
), View.OnClickListener {
    private val logTag: String = RingSleepHistoryActivity::class.java.simpleName

    /**
     * Latest day record; null makes bindDayData show placeholders instead of values.
     */
    private var dayData: RingSleepDayResponse?=null
    /**
     * Week and month lists are cached apart. The list observer writes only the one matching
     * dateType, and in TODAY mode it rebinds weekData as it is.
     */
    private var weekData: SleepListResponse?=null
    private var monthData: SleepListResponse?=null

    // 加载对话框
    private var loadingDialog: Dialog? = null
    /**
     * Parsed from the DEVICE_SETTING JSON in FitInfoStore; its REM switch hides the REM views in
     * initData and resetChart.
     */
    private var deviceSetting: DeviceSettingBean? = null
    private var trackingLog: BehaviorTrackingLog?=null
    /**
     * Original background of blockProgress, saved in initData so bindDayData can put it back after
     * the empty state swapped in a grey border drawable.
     */
    private var blockBackground: Drawable? = null

    // 当前选中的日期
    private var selectedDate: String = ""
    /**
     * Any date inside the wanted week; week mode starts at DateUtils.getWeekStart of it and ends
     * six days later, seven days in all.
     */
    private var weekBaseDate: String = ""
    /**
     * Month as yyyy-MM; month mode covers monthKey-01 through DateUtils.getMonthEnd of that day.
     */
    private var monthKey: String = ""

    // 小睡列表
    private var napItems: MutableList<SleepNapDayResponse.NapData> = ArrayList()

    /**
     * Picks the branch in resetChart, updateDateRange, bindListData and the list observer. It
     * starts at TODAY, so the first load in initData is a day request.
     */
    private var dateType: Global.DateType = Global.DateType.TODAY

    /**
     * yyyy-MM of the month the calendar last reported, shown as a yMMM label in monthText.
     */
    private var monthTitle = ""
    /**
     * Filled by updateDateRange and read back through the getters below by the tab listener.
     */
    private var weekRangeText = ""
    private var monthRangeText = ""

    /**
     * Both getters hold a value only after updateDateRange has run for the matching mode; before
     * that they return empty strings.
     */
    fun getMonthRangeText() = monthRangeText
    fun getWeekRangeText() = weekRangeText


    /**
     * 睡眠类型枚举
     */
    enum class SleepType(private val dayValue: Int) {
        AWAKE(0),               // 清醒状态
        LIGHT_SLEEP(1),         // 浅睡眠
        DEEP_SLEEP(2),          // 深睡眠
        RAPID_EYE_MOVEMENT(3);  // 快速眼动
    }

    /**
     * Order matters here. The background and device setting are captured before any reset, and the
     * dates are set before applyDayMode and the request. The loading dialog is created before
     * loadSleepData shows it, because loadingDialog?.show() does nothing while the dialog is null.
     */
    override fun initData() {
        super.initData()
        initImmersionBar()

        blockBackground = binding.blockProgress.background
        val settingString = FitInfoStore.getInfo("DEVICE_SETTING", "")
        deviceSetting = GsonUtils.fromJson(settingString, DeviceSettingBean::class.java)

        // Runs only when parsing produced a setting. With the REM switch off, the REM row, icon,
        // label, duration and percentage are hidden.
        deviceSetting?.apply {
            if (!settingsRelated.sleep_rapid_eye_movement_switch) {
                binding.itemThree.visibility = View.GONE
                binding.iconFifth.visibility = View.GONE
                binding.labelFive.visibility = View.GONE
                binding.valueEleven.visibility = View.GONE
                binding.valueTen.visibility = View.GONE
            }
        }

        // 设置图表滑动监听器
        binding.sleepChart.setOnSlidingListener { index, text ->
            onSleepSlide(index, text)
        }
        // Down and move events pass x to setTouchPos, and every event triggers a redraw. Returning
        // true consumes the event, so the chart's own onTouchEvent never runs and touch tracking
        // goes only through setTouchPos. Up and cancel redraw without moving the position.
        binding.sleepChart.setOnTouchListener { v, event ->
            val x = event.x
            when (event.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    binding.sleepChart.setTouchPos(x)
                }
            }
            binding.sleepChart.invalidate()
            true
        }
        // 初始化当前日期
        selectedDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        // Week and month start from today until the calendar picks another date.
        weekBaseDate = selectedDate
        monthKey = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")

        monthTitle = monthKey

        // Day layout: summary shown, week and month panels hidden.
        applyDayMode(true)

        // The label uses a locale skeleton, while selectedDate stays yyyy-MM-dd for requests.
        binding.titleLayout.dateText.text = DateTimeUtils.formatSkeleton(System.currentTimeMillis(), "yMMMd")
        // 创建加载对话框
        loadingDialog = DialogUtils.createTextDialog(this)

        // Initial day request for today.
        loadSleepData()
    }

    // 请求睡眠数据（仅当前日期）
    private fun loadSleepData() {
        // Passes the dialog to showLoading first, then clears the views for the current dateType.
        // It then sends the request for selectedDate and shows the dialog; the day observer hands
        // it to showLoading again when the result arrives.
        showLoading()

        resetChart()

        // 请求当前日期的睡眠数据
        viewModel.requestDaySleep(selectedDate)
        loadingDialog?.show()
    }

    /** 事件监听 */
    override fun initView() {
        super.initView()
        Global.setHealthPage(true)

        // Started here and finished in onDestroy with the visible time.
        trackingLog = AppTrackingManager.createBehaviorLog("10", "27")

        // 设置点击事件
        setOnClickListeners(
            this,
            binding.titleLayout.expandToggle,
            binding.headerLayout.infoButton
        )

        binding.headerLayout.infoText.text = getString(R.string.settings_usage_instruction_sleep2)

        // Positions 0, 1 and 2 map to day, week and month. dateType is set first because
        // updateDateRange and later bindListData branch on it. The week and month branches request
        // data through updateDateRange, the day branch through loadSleepData.
        binding.titleLayout.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        dateType = Global.DateType.TODAY
                        applyDayMode(true)
                        loadSleepData()
                        // Raw yyyy-MM-dd text; bindDayData replaces it with the formatted date
                        // once the result arrives.
                        binding.titleLayout.dateText.text = selectedDate
                    }

                    1 -> {
                        dateType = Global.DateType.WEEK
                        updateDateRange()
                        applyDayMode(false)
                        // weekRangeText was just refreshed by updateDateRange.
                        binding.titleLayout.dateText.text  = getWeekRangeText()
                    }

                    2 -> {
                        dateType = Global.DateType.MONTH
                        updateDateRange()
                        applyDayMode(false)
                        binding.titleLayout.dateText.text = getMonthRangeText()
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // 注册时间（起始时间）
        val registerTime = FitInfoStore.getInfo("REGISTER_TIME", "0")
        // end holds the registration day, the earliest selectable date. If REGISTER_TIME does not
        // parse as yyyy-MM-dd, the let is skipped and end keeps the current time, which limits the
        // range to today.
        val end = Calendar.getInstance()
        TimeUtils.string2Date(registerTime, "yyyy-MM-dd")?.let { end.time = it }

        // 当前时间（结束时间）
        val nowTime = Calendar.getInstance()
        // java.util.Calendar months are zero-based, so each is raised by one: March is 2 and is
        // passed as 3.
        binding.calendar.setRange(
            end.get(Calendar.YEAR),
            end.get(Calendar.MONTH) + 1,
            end.get(Calendar.DAY_OF_MONTH),
            nowTime.get(Calendar.YEAR),
            nowTime.get(Calendar.MONTH) + 1,
            nowTime.get(Calendar.DAY_OF_MONTH)
        )
        binding.calendar.scrollToCurrent()
        // The month title is refreshed on every callback. The selected date and the reload change
        // only when isClick is true.
        binding.calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // 更新月份标题
                monthTitle = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM")
                binding.titleLayout.monthText.text = DateTimeUtils.formatSkeleton(TimeUtils.string2Millis(monthTitle, "yyyy-MM"), "yMMM")
                if (isClick) {
                    // 更新选中日期
                    selectedDate = DateUtils.formatCalendar(calendar)
                    // A picked day also becomes the base for week and month, so switching tabs
                    // afterwards uses it.
                    weekBaseDate = selectedDate
                    // The yyyy-MM-dd date is parsed and reformatted, keeping only its year and
                    // month.
                    monthKey = DateUtils.formatMillis(DateUtils.parseToMillis(selectedDate, "yyyy-MM-dd"), "yyyy-MM")

                    // Day mode relabels and reloads; week and month recompute the range around the
                    // new date and request it.
                    when(dateType){
                        Global.DateType.TODAY->{
                            binding.titleLayout.dateText.text = DateTimeUtils.formatSkeleton(calendar.timeInMillis, "yMMMd")
                            loadSleepData()
                        }
                        Global.DateType.WEEK->{
                            updateDateRange()
                        }
                        Global.DateType.MONTH->{
                            updateDateRange()
                        }
                    }

                    // 收起日历
                    toggleExpanded()
                }
            }

            // The lower bound is checked first and returns, so only one toast shows; a date after
            // now shows the other toast.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                if (calendar.timeInMillis < end.timeInMillis) {
                    ToastHelper.showResToast(R.string.settings_the_date_is_earlier)
                    return
                }

                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.settings_date_exceed_the_current_date)
                }
            }
        })

        binding.includedTitle.titleLabel.text = getString(R.string.city_sleep)
        // Placeholder texts stay until data arrives.
        binding.captionThree.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
        binding.valueTwelve.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
        binding.valueEight.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))

        // The list shows nap rows through the adapter from createNapAdapter.
        val listNap = binding.recyclerList

        // 初始化RecyclerView
        listNap.apply {
            layoutManager = LinearLayoutManager(this@RingSleepHistoryActivity)
            setHasFixedSize(true)
            adapter = createNapAdapter()
        }

        // Observers are registered once, at the end of initView.
        observeViewModel()
    }

    /**
     * 更新周月日期范围
     */
    private fun updateDateRange() {
        // resetChart clears the views and chart for the current dateType. The range is then
        // computed again here and requested. In TODAY mode, start, end and the label stay empty.
        resetChart()

        applyDayMode(false)

        val calendar =  Calendar.getInstance()
        val start: String
        val end: String
        var timeRange = ""
        when(dateType){
            Global.DateType.WEEK -> {
                start = DateUtils.getWeekStart(weekBaseDate)
                calendar.timeInMillis = DateUtils.parseToMillis(start, "yyyy-MM-dd")
                // Six days after the week start, the seventh day of the range.
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")

                // The label is the two yMMMd dates joined by a hyphen.
                timeRange = DateTimeUtils.formatSkeleton(TimeUtils.string2Millis(start, "yyyy-MM-dd"), "yMMMd") + "-" + DateTimeUtils.formatSkeleton(calendar.timeInMillis, "yMMMd")

                weekRangeText = timeRange
            }
            Global.DateType.MONTH -> {
                // Months always begin at day 01; the label shows only month and year.
                start = "$monthKey-01"
                end = DateUtils.getMonthEnd(start)

                timeRange = DateTimeUtils.formatSkeleton(TimeUtils.string2Millis(start, "yyyy-MM-dd"), "yMMM").toString()

                monthRangeText = timeRange
            }
            else->{
                start = ""
                end = ""
            }
        }

        binding.titleLayout.dateText.text = timeRange
        // 请求睡眠列表数据
        viewModel.requestSleepList(start, end)
        // The dialog goes through showLoading before it is shown again for the new request.
        showLoading()
        loadingDialog?.show()
    }

    /**
     * Logs the slide position and stops for index -1.
     */
    private fun onSleepSlide(index: Int, time: String?) {
        LogUtils.i("sleep index:$index, time:$time")

        if (index == -1){
            return
        }

        Calendar.getInstance()
    }

    private fun observeViewModel() {
        // Each result first passes the dialog to showLoading, and null responses are ignored.
        // "0000" stores and binds the data, and "0001" shows a network toast and leaves the views
        // as they are. "0012" clears dayData and binds placeholders, and other codes change
        // nothing.
        viewModel.getDaySleepResult().observe(this) { response ->
            showLoading()
            response?.apply {
                when (code) {
                    "0000" -> {
                        dayData = null
                        // The cast requires data to be null or a RingSleepDayResponse; any other
                        // type throws.
                        dayData = data as RingSleepDayResponse?
                        bindDayData()
                    }

                    "0001" -> {
                        val errorMessage = getString(R.string.bad_network)
                        ToastHelper.showToast(errorMessage)
                    }

                    "0012" -> {
                        dayData = null
                        bindDayData()
                    }
                }
            }

        }

        // Uses the same code handling as the day observer, but the result goes into the cache for
        // the active dateType. In TODAY mode, the cached weekData is rebound instead of the
        // response.
        viewModel.getSleepListResult().observe(this) { response ->
            showLoading()
            response?.apply {
                when (code) {
                    "0000" -> {
                        var result = when(dateType){
                            Global.DateType.TODAY->weekData
                            Global.DateType.WEEK->{
                                weekData = null
                                weekData = data as SleepListResponse?
                                weekData
                            }
                            Global.DateType.MONTH->{
                                monthData = null
                                monthData = data as SleepListResponse?
                                monthData
                            }
                            else->null
                        }
                        bindListData(result)

                    }
                    "0001" -> {
                        val errorMessage = getString(R.string.bad_network)
                        ToastHelper.showToast(errorMessage)
                    }
                    "0012" -> {
                        // Clears the active cache so bindListData gets null and shows
                        // placeholders.
                        var result = when(dateType){
                            Global.DateType.TODAY->weekData
                            Global.DateType.WEEK->{
                                weekData = null
                                weekData
                            }
                            Global.DateType.MONTH->{
                                monthData = null
                                monthData
                            }
                            else->null
                        }
                        bindListData(result)
                    }
                }
            }
        }
    }

    /**
     * Also calls setStatusBarLightMode(false) every time before returning the top bar id.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.includedTitle.topBar.id
    }

    /**
     * Dispatches by view id; a null view gives a null id that matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.includedTitle.settingButton.id) {
            startActivity(Intent(this, TargetSettingActivity::class.java))
        } else if (id == binding.titleLayout.expandToggle.id) {
            // The month label is refreshed before the calendar opens.
            binding.titleLayout.monthText.text = DateTimeUtils.formatSkeleton(TimeUtils.string2Millis(monthTitle, "yyyy-MM"), "yMMM")
            toggleExpanded()
        } else if (id == binding.headerLayout.infoButton.id) {
            val intent: Intent = Intent(this, HealthDescriptionActivity::class.java)
            // HealthDescriptionActivity receives this class's simple name under the "Activity"
            // extra.
            intent.putExtra("Activity", RingSleepHistoryActivity::class.java.getSimpleName())
            startActivity(intent)
        }
    }

    // 关闭加载对话框
    private fun showLoading() {
        // Hands the loading dialog to DialogUtils.scheduleDismiss. It is called before every
        // request and at the start of every observer callback.
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    // 切换日期面板的展开/折叠状态
    private fun toggleExpanded() {
        // A null tag (first use) or true means collapsed: the calendar and month label open, the
        // date label hides, and the arrow turns to -180 degrees over 350 ms. Otherwise the panel
        // collapses and the arrow turns back to 0.
        if (binding.titleLayout.expandArrow.tag == null || binding.titleLayout.expandArrow.tag == true) {
            binding.titleLayout.expandArrow.tag = false
            binding.calendar.visibility = View.VISIBLE
            binding.titleLayout.monthText.visibility = View.VISIBLE
            binding.titleLayout.dateText.visibility = View.GONE
            binding.titleLayout.expandArrow.animate().setDuration(350).rotation((-180).toFloat())
        } else {
            binding.titleLayout.expandArrow.tag = true
            binding.calendar.visibility = View.GONE
            binding.titleLayout.monthText.visibility = View.GONE
            binding.titleLayout.dateText.visibility = View.VISIBLE

            binding.titleLayout.expandArrow.animate().setDuration(350).rotation(0f)
        }
    }

    // 数据绑定逻辑
    private fun bindDayData() {
        // The date label always follows selectedDate. Stage durations are minute strings: each is
        // trimmed and parsed, null becomes 0, and a non-numeric string throws
        // NumberFormatException.
        binding.titleLayout.dateText.text = DateTimeUtils.formatSkeleton(TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")

        // 获取各阶段时间数据（单位：分钟）
        dayData?.let { data ->
            // 深睡时间
            val deepSleep =
                data.deepSleepTime?.trim()?.toInt() ?: 0

            // 浅睡时间
            val lightSleep =
                data.lightSleepTime?.trim()?.toInt() ?: 0

            // 清醒时间
            val awakeTime =
                data.awakeTime?.trim()?.toInt() ?: 0

            // 快速眼动时间
            val rapidEyeMovementTime =
                data.rapidEyeMovementTime?.trim()?.toInt() ?: 0

            binding.sectionOne.visibility = View.VISIBLE
            // Restores the normal background in case the empty state replaced it.
            binding.blockProgress.background = blockBackground
            binding.blockProgress.setProgress(deepSleep, lightSleep, awakeTime, rapidEyeMovementTime)


            // 显示深睡时间（格式：XhYm）
            val sleepTime = data.deepSleepTime?.trim()?.toInt() ?: 0

            // 135 deep minutes give "2" hours and "15" minutes. The percentages below are
            // truncated by toFloat().toInt(), so "45.8" shows as 45.
            val hours = (sleepTime / 60).toString()
            val minutes = (sleepTime % 60).toString()
            binding.valueFour.text = formatHourMinute(hours, minutes)
            // 显示深睡百分比（如：45百分比）
            binding.valueThree.text = "${data.deepSleepTimePercentage.toFloat().toInt()}${getString(R.string.ring_smart_unit_sleep_time)}"

            val lightSleepTime = data.lightSleepTime?.trim()?.toInt() ?: 0

            val hoursLightSleep = (lightSleepTime / 60)
            val minutesLightSleep = (lightSleepTime % 60)

            // 显示浅睡时间（格式：XhYm）
            binding.valueFifteen.text = formatHourMinute(hoursLightSleep.toString(), minutesLightSleep.toString())
            // 显示浅睡百分比
            binding.valueFourteen.text = "${data.lightSleepTimePercentage.toFloat().toInt()}${getString(R.string.ring_smart_unit_sleep_time)}"


            val awakeTimes = data.awakeTime?.trim()?.toInt() ?: 0

            val awakeTimeHour = (awakeTimes / 60)
            val awakeTimeMinutes = (awakeTimes % 60)

            // 显示清醒时间（格式：XhYm）
            binding.valueTwo.text = formatHourMinute(awakeTimeHour.toString(), awakeTimeMinutes.toString())
            // 显示清醒百分比
            binding.valueOne.text = "${data.awakeTimePercentage.toFloat().toInt()}${getString(R.string.ring_smart_unit_sleep_time)}"


            // 显示快速眼动时间
            val rapidEyeMovementTimes = data.rapidEyeMovementTime?.trim()?.toInt() ?: 0

            // REM values are filled even when the REM views are hidden.
            val hourEyeMovement = (rapidEyeMovementTimes / 60)
            val minutesEyeMovement = (rapidEyeMovementTimes % 60)

            binding.valueEleven.text = formatHourMinute(hourEyeMovement.toString(), minutesEyeMovement.toString())
            // 显示快速眼动百分比
            binding.valueTen.text = "${data.rapidEyeMovementTimePercentage.toFloat().toInt()}${getString(R.string.ring_smart_unit_sleep_time)}"

            // 设置睡眠评分（示例：75分）
            binding.captionTwo.text = data.sleepScore

            // The score string is parsed as a float and truncated, and a blank score throws. 80.9
            // becomes 80 and reads as good; 60.5 becomes 60 and reads as bad; anything above 80
            // reads as excellent.
            val score = java.lang.Float.parseFloat(data.sleepScore.trim()).toInt()
            binding.captionOne.text = when {
                score <= 60 -> getString(R.string.settings_sleep_bad)    // 差
                score in 61..80 -> getString(R.string.settings_sleep_well) // 良好
                else -> getString(R.string.settings_sleep_excellent)   // 优秀
            }

            // Day mode has no bars, so the chart gets empty arrays and placeholder labels.
            binding.sleepChart.setData(
                IntArray(0),
                IntArray(0),
                getString(R.string.ring_default_data),
                getString(R.string.ring_default_data)
            )

            // 显示总睡眠时长（格式：XhYm）
            val totalSleepMinutes = data.sleepDuration?.trim()?.toInt() ?: 0

            val totalHourEyeMovement = (totalSleepMinutes / 60)
            val totalSleepEyeMovement = (totalSleepMinutes % 60)
            // Over 60 minutes shows hours and minutes, so 61 gives 1 h 1 min. 60 or less shows
            // plain minutes, including 0, which formatMinutes does not replace.
            binding.captionThree.text = if (totalSleepMinutes > 60) {
                formatHourMinute(
                    "$totalHourEyeMovement",
                    "$totalSleepEyeMovement"
                )
            } else {
                formatMinutes("$totalSleepMinutes")
            }

        }?: kotlin.run {
            // With no data, the stage section and nap list hide and the progress bar shows its
            // empty state on a grey border. All values fall back to placeholders.
            binding.apply {
                sectionOne.visibility = View.GONE
                sectionFour.visibility = View.INVISIBLE
                recyclerList.visibility = View.GONE
                captionThree.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                blockProgress.showEmptyState()
                blockProgress.background = ContextCompat.getDrawable(
                    this@RingSleepHistoryActivity,
                    R.drawable.shape_border_grey
                )

                valueFour.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueThree.text = getString(R.string.ring_default_data_time)

                valueFifteen.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueFourteen.text = getString(R.string.ring_default_data_time)

                valueTwo.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueOne.text = getString(R.string.ring_default_data_time)

                valueEleven.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueTen.text = getString(R.string.ring_default_data_time)
            }

            binding.sleepChart.setData(
                IntArray(0),
                IntArray(0),
                getString(R.string.ring_default_data),
                getString(R.string.ring_default_data)
            )
        }
    }

    /**
     * Number at size 24 followed by the minute unit at size 16. Unlike formatHourMinute, it has no
     * zero check.
     */
    fun formatMinutes(min: String): SpannableStringBuilder{
        return SpannableStringTool.newBuilder()
            .append(min).setFontSize(24f)
            .append(getString(R.string.settings_historical_minute)).setFontSize(16f).
            build()
    }

    /**
     * Builds hour-and-minute text: numbers at size 24 in the theme__main color, units at size 16
     * in the theme__text_hint color.
     */
    fun formatHourMinute(hour: String, min: String): SpannableStringBuilder{
        var hour = hour
        var min = min
        // Exact string match, so only "0" and "0" together become placeholders; "0" and "5" prints
        // as given.
        if (hour == "0" && min == "0"){
            hour = getString(R.string.ring_default_data)
            min = getString(R.string.ring_default_data)
        }
        return SpannableStringTool.newBuilder()
            .append(hour).setFontSize(24f).setForegroundColor(getActivityThemeColor(R.attr.theme__main))
            .append(getString(R.string.settings_historical_hour)).setFontSize(16f).setForegroundColor(getActivityThemeColor(R.attr.theme__text_hint))
            .append(min).setFontSize(24f).setForegroundColor(getActivityThemeColor(R.attr.theme__main))
            .append(getString(R.string.settings_historical_minute)).setFontSize(16f).setForegroundColor(getActivityThemeColor(R.attr.theme__text_hint))
            .build()
    }

  // 重置图表
    private fun resetChart() {
      // Puts every view back to its default before a new load. Stage values and totals become
      // placeholders, the nap column is hidden, the REM column is right-aligned and the chart is
      // reset.
      binding.sectionFour.visibility = View.INVISIBLE

      binding.summaryLayout.visibility = View.VISIBLE
      binding.itemOne.visibility = View.VISIBLE
      binding.itemFour.visibility = View.VISIBLE
      binding.sectionThree.visibility = View.VISIBLE
      // A missing device setting compares as not false, so REM stays visible.
      binding.itemThree.visibility = if (deviceSetting?.settingsRelated?.sleep_rapid_eye_movement_switch == false) View.GONE else View.VISIBLE
      binding.itemThree.gravity = Gravity.END or Gravity.CENTER_VERTICAL
      binding.itemTwo.visibility = View.GONE
      binding.itemTwo.gravity = Gravity.CENTER
      binding.recyclerList.visibility = View.GONE

      binding.titleText.visibility = View.GONE
      binding.panelOne.visibility = View.GONE


      binding.valueFive.text = getString(R.string.ring_default_time)
      binding.valueFour.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
      binding.valueThree.text = getString(R.string.ring_default_data_time)

      binding.valueFifteen.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
      binding.valueFourteen.text = getString(R.string.ring_default_data_time)

      binding.valueTwo.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
      binding.valueOne.text = getString(R.string.ring_default_data_time)

      binding.valueEleven.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
      binding.valueTen.text = getString(R.string.ring_default_data_time)

      binding.captionThree.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))

      binding.valueTwelve.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
      binding.valueEight.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))

      binding.sleepChart.reset()

        val calendar: Calendar = Calendar.getInstance()

        binding.sectionFour.visibility = View.INVISIBLE
        val start: String
        val end: String
        val length: Int
        when (dateType) {
            Global.DateType.TODAY -> {
                start=""
                end=""

                length=0

                // Day mode clears the chart data, as bindDayData does.
                binding.sleepChart.setData(IntArray(0), IntArray(0), getString(R.string.ring_default_data), getString(R.string.ring_default_data))
            }
            Global.DateType.WEEK -> {
                start = DateUtils.getWeekStart(weekBaseDate)
                calendar.setTimeInMillis(DateUtils.parseToMillis(start, "yyyy-MM-dd"))
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")

                length=7
            }
            Global.DateType.MONTH -> {
                start = "$monthKey-01"
                end = DateUtils.getMonthEnd(start)

                // 确保结束日期不晚于今天
                calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
                val today = System.currentTimeMillis()
                // Only the calendar is clamped to now; end and the computed length still cover the
                // whole month.
                if (calendar.timeInMillis > today) {
                    calendar.setTimeInMillis(today)
                }

                // Day numbers come from the last two characters of the yyyy-MM-dd strings, so a
                // month ending on day 30 gives 30 - 1 + 1 = 30.
                length=Integer.parseInt(end.substring(8)) - Integer.parseInt(
                    start.substring(8)
                ) + 1
            }
            else -> {
                start=""
                end=""

                length=0
            }
        }

        val dates: Array<String?> = arrayOfNulls(length)
        val items = java.util.ArrayList<Int>()


        for (i in dates.indices) {
            dates[i] = DateUtils.getDayMillis(start, i).toString()

            calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val timeOffset = calendar.getTimeInMillis()-System.currentTimeMillis()

            if(timeOffset>0){

            }else{
            }
        }
    }

    // 应用天数模式标题栏（左右摘要布局）
    private fun applyDayMode(isDay: Boolean) {
        // The day layout hides both panels. The other layout shows panelTwo but leaves panelOne to
        // bindListData, which shows it only for a nonzero average nap.
        if (isDay) {
            binding.summaryLayout.visibility = View.VISIBLE
            binding.panelTwo.visibility = View.GONE
            binding.panelOne.visibility = View.GONE
        } else {
            binding.summaryLayout.visibility = View.GONE
            binding.panelTwo.visibility = View.VISIBLE
        }
    }

    /**
     * Recomputes the range the same way as updateDateRange, so each chart slot lines up with a
     * requested day. It then fills totals, averages and one SleepInfo per slot.
     */
    private fun bindListData(data: SleepListResponse?) {
        val calendar: Calendar = Calendar.getInstance()
        binding.sectionFour.visibility = View.INVISIBLE
        val start: String
        val end: String
        val length:Int
        when (dateType) {
            Global.DateType.TODAY -> {
                start=""
                end=""

                length=0
            }
            Global.DateType.WEEK -> {
                start = DateUtils.getWeekStart(weekBaseDate)
                calendar.setTimeInMillis(DateUtils.parseToMillis(start, "yyyy-MM-dd"))
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                end = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")

                length=7
            }
            Global.DateType.MONTH -> {
                start = "$monthKey-01"
                end = DateUtils.getMonthEnd(start)

                // 确保结束日期不晚于今天
                calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
                val today = System.currentTimeMillis()
                if (calendar.timeInMillis > today) {
                    calendar.setTimeInMillis(today)
                }

                length=Integer.parseInt(end.substring(8)) - Integer.parseInt(
                    start.substring(8)
                ) + 1
            }
            else -> {
                start=""
                end=""

                length=0
            }
        }

        // Slots are created even when data is null; in that case items stays empty while dates
        // keeps its full length.
        val dates: Array<String?> = arrayOfNulls<String>(length)
        val items = java.util.ArrayList<SleepView.SleepInfo>()

        for (i in dates.indices) {
            // Each slot stores a millisecond value as a string, parsed back with toLong below.
            dates[i] = DateUtils.getDayMillis(start, i).toString()

            calendar.setTimeInMillis(DateUtils.parseToMillis(end, "yyyy-MM-dd"))
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val timeOffset = calendar.getTimeInMillis()-System.currentTimeMillis()
            if(timeOffset>0){

            }else{
            }
        }

        data?.let { data ->

            val totalSleepTime = data.totalSleepDuration?.trim()?.toInt() ?: 0


            val totalNapTime = data.totalNapDuration?.trim()?.toInt() ?: 0

            // Sleep and nap minutes are summed before splitting: 400 + 35 = 435 gives 7 h 15 min.
            val hourEyeMovement = (totalSleepTime + totalNapTime) / 60

            val totalSleepEyeMovement = (totalSleepTime + totalNapTime) % 60

            // 显示总睡眠时长（格式：XhYm）
            binding.captionThree.text =
                if (totalSleepTime + totalNapTime > 60) {
                    formatHourMinute(
                        "$hourEyeMovement",
                        "$totalSleepEyeMovement"
                    )
                } else {
                    formatMinutes("${totalSleepTime + totalNapTime}")
                }




            val avgSleepDurationTime = data.avgSleepDuration?.trim()?.toInt() ?: 0

            val avgSleepTimeHour = (avgSleepDurationTime / 60)
            val avgSleepTimeMinutes = (avgSleepDurationTime % 60)

            // An average of 0 turns into placeholders through formatHourMinute.
            binding.valueTwelve.text = formatHourMinute(
                "${avgSleepTimeHour}",
                "${avgSleepTimeMinutes}"
            )


            val avgNapDurationTime = data.avgNapDuration?.trim()?.toInt() ?: 0

            val avgNapTimeHour = (avgNapDurationTime / 60)
            val avgNapTimeMinutes = (avgNapDurationTime % 60)

            binding.valueEight.text = formatHourMinute(
                "${avgNapTimeHour}",
                "${avgNapTimeMinutes}"
            )

            // The nap average panel appears only for a nonzero average.
            binding.panelOne.visibility = if (avgNapDurationTime == 0) View.GONE else View.VISIBLE


            // First pass: for each slot, find a dataList record with the same yyyy-MM-dd date and
            // copy its four stage minutes. If none matches, an all-zero SleepInfo is added
            // instead. Exactly one item is added per slot, in slot order.
            for (i in dates.indices) {
                val date: String = dates[i]!!

                val dateStr = DateUtils.formatMillis(date.toLong(), "yyyy-MM-dd")

                var index = -1
                val dataList = data.dataList

                if (dataList!=null) {
                    for (i in 0 until dataList.size) {
                        if (dateStr == dataList.get(i).date) {
                            // The first matching record wins; later duplicates are ignored.
                            index = i
                            break
                        }
                    }
                }


                if (index != -1){
                    // Always true here, since index only changes inside the non-null check.
                    if (dataList != null) {
                        val info: SleepView.SleepInfo = SleepView.SleepInfo()
                        // 深睡时间
                        val deepSleep =
                            dataList[index].deepSleepTime?.trim()?.toInt() ?: 0
                        info.deepSleep = deepSleep

                        // 浅睡时间
                        val lightSleep =
                            dataList[index].lightSleepTime?.trim()?.toInt() ?: 0
                        info.lightSleep = lightSleep

                        // 清醒时间
                        val awakeTime =
                            dataList[index].awakeTime?.trim()?.toInt() ?: 0
                        info.awake = awakeTime

                        // 快速眼动时间
                        val rapidEyeMovementTime =
                            dataList[index].rapidEyeMovementTime?.trim()?.toInt() ?: 0
                        info.rapidEyeMovement = rapidEyeMovementTime

                        items.add(info)
                    }
                }else{
                    val info: SleepView.SleepInfo = SleepView.SleepInfo()
                    info.deepSleep = 0
                    info.lightSleep = 0
                    info.awake = 0
                    info.rapidEyeMovement = 0
                    items.add(info)
                }
            }

            // Second pass: napIndex grows with i, so each nap total lands on the SleepInfo of the
            // same slot, and days without a nap record get 0. isCanVisibility turns true if any
            // slot has a nap record.
            var napIndex = 0
            var isCanVisibility = false
            for (i in dates.indices) {
                val date: String = dates[i]!!

                val dateStr = DateUtils.formatMillis(date.toLong(), "yyyy-MM-dd")

                var index = -1
                val dataList = data.napDataList

                if(dataList!=null){
                    for (i in 0 until dataList.size) {
                        if (dateStr == dataList.get(i).date) {
                            index = i
                            break
                        }
                    }
                }

                if (index != -1){
                    isCanVisibility = true
                    // Depends on the first pass having filled items for every slot.
                    val info = items.get(napIndex)

                    val napDurationTime =
                        dataList!![index].napDuration?.trim()?.toInt() ?: 0

                    info.nap = napDurationTime
                }else{
                    items.get(napIndex).nap = 0
                }
                napIndex++
            }

            // With naps, the nap column takes the right edge and the REM column moves to the
            // center. Without naps, the REM column goes back to the right.
            if (isCanVisibility){
                binding.itemTwo.visibility = View.VISIBLE
                binding.itemThree.gravity = Gravity.CENTER
                binding.itemTwo.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }else{
                binding.itemTwo.visibility = View.GONE
                binding.itemThree.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                binding.itemTwo.gravity = Gravity.CENTER
            }

        }?: kotlin.run {
            // With no data, totals and averages show placeholders.
            binding.apply {
                sectionFour.visibility = View.INVISIBLE
                captionThree.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueTwelve.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
                valueEight.text = formatHourMinute(getString(R.string.ring_default_data), getString(R.string.ring_default_data))
            }
        }

        // Runs in both branches, so the chart always receives the current slot dates.
        binding.sleepChart.setListData(items, dates, 2)
    }

    /**
     * Wraps napItems, binding each row through bindNapItem. Rows are inflated with attachToRoot
     * false, as RecyclerView requires.
     */
    private fun createNapAdapter(): BaseBindingAdapter<SleepNapDayResponse.NapData, ItemTextPairBinding> {
        return object : BaseBindingAdapter<SleepNapDayResponse.NapData, ItemTextPairBinding>(napItems) {
            override fun onBindItem(v: ItemTextPairBinding, t: SleepNapDayResponse.NapData, position: Int) {
                bindNapItem(v, t, position)
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemTextPairBinding {
                return ItemTextPairBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    // 小睡条目绑定
    private fun bindNapItem(
        binding: ItemTextPairBinding,
        data: SleepNapDayResponse.NapData,
        position: Int
    ) {
        // 显示时间范围和时长
        val start = data.startTimestampNap
        // Start is Unix seconds and duration is minutes. If either is null, the row's texts are
        // left unchanged.
        val duration = data.napDuration
        if (start != null && duration != null) {
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = TimeUtils.millis2Date(start.toLong() * 1000).time
            // formatHourMode picks between the 24-hour and the 12-hour pattern.
            val startText = DateTimeUtils.formatHourMode(startCal.time.time, "HH:mm", "hh:mm a")
            // The end time is the start plus the nap minutes.
            startCal.add(Calendar.MINUTE, duration.toInt())
            val endText = DateTimeUtils.formatHourMode(startCal.time.time, "HH:mm", "hh:mm a")

            binding.secondText.text = DateTimeUtils.formatRange(startText, endText)

            val hourEyeMovement = (duration.toInt() / 60)
            val minutesEyeMovement = (duration.toInt() % 60)

            // Over 60 minutes splits into hours and minutes, so 95 gives 1 and 35. 60 or less
            // shows the raw duration string with the minute unit.
            if (duration.toInt() > 60){
                binding.firstText.text = SpannableStringTool.newBuilder().
                append("$hourEyeMovement").setFontSize(18f).
                append(getString(R.string.settings_historical_hour)).setFontSize(12f).
                append("$minutesEyeMovement").setFontSize(18f).
                append(getString(R.string.settings_historical_minute)).setFontSize(12f).
                build()
            }else{
                binding.firstText.text = SpannableStringTool.newBuilder().
                append("$duration").setFontSize(18f).
                append(getString(R.string.settings_historical_minute)).setFontSize(12f).
                build()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // visibleTime comes from the base class and is capped at 9999, so 12000 is saved as
        // "9999". The log created in initView is then marked and saved.
        LogUtils.i("visibleTime:${visibleTime}")
        //记录页面可见时间
        if (visibleTime>=9999){
            visibleTime = 9999
        }
        trackingLog?.apply {
            functionStatus = "1"
            durationSec = visibleTime.toString()
            AppTrackingManager.saveBehaviorLog(this)
        }
    }
}
