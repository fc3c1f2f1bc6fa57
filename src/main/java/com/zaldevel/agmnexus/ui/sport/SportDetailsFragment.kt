/*
 * Shows one workout's details in two lists: a two-column grid of statistics on the left, and five
 * heart-rate zones on the right with a ring and a total time. initView reads the workout from
 * Global, chooses which statistic rows to add from dataSources and the exercise-type checks, and
 * adds five zone rows with zero values. initData then fills each statistic by matching the row's
 * localized title, reads the zone seconds when dataSources is 2, works out zone durations and
 * whole-number percents, and refreshes both adapters. Rows are found by their title text, so a
 * title added in initView needs a matching branch in fillDetailValue or it keeps its placeholder.
 * hasNoData, set when there is no workout, makes initData return before it reads the lateinit
 * sportInfo.
 */
package com.zaldevel.agmnexus.ui.sport

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentSplitBinding
import app.ui.binding.IconTextRowBinding
import app.ui.binding.TextRowBinding2
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.sport.bean.SportDetailsDataBean
import com.zaldevel.agmnexus.ui.sport.bean.SportHeartRangeBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DensityUtils
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.manager.DevSportManager
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.parsing.SportParsing
import com.zaldevel.ble.utils.UnitConversionUtils
import kotlin.jvm.internal.Ref

/**
 * The left grid lists the per-exercise statistics of Global.getCurrentSportInfo(). The right list splits
 * the heart-rate time into five zones, with a ring and a total.
 */
class SportDetailsFragment: Hilt_SportDetailsFragment<ContentSplitBinding, SportModel>(ContentSplitBinding::inflate, SportModel::class.java) {

    /**
     * Assigned only in initView when Global returns a workout. While hasNoData is true it stays
     * unset, and any read of it would throw.
     */
    private lateinit var sportInfo: SportModleInfo
    /**
     * Set by initView when Global has no current workout. initData checks it first, so neither
     * list is filled and sportInfo is never read.
     */
    private var hasNoData = false
    /**
     * Backing list handed to the left grid adapter. initView adds rows whose value is the
     * R.string.sport12 text. fillDetailValue later changes value and sometimes unit on these same
     * objects, so a row that no branch fills keeps that text.
     */
    private val detailItems = mutableListOf<SportDetailsDataBean>()
    /**
     * Zone rows in a fixed order: limit, anaerobic, aerobic, fat burning, warm-up. initData relies
     * on warm-up coming last, because it takes whatever percent the other four leave.
     */
    private val heartRangeItems = mutableListOf<SportHeartRangeBean>()

