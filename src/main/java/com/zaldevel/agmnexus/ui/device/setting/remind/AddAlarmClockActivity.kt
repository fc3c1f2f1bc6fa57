/*
 * Edits one alarm (a name, a time picked on a wheel, and repeat days) and returns it to the caller
 * as the "data" result extra. The screen has two modes switched by isDisplayMode: the main form
 * (sectionOne) and a day picker (buttonRow). The confirm and back controls act differently in each
 * mode. Day choices are staged in the section views' tags while the picker is open.
 * confirmWeekDays copies them into the day fields and packs them into weekDays, which saveAlarm
 * later writes into the ClockInfoBean.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import app.ui.binding.TimeWheelBinding
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.utils.BleUtils
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class AddAlarmClockActivity : Hilt_AddAlarmClockActivity<TimeWheelBinding, DeviceModel>(
    TimeWheelBinding::inflate, DeviceModel::class.java
), View.OnClickListener {
    /**
     * Packed repeat-day value built by confirmWeekDays or read from the bean. The labels treat 0
     * as a one-time alarm and 0x7F as every day.
     */
    private var weekDays = 0
    /**
     * The committed day flags. They are kept apart from the staged view tags so that leaving the
     * picker with back discards its toggles.
     */
    private var mondaySelected = false
    private var tuesdaySelected = false
    private var wednesdaySelected = false
    private var thursdaySelected = false
    private var fridaySelected = false
    private var saturdaySelected = false
    private var sundaySelected = false
    private var isLoaded = false
    /**
     * Null means a new alarm is being added; non-null means an existing alarm is being edited. The
     * title choice depends on this throughout.
     */
    private var clockInfo: ClockInfoBean? = null
    private var minute = 0
    /**
     * True while the main form is shown; false while the day picker is open.
     */
    private var isDisplayMode = true
    /**
     * Always held in 24-hour form. The default of 8:00 matches the wheel default set in initData.
     */
    private var hour = 8


    override fun initView() {
        super.initView()
        // If the caller passes no "data" extra, the screen runs in add mode.
        clockInfo = intent.getSerializableExtra("data") as ClockInfoBean?
        setTitleText(if (clockInfo == null) R.string.add_clock_title else R.string.edit_alarm)
        val editText: EditText = binding.editText
        // The 30-character cap must match the "/30" counter text below.
        editText.filters = InputFilterUtils.getLengthFilters(30)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Live counter; for example, 12 typed characters show "12/30".
                binding.unitText.text = "${s?.length ?: 0}/30"
            }
        })
        // Picks the wheel's time mode from the system 24-hour setting. onTimeSelected reads the
        // same setting to interpret the hours it receives.
        binding.timeWheel.setTimeMode(if (android.text.format.DateFormat.is24HourFormat(BaseApplication.getAppContext())) 0 else 2)
        binding.timeWheel.getMeridiemWheelView().setCyclicEnabled(false)
        // Each wheel change is converted to 24-hour time and stored in hour/minute. Nothing is
        // written to the bean until saveAlarm.
        binding.timeWheel.setOnTimeMeridiemSelectedListener { hour, minute, second, meridiem ->
            onTimeSelected(
                this,
                hour,
                minute,
                second,
                meridiem
            )
        }
        // Every day tag must hold a Boolean before any click, because onClick and
        // updateDayIndicators cast tags with "as Boolean"; a null tag would throw.
        binding.sectionTwo.tag = false
        binding.sectionThree.tag = false
        binding.sectionFour.tag = false
        binding.sectionFive.tag = false
        binding.sectionSix.tag = false
        binding.sectionSeven.tag = false
        binding.sectionEight.tag = false

        setOnClickListeners(
            this,
            getBackView()!!,
            binding.confirmButton,
            binding.sectionNine,
            binding.sectionTwo,
            binding.sectionThree,
            binding.sectionFour,
            binding.sectionFive,
            binding.sectionSix,
            binding.sectionSeven,
            binding.sectionEight,
        )
    }

    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBinding.layoutTitle.id
    }

    override fun onClick(v: View) {
        val id = v.id
        // Back from the picker returns to the form without calling confirmWeekDays, so staged
        // toggles are dropped.
        if (id == getBackView()?.id) {
            if (isDisplayMode) {
                finish()
            } else {
                isDisplayMode = true
                binding.sectionOne.visibility = View.VISIBLE
                binding.buttonRow.visibility = View.GONE
                setTitleText(if (clockInfo == null) R.string.add_clock_title else R.string.edit_alarm)
            }
        } else if (id == binding.sectionNine.id) {
            // Re-seeds the tags from the committed flags, so the picker always opens showing the
            // last confirmed days and not earlier cancelled toggles.
            isDisplayMode = false
            KeyboardUtils.hideSoftInput(binding.editText)
            binding.sectionTwo.tag = mondaySelected
            binding.sectionThree.tag = tuesdaySelected
            binding.sectionFour.tag = wednesdaySelected
            binding.sectionFive.tag = thursdaySelected
            binding.sectionSix.tag = fridaySelected
            binding.sectionSeven.tag = saturdaySelected
            binding.sectionEight.tag = sundaySelected
            updateDayIndicators()
            binding.sectionOne.visibility = View.GONE
            binding.buttonRow.visibility = View.VISIBLE
            setTitleText(R.string.add_loop_text)
        } else if (id == binding.sectionTwo.id
            || id == binding.sectionThree.id
            || id == binding.sectionFour.id
            || id == binding.sectionFive.id
            || id == binding.sectionSix.id
            || id == binding.sectionSeven.id
            || id == binding.sectionEight.id
        ) {
            // Flips only the staged tag; the committed fields change only on confirm.
            val isSelected = v.getTag() as Boolean
            v.setTag(!isSelected)
            updateDayIndicators()
        } else if (id == binding.confirmButton.id) {
            // One button serves both modes: it saves the alarm from the form and commits days from
            // the picker.
            if (isDisplayMode) {
                saveAlarm()
            } else {
                confirmWeekDays()
            }
        }
    }

    /**
     * Stops with a toast if the device is disconnected or the trimmed name is blank. Otherwise it
     * fills the bean and finishes with RESULT_OK.
     */
    private fun saveAlarm() {
        if (!viewModel.isDeviceConnected()) {
            ToastUtils.showShort(R.string.device_no_load)
            return
        }
        if (binding.editText.text.toString().trim().isEmpty()) {
            ToastUtils.showShort(R.string.alarm_name_cannot_be_empty)
            return
        }

        // Only a new alarm gets a fresh bean, enabled by default. An edited alarm keeps its own
        // enable flag.
        if (clockInfo == null) {
            clockInfo = ClockInfoBean()
            clockInfo!!.data = ClockInfoBean.DataBean()
            clockInfo!!.data.isEnable = true
        }

        val data = clockInfo!!
        data.data.clockName = binding.editText.text.toString().trim()
        data.data.time = SettingTimeBean(hour, minute)
        data.data.analysisWeekDays(weekDays)
        LogUtils.i("闹钟 ->" + GsonUtils.toJson(clockInfo))

        // Reuses the launching intent, writing the bean under the same "data" key that initView
        // reads.
        setResult(RESULT_OK, intent.putExtra("data", clockInfo))
        finish()
    }

    /**
     * Commits the staged tags to the day fields, recomputes weekDays, refreshes the repeat label
     * and returns to the form.
     */
    private fun confirmWeekDays() {
        mondaySelected = binding.sectionTwo.tag as Boolean
        tuesdaySelected = binding.sectionThree.tag as Boolean
        wednesdaySelected = binding.sectionFour.tag as Boolean
        thursdaySelected = binding.sectionFive.tag as Boolean
        fridaySelected = binding.sectionSix.tag as Boolean
        saturdaySelected = binding.sectionSeven.tag as Boolean
        sundaySelected = binding.sectionEight.tag as Boolean
        // Arguments run from a leading false through Sunday down to Monday. The 0 and 0x7F checks
        // below rely on the value this produces.
        weekDays = BleUtils.getBinaryValue(
            false,
            sundaySelected,
            saturdaySelected,
            fridaySelected,
            thursdaySelected,
            wednesdaySelected,
            tuesdaySelected,
            mondaySelected
        )

        // Joins the selected day names in Monday-to-Sunday order with "、"; for example, Monday
        // plus Friday gives "Monday、Friday" using the localized strings.
        val sb = StringBuilder()
        if (mondaySelected) sb.append(getString(R.string.clock_monday))
        if (tuesdaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_tuesday))
        }
        if (wednesdaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_wednesday))
        }
        if (thursdaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_thursday))
        }
        if (fridaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_friday))
        }
        if (saturdaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_saturday))
        }
        if (sundaySelected) {
            if (sb.isNotEmpty()) sb.append("、")
            sb.append(getString(R.string.clock_sunday))
        }
        binding.loopText.setText(sb)
        // Special values replace the joined list: no days shows the one-time label, and 0x7F shows
        // the every-day label.
        if (weekDays == 0) {
            binding.loopText.setText(getString(R.string.clock_mode_once))
        } else if (weekDays == 0x7F) {
            binding.loopText.setText(getString(R.string.clock_everyday))
        }
        isDisplayMode = true
        binding.sectionOne.visibility = View.VISIBLE
        binding.buttonRow.visibility = View.GONE
        setTitleText(if (clockInfo == null) R.string.add_clock_title else R.string.edit_alarm)

    }

    /**
     * Check icons follow the staged tags, not the committed fields, so they update as soon as a
     * day is tapped in the picker.
     */
    private fun updateDayIndicators() {
        binding.iconOne.visibility =
            if (binding.sectionTwo.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconTwo.visibility =
            if (binding.sectionThree.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconThree.visibility =
            if (binding.sectionFour.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconFour.visibility =
            if (binding.sectionFive.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconFive.visibility =
            if (binding.sectionSix.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconSix.visibility =
            if (binding.sectionSeven.tag as Boolean) View.VISIBLE else View.GONE
        binding.iconSeven.visibility =
            if (binding.sectionEight.tag as Boolean) View.VISIBLE else View.GONE
    }

    /**
     * Sets the wheel to 8:00 to match the field defaults. In edit mode it then loads the name,
     * time and days from the bean and overrides that default.
     */
    override fun initData() {
        super.initData()

        binding.timeWheel.setDefaultValue(TimeFormatter.create(8, 0, 0))

        val data = clockInfo ?: return

        val clockName: String = data.data.clockName
        binding.editText.setText(clockName)
        binding.editText.setSelection(binding.editText.text.toString().trim().length)
        // Uses the untrimmed name length, matching what the text watcher would count.
        binding.unitText.text = "${clockName.length}/30"
        hour = data.data.time.hour
        minute = data.data.time.minuter
        binding.timeWheel.setDefaultValue(TimeFormatter.create(hour, minute, 0))

        weekDays = data.data.weekDays
        // Same labelling rules as confirmWeekDays, but read from the bean's per-day flags rather
        // than the fields.
        if (weekDays == 0) {
            binding.loopText.setText(getString(R.string.clock_mode_once))
        } else if (weekDays == 0x7F) {
            binding.loopText.setText(getString(R.string.clock_everyday))
        } else {
            val sb = StringBuilder()
            if (data.data.isMonday) sb.append(getString(R.string.clock_monday))
            if (data.data.isTuesday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_tuesday))
            }
            if (data.data.isWednesday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_wednesday))
            }
            if (data.data.isThursday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_thursday))
            }
            if (data.data.isFriday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_friday))
            }
            if (data.data.isSaturday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_saturday))
            }
            if (data.data.isSunday) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(getString(R.string.clock_sunday))
            }
            binding.loopText.setText(sb)
        }
        // Seeds both the committed flags and the staged tags, so the picker opens showing the
        // saved days.
        mondaySelected = data.data.isMonday
        binding.sectionTwo.tag = mondaySelected
        tuesdaySelected = data.data.isTuesday
        binding.sectionThree.tag = tuesdaySelected
        wednesdaySelected = data.data.isWednesday
        binding.sectionFour.tag = wednesdaySelected
        thursdaySelected = data.data.isThursday
        binding.sectionFive.tag = thursdaySelected
        fridaySelected = data.data.isFriday
        binding.sectionSix.tag = fridaySelected
        saturdaySelected = data.data.isSaturday
        binding.sectionSeven.tag = saturdaySelected
        sundaySelected = data.data.isSunday
        binding.sectionEight.tag = sundaySelected

        updateDayIndicators()

        isLoaded = false
    }

    /**
     * The hardware back key mirrors the title back button. It closes the form, or leaves the
     * picker without committing, and skips the superclass handling for this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDisplayMode) {
                finish()
            } else {
                isDisplayMode = true
                binding.sectionOne.visibility = View.VISIBLE
                binding.buttonRow.visibility = View.GONE
                setTitleText(if (clockInfo == null) R.string.add_clock_title else R.string.edit_alarm)
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Gives UnCommitDialogCallback a way to reach the private saveAlarm, including its
         * connection and name checks.
         */
        fun saveFromDialog(activity: AddAlarmClockActivity) {
            activity.saveAlarm()
        }

        /**
         * Converts the wheel's output to 24-hour time. In 12-hour mode, 12 AM becomes 0, 3 PM
         * becomes 15, and 12 PM stays 12; in 24-hour mode the hour is kept as given.
         */
        private fun onTimeSelected(
            activity: AddAlarmClockActivity,
            hour: Int,
            minute: Int,
            second: Int,
            meridiem: String?
        ) {
            LogUtils.i("$hour:$minute, am:$meridiem")

            val is24HourMode =
                android.text.format.DateFormat.is24HourFormat(BaseApplication.getAppContext())
            // Any meridiem other than the string "true", null included, is treated as PM.
            val isAm = meridiem == "true"

            var finalHour = hour
            if (!is24HourMode) {
                if (isAm) {
                    if (finalHour == 12) finalHour = 0 // 凌晨 12:xx 为 00:xx
                } else if (finalHour != 12) {
                    finalHour += 12
                }
            }

            activity.hour = finalHour
            activity.minute = minute
        }
    }
}
