/*
 * Shows one day's sport records in a list under a calendar, loading them through SportModel and
 * the observers registered in initData. initView queries today's records and exercise days, then
 * wires up pull-to-refresh, paged load-more and the calendar listeners. Date taps are debounced
 * through a main-thread Handler before loadRecordsForDate queries the chosen day. onRecordsLoaded
 * refills the records list that the adapter shares, sorts it newest first and toggles the empty
 * header. Tapping a row opens SportDataActivity through Global, fetching the details on IO first
 * when the record lacks them, and onDestroy saves a behavior log with the visible time.
 */
package com.zaldevel.agmnexus.ui.sport

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.CalendarView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivitySportRecordBinding
import app.ui.binding.ItemSportRecordBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.net.https.response.ExerciseListDaysResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.CalendarSchemeUtils
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.SportTypeUtils as SportTypeHelper
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.SportModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The binding is inflated by the lambda handed to the Hilt base class, and the activity itself is
 * the click listener for the list container and the two month-arrow images.
 */
@AndroidEntryPoint
class SportRecordActivity : Hilt_SportRecordActivity<ActivitySportRecordBinding, SportModel>({
    ActivitySportRecordBinding.inflate(it)
}, SportModel::class.java), View.OnClickListener {

    // 运动记录数据
    private val records: MutableList<SportModleInfo> = ArrayList()
    // Created in initView, which must run before any refresh, calendar or row handler, because
    // they all show this dialog; results close it through DialogUtils.scheduleDismiss.
    private lateinit var loadDialog: Dialog

    // 当前选中的日期
    private var selectedDate = ""

    // 已加载过的日期列表
    private val selectedDates: MutableList<String> = ArrayList()

    // 日历切换防抖
    private val handler = Handler(Looper.getMainLooper())
    // Debounce window for calendar taps: taps at 0 ms and 150 ms produce a single load at 350 ms,
    // for the date of the last tap.
    private val delayMillis = 200L
    // Posted only on handler, so clearing every callback on that handler cancels just this pending
    // load.
    private val refreshRunnable = Runnable {
        loadRecordsForDate()
    }

    // 上拉加载页码
    private var pageIndex = 1

    // 是否忽略月份和日期的切换
    private var ignoreViewChange = true

    // Created in initView and completed in onDestroy; it is nullable, so onDestroy skips saving
    // when it was never created.
    private var trackingLog: BehaviorTrackingLog? = null

    // Sets the month label to the current month and registers the observers that feed the list and
    // the calendar markers.
    override fun initData() {
        super.initData()
        initImmersionBar()
        binding.monthText.text = DateTimeUtils.formatTimeWithPattern(System.currentTimeMillis(), "yMMM")

        // A null emission only stops the refresh indicators and the dialog; the list shown before
        // stays as it was.
        viewModel.records.observe(this) { info ->
            onRecordsLoaded(info as List<SportModleInfo>?)
        }

        // Each response replaces the marked exercise days on the calendar.
        viewModel.exerciseDays.observe(this) { res ->
            onDaysLoaded(res as ExerciseListDaysResponse)
        }
    }

    override fun initView() {
        super.initView()

        setTitleText(R.string.sport_record)
        trackingLog = AppTrackingManager.createBehaviorLog("10", "32")
        loadDialog = DialogUtils.createTextDialog(this)

        // Formatted with an English locale so the digits stay in yyyy-MM-dd form, the same pattern
        // this string is parsed back with below.
        selectedDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH))
        // Marking today as already loaded makes loadRecordsForDate pass show = false when the user
        // returns to today.
        selectedDates.add(selectedDate)
        binding.dateText.text = DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")
        if (!loadDialog.isShowing) {
            loadDialog.show()
        }
        // Two independent queries: the day's records and the exercise days for the calendar
        // markers.
        viewModel.querySportRecordData(selectedDate)
        viewModel.queryExerciseListDaysList(selectedDate)

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // Posted so it runs after layout, once the refresh header is attached.
        binding.refreshLayout.post { showRefreshingHeader() }

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // 设置日历设置
        val registerCalendar: Calendar = Calendar.getInstance()
        // When the stored value does not parse, registerCalendar keeps the current time and the
        // selectable range starts today.
        TimeUtils.string2Date(FitInfoStore.getInfo("REGISTER_TIME", "0"), "yyyy-MM-dd")?.let {
            registerCalendar.time = it
        }

        // Calendar months are zero-based and the view expects 1–12, hence the +1: March is 2 in
        // Calendar and is passed as 3.
        binding.calendarView.setRange(
            registerCalendar.get(Calendar.YEAR),
            registerCalendar.get(Calendar.MONTH) + 1,
            registerCalendar.get(Calendar.DATE),
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH) + 1,
            Calendar.getInstance().get(Calendar.DATE)
        )
        binding.calendarView.scrollToCurrent()

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar,
                isClick: Boolean
            ) {
                // Only user taps load records; selections the view makes itself, such as while
                // paging months, just refresh the markers and the month label.
                if (isClick) {
                    selectedDate = DateUtils.formatCalendar(calendar)
                    animateArrow()

                    // Cancels any load still pending from an earlier tap, so that only the latest
                    // date is queried.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(refreshRunnable, delayMillis)

                    if (!loadDialog.isShowing) {
                        loadDialog.show()
                    }
                } else {
                    // year holds the full formatted calendar date and is used as the query date
                    // for exercise days.
                    val year = DateUtils.formatCalendar(calendar)
                    viewModel.queryExerciseListDaysList(year)
                    binding.monthText.text =
                        DateTimeUtils.formatTimeWithPattern(calendar.timeInMillis, "yMMM")
                }
            }

            // Picks the toast by side: before the registration time or after now. A date that is
            // neither shows nothing.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                val registerTime = registerCalendar.getTimeInMillis()
                if (calendar.timeInMillis < registerTime) {
                    ToastHelper.showResToast(R.string.cannot_before_register_time)
                    return
                }

                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    ToastHelper.showResToast(R.string.cannot_after_current_time)
                }
            }
        })

        binding.calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isMonthView: Boolean) {
                // Starts true, so the first view change does not rotate the arrow; onClick sets it
                // again right before calling animateArrow itself, so the following view change is
                // skipped instead of toggling the arrow a second time.
                if (ignoreViewChange) {
                    ignoreViewChange = false
                    return
                }
                animateArrow()
            }
        })

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = createAdapter()

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets 12dp above it, and the last item, by position in records, also
                // gets 30dp below.
                var position: Int = parent.getChildAdapterPosition(view)
                outRect.top = SizeUtils.dp2px(12f)

                if (position == records.size - 1) {
                    outRect.bottom = SizeUtils.dp2px(30f)
                }
            }
        })

        // Routes these three views to onClick below.
        setOnClickListeners(this, binding.listContainer, binding.imageFirst, binding.imageSecond)
    }

    override fun getTitleBarViewId(): Int =
        binding.titleBinding.titleView.id

    // The container toggles the arrow and toolbar row, while the two images page the calendar back
    // or forward by one view.
    override fun onClick(v: View) {
        if (v.id == binding.listContainer.id) {
            ignoreViewChange = true
            animateArrow()
        } else if (v.id == binding.imageFirst.id) {
            binding.calendarView.scrollToPre()
        } else if (v.id == binding.imageSecond.id) {
            binding.calendarView.scrollToNext()
        }
    }

    // 适配器
    private fun createAdapter(): MultiTypeBindingAdapter<SportModleInfo, ViewBinding> {
        // The adapter holds the same records list instance, so the in-place clear and addAll in
        // onRecordsLoaded followed by notifyDataSetChanged is what updates the rows.
        return object : MultiTypeBindingAdapter<SportModleInfo, ViewBinding>(records) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return when (viewType) {
                    0 -> ItemSportRecordBinding.inflate(layoutInflater, parent, false)
                    else -> ItemSportRecordBinding.inflate(layoutInflater, parent, false)
                }
            }

            /**
             * getItemType returns 0 for every record, so only the 0 branches below are reached;
             * the other branches bind the same layout the same way.
             */
            override fun resolveItemType(item: SportModleInfo): Int = getItemType(item)

            override fun onBindItem(v: ViewBinding, t: SportModleInfo, position: Int) {
                when (getItemType(t)) {
                    0 -> {
                        (v as ItemSportRecordBinding).apply {
                            sportTypeText.text = SportTypeHelper.getSportName(t.dataSources, t.exerciseType)
                            // dataSources 0 gets the phone icon and any other value the watch
                            // icon, drawn at the end of the type text; setBounds is needed because
                            // setCompoundDrawables draws using the drawable's own bounds.
                            val drawable = ContextCompat.getDrawable(this@SportRecordActivity, if (t.dataSources == 0) R.drawable.sports_ic_phone else R.drawable.sports_ic_watch)
                            drawable?.apply {
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                sportTypeText.setCompoundDrawables(null, null, drawable, null)
                            }
                            sportIcon.setImageDrawable(SportTypeHelper.getSportIcon(t.dataSources, t.exerciseType))
                            // sportTime and sportDuration are in seconds; multiplying by 1000L
                            // gives Long milliseconds, e.g. 3600 s becomes 3,600,000 ms, with no
                            // Int overflow for large values.
                            timeText.text = DateTimeUtils.formatTimeByLocale(t.sportTime * 1000L, "HH:mm", "hh:mm a")
                            durationText.text = DateTimeUtils.formatElapsed(t.sportDuration * 1000L)
                            // The calorie number is set at size 16 and the kcal unit at 12, joined
                            // by a space.
                            var spannable = SpannableStringTool.newBuilder().append(t.burnCalories.toString()).size(16f)
                                .append(" ").append(getString(R.string.kcal)).size(12f)
                            caloriesText.text = spannable.build()

                            root.setOnClickListener {
                                gotoDetail(t)
                            }


                            // The long press asks for confirmation; only the second button
                            // deletes, passing the record id as a string together with
                            // selectedDate. Returning true consumes the press, so the click
                            // listener does not also open the detail.
                            root.setOnLongClickListener { v: View? ->
                                DialogUtils.createMessageDialog(this@SportRecordActivity, getString(R.string.delete_this), getString(R.string.cancel), getString(R.string.delete_sports_data), object : DialogUtils.ClickCallback {
                                    override fun onFirstButtonClick() {}

                                    override fun onSecondButtonClick() {
                                        if (!loadDialog.isShowing) {
                                            loadDialog.show()
                                        }
                                        viewModel.delSportRecordData(t.sportId.toString(), selectedDate)
                                    }

                                }).show()

                                true
                            }
                        }
                    }

                    else -> {
                        (v as ItemSportRecordBinding).apply {
                            sportTypeText.text = SportTypeHelper.getSportName(t.dataSources, t.exerciseType)

                            val drawable = ContextCompat.getDrawable(this@SportRecordActivity, if (t.dataSources == 0) R.drawable.sports_ic_phone else R.drawable.sports_ic_watch)
                            drawable?.apply {
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                sportTypeText.setCompoundDrawables(null, null, drawable, null)
                            }

                            sportIcon.setImageDrawable(SportTypeHelper.getSportIcon(t.dataSources, t.exerciseType))
                            timeText.text = DateTimeUtils.formatTimeByLocale(t.sportTime * 1000L, "HH:mm", "hh:mm a")
                            durationText.text = DateTimeUtils.formatElapsed(t.sportDuration * 1000L)
                            var spannable = SpannableStringTool.newBuilder().append(t.burnCalories.toString()).size(16f)
                                .append(" ").append(getString(R.string.kcal)).size(12f)
                            caloriesText.text = spannable.build()

                            root.setOnClickListener(View.OnClickListener { v: View? ->  gotoDetail(t) })
                            root.setOnLongClickListener(
                                View.OnLongClickListener { v: View? ->
                                    DialogUtils.createMessageDialog(this@SportRecordActivity, getString(R.string.delete_this), getString(R.string.cancel), getString(R.string.delete_sports_data), object : DialogUtils.ClickCallback {
                                        override fun onFirstButtonClick() {}

                                        override fun onSecondButtonClick() {
                                            if (!loadDialog.isShowing) {
                                                loadDialog.show()
                                            }
                                            viewModel.delSportRecordData(t.sportId.toString(), selectedDate)
                                        }
                                    }).show()
                                    true
                                })
                        }

                    }
                }
            }

            // 所有记录使用同一种条目布局
            protected fun getItemType(t: SportModleInfo): Int {
                return 0
            }
        }
    }

    // Both refresh and load-more indicators are stopped on every emission, whichever of them
    // started the query.
    private fun onRecordsLoaded(list: List<SportModleInfo>?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        DialogUtils.scheduleDismiss(loadDialog)
        if (list != null) {
            records.clear()
            records.addAll(list)

            // Newest first, e.g. sportTime 100, 300, 200 become 300, 200, 100.
            if (records.size > 1) {
                records.sortByDescending { it.sportTime }
            }

            binding.recyclerView.getAdapter()?.notifyDataSetChanged()
            LogUtils.i("运动记录 info size == " + records.size)
            // With no records, the list and the year label are hidden and the empty header is
            // shown instead.
            binding.recyclerView.visibility = if (records.size > 0) View.VISIBLE else View.GONE
            binding.yearText.visibility = if (records.size > 0) View.VISIBLE else View.GONE
            binding.headerBinding.headerView.visibility = if (records.size > 0) View.GONE else View.VISIBLE
        }
    }

    private fun onDaysLoaded(res: ExerciseListDaysResponse) {
        // A null list passes null to the calendar's scheme dates.
        binding.calendarView.setSchemeDate(res.list?.let { CalendarSchemeUtils.toSchemeDates(it) })
    }

    private fun onRefresh(l: RefreshLayout) {
        if (!loadDialog.isShowing) {
            loadDialog.show()
        }
        // A refresh always restarts paging from the first page for the current date.
        pageIndex = 1
        viewModel.querySportRecordData(selectedDate)
    }

    private fun showRefreshingHeader() {
        if (binding.refreshLayout.refreshHeader is CustomizeRefreshHeader) {
            val header = binding.refreshLayout.refreshHeader as CustomizeRefreshHeader
            header.setCanShowRefreshing(true)
        }
    }

    private fun onLoadMore(l: RefreshLayout) {
        // Requests another page only when the count is a nonzero multiple of 20, i.e. the last
        // page looked full: with 20 records pageIndex goes from 1 to 2, while 35 records just
        // finish load-more after 2000 ms.
        if (records.isNotEmpty() && records.size % 20 == 0) {
            LogUtils.i("上拉加载。。。。")
            pageIndex++
            viewModel.querySportRecordData(selectedDate, pageNum = pageIndex)
        } else {
            binding.refreshLayout.finishLoadMore(2000)
        }
    }

    // Toggles the toolbar row. Tag false means the row is visible with the arrow at -180; tag true
    // means the row is gone with the arrow at 0. A null tag is handled like true, so the first
    // call shows the row.
    private fun animateArrow() {
        var rotation = 0f
        if (binding.arrowImage.tag == null) {
            binding.arrowImage.tag = false
            binding.toolbarRow.visibility = View.VISIBLE
            rotation = -180f
        } else {
            val isExpanded = binding.arrowImage.tag == true
            if (isExpanded) {
                binding.arrowImage.tag = false
                binding.toolbarRow.visibility = View.VISIBLE
                rotation = -180f
            } else {
                binding.arrowImage.tag = true
                binding.toolbarRow.visibility = View.GONE
            }
        }

        // Rotates to an absolute angle over 350 ms, so repeated calls alternate between -180 and 0
        // and never build up.
        binding.arrowImage.animate().setDuration(350).rotation(rotation)
    }

    // Run by the debounced runnable for the tapped date: it updates the date label and restarts
    // paging at page 1.
    fun loadRecordsForDate() {
        binding.dateText.text = DateTimeUtils.formatTimeWithPattern(TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd"), "yMMMd")
        var show = false
        // show is true only the first time a date is queried during this activity's life; later
        // visits to the same date pass false.
        if (!selectedDates.contains(selectedDate)) {
            show = true
            selectedDates.add(selectedDate)
        }
        pageIndex = 1
        viewModel.querySportRecordData(selectedDate, show)
    }

    // The visible time is capped before it is stored, e.g. 12000 is saved as "9999".
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("visibleTime:" + visibleTime)
        if (visibleTime >= 9999) {
            visibleTime = 9999
        }

        trackingLog?.let {
            it.functionStatus = "1"
            it.durationSec = visibleTime.toString()
            AppTrackingManager.saveBehaviorLog(it)
        }
    }

    // Decides from dataSources whether the detail payload is already attached: 0 needs
    // exerciseApp, 1 needs exerciseAuxiliary, 2 needs any of indoor, outdoor or swimming. Any
    // other value counts as missing.
    private fun gotoDetail(info: SportModleInfo) {
        var hasInfo = false
        when (info.dataSources) {
            0 -> {
                if (info.exerciseApp != null) {
                    hasInfo = true
                }
            }

            1 -> {
                if (info.exerciseAuxiliary != null) {
                    hasInfo = true
                }
            }

            2 -> {
                if (info.exerciseIndoor != null || info.exerciseOutdoor != null || info.exerciseSwimming != null) {
                    hasInfo = true
                }
            }
        }

        if (hasInfo) {
            // SportDataActivity gets the record through Global, since the intent carries no
            // extras.
            Global.setSportInfo(info)
            startActivity(Intent(this, SportDataActivity::class.java))
        } else {
            loadDialog.show()
            // The details are fetched on IO in the view model's scope, and navigation or the
            // failure toast is switched back to Main; a null result means the fetch failed and
            // shows the device-failed toast.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val newInfo = viewModel.querySportDetailsData(info)
                DialogUtils.scheduleDismiss(loadDialog)
                newInfo?.let {
                    withContext(Dispatchers.Main) {
                        Global.setSportInfo(it)
                        startActivity(Intent(this@SportRecordActivity, SportDataActivity::class.java))
                    }
                } ?: kotlin.run {
                    withContext(Dispatchers.Main) {
                        ToastHelper.showToast(getString(R.string.str_device_failed))
                    }
                }
            }
        }
    }
}
