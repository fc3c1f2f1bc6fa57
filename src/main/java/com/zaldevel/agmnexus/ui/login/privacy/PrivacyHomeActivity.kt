/*
 * Shows a read-only health dashboard in which nearly every tap opens a two-button consent dialog
 * whose second button closes the activity. initData subscribes to RefreshHealthyFragment, and each
 * true value rebuilds the health cards and the last-sport card. initView fills the date header and
 * wires the click targets. onResume reloads the exercise targets. Card values come from the
 * real-time BLE snapshot, today's LitePal sleep record, the cycle state in Global and values the
 * items already hold. These values are written into the HealthyItemBean objects of Global's item
 * list, so they persist between rebuilds.
 */
package com.zaldevel.agmnexus.ui.login.privacy

import com.zaldevel.agmnexus.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.expansion.setLightStatusBar
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.healthy.bean.HealthyItemBean
import com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.CalendarSchemeUtils
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyFragment
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.DensityUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.SportTypeUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import com.zaldevel.ble.bean.RealTimeBean
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProgressPanelBinding
import app.ui.binding.HealthyItemBinding
import formatting.UnitConverter
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hilt-injected screen whose base class inflates ProgressPanelBinding and supplies a UserModel. It
 * implements View.OnClickListener so the fixed header, target and row views can share the one
 * onClick handler registered in initView.
 */
