/*
 * Shows a month calendar and writes the selected date both to CalendarSchemeUtils and to dateText;
 * a button opens the cycle explanation screen.
 */
package com.zaldevel.agmnexus.ui.healthy.history.womenhealth

import android.content.Intent
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.ActivityWomenHealthBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 女性健康：月历上选日期（当前日期记在 CalendarSchemeUtils），按钮打开经期说明页。
 */
@AndroidEntryPoint
class WomenHealthActivity : Hilt_WomenHealthActivity<ActivityWomenHealthBinding, BaseViewModel>(
    ActivityWomenHealthBinding::inflate,
    BaseViewModel::class.java
) {
    override fun getTitleBarViewId(): Int = binding.titleText.id

    override fun initView() {
        super.initView()
        binding.titleText.text = getString(R.string.menstrual_period)
        // Resets the shared date to today first, since the shared object may still hold a date
        // from an earlier visit.
        CalendarSchemeUtils.reset()
        binding.calendarView.setOnCalendarSelectListener(object : com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
            // Out-of-range picks are ignored.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                CalendarSchemeUtils.setCurrentDate(calendar.year, calendar.month, calendar.day)
                // Zero-padded, so month 3 and day 9 appear as 03 and 09.
                binding.dateText.text = String.format("%04d-%02d-%02d", calendar.year, calendar.month, calendar.day)
            }
        })
        binding.explainButton.setOnClickListener { startActivity(Intent(this, WomenCycleExplainActivity::class.java)) }
    }
}
