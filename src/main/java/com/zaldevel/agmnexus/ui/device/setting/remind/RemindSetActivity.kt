/*
 * Builds the reminder settings menu from two parallel resource arrays and hides any row the
 * connected device does not support. It pairs each title with an icon, filters the pairs through
 * the device settings, and inflates one row per remaining title. Each row is tagged with its
 * title, and onClick uses that tag to open the matching editor screen with a fixed "type" extra.
 * Both the filter and the routing compare the row against localized strings, so a title must match
 * exactly for a row to be filtered or opened.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.youth.banner.R as BannerR
import com.zaldevel.agmnexus.R
import app.ui.binding.SwitchSettingsBinding
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedHashMap

@AndroidEntryPoint
class RemindSetActivity : Hilt_RemindSetActivity<SwitchSettingsBinding, DeviceModel>(
    SwitchSettingsBinding::inflate, DeviceModel::class.java
), View.OnClickListener {
    /**
     * Read once when the activity is constructed; null means no device settings are known, and
     * then every row is shown.
     */
    private val deviceSetting: DeviceSettingBean? = Global.getDeviceSettingBean()

    override fun getTitleBarViewId(): Int {
        // Side effect: the window-fitting call runs whenever the base class asks for the title bar
        // id.
        fitWindow(false)
        return binding.titleLayout.titleBar.id
    }

    /**
     * Insertion order keeps rows in resource-array order; duplicate titles collapse into one
     * entry, and the later icon wins.
     */
    private val itemIconResources = LinkedHashMap<String, Int>()

    override fun initData() {
        super.initData()

        // 获取资源数组
        val itemTitles = resources.getStringArray(R.array.setting_reminder)
        val iconResIds = resources.obtainTypedArray(R.array.setting_reminder_icon)
        // The title count drives the loop, so icons are read at the same indices. For example,
        // titles [A, B] and icons [x, y] map A to x and B to y.
        val validSize = itemTitles.size


        for (i in 0 until validSize) {
            itemIconResources[itemTitles[i]] = iconResIds.getResourceId(i, 0)
        }

        // 回收TypedArray
        iconResIds.recycle()


        // Cleared first so that running initData again rebuilds the list instead of appending
        // duplicate rows.
        binding.layout.removeAllViews()
        itemIconResources.entries.forEach { entry ->
            if (isReminderEnabled(entry.key)) {
                val inflate = View.inflate(this, R.layout.item_setting_reminder, null)
                val icon = inflate.findViewById<ImageView>(BannerR.id.icon)
                inflate.findViewById<TextView>(R.id.title).text = entry.key
                icon.background = ContextCompat.getDrawable(this, entry.value)
                // The title is the routing key onClick reads back, so changing the row text
                // without the tag breaks navigation.
                inflate.tag = entry.key
                setOnClickListeners(this, inflate)
                // The icon drawable is assigned but the view is hidden, so only the title is
                // visible.
                icon.visibility = View.GONE
                binding.layout.addView(inflate)
            }
        }

    }

    /**
     * Each of the six known titles maps to one capability flag. If reminderRelated is null, those
     * six are hidden; for example, with settings present but reminderRelated null, the sedentary
     * row is not shown. Unknown titles are always shown.
     */
    private fun isReminderEnabled(key: String): Boolean {
        return when (deviceSetting) {
            null -> true
            else -> {
                when (key) {
                    getString(R.string.sedentary_reminder) -> {
                        deviceSetting.reminderRelated?.sedentary ?: false
                    }

                    getString(R.string.drink_water_reminder) -> {
                        deviceSetting.reminderRelated?.drink_water ?: false
                    }

                    getString(R.string.medication_reminder) -> {
                        deviceSetting.reminderRelated?.reminder_to_take_medicine ?: false
                    }

                    getString(R.string.clock) -> {
                        deviceSetting.reminderRelated?.alarm_clock ?: false
                    }

                    getString(R.string.hand_wash_reminder) -> {
                        deviceSetting.reminderRelated?.hand_washing_reminder ?: false
                    }

                    getString(R.string.the_event_reminder) -> {
                        deviceSetting.reminderRelated?.event_reminder ?: false
                    }

                    else -> {
                        true
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.set_reminder)
    }


    override fun onClick(v: View?) {
        // The connection is checked before routing, so no editor opens while the device is
        // disconnected.
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.disconnected)
            return
        }

        // Tags that match none of these branches do nothing, including rows that isReminderEnabled
        // showed through its else case.
        when (v?.tag) {
            getString(R.string.sedentary_reminder) -> {
                startActivity(
                    Intent(
                        this,
                        ReminderActivity::class.java
                    ).putExtra("type", 9)
                )
            }

            getString(R.string.drink_water_reminder) -> {
                startActivity(
                    Intent(
                        this,
                        ReminderActivity::class.java
                    ).putExtra("type", 10)
                )
            }

            getString(R.string.medication_reminder) -> {
                startActivity(
                    Intent(
                        this,
                        ReminderActivity::class.java
                    ).putExtra("type", 11)
                )
            }

            getString(R.string.hand_wash_reminder) -> {
                startActivity(
                    Intent(
                        this,
                        ReminderActivity::class.java
                    ).putExtra("type", 14)
                )
            }

            // Alarm clock and event reminders (types 12 and 13) go to a different activity than
            // the four reminders above (types 9, 10, 11 and 14).
            getString(R.string.clock) -> {
                startActivity(
                    Intent(
                        this,
                        ClockEventReminderActivity::class.java
                    ).putExtra("type", 12)
                )
            }

            getString(R.string.the_event_reminder) -> {
                startActivity(
                    Intent(
                        this,
                        ClockEventReminderActivity::class.java
                    ).putExtra("type", 13)
                )
            }
        }


    }
}