@AndroidEntryPoint
class PrivacyHomeActivity :
    Hilt_PrivacyHomeActivity<ProgressPanelBinding, UserModel>(
        ProgressPanelBinding::inflate,
        UserModel::class.java
    ), View.OnClickListener {

    /**
     * Font size for the large number segments in buildStyledText. DECIMAL_SIZE_16 below is used
     * for unit segments and for the calories figure.
     */
    private val DECIMAL_SIZE_22 = 22f
    private val DECIMAL_SIZE_16 = 16f
    private val TAG = PrivacyHomeActivity::class.java.simpleName

    /**
     * Filled in initData and filled again on each onResume by loadTargets, which is the only
     * reader of its values.
     */
    private lateinit var mTargetBean: TargetBean

    /**
     * Gives the base class the id of the view it should treat as the title bar.
     */
    override fun getTitleBarViewId(): Int = binding.subtitleText.id

    /**
     * Only a true value from RefreshHealthyFragment builds the cards and the sport card. Until one
     * arrives, the panel keeps whatever the layout itself holds.
     */
    override fun initData() {
        super.initData()
        mTargetBean = TargetBean().getData()

        // The activity is passed as the lifecycle owner, so the observer is tied to this screen's
        // lifecycle. Null and false values are ignored.
        RefreshHealthyFragment.observe(this@PrivacyHomeActivity) { refresh ->
            LogManager.info(TAG, "RefreshHealthyFragment")
            refresh?.let {
                if (it) {
                    loadHealthyItemList()
                    showSportCard()
                }
            }
        }

        Global.initState()

        // Any tab other than the first shows the consent dialog and re-selects the first tab, so
        // the first tab stays selected. check() on an id that is already checked returns without
        // firing this listener again, so re-checking the first tab does not loop.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val radioGroup = (binding.radioGroup) as RadioGroup
            when (id) {
                R.id.healthy_tab -> {
                    radioGroup.check(R.id.healthy_tab)
                }

                R.id.sport_tab -> {
                    showPrivacyDialog("")
                    radioGroup.check(R.id.healthy_tab)
                }

                R.id.device_tab -> {
                    showPrivacyDialog("")
                    radioGroup.check(R.id.healthy_tab)
                }

                R.id.mine_tab -> {
                    showPrivacyDialog("")
                    radioGroup.check(R.id.healthy_tab)
                }

            }
        }
    }

    /**
     * Chooses between the placeholder row (firstRow) and the filled sport panel, depending on
     * whether Global has a last sport record.
     */
    private fun showSportCard() {
        val sport = Global.getLastSportInfo()

        if (null == sport) {
            binding.includedPanel.root.visibility = View.GONE
            binding.firstRow.visibility = View.VISIBLE
        } else {
            binding.includedPanel.root.visibility = View.VISIBLE
            binding.firstRow.visibility = View.GONE

            binding.includedPanel.sportTypeText.text =
                SportTypeUtils.getSportName(
                    sport.dataSources,
                    sport.exerciseType
                )
            // A dataSources value of 0 selects one source badge, and any other value selects the
            // second badge. The badge sits at the end of the sport name text.
            val drawable: Drawable? = if (0 == sport.dataSources) {
                ContextCompat.getDrawable(this, R.drawable.sport_apple_health_icon)
            } else {
                ContextCompat.getDrawable(this, R.drawable.sport_google_fit_icon)

            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic size first.
            drawable?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                binding.includedPanel.sportTypeText.setCompoundDrawables(null, null, it, null)
            }

            binding.includedPanel.sportIcon.setImageDrawable(
                SportTypeUtils.getSportIcon(
                    sport.dataSources,
                    sport.exerciseType
                )
            )

            // sportTime is multiplied by 1000 before formatting, so it is treated as seconds. For
            // example, 1000 seconds becomes 1,000,000 ms, shown as month-day and hour:minute.
            binding.includedPanel.timeText.text =
                TimeUtils.millis2String(
                    (sport.sportTime * 1000).toLong(),
                    DateTimeUtils.getDateFormat("MM-dd HH:mm")
                )

            // sportDuration is also treated as seconds and converted to milliseconds for
            // formatDuration.
            binding.includedPanel.durationText.text =
                DateTimeUtils.formatDuration(sport.sportDuration * 1000L)

            // The calorie number is shown at size 16, followed by a space and the calories label
            // at size 12.
            binding.includedPanel.caloriesText.text =
                SpannableStringTool.get()
                    .append(sport.burnCalories.toString())
                    .setFontSize(DECIMAL_SIZE_16)
                    .append(" ")
                    .append(getString(R.string.common_calories))
                    .setFontSize(12f)
                    .create()
        }
    }

    /**
     * Rebuilds every card from Global's item list on each refresh. Each item is matched to a card
     * type by comparing its title with a localized string. Items whose title matches none of the
     * branches still get an icon, a title, a click handler and a slot in the panel, with the
     * inflated default value text.
     */
    private fun loadHealthyItemList() {
        // Clearing first means repeated refreshes replace the cards instead of appending
        // duplicates.
        binding.panelLayout.removeAllViews()
        // The real-time snapshot is read once per rebuild and shared by the heart rate, blood
        // oxygen, cycle and standing cards. A null snapshot makes those cards fall back to "0",
        // which shows the empty state.
        val realTimeBean: RealTimeBean? = RealTimeRefreshDataUtils.getRealTimeBean()
        val iterator = Global.getHealthyItemList().listIterator()
        for (t in iterator) {
            val healthyItemView = HealthyItemBinding.inflate(LayoutInflater.from(this))
            // Titles are compared with localized strings, so an item whose title came from another
            // locale matches no branch.
            if (t.topTitleText == getString(R.string.sleep)) {
                // t.context is read right after this call, so the sleep data is loaded before the
                // card is built.
                loadSleepData(t)
                // A card shows data only when its context is non-empty and, after trimming, is not
                // "0". Each loader writes "0" when it has nothing, so every empty case ends in the
                // else branch.
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.chartLayout.visibility = View.VISIBLE
                    // The context is a minute count split into hours and minutes. For example,
                    // "455" gives 455 / 60 = 7 hours and 455 % 60 = 35 minutes.
                    healthyItemView.healthyItemValue.text = buildStyledText(
                        (t.context.trim().toInt() / 60).toString(),
                        getString(R.string.hoursTime),
                        (t.context.trim().toInt() % 60).toString(),
                        getString(R.string.min))

                    healthyItemView.healthyItemBottom.text = getString(R.string.last_value)
                    // The chart width is 0 until the card has been laid out. The segments are
                    // therefore sized in the first global layout pass, when the width is known.
                    healthyItemView.chartLayout.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself at once so the bars are built a
                                // single time and later layout passes do not rebuild them.
                                healthyItemView.chartLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                t.sleepData?.let {
                                    val imageView2 = ImageView(this@PrivacyHomeActivity).apply {
                                        setImageResource(R.drawable.partrnbackground2)
                                        scaleType = ImageView.ScaleType.FIT_XY
                                    }
                                    val imageView1 = ImageView(this@PrivacyHomeActivity).apply {
                                        setImageResource(R.drawable.partrnbackground3)
                                        scaleType = ImageView.ScaleType.FIT_XY
                                    }
                                    val imageView3 = ImageView(this@PrivacyHomeActivity).apply {
                                        setImageResource(R.drawable.partrnbackground1)
                                        scaleType = ImageView.ScaleType.FIT_XY
                                    }
                                    val imageView4 = ImageView(this@PrivacyHomeActivity).apply {
                                        setImageResource(R.drawable.partrnbackground4)
                                        scaleType = ImageView.ScaleType.FIT_XY
                                    }

                                    // Segments are sized by their share of the chart width: deep, light, awake, REM
                                    healthyItemView.chartLayout.width.let { chartLayoutWidth ->
                                        if (chartLayoutWidth != 0) {
                                            // Clears whatever the inflated chart layout held
                                            // before the four segment images are added in order.
                                            healthyItemView.chartLayout.removeAllViews()
                                            // Each segment width is the chart width times its
                                            // percentage over 100. For example, a 1000 px chart
                                            // with deep sleep at 25 gets a 250 px segment. If the
                                            // four percentages do not sum to 100, the bars do not
                                            // fill the width exactly.
                                            healthyItemView.chartLayout.addView(
                                                imageView2,
                                                LinearLayout.LayoutParams(
                                                    (chartLayoutWidth * (t.sleepData!!.deepSleepTimePercentage.toFloat() / 100)).toInt(),
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            )
                                            healthyItemView.chartLayout.addView(
                                                imageView1,
                                                LinearLayout.LayoutParams(
                                                    (chartLayoutWidth * (t.sleepData!!.lightSleepTimePercentage.toFloat() / 100)).toInt(),
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            )
                                            healthyItemView.chartLayout.addView(
                                                imageView3,
                                                LinearLayout.LayoutParams(
                                                    (chartLayoutWidth * (t.sleepData!!.awakeTimePercentage.toFloat() / 100)).toInt(),
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            )
                                            healthyItemView.chartLayout.addView(
                                                imageView4,
                                                LinearLayout.LayoutParams(
                                                    (chartLayoutWidth * (t.sleepData!!.rapidEyeMovementTimePercentage.toFloat() / 100)).toInt(),
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    // Empty state: the placeholder value plus a hint, the bottom line kept in
                    // place but invisible, and no chart.
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                    healthyItemView.chartLayout.visibility = View.GONE
                }
            } else if (t.topTitleText == getString(R.string.heart_rate)) {
                // A missing heart rate becomes "0" so it takes the empty branch below.
                t.context = realTimeBean?.heartRate ?: "0"
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.chartLayout.visibility = View.VISIBLE
                    healthyItemView.healthyItemValue.text =
                        buildStyledText(t.context.toString(), " ", "", getString(R.string.bpm))

                    healthyItemView.healthyItemBottom.text = getString(R.string.last_value)
                    if (t.context != "") {
                        // The value is parsed as an Int and mapped to a level by getHealthLevel.
                        // For example, 72 bpm falls in 60..100 and gives level 2, the normal icon.
                        val healthLevel = getHealthLevel(t.topTitleText, t.context.toInt())
                        healthyItemView.chartLayout.removeAllViews()
                        val chartView = View.inflate(this, R.layout.healthy_heart_rate_included, null)
                        showLevelIcon(healthLevel, chartView)
                        healthyItemView.chartLayout.addView(
                            chartView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                } else {
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                    healthyItemView.chartLayout.visibility = View.GONE
                }
            } else if (t.topTitleText == getString(R.string.blood_oxygen)) {
                // Blood oxygen follows the same pattern as heart rate. The value is shown with the
                // percentage unit, and a reading of 95 maps to level 1.
                t.context = realTimeBean?.bloodOxygen ?: "0"
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.chartLayout.visibility = View.VISIBLE
                    healthyItemView.healthyItemValue.text =
                        buildStyledText(t.context.toString(), getString(R.string.percentage), "", "")
                    healthyItemView.healthyItemBottom.text = getString(R.string.last_value)
                    if (t.context != "") {
                        val healthLevel = getHealthLevel(t.topTitleText, t.context.toInt())
                        healthyItemView.chartLayout.removeAllViews()
                        val chartView = View.inflate(this, R.layout.healthy_blood_oxygen_included, null)
                        showLevelIcon(healthLevel, chartView)
                        healthyItemView.chartLayout.addView(
                            chartView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                } else {
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                    healthyItemView.chartLayout.visibility = View.GONE
                }
            } else if (t.topTitleText == getString(R.string.daily_health_women)) {
                // Cycle data is loaded first because the check below reads t.context and the
                // bottom text fields that loadWomenHealthData writes.
                loadWomenHealthData(realTimeBean, t)
                healthyItemView.chartLayout.visibility = View.GONE
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.healthyItemValue.text = buildStyledText(
                        t.context, "", "", ""
                    )

                    // The bottom line joins three parts: the phase-dependent prompt, the day count
                    // (trimmed), and the ovulation-day hint string.
                    healthyItemView.healthyItemBottom.text =
                        t.bottomText + t.bottomText2.trim() + getString(R.string.ovulation_day_hint)
                } else {
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                }
            } else if (t.topTitleText == getString(R.string.daily_health_standing)) {
                // The standing card shows an hour range string, or "0" for the empty state. It
                // never shows a chart.
                loadStandingHours(realTimeBean, t)
                healthyItemView.chartLayout.visibility = View.GONE
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.healthyItemValue.text =
                        buildStyledText(t.context, "", "", "")

                    healthyItemView.healthyItemBottom.text = getString(R.string.last_value)
                } else {
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                }
            } else if (t.topTitleText == getString(R.string.pressure)) {
                // Pressure levels run from 1 to 4 over 1..100. A parsed value above 100 gives
                // level 0, and showLevelIcon then reveals no icon.
                t.context = realTimeBean?.pressure ?: "0"
                if (setVisibleIfNotEmpty(
                        healthyItemView.healthyItemBottom,
                        t.context
                    ) && t.context.trim().toString() != "0"
                ) {
                    healthyItemView.chartLayout.visibility = View.VISIBLE
                    healthyItemView.healthyItemValue.text = buildStyledText(
                        t.context, "", "", ""
                    )

                    healthyItemView.healthyItemBottom.text = getString(R.string.last_value)

                    if (t.context != "") {
                        val healthLevel = getHealthLevel(t.topTitleText, t.context.toInt())
                        healthyItemView.chartLayout.removeAllViews()
                        val chartView =
                            View.inflate(this, R.layout.healthy_pressure_included, null)
                        showLevelIcon(healthLevel, chartView)
                        healthyItemView.chartLayout.addView(
                            chartView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                } else {
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                    healthyItemView.chartLayout.visibility = View.GONE
                }
            } else if (t.topTitleText == getString(R.string.ecg)) {
                // The ECG card's context and bottomText are not loaded here. They are whatever the
                // item already holds, and any non-empty context, including "0", counts as data.
                healthyItemView.chartLayout.visibility = View.GONE
                LogManager.info(TAG, "刷新心电数据 = t.context = " + t.context + "  t.bottomText = " + t.bottomText)
                if (t.context.length > 0) {
                    healthyItemView.healthyItemBottom.visibility = View.VISIBLE
                    healthyItemView.healthyItemValue.visibility = View.VISIBLE

                    LogManager.info(
                        TAG,
                        "刷新心电数据 = 有数据 = t.context = " + t.context + "  t.bottomText = " + t.bottomText
                    )

                    healthyItemView.healthyItemValue.text =
                        buildStyledText(t.context, "  ", "", getString(R.string.bpm))

                    // bottomText is parsed as epoch milliseconds and shown twice: first as
                    // month-day, then, after spaces, as hour:minute, both white at size 12.
                    healthyItemView.healthyItemBottom.text =
                        SpannableStringTool.get()
                            .append(TimeUtils.millis2String(t.bottomText.toLong(), DateTimeUtils.getDateFormat("MM-dd")))
                            .setFontSize(12f)
                            .setForegroundColor(Color.WHITE)
                            .append("   ")
                            .append(TimeUtils.millis2String(t.bottomText.toLong(), DateTimeUtils.getDateFormat("HH:mm")))
                            .setFontSize(12f)
                            .setForegroundColor(Color.WHITE)
                            .create()
                } else {
                    LogManager.info(TAG, "刷新心电数据 = 无数据")
                    healthyItemView.healthyItemValue.visibility = View.VISIBLE
                    healthyItemView.healthyItemValue.text =
                        getString(R.string.healthy_empty_value) + getString(R.string.healthy_empty_hint)
                    healthyItemView.healthyItemBottom.visibility = View.INVISIBLE
                }
            }
            // Every card, matched or not, gets the item's icon and title, and its click area opens
            // the consent dialog through onHealthyItemClick.
            healthyItemView.topIcon.setImageResource(t.topTitleImg)

            healthyItemView.topTitle.text = t.topTitleText

            setOnClickListeners(View.OnClickListener { onHealthyItemClick(t, it) }, healthyItemView.clickArea)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // A 15 dp bottom margin spaces the cards, converted to pixels for the current screen
            // density.
            params.bottomMargin = DensityUtils.dp2px(this, 15f)
            binding.panelLayout.addView(healthyItemView.root, params)
        }
    }

    /**
     * Builds four segments: text1 and text3 at size 22 in the theme's primary text color, and
     * text2 and text4 at size 16 in R.color.textPrimary. Callers pass "" for segments they do not
     * need. For example, heart rate passes the value, a space, "" and the bpm label.
     */
    private fun buildStyledText(text1: String, text2: String, text3: String, text4: String): SpannableStringBuilder {
        val typedValue = TypedValue()
        // textColorPrimary is resolved with reference resolution, and its resourceId is then
        // loaded as a color through ContextCompat.
        theme?.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val primaryTextColor: Int = ContextCompat.getColor(this, typedValue.resourceId)

        return SpannableStringTool.get()
            .append(text1).setFontSize(DECIMAL_SIZE_22).setForegroundColor(primaryTextColor)
            .append(text2).setFontSize(DECIMAL_SIZE_16).setForegroundColor(ContextCompat.getColor(this, R.color.textPrimary))
            .append(text3).setFontSize(DECIMAL_SIZE_22).setForegroundColor(primaryTextColor)
            .append(text4).setFontSize(DECIMAL_SIZE_16).setForegroundColor(ContextCompat.getColor(this, R.color.textPrimary))
            .create()
    }

    /**
     * Hides the view and returns false for null or empty data. Otherwise it shows the view and
     * returns true, so callers can use the visibility side effect and the test in one call.
     */
    private fun setVisibleIfNotEmpty(view: View, data: String?): Boolean {
        return if (data.isNullOrEmpty()) {
            view.visibility = View.GONE
            false
        } else {
            view.visibility = View.VISIBLE
            true
        }
    }

    /**
     * Only the icon for levels 1 to 4 is made visible in the inflated chart. Level 0, or any other
     * value, leaves every level icon as the layout sets it.
     */
    private fun showLevelIcon(healthLevel: Int, chartView: View) {
        when (healthLevel) {
            1 -> {
                val levelGood = chartView.findViewById<ImageView>(R.id.level_good)
                levelGood.visibility = View.VISIBLE
            }

            2 -> {
                val levelNormal = chartView.findViewById<ImageView>(R.id.level_normal)
                levelNormal.visibility = View.VISIBLE
            }

            3 -> {
                val levelAbnormal = chartView.findViewById<ImageView>(R.id.level_abnormal)
                levelAbnormal.visibility = View.VISIBLE
            }

            4 -> {
                val levelDanger = chartView.findViewById<ImageView>(R.id.level_danger)
                levelDanger.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Heart rate: below 60 gives 3, 60 to 100 gives 2, above 100 gives 3. Blood oxygen: below 70
     * gives 3, 70 to 89 gives 2, 90 and above gives 1. Pressure: 1 to 29 gives 1, 30 to 59 gives
     * 2, 60 to 79 gives 3, 80 to 100 gives 4, and 0 or above 100 gives 0. Unknown titles give 0.
     */
    private fun getHealthLevel(titleText: String, value: Int): Int {
        return when (titleText) {
            getString(R.string.heart_rate) -> {
                if (value < 60) {
                    3
                } else if (value in 60..100) {
                    2
                } else {
                    3
                }
            }

            getString(R.string.blood_oxygen) -> {
                if (value < 70) {
                    3
                } else if (value in 70..89) {
                    2
                } else {
                    1
                }
            }

            getString(R.string.pressure) -> {
                if (value in 1..29) {
                    1
                } else if (value in 30..59) {
                    2
                } else if (value in 60..79) {
                    3
                } else if (value in 80..100) {
                    4
                } else {
                    0
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, to localized names.
     * Any other value gives an empty string.
     */
    private fun getWeekName(week: Int): String {
        return when (week) {
            1 -> getString(R.string.common_sunday)
            2 -> getString(R.string.common_monday)
            3 -> getString(R.string.common_tuesday)
            4 -> getString(R.string.common_wednesday)
            5 -> getString(R.string.common_thursday)
            6 -> getString(R.string.common_friday)
            7 -> getString(R.string.common_saturday)
            else -> { "" }
        }
    }

    /**
     * Reposts today's cached daily-sync info, if any, on EventBus, then writes the date header
     * text.
     */
    fun refreshDateHeader() {
        val cal: Calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        val month: Int = cal.get(Calendar.MONTH) + 1
        val day: Int = cal.get(Calendar.DATE)
        val week: Int = cal.get(Calendar.DAY_OF_WEEK)
        // The cache key joins the user id with the month and day, without padding. For example,
        // user "42" on month 3, day 5 reads the key "DAILY_INFO4235".
        val syncDailyInfoData = FitInfoStore.getInfo(
            "DAILY_INFO" + FitInfoStore.getInfo("USER_ID", "") + month + day, ""
        )
        if (syncDailyInfoData.isNotEmpty()) {
            val syncDailyInfoBean: SyncDailyInfoBean = Gson().fromJson(syncDailyInfoData, SyncDailyInfoBean::class.java)

            // Subscribers receive the parsed SyncDailyInfoBean under the "ACTION_SYNC_DAILY_INFO"
            // action. Nothing is posted when the stored string is empty.
            EventBus.getDefault().post(
                EventMessage(
                    "ACTION_SYNC_DAILY_INFO", syncDailyInfoBean
                )
            )
        }
        // Chinese builds month, month word, day, day word, a comma and the weekday. Other
        // languages use the locale's short "weekday, month day" pattern.
        val monthDay = if (AppUtils.isChineseLanguage(this)) {
            "$month${getString(R.string.common_month)}$day${getString(R.string.common_day)},${getWeekName(week)}"
        } else {
            TimeUtils.getNowString(SimpleDateFormat("E, MMM d", Locale.getDefault()))
        }

        binding.valueOne.text = monthDay
    }

    /**
     * The header date is computed once here, so it is not updated if the activity stays open past
     * midnight.
     */
    override fun initView() {
        super.initView()
        refreshDateHeader()
        binding.run {
            setOnClickListeners(
                this@PrivacyHomeActivity,
                actionButton,
                detailLayout,
                footerLayout,
                thirdRow,
                secondRow,
                fourthRow,
                hintText,
                captionThree,
                backButton,
                includedPanel.root,
                firstRow
            )
        }
    }

    /**
     * The when block has no branches, so a click on any registered view opens the consent dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
        }
        showPrivacyDialog("")
    }

    /**
     * The first button's callback is empty, and the second button finishes the activity. The
     * dialog text is fixed and does not use name.
     */
    private fun showPrivacyDialog(name: String) {
        val confirm = getString(R.string.confirm)
        val cancel = getString(R.string.cancel)
        DialogUtils.showTwoButtonDialog(
            this,
            "若您需要使用ExampleFit完整功能则需要您同意ExampleFit隐私政策",
            confirm,
            cancel,
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {

                }

                override fun onSecondButtonClick() {
                    finish()
                }
            }
        ).show()
    }

    /**
     * Every card click opens the same consent dialog, whatever the card.
     */
    private fun onHealthyItemClick(t: HealthyItemBean, it: View) {
        showPrivacyDialog(t.topTitleText)
    }

    /**
     * Stores the snapshot's cycle state in Global, then sets the calendar utility to today's year,
     * month and day so the Global period checks work on the current date. Without a cycle, the
     * context becomes "0", which shows the empty state.
     */
    private fun loadWomenHealthData(realTimeBean: RealTimeBean?, t: HealthyItemBean) {
        Global.physiologicalCycle = realTimeBean?.physiologicalCycle
        if (null != Global.physiologicalCycle) {
            // The calendar state is reset before the current date is set, so no earlier state
            // carries into the period checks.
            CalendarSchemeUtils.reset()
            val dateTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")!!
            // "yyyy-MM-dd" splits on "-" into year, month and day. The size check skips
            // setCurrentDate if the format yields fewer parts.
            val times = dateTime.trim().split("-")
            if (times.size >= 3) {
                CalendarSchemeUtils.setCurrentDate(
                    times[0].trim().toInt(),
                    times[1].trim().toInt(),
                    times[2].trim().toInt()
                )
            }
            // When preset is false, neither the context nor the bottom texts are written, so the
            // card keeps the values the item already held.
            if (Global.physiologicalCycle?.preset!!) {
                if (Global.isFertilePeriod()) {
                    t.context = BaseApplication.getAppContext().getString(R.string.fertile_period)
                } else if (Global.isSafePeriod()) {
                    t.context = BaseApplication.getAppContext().getString(R.string.common_safety)
                } else if (Global.isMenstrualPeriod()) {
                    t.context = BaseApplication.getAppContext().getString(R.string.menstrual_period)
                } else if (Global.isLateSafePeriod()) {
                    t.context = BaseApplication.getAppContext().getString(R.string.common_safety)
                }
                val periodName = Global.getCurrentPeriodName()
                // Chooses the bottom prompt from the current period name. Fertile gives the next
                // ovulation day, safety gives the next menstrual day, menstrual gives the
                // maybe-menstrual day, and any other name gives the next ovulation day.
                t.bottomText =
                    if (periodName == BaseApplication.getAppContext()
                            .getString(R.string.fertile_period)
                    ) BaseApplication.getAppContext()
                        .getString(R.string.next_ovulation_day) else if (periodName == BaseApplication.getAppContext()
                            .getString(R.string.common_safety)
                    ) BaseApplication.getAppContext()
                        .getString(R.string.next_menstrual_day) else if (periodName == BaseApplication
                            .getAppContext().getString(R.string.menstrual_period)
                    ) BaseApplication.getAppContext()
                        .getString(R.string.maybe_menstrual_day) else BaseApplication.getAppContext()
                        .getString(R.string.next_ovulation_day)
                // The day count until the next phase is stored as a string and later joined into
                // the bottom line.
                t.bottomText2 = Global.getDaysUntilNext().toString()
            }
        } else {
            t.context = "0"
        }
    }

    /**
     * Looks up the signed-in user's sleep record for today's "yyyy-MM-dd" date. It copies the
     * duration and the four phase percentages from the first match into the item for the card and
     * its bar chart.
     */
    private fun loadSleepData(t: HealthyItemBean) {
        val sleepList = LitePal
            .where(
                "userId = ? and date = ?",
                FitInfoStore.getInfo("USER_ID", ""),
                DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            )
            .find(Sleep::class.java)
        // No match writes "0", the value that shows the empty state. A null first element leaves
        // the item unchanged.
        if (sleepList.isNotEmpty()) {
            sleepList[0]?.let {
                t.context = it.sleepDuration
                t.sleepData = SleepLatelyResponse().apply {
                    this.awakeTimePercentage = it.awakeTimePercentage
                    this.lightSleepTimePercentage = it.lightSleepTimePercentage
                    this.deepSleepTimePercentage = it.deepSleepTimePercentage
                    this.rapidEyeMovementTimePercentage = it.rapidEyeMovementTimePercentage
                }
            }
        } else {
            t.context = "0"
        }
    }

    /**
     * Turns the effective standing hour h into the range from hour h-1 to hour h. For example, 8
     * gives "07:00 - 08:00", 15 gives "14:00 - 15:00", and 24 gives "23:00 - 00:00". A value of 0
     * or below, or a missing one, gives "0".
     */
    private fun loadStandingHours(realTimeBean: RealTimeBean?, t: HealthyItemBean) {
        t.context =
            if (realTimeBean?.effectiveStandingHour != null) {
                // Hours 1 to 9 get a leading zero on both ends, so 1 gives "00:00 - 01:00".
                if (realTimeBean.effectiveStandingHour.trim().toInt() in 1..9) {
                    "0" + (realTimeBean.effectiveStandingHour.trim().toInt() - 1).toString() + ":00 - 0" + realTimeBean.effectiveStandingHour.trim().toInt().toString() + ":00"
                } else if (realTimeBean.effectiveStandingHour.trim().toInt() >= 10) {
                    if (realTimeBean.effectiveStandingHour.trim().toInt() == 24) {
                        (realTimeBean.effectiveStandingHour.trim().toInt() - 1).toString() + ":00 - " + "00" + ":00"
                    } else (realTimeBean.effectiveStandingHour.trim().toInt() - 1).toString() + ":00 - " + realTimeBean.effectiveStandingHour.trim().toInt().toString() + ":00"
                } else {
                    "0"
                }
            } else {
                "0"
            }
    }

    /**
     * The status bar style is applied and the targets are reloaded each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        setLightStatusBar(isLightMode())
        loadTargets()
    }

    /**
     * Reads the stored targets again and shows the exercise, calorie and distance targets. The
     * distance unit label comes from UnitConverter for the app context.
     */
    private fun loadTargets() {
        mTargetBean = TargetBean().getData()
        binding.captionEight.setText(R.string.common_heart_rate_zone)
        binding.captionSix.text = mTargetBean.sportTarget.toString()
        binding.captionSeven.setText(R.string.common_calories)
        binding.captionFour.text = mTargetBean.consumeTarget.toString()
        binding.valueFour.text =
            UnitConverter.getDistanceUnit(BaseApplication.getAppContext())
        binding.captionFive.text = mTargetBean.distanceTarget.toString()
    }
}