    override fun initView() {
        super.initView()
        // With no workout the method returns before any adapter or layout manager is set, so both
        // lists stay empty.
        val sportInfo1 = Global.getCurrentSportInfo()
        if (sportInfo1 == null) {
            hasNoData = true
            return
        }
        sportInfo = sportInfo1
        binding.footerSection.hintView.isVisible = false
        // 左侧数据列表
        val leftRecycler = binding.leftSection.listView
        // Two columns, so the statistic rows fill the grid left to right, two per line, in the
        // order they are added below.
        leftRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = createDetailAdapter()
            // This anonymous ItemDecoration overrides nothing, so it adds no offsets and draws
            // nothing.
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        // Every workout gets the duration row first. Its unit is empty because the value is a
        // formatted elapsed time.
        detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_3, getString(R.string.sport1), getString(R.string.sport12), ""))
        // Each following check adds rows. dataSources 0 gets calories, distance, pace and speed
        // only, because every later check needs dataSources 2. For dataSources 2 the rows depend
        // on the type checks: a type where isData3 alone is true gets calories, distance, speed,
        // average heart rate, rise and decline.
        if (sportInfo.dataSources == 0 || (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportInfo.exerciseType.toInt()) || SportParsing.isData5(sportInfo.exerciseType.toInt()) || SportParsing.isData12(sportInfo.exerciseType.toInt())))) {
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_1, getString(R.string.sport2), getString(R.string.sport12), getString(R.string.str_sports_unit_kcal)))
        }
        if (sportInfo.dataSources == 0 || (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportInfo.exerciseType.toInt()) || SportParsing.isData5(sportInfo.exerciseType.toInt())))) {
            // The unit text follows AppUtils.unitType(): str_sports_unit_km when it is 0,
            // otherwise str_sports_unit_mi. fillDetailValue scales the number to match.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_7, getString(R.string.sport3), getString(R.string.sport12), if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_km) else getString(R.string.str_sports_unit_mi)))
        }
        if (sportInfo.dataSources == 0 || (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt())))) {
            // The pace unit is prefixed with "/", so unit system 0 shows the km text after a
            // slash.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_2, getString(R.string.sport4), getString(R.string.sport12), "/" + if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_km) else getString(R.string.str_sports_unit_mi)))
        }
        if (sportInfo.dataSources == 0 || (sportInfo.dataSources == 2 && SportParsing.isData3(sportInfo.exerciseType.toInt()))) {
            // The speed unit joins the distance unit and the hour unit with "/", giving the km
            // text, "/", then the h text in unit system 0.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_5, getString(R.string.sport5), getString(R.string.sport12), (if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_km) else getString(R.string.str_sports_unit_mi)) + "/" + getString(R.string.str_sports_unit_h)))
        }
        if (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportInfo.exerciseType.toInt()))) {
            // The average heart-rate row needs device data (dataSources 2). It uses the same four
            // type checks that show the note above the zone list.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_10, getString(R.string.sport6), getString(R.string.sport12), getString(R.string.str_sports_heart_rate_unit)))
        }
        if (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt()))) {
            // Steps and step rate appear together, only for the isData1 or isData2 types.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_walk_icon, getString(R.string.padometer), getString(R.string.sport12), getString(R.string.str_sports_step_unit)))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_walk_frequency, getString(R.string.sport21), getString(R.string.sport12), getString(R.string.str_sports_step_unit) + "/" + getString(R.string.str_sports_unit_min)))
        }
        if (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportInfo.exerciseType.toInt()))) {
            // Rise and decline share one unit: the m text in unit system 0, otherwise the ft text.
            // The value is converted in fillDetailValue.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_8, getString(R.string.sport7), getString(R.string.sport12), if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_m) else getString(R.string.str_unit_ft)))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_sport_9, getString(R.string.sport8), getString(R.string.sport12), if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_m) else getString(R.string.str_unit_ft)))
        }
        if (sportInfo.dataSources == 2 && SportParsing.isData5(sportInfo.exerciseType.toInt())) {
            // isData5 swimming rows in this order: stroke type, stroke count, then pool length and
            // turns for exercise type 200 only, then stroke rate and swolf.
            detailItems.add(SportDetailsDataBean(R.drawable.ic_strokes, getString(R.string.sport9), getString(R.string.sport12), ""))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_count, getString(R.string.sport10), getString(R.string.sport12), getString(R.string.str_sports_stroke_unit)))
            // Pool length and turns depend on an exact exerciseType of 200, not on an isData
            // check. fillDetailValue repeats this only as isData5.
            if (sportInfo.exerciseType.toInt() == 200) {
                detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_length, getString(R.string.sport18), getString(R.string.sport12), if (AppUtils.unitType() == 0) getString(R.string.str_sports_unit_m) else getString(R.string.str_unit_ft)))
                detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_pool, getString(R.string.sport20), getString(R.string.sport12), ""))
            }
            detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_frequency, getString(R.string.sport11), getString(R.string.sport12), getString(R.string.str_sports_stroke_unit) + "/" + getString(R.string.str_sports_unit_min)))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_label, getString(R.string.sport13), getString(R.string.sport12), ""))
        }
        // isData12 gets three of the swimming rows and leaves out pool length, turns and swolf.
        if (sportInfo.dataSources == 2 && SportParsing.isData12(sportInfo.exerciseType.toInt())) {
            detailItems.add(SportDetailsDataBean(R.drawable.ic_strokes, getString(R.string.sport9), getString(R.string.sport12), ""))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_count, getString(R.string.sport10), getString(R.string.sport12), getString(R.string.str_sports_stroke_unit)))
            detailItems.add(SportDetailsDataBean(R.drawable.ic_swim_frequency, getString(R.string.sport11), getString(R.string.sport12), getString(R.string.str_sports_stroke_unit) + "/" + getString(R.string.str_sports_unit_min)))
        }

        // 右侧心率区间列表
        if (sportInfo.dataSources == 2 && (SportParsing.isData1(sportInfo.exerciseType.toInt()) || SportParsing.isData2(sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportInfo.exerciseType.toInt()))) {
            // The note is shown under the same condition as the average heart-rate row. For any
            // other workout it keeps its layout visibility.
            binding.rightSection.noteView.isVisible = true
        }
        val rightRecycler = binding.rightSection.recyclerView
        // A vertical list. setHasFixedSize is fine here because the five rows are added once and
        // never removed.
        rightRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = createHeartRangeAdapter()
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        // Each zone starts with no time text and 0 percent. initData finds these rows again by
        // name, so the name strings must match those used there.
        heartRangeItems.add(SportHeartRangeBean(R.drawable.bg_heart_rate_solid_limit, getString(R.string.str_sports_heart_rate_limit), null, 0))
        heartRangeItems.add(SportHeartRangeBean(R.drawable.bg_heart_rate_solid_anaerobic, getString(R.string.str_sports_heart_rate_anaerobic), null, 0))
        heartRangeItems.add(SportHeartRangeBean(R.drawable.bg_heart_rate_solid_aerobic, getString(R.string.str_sports_heart_rate_aerobic), null, 0))
        heartRangeItems.add(SportHeartRangeBean(R.drawable.bg_heart_rate_solid_fat_burning, getString(R.string.str_sports_heart_rate_fat_burning), null, 0))
        heartRangeItems.add(SportHeartRangeBean(R.drawable.bg_heart_rate_solid_warm_up, getString(R.string.str_sports_heart_rate_warm_up), null, 0))
    }

    /**
     * Runs after initView. It fills the statistics, works out the zone times and percents, and
     * sets the ring. Both adapters are then refreshed in full, because values change in place on
     * existing rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        if (hasNoData) return

        // Each row's value is written into the bean through runOnUi before the grid is notified.
        // The rows are the same objects the adapter holds, so no list copy is made.
        detailItems.forEach { bean -> AppUtils.runOnUi { bean.fillDetailValue(this@SportDetailsFragment) } }
        // 左侧数据列表
        binding.leftSection.listView.adapter?.notifyDataSetChanged()

        // 右侧心率区间列表
        val reportHeartLimitTime = Ref.LongRef()
        // LongRef holders let readHeartReportTimes hand back five values. They stay 0 when
        // dataSources is not 2, when no type check matches, or when the matching record is null.
        // All zones then show 0 percent and the total shows "00" seconds.
        val reportHeartAnaerobic = Ref.LongRef()
        val reportHeartAerobic = Ref.LongRef()
        val reportHeartFatBurning = Ref.LongRef()
        val reportHeartWarmUp = Ref.LongRef()
        if (sportInfo.dataSources == 2) {
            AppUtils.runOnUi {
                readHeartReportTimes(this@SportDetailsFragment, reportHeartLimitTime, reportHeartAnaerobic, reportHeartAerobic, reportHeartFatBurning, reportHeartWarmUp)
            }
        }
        // Total zone seconds. For example, limit 120 and anaerobic 60 with the rest 0 gives 180.
        val totalDurationSeconds: Long = reportHeartLimitTime.element + reportHeartAnaerobic.element + reportHeartAerobic.element + reportHeartFatBurning.element + reportHeartWarmUp.element
        // formatDuration(180) takes the minute layout and gives "03" minutes "00" seconds.
        binding.rightSection.totalText.text = formatDuration(totalDurationSeconds)
        // Running sum of the percents returned for the rows handled so far. When warm-up is
        // reached it holds the other four rows' percents.
        var addUp = 0
        heartRangeItems.forEach { item ->
            addUp += when (item.name) {
                // Each of the first four zones gets a floored percent of the total. With 120, 60,
                // 0, 0 over 180, limit gets 66 and anaerobic gets 33.
                getString(R.string.str_sports_heart_rate_limit) -> updateRangePercent(item, totalDurationSeconds, reportHeartLimitTime.element)
                getString(R.string.str_sports_heart_rate_anaerobic) -> updateRangePercent(item, totalDurationSeconds, reportHeartAnaerobic.element)
                getString(R.string.str_sports_heart_rate_aerobic) -> updateRangePercent(item, totalDurationSeconds, reportHeartAerobic.element)
                getString(R.string.str_sports_heart_rate_fat_burning) -> updateRangePercent(item, totalDurationSeconds, reportHeartFatBurning.element)
                getString(R.string.str_sports_heart_rate_warm_up) -> {
                    // Warm-up takes 100 minus the sum so far when its own time is nonzero,
                    // otherwise 0. With the example above, warm-up time is 0, so it gets 0.
                    val warmUpPercent = updateRemainingPercent(item, addUp, reportHeartWarmUp.element)
                    // addUp does not yet include warm-up, so this is what the first four rows
                    // leave short of 100. In the example: 100 - 99 = 1.
                    val remainingToAddUp = 100 - addUp
                    // 热身区间为0时，把剩余百分比补到前一个有时长的区间
                    if (warmUpPercent == 0 && remainingToAddUp != 0) {
                        // The leftover goes to the first zone with time, checking fat burning,
                        // aerobic, anaerobic, then limit. In the example fat burning and aerobic
                        // are 0, so anaerobic rises from 33 to 34 and the column adds up to 100.
                        // If all four are 0, nothing changes.
                        when {
                            reportHeartFatBurning.element != 0L -> heartRangeItems.find { it.name == getString(R.string.str_sports_heart_rate_fat_burning) }
                                ?.let { it.range = it.range + remainingToAddUp }
                            reportHeartAerobic.element != 0L -> heartRangeItems.find { it.name == getString(R.string.str_sports_heart_rate_aerobic) }
                                ?.let { it.range = it.range + remainingToAddUp }
                            reportHeartAnaerobic.element != 0L -> heartRangeItems.find { it.name == getString(R.string.str_sports_heart_rate_anaerobic) }
                                ?.let { it.range = it.range + remainingToAddUp }
                            reportHeartLimitTime.element != 0L -> heartRangeItems.find { it.name == getString(R.string.str_sports_heart_rate_limit) }
                                ?.let { it.range = it.range + remainingToAddUp }
                        }
                    }
                    // Added to addUp like the others. addUp is not read after the loop.
                    warmUpPercent
                }
                else -> 0
            }
        }
        // The ring gets the raw seconds of each zone, not the percents, paired with one colour
        // resource per zone in the same order.
        binding.rightSection.progressView.apply {
            // Raises 1 to 4 seconds to 5, so a zone of 3 seconds draws as 5. 0 stays 0 and 5 or
            // more pass through unchanged.
            fun toMinArc(v: Long) = if (v in 1..4) 5 else v.toInt()
            setProgressAndColors(
                toMinArc(reportHeartLimitTime.element),
                toMinArc(reportHeartAnaerobic.element),
                toMinArc(reportHeartAerobic.element),
                toMinArc(reportHeartFatBurning.element),
                toMinArc(reportHeartWarmUp.element),
                R.color.color_heart_rate_limit,
                R.color.color_heart_rate_anaerobic,
                R.color.color_heart_rate_aerobic,
                R.color.color_heart_rate_fat_burning,
                R.color.color_heart_rate_warm_up
            )
        }
        // The zone rows' time text and percent were changed in place above, so the whole list is
        // rebound.
        binding.rightSection.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns null when there is no binding. Otherwise it renders the whole root view, both lists
     * included, through DensityUtils.viewToBitmap.
     */
    fun captureBitmap(): Bitmap? = takeIf { hasBinding() }
        ?.binding
        ?.root
        ?.run { DensityUtils.viewToBitmap(this) }

    /**
     * --- RecyclerView Adapter 定义：数据列表Adapter数据展示 ---
     */
    private fun createDetailAdapter() =
        object : BaseBindingAdapter<SportDetailsDataBean, IconTextRowBinding>(detailItems) {
            // Inflates the row without attaching it, so the parent supplies only layout parameters
            // and RecyclerView adds the view itself.
            override fun createBinding(parent: ViewGroup, viewType: Int) =
                IconTextRowBinding.inflate(layoutInflater, parent, false)

            // The subtitle shows the value at 18 size and the space and unit at 12 size. The icon
            // drawable is loaded through activity inside runOnUi.
            @SuppressLint("SetTextI18n")
            override fun onBindItem(v: IconTextRowBinding, t: SportDetailsDataBean, position: Int) {
                AppUtils.runOnUi {
                    v.iconView.setImageDrawable(ContextCompat.getDrawable(activity!!, t.imgId))
                }
                v.titleView.text = t.name
                v.subtitleView.text = SpannableStringTool.create()
                    .append(t.value).size(18f)
                    .append(" ").size(12f)
                    .append(t.unit).size(12f)
                    .build()
                // 点击一项数据，单独放大显示
                v.root.setOnClickListener {
                    // Opens SportSingleDataActivity with the row's title and "value unit". trim
                    // drops the trailing space when the unit is empty, so the duration row sends
                    // only its time text.
                    startActivity(Intent(requireContext(), SportSingleDataActivity::class.java)
                        .putExtra("name", t.name).putExtra("value", "${t.value} ${t.unit}".trim()))
                }
            }
        }


    /**
     * --- RecyclerView Adapter 定义：心率区间列表展示 ---
     */
    private fun createHeartRangeAdapter() =
        object : BaseBindingAdapter<SportHeartRangeBean, TextRowBinding2>(heartRangeItems) {
            // Heart-zone rows use TextRowBinding2, inflated without attaching, in the same way as
            // the detail rows.
            override fun createBinding(parent: ViewGroup, viewType: Int) =
                TextRowBinding2.inflate(layoutInflater, parent, false)

            // The divider's background is the zone's colour drawable, and the percent is shown
            // with a "%" suffix, such as "34%".
            @SuppressLint("SetTextI18n")
            override fun onBindItem(v: TextRowBinding2, t: SportHeartRangeBean, position: Int) {
                AppUtils.runOnUi {
                    v.divider.background = ContextCompat.getDrawable(activity!!, t.iconBgId)
                }
                v.titleText.text = t.name
                // Before initData runs, timeBuilder is null, so the value text is left as it is
                // rather than cleared.
                t.timeBuilder?.let { v.valueText.text = it }
                v.subtitleText.text = "${t.range}%"
            }
        }



    // 将以秒为单位的时长格式化为时/分/秒显示
    private fun formatDuration(allHeartRange: Long): SpannableStringBuilder {
        // Chooses one of three layouts from the seconds. 3725 gives "01" hour text "02" minute
        // text "05" second text. 180 gives minutes and seconds. 45 gives only "45" second text.
        // Zero or a negative value gives "00" seconds. Each part below 10 is padded to two digits,
        // and hours of 100 or more print in full.
        var isHour = false
        var isMin = false
        var hour = "00"
        var min = "00"
        var sec = "00"
        // Numbers are drawn at 16 size, unit texts at 11 size and the spaces between them at 10
        // size.
        if (allHeartRange > 0) {
            if (allHeartRange >= 3600) {
                isHour = true
                val totalSeconds = allHeartRange
                val totalMinutes = totalSeconds / 60
                val hours = totalMinutes / 60
                hour = if (hours >= 10) hours.toString() else "0$hours"
                val minutes = totalMinutes % 60
                min = if (minutes >= 10) minutes.toString() else "0$minutes"
                val seconds = totalSeconds % 60
                sec = if (seconds >= 10) seconds.toString() else "0$seconds"
            } else if (allHeartRange >= 60) {
                isMin = true
                val totalSeconds = allHeartRange
                val totalMinutes = totalSeconds / 60
                min = if (totalMinutes >= 10) totalMinutes.toString() else "0$totalMinutes"
                val seconds = totalSeconds % 60
                sec = if (seconds >= 10) seconds.toString() else "0$seconds"
            } else {
                val seconds = allHeartRange % 60
                sec = if (seconds >= 10) seconds.toString() else "0$seconds"
            }
        }
        return if (isHour) {
            SpannableStringTool.create()
                .append(hour).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_hour)).size(11f)
                .append(" ").size(10f)
                .append(min).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_minute)).size(11f)
                .append(" ").size(10f)
                .append(sec).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_second)).size(11f)
                .build()
        } else if (isMin) {
            SpannableStringTool.create()
                .append(min).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_minute)).size(11f)
                .append(" ").size(10f)
                .append(sec).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_second)).size(11f)
                .build()
        } else {
            SpannableStringTool.create()
                .append(sec).size(16f)
                .append(" ").size(10f)
                .append(getString(R.string.str_time_second)).size(11f)
                .build()
        }
    }

    // 填充数据详情数据
    private fun SportDetailsDataBean.fillDetailValue(sportFragment: SportDetailsFragment) {
        // Picks the branch whose localized title equals this row's name and writes value, and
        // sometimes unit. A name with no branch, or a branch whose record is null, keeps the value
        // set in initView.
        when (this.name) {
            sportFragment.getString(R.string.sport1) -> {
                // sportDuration is in seconds and is multiplied by 1000 for formatElapsed, so 90
                // becomes 90000.
                value = DateTimeUtils.formatElapsed((sportFragment.sportInfo.sportDuration.toLong() * 1000))
            }
            sportFragment.getString(R.string.sport2) -> {
                value = sportFragment.sportInfo.burnCalories.toString()
            }
            sportFragment.getString(R.string.sport3) -> {
                // Distance as a whole number. reportDistance is turned into a float and truncated,
                // so 5234.7 becomes 5234.
                var mileage = 0
                if (sportFragment.sportInfo.dataSources == 0) {
                    mileage = sportFragment.sportInfo.exerciseApp!!.sportsMileage.toFloat().toInt()
                } else if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            mileage = sportFragment.sportInfo.exerciseOutdoor!!.reportDistance.toFloat().toInt()
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            mileage = sportFragment.sportInfo.exerciseIndoor!!.reportDistance.toFloat().toInt()
                        }
                    } else if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            mileage = sportFragment.sportInfo.exerciseSwimming!!.reportDistance.toFloat().toInt()
                        }
                        // Swimming keeps whole units and returns before the km path. In unit
                        // system 0, 500 stays 500 with the m text. Otherwise 500 / 0.3048 = 1640.4
                        // is truncated to 1640, and the unit is switched to the ft text.
                        value = ((mileage.toDouble() / (if (AppUtils.unitType() == 0) 1.0 else 0.3048))).toInt().toString()
                        unit = sportFragment.getString(if (AppUtils.unitType() == 0) R.string.str_sports_unit_m else R.string.str_unit_ft)
                        return
                    }
                }
                // Divides by 1000, and by 1.61 outside unit system 0, then formats. 5234 gives
                // 5.234 in system 0 and about 3.25 otherwise. When no record or type matches,
                // mileage stays 0.
                value = UnitConversionUtils.bigDecimalFormat(mileage.toFloat() / 1000f / (if (AppUtils.unitType() == 0) 1.0 else 1.61)).toString()
            }
            sportFragment.getString(R.string.sport4) -> {
                // dataSources 0 formats the app's own avgPace. dataSources 2 has
                // DevSportManager.averagePace work pace out from the duration in milliseconds and
                // the record's reportDistance.
                if (sportFragment.sportInfo.dataSources == 0) {
                    value = DevSportManager.formatPace(sportFragment.sportInfo.exerciseApp!!.avgPace.toInt())
                } else if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            value = DevSportManager.averagePace((sportFragment.sportInfo.sportDuration.toLong() * 1000), sportFragment.sportInfo.exerciseOutdoor!!.reportDistance.toFloat())
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            value = DevSportManager.averagePace((sportFragment.sportInfo.sportDuration.toLong() * 1000), sportFragment.sportInfo.exerciseIndoor!!.reportDistance.toFloat())
                        }
                    } else {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = DevSportManager.averagePace((sportFragment.sportInfo.sportDuration.toLong() * 1000), sportFragment.sportInfo.exerciseSwimming!!.reportDistance.toFloat())
                        }
                    }
                }
            }
            sportFragment.getString(R.string.sport5) -> {
                // dataSources 0 copies the app's avgSpeed text as it is. For device data the speed
                // is distance in thousands divided by hours.
                if (sportFragment.sportInfo.dataSources == 0) {
                    value = sportFragment.sportInfo.exerciseApp!!.avgSpeed
                } else if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            // Example: reportDistance 10000 over a sportDuration of 3600 gives
                            // 10.0 / 1.0 = 10 in unit system 0. Outside it the distance is first
                            // divided by 1.61, giving about 6.2.
                            val mileage = sportFragment.sportInfo.exerciseOutdoor!!.reportDistance.toFloat().toInt() / 1000.0 / (if (AppUtils.unitType() == 0) 1.0 else 1.61)
                            value = UnitConversionUtils.bigDecimalFormat(mileage / (sportFragment.sportInfo.sportDuration / 60.0 / 60.0))
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            val mileage = sportFragment.sportInfo.exerciseIndoor!!.reportDistance.toFloat().toInt() / 1000.0 / (if (AppUtils.unitType() == 0) 1.0 else 1.61)
                            value = UnitConversionUtils.bigDecimalFormat(mileage / (sportFragment.sportInfo.sportDuration / 60.0 / 60.0))
                        }
                    } else {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            val mileage = sportFragment.sportInfo.exerciseSwimming!!.reportDistance.toFloat().toInt() / 1000.0 / (if (AppUtils.unitType() == 0) 1.0 else 1.61)
                            value = UnitConversionUtils.bigDecimalFormat(mileage / (sportFragment.sportInfo.sportDuration / 60.0 / 60.0))
                        }
                    }
                }
            }
            sportFragment.getString(R.string.sport6) -> {
                // Average heart rate is copied as text from the outdoor record for isData1/isData3
                // and from the indoor record for isData2/isData4.
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            value = sportFragment.sportInfo.exerciseOutdoor!!.reportAvgHeart
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            value = sportFragment.sportInfo.exerciseIndoor!!.reportAvgHeart
                        }
                    }
                }
            }
            // The step count is copied as text. When it is exactly "0", the unit is replaced with
            // the str_unit_piece text.
            sportFragment.getString(R.string.padometer) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            value = sportFragment.sportInfo.exerciseOutdoor!!.reportTotalStep
                            if (value == "0") {
                                unit = sportFragment.getString(R.string.str_unit_piece)
                            }
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            value = sportFragment.sportInfo.exerciseIndoor!!.reportTotalStep
                            if (value == "0") {
                                unit = sportFragment.getString(R.string.str_unit_piece)
                            }
                        }
                    }
                }
            }
            // Step rate is steps per minute of sportDuration, truncated. 3000 steps over 1800
            // seconds gives 3000 / 30 = 100. A zero step count writes "0" directly.
            sportFragment.getString(R.string.sport21) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            if (sportFragment.sportInfo.exerciseOutdoor!!.reportTotalStep.toInt() == 0) {
                                value = "0"
                            } else {
                                val avgStepSpeed = sportFragment.sportInfo.exerciseOutdoor!!.reportTotalStep.toInt() / (sportFragment.sportInfo.sportDuration / 60.0)
                                value = avgStepSpeed.toInt().toString()
                            }
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            if (sportFragment.sportInfo.exerciseIndoor!!.reportTotalStep.toInt() == 0) {
                                value = "0"
                            } else {
                                val avgStepSpeed = sportFragment.sportInfo.exerciseIndoor!!.reportTotalStep.toInt() / (sportFragment.sportInfo.sportDuration / 60.0)
                                value = avgStepSpeed.toInt().toString()
                            }
                        }
                    }
                }
            }
            sportFragment.getString(R.string.str_sports_stride) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseOutdoor != null) {
                            if (sportFragment.sportInfo.exerciseOutdoor!!.reportTotalStep.toInt() == 0) {
                                value = "0"
                            } else {
                                val stride = sportFragment.sportInfo.exerciseOutdoor!!.reportDistance.toFloat().toInt() * 100.0 / (sportFragment.sportInfo.exerciseOutdoor!!.reportTotalStep.toInt() * (if (AppUtils.unitType() == 0) 1.0 else 0.393))
                                value = stride.toInt().toString()
                            }
                        }
                    } else if (SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseIndoor != null) {
                            if (sportFragment.sportInfo.exerciseIndoor!!.reportTotalStep.toInt() == 0) {
                                value = "0"
                            } else {
                                val stride = sportFragment.sportInfo.exerciseIndoor!!.reportDistance.toFloat().toInt() * 100.0 / (sportFragment.sportInfo.exerciseIndoor!!.reportTotalStep.toInt() * (if (AppUtils.unitType() == 0) 1.0 else 0.393))
                                value = stride.toInt().toString()
                            }
                        }
                    }
                }
            }
            sportFragment.getString(R.string.sport7) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        // A null exerciseOutdoor keeps the placeholder. The value is multiplied by
                        // 3.28084 in the non-zero unit system, so 100 becomes 328.
                        sportFragment.sportInfo.exerciseOutdoor?.let { value = (it.reportCumulativeRise.toFloat() * (if (AppUtils.unitType() == 0) 1.0 else 3.28084)).toInt().toString() }
                    }
                }
            }
            // Cumulative decline uses the same conversion as rise. 50 stays 50 in unit system 0
            // and becomes 164 otherwise, since 50 × 3.28084 = 164.04 is truncated.
            sportFragment.getString(R.string.sport8) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt())) {
                        sportFragment.sportInfo.exerciseOutdoor?.let { value = (it.reportCumulativeDecline.toFloat() * (if (AppUtils.unitType() == 0) 1.0 else 3.28084)).toInt().toString() }
                    }
                }
            }
            // Stroke type comes from the swimming record's description. "0" to "4" map to fixed
            // strings, and any other text maps to the R.string.sport12 text.
            sportFragment.getString(R.string.sport9) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData12(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            when (sportFragment.sportInfo.exerciseSwimming!!.description) {
                                "0" -> value = sportFragment.getString(R.string.sport14)
                                "1" -> value = sportFragment.getString(R.string.sport15)
                                "2" -> value = sportFragment.getString(R.string.sport16)
                                "3" -> value = sportFragment.getString(R.string.sport17)
                                "4" -> value = sportFragment.getString(R.string.sport19)
                                else -> value = sportFragment.getString(R.string.sport12)
                            }
                        }
                    }
                }
            }
            // The stroke count is copied unchanged from numberOfSwims.
            sportFragment.getString(R.string.sport10) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData12(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = sportFragment.sportInfo.exerciseSwimming!!.numberOfSwims
                        }
                    }
                }
            }
            // Pool length is truncated to an Int first. In unit system 0, 25 stays 25. Otherwise
            // 25 / 0.3048 = 82.02 gives 82.
            sportFragment.getString(R.string.sport18) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = (sportFragment.sportInfo.exerciseSwimming!!.poolWidth.toInt() / (if (AppUtils.unitType() == 0) 1.0 else 0.3048)).toInt().toString()
                        }
                    }
                }
            }
            // Turns are copied unchanged from numberOfTurns.
            sportFragment.getString(R.string.sport20) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = sportFragment.sportInfo.exerciseSwimming!!.numberOfTurns
                        }
                    }
                }
            }
            // Stroke rate is strokes per minute, truncated. 600 strokes over 1200 seconds gives
            // 600 / 20 = 30.
            sportFragment.getString(R.string.sport11) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt()) || SportParsing.isData12(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = (sportFragment.sportInfo.exerciseSwimming!!.numberOfSwims.toInt() / (sportFragment.sportInfo.sportDuration / 60.0)).toInt().toString()
                        }
                    }
                }
            }
            // Swolf is copied unchanged for isData5 only, matching the rows built in initView.
            sportFragment.getString(R.string.sport13) -> {
                if (sportFragment.sportInfo.dataSources == 2) {
                    if (SportParsing.isData5(sportFragment.sportInfo.exerciseType.toInt())) {
                        if (sportFragment.sportInfo.exerciseSwimming != null) {
                            value = sportFragment.sportInfo.exerciseSwimming!!.averageSwolf
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the five zone times into the holders from the outdoor record for isData1/isData3 and
     * from the indoor record for isData2/isData4. Any other type, or a null record, leaves all
     * five holders at 0.
     */
    private fun readHeartReportTimes(
        sportFragment: SportDetailsFragment,
        reportHeartLimitTime: Ref.LongRef,
        reportHeartAnaerobic: Ref.LongRef,
        reportHeartAerobic: Ref.LongRef,
        reportHeartFatBurning: Ref.LongRef,
        reportHeartWarmUp: Ref.LongRef
    ) {
        when {
            SportParsing.isData1(sportFragment.sportInfo.exerciseType.toInt()) ||
                    SportParsing.isData3(sportFragment.sportInfo.exerciseType.toInt()) -> {
                sportFragment.sportInfo.exerciseOutdoor?.let {
                    reportHeartLimitTime.element = it.reportHeartLimitTime.toLong()
                    reportHeartAnaerobic.element = it.reportHeartAnaerobic.toLong()
                    reportHeartAerobic.element = it.reportHeartAerobic.toLong()
                    reportHeartFatBurning.element = it.reportHeartFatBurning.toLong()
                    reportHeartWarmUp.element = it.reportHeartWarmUp.toLong()
                }
            }
            SportParsing.isData2(sportFragment.sportInfo.exerciseType.toInt()) ||
                    SportParsing.isData4(sportFragment.sportInfo.exerciseType.toInt()) -> {
                sportFragment.sportInfo.exerciseIndoor?.let {
                    reportHeartLimitTime.element = it.reportHeartLimitTime.toLong()
                    reportHeartAnaerobic.element = it.reportHeartAnaerobic.toLong()
                    reportHeartAerobic.element = it.reportHeartAerobic.toLong()
                    reportHeartFatBurning.element = it.reportHeartFatBurning.toLong()
                    reportHeartWarmUp.element = it.reportHeartWarmUp.toLong()
                }
            }
        }
    }

    /**
     * Sets the zone's time text and a floored whole percent of total, then returns h.range as it
     * stands after the block. A zone with time but below 1 percent gets 1: for example 1 of 300
     * floors to 0 and becomes 1. A total of 0 gives 0.
     */
    private fun updateRangePercent(
        h: SportHeartRangeBean,
        total: Long,
        time: Long
    ): Int {
        AppUtils.runOnUi {
            h.timeBuilder = formatDuration(time)
            if (total != 0L) {
                // Multiplying before dividing keeps Long precision: 100 × 60 / 180 = 33, while 60
                // / 180 would be 0 first.
                val percent = 100 * time / total
                h.range = if (percent.toInt() == 0 && time > 0) 1 else percent.toInt()
            } else {
                h.range = 0
            }
        }
        return h.range
    }

    /**
     * Used only for warm-up. It sets the zone's time text, then gives it everything the other
     * zones left. With others at 97 and nonzero time the result is 3. A time of 0 gives 0, and
     * initData then passes the leftover to an earlier zone.
     */
    private fun updateRemainingPercent(
        h: SportHeartRangeBean,
        others: Int,
        time: Long
    ): Int {
        AppUtils.runOnUi {
            h.timeBuilder = formatDuration(time)
            if (time != 0L) {
                h.range = 100 - others
            } else {
                h.range = 0
            }
        }
        return h.range
    }
}
