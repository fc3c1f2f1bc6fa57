/*
 * Edits one of four periodic device reminders and sends the result to the connected device through
 * DeviceModel; the reminder is chosen by an integer type from the launching intent. initView reads
 * the type and labels the screen. initData observes the stored reminder for that type, asks the
 * device to read it, and collects the read and write result flows, whose Loading states drive one
 * shared loading dialog. The pickers and showReminder both write the start time, end time and
 * frequency fields, and saveReminder packs those fields into a CommonReminderBean. A successful
 * write shows a toast and closes the screen.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Dialog
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityRemindBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.NumberPickerDialog
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.flow.FlowCollector
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter
import kotlin.math.abs

class ReminderActivity :
    Hilt_ReminderActivity<ActivityRemindBinding, DeviceModel>(
        ActivityRemindBinding::inflate, DeviceModel::class.java
    ), View.OnClickListener {

    /**
     * Start of the active window in 24-hour form (0–23), written by onTimePicked and showReminder
     * and sent as a SettingTimeBean.
     */
    private var startHour = 0
    private var startMinute = 0
    /**
     * True for a morning start: showReminder sets it from hour < 12, and onTimePicked sets it from
     * the picker's AM/PM value.
     */
    private var startIsAm: Boolean = false

    /**
     * End of the window, kept the same way as the start fields.
     */
    private var endHour = 0
    private var endMinute = 0
    private var endIsAm: Boolean = false

    /**
     * Reminder interval in minutes. The picker stores whole hours times 60, and saveReminder
     * refuses to send when this is 0.
     */
    private var frequency = 60

    /**
     * Set from the intent in initView. Values 9, 10, 11 and 14 select the sedentary, drink-water,
     * medication and wash-hand calls; any other value matches no branch in saveReminder or
     * initData.
     */
    private var type = 0
    /**
     * Created in initView and shared by both flow collectors, which show it on Loading(true) and
     * schedule its dismissal on Loading(false). It must therefore exist before any flow emits.
     */
    private lateinit var loadDialog: Dialog
    private var changed = false

    /** 频率选择（按小时选择，保存为分钟） **/
    private fun showFrequencyPicker() {
        // Picking 3 stores frequency 180, shows 3 followed by the hour label, and enables Save.
        val picker = NumberPickerDialog(this).apply {
            setListener { _, number ->
                // UI 以「小时」为单位展示，保存时转分钟
                frequency = number.toInt() * 60
                binding.tvFrequency
                    .text = AppUtils.formatDisplayText("$number${getString(R.string.hour)}")
                changed = true
                binding.btnSave.isEnabled = true
            }
            // Type 11 allows 1 to 12 hours and every other type 1 to 6, in steps of 1 on a cyclic
            // wheel that starts at 1.
            setRange(1, if (type == 11) 12 else 6, 1)
            setDefaultValue(1)
            /*设置背景*/
            setLineColor(ContextCompat.getDrawable(this@ReminderActivity, 2131230954))
            wheelLayout.setCyclicEnabled(true)
        }
        picker.show()
    }

    /** 时间选择 **/
    private fun showTimePicker(inHour: Int, inMinute: Int, isStart: Boolean) {
        // The wheel follows the system 24-hour setting and opens at the given hour and minute with
        // seconds at 0. It hands the picked values to onTimePicked together with the start or end
        // flag it was opened for.
        val picker = TimePickerDialog(this).apply {
            setUse24Hour(DateFormat.is24HourFormat(BaseApplication.getAppContext()))
            /*设置背景*/
            setLineColor(ContextCompat.getDrawable(this@ReminderActivity, 2131230954))

            setOnTimeSelectedListener { hourStr, minStr, secondStr, amPm ->
                onTimePicked(isStart, hourStr, minStr, secondStr, amPm)
            }
            val middle = wheelLayout
            middle.setTimeLabel(":", " ", "")
            middle.setDefaultValue(
                TimeFormatter.create(
                    inHour,
                    inMinute,
                    0
                )
            )
            middle.setLinkageReset(true, true)
        }
        picker.show()
    }

    /**
     * Converts a picked time into the 24-hour start or end fields and writes the label. The amPm
     * string counts as AM only when it equals "true".
     */
    private fun onTimePicked(
        isStart: Boolean,
        hour1: Int,
        minuter: Int,
        second: Int,
        value: String
    ) {
        val time24 = value == "true"

        // is24 is true when the system is not in 24-hour format, which means the picked hour is on
        // a 12-hour clock and must be converted.
        val is24 = !DateFormat.is24HourFormat(BaseApplication.getAppContext())

        // In 12-hour mode, 12 AM becomes 0, 3 AM stays 3, 3 PM becomes 15 and 12 PM stays 12. In
        // 24-hour mode hour1 is kept unchanged.
        var hour = if (is24) {
            if (time24) {
                if (hour1 != 12) hour1 else 0
            } else {
                if (hour1 != 12) hour1 + 12 else 12
            }
        } else hour1

        if (isStart) {
            startHour = hour
            startMinute = minuter
        } else {
            endHour = hour
            endMinute = minuter
        }

        // The label uses the hour as picked, not the converted one, padded to two digits. So 3 PM
        // displays as 03 PM while startHour holds 15.
        var textHour = when {
            hour1 >= 10 -> {
                "${hour1}"
            }

            else -> "0$hour1"
        }

        val textMinute = when {
            minuter >= 10 -> {
                "${minuter}"
            }

            else -> "0$minuter"
        }

        // In 12-hour mode an AM or PM suffix follows from time24; in 24-hour mode no suffix is
        // added.
        if (isStart) {
            startIsAm = time24
            binding.tvStartTime.text = AppUtils.formatDisplayText(
                "$textHour:$textMinute${
                    if (!is24) ""
                    else {
                        if (time24) {
                            " AM"
                        } else {
                            " PM"
                        }
                    }
                }"
            )
        } else {
            endIsAm = time24

            binding.tvEndTime.text = AppUtils.formatDisplayText(
                "$textHour:$textMinute${
                    if (!is24) ""
                    else {
                        if (time24) {
                            " AM"
                        } else {
                            " PM"
                        }
                    }
                }"
            )
        }
        // Any pick marks the form changed and enables Save; the window is only validated in
        // saveReminder.
        changed = true
        binding.btnSave.isEnabled = true
    }

    /**
     * Checks that the window is at least one frequency long by parsing both ends as dates and
     * measuring the gap in minutes.
     */
    private fun isTimeRangeValid(): Boolean {
        try {
            // Equal start and end pass at once, with no comparison against frequency.
            if (startHour == endHour && startMinute == endMinute) {
                return true
            }

            // A start later than the end means the window crosses midnight, so the end is dated
            // one day after the start. For example, 22:00 to 06:00 gives 480 minutes, which passes
            // with frequency 60.
            val duration = if (startHour > endHour || (startHour == endHour && startMinute > endMinute)) {
                abs(
                    TimeUtils.getTimeSpan(
                        TimeUtils.string2Date(
                            "2000-01-02 $endHour:$endMinute",
                            DateTimeUtils.createFormat("yyyy-MM-dd HH:mm")
                        ),
                        TimeUtils.string2Date(
                            "2000-01-01 $startHour:$startMinute",
                            DateTimeUtils.createFormat("yyyy-MM-dd HH:mm")
                        ),
                        TimeConstants.MIN
                    )
                )
            } else {
                // Same-day window: 08:00 to 09:30 gives 90 minutes, which fails when frequency is
                // 120.
                TimeUtils.getTimeSpan(
                    TimeUtils.string2Date(
                        "2000-01-01 $endHour:$endMinute",
                        DateTimeUtils.createFormat("yyyy-MM-dd HH:mm")
                    ),
                    TimeUtils.string2Date(
                        "2000-01-01 $startHour:$startMinute",
                        DateTimeUtils.createFormat("yyyy-MM-dd HH:mm")
                    ),
                    TimeConstants.MIN
                )
            }

            LogUtils.i("时间区间--->$duration")

            return duration >= frequency
        } catch (e: Exception) {
            // An exception counts as an invalid range, which sends saveReminder to the
            // confirmation dialog.
            e.printStackTrace()
            return false
        }

    }

    /**
     * Collects all four write-result flows whatever the type, each inside launchRepeatOnStarted
     * with its own SetReminderFlowCollector.
     */
    private fun initSetReminderCollectors() {
        launchRepeatOnStarted {
            viewModel.getSedentaryUpdateFlow()
                .collect(SetReminderFlowCollector())
        }
        launchRepeatOnStarted {
            viewModel.getMedicationUpdateFlow().collect(SetReminderFlowCollector())
        }

        launchRepeatOnStarted {
            viewModel.getDrinkWaterUpdateFlow()
                .collect(SetReminderFlowCollector())
        }

        launchRepeatOnStarted {
            viewModel.getWashHandUpdateFlow()
                .collect(SetReminderFlowCollector())
        }
    }

    /**
     * The settings block is shown, and the time and frequency rows enabled, only while the
     * reminder switch is on. Save is enabled either way, so switching a reminder off can still be
     * sent.
     */
    private fun onSwitchToggled(view: View) {
        changed = true
        binding.layoutReminderSettings.isVisible = binding.switchReminder.isChecked
        binding.layoutStartTime.isEnabled = binding.switchReminder.isChecked
        binding.tvStartTime.isEnabled = binding.switchReminder.isChecked
        binding.layoutEndTime.isEnabled = binding.switchReminder.isChecked
        binding.tvEndTime.isEnabled = binding.switchReminder.isChecked
        binding.layoutFrequency.isEnabled = binding.switchReminder.isChecked
        binding.tvFrequency.isEnabled = binding.switchReminder.isChecked
        binding.btnSave.isEnabled = true
    }

    private fun onNoDisturbToggled(view: View) {
        changed = true
        binding.btnSave.isEnabled = true
    }

    /**
     * Sends the form only after three checks: the device is connected, frequency is non-zero, and
     * (unless ischeckTime is false) the window is at least one frequency long. A failed range
     * check opens showUnCommitDialog instead of sending.
     */
    private fun saveReminder(ischeckTime: Boolean = true) {
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.tip_device_disconnected)
            return
        }

        if (frequency == 0) {
            ToastHelper.showToast("${getString(R.string.frequency)}${getString(R.string.tip_setup_failure)}")
            return
        }

        if (ischeckTime && !isTimeRangeValid()) {
            showUnCommitDialog()
            return
        }

        // 绑定到 Bean
        val bean = CommonReminderBean()
        // The bean carries the 24-hour fields; the AM flags are not part of it.
        bean.isOn = binding.switchReminder.isChecked
        bean.startTime = SettingTimeBean(startHour, startMinute)
        bean.endTime = SettingTimeBean(endHour, endMinute)
        bean.frequency = frequency
        bean.noDisturbInLaunch = binding.switchNoDisturb.isChecked
        LogUtils.i("提醒设置 ->" + GsonUtils.toJson(bean))

        // Each type calls its own DeviceModel setter, and an unlisted type sends nothing. Results
        // come back through the flows collected in initSetReminderCollectors.
        when (type) {
            9 -> viewModel.setSedentaryReminder(bean)
            10 -> viewModel.setDrinkWaterReminder(bean)
            11 -> viewModel.setMedicationReminder(bean)
            14 -> viewModel.setWashHandReminder(bean)
        }
    }

    /**
     * All four per-type handlers pass the reminder straight to showReminder.
     */
    private fun applyReminderType9(reminderBean: CommonReminderBean?) {
        showReminder(reminderBean)
    }

    private fun applyReminderType10(reminderBean: CommonReminderBean?) {
        showReminder(reminderBean)
    }

    private fun applyReminderType11(reminderBean: CommonReminderBean?) {
        showReminder(reminderBean)
    }

    private fun applyReminderType14(reminderBean: CommonReminderBean?) {
        showReminder(reminderBean)
    }

    /**
     * Fills the form from a stored reminder each time the observed LiveData emits, overwriting the
     * time and frequency fields. A null reminder leaves the form untouched.
     */
    private fun showReminder(reminderBean: CommonReminderBean?) {
        LogUtils.i("提醒 ->" + GsonUtils.toJson(reminderBean))
        if (reminderBean == null) return
        binding.switchReminder.isChecked = reminderBean.isOn
        binding.layoutReminderSettings.isVisible = reminderBean.isOn

        binding.layoutStartTime.isEnabled = reminderBean.isOn
        binding.tvStartTime.isEnabled = reminderBean.isOn
        binding.layoutEndTime.isEnabled = reminderBean.isOn
        binding.tvEndTime.isEnabled = reminderBean.isOn
        binding.layoutFrequency.isEnabled = reminderBean.isOn
        binding.tvFrequency.isEnabled = reminderBean.isOn

        binding.switchNoDisturb.isChecked = reminderBean.noDisturbInLaunch

        // 频率
        frequency = reminderBean.frequency
        // Frequency is shown in whole hours by integer division, so 90 minutes displays as 1.
        binding.tvFrequency
            .text = AppUtils.formatDisplayText("${frequency / 60}${getString(R.string.hour)}")

        // As in onTimePicked, is24Hour is true when the system uses a 12-hour clock.
        val is24Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())

        // 开始时间 -> 控件
        val st = reminderBean.startTime
        startHour = st.hour
        startMinute = st.minuter
        startIsAm = st.hour < 12
        // In 12-hour mode, hours 13–23 drop by 12 and hour 0 shows as 12. So 00:30 shows as 12:30
        // AM and 15:05 as 03:05 PM, while hour 12 stays 12 and, being not below 12, is PM.
        val startDisplayHour = if (is24Hour && startHour > 12) startHour - 12 else startHour
        val textHour = when {
            startDisplayHour >= 10 -> {
                "$startDisplayHour"
            }

            else -> if (startDisplayHour == 0) {
                if (is24Hour) "12" else "00"
            } else "0$startDisplayHour"
        }

        val textMinute = when {
            startMinute >= 10 -> {
                "$startMinute"
            }

            else -> "0$startMinute"
        }

        binding.tvStartTime.text = AppUtils.formatDisplayText(
            "$textHour:$textMinute${
                if (!is24Hour) ""
                else {
                    if (startIsAm) {
                        " AM"
                    } else {
                        " PM"
                    }
                }
            }"
        )

        // 结束时间 -> 控件
        val et = reminderBean.endTime
        // The end time is stored and formatted by the same rules as the start time.
        endHour = et.hour
        endMinute = et.minuter
        endIsAm = et.hour < 12
        val endDisplayHour = if (is24Hour && endHour > 12) endHour - 12 else endHour

        val textEndHour = when {
            endDisplayHour >= 10 -> {
                "$endDisplayHour"
            }

            else -> {
                if (endDisplayHour == 0) {
                    if (is24Hour) "12" else "00"
                } else "0$endDisplayHour"
            }
        }

        val textEndMinute = when {
            endMinute >= 10 -> {
                "$endMinute"
            }

            else -> "0$endMinute"
        }

        binding.tvEndTime.text = AppUtils.formatDisplayText(
            "$textEndHour:$textEndMinute${
                if (!is24Hour) ""
                else {
                    if (endIsAm) {
                        " AM"
                    } else {
                        " PM"
                    }
                }
            }"
        )
    }

    /**
     * Warns that the time period is wrong. The first button only closes the dialog, while the
     * second calls saveReminder(false), which sends the current window without the range check.
     */
    private fun showUnCommitDialog() {
        // The dialog is built on whatever activity is on top, and it is shown only if DialogUtils
        // returns one.
        val activity = ActivityUtils.getTopActivity()
        val dialog = DialogUtils.createConfirmDialog(
            activity,
            null,
            getString(R.string.please_set_correct_time_period),
            BaseApplication.getAppContext()
                .getString(R.string.ok), BaseApplication.getAppContext()
                .getString(R.string.reset),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    saveReminder(false)
                }
            })
        dialog?.show()
    }

    /**
     * Depends on type, which initView sets. Observes the stored reminder for this type, collects
     * all four read-result flows, asks the device for this type's current setting, and then starts
     * the write-result collectors.
     */
    override fun initData() {
        super.initData()
        when (type) {
            9 -> viewModel.deviceSetting.getSedentaryLiveData()
                .observe(this) { applyReminderType9(it) }

            10 -> viewModel.deviceSetting.getDrinkWaterLiveData()
                .observe(this) { applyReminderType10(it) }

            11 -> viewModel.deviceSetting.getMedicationLiveData()
                .observe(this) { applyReminderType11(it) }

            14 -> viewModel.deviceSetting.getWashHandLiveData()
                .observe(this) { applyReminderType14(it) }
        }
        // The read flows are collected whatever the type, each feeding its own
        // GetReminderFlowCollector.
        launchRepeatOnStarted {
            viewModel.getDrinkWaterReadFlow()
                .collect(GetReminderFlowCollector())
        }
        launchRepeatOnStarted {
            viewModel.getMedicationReadFlow()
                .collect(GetReminderFlowCollector())
        }
        launchRepeatOnStarted {
            viewModel.getSedentaryReadFlow()
                .collect(GetReminderFlowCollector())
        }
        launchRepeatOnStarted {
            viewModel.getWashHandReadFlow()
                .collect(GetReminderFlowCollector())
        }
        // 读取设备当前的提醒设置
        when (type) {
            9 -> viewModel.getSedentaryReminder()
            10 -> viewModel.loadDrinkWaterReminder()
            11 -> viewModel.loadMedicationReminder()
            14 -> viewModel.loadWashHandReminder()
        }
        initSetReminderCollectors()
    }

    /**
     * Sets the status bar out of light mode as a side effect, then returns the id of the title
     * bar's status-bar view.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.includeTitle.viewStatusBar.id
    }

    override fun initView() {
        super.initView()
        // Falls back to 9 when the intent has no type extra. initData, saveReminder and both
        // pickers branch on this value.
        type = intent.getIntExtra("type", 9)
        loadDialog = com.zaldevel.agmnexus.ui.dialog.DialogUtils.createTextDialog(this)

        val titleId = when (type) {
            14 -> R.string.wash_notification
            10 -> R.string.drink_water_set
            11 -> R.string.medicine_remind
            else -> R.string.sedentary_reminder
        }
        binding.tvReminderTitle.text = getString(R.string.money_symbol) + getString(
            titleId
        )
        setTitleText(titleId)
        // The no-disturb row is hidden only for type 11, yet its switch value is still sent in
        // every bean.
        binding.layoutNoDisturb.isVisible = type != 11
        binding.tvReminderName.text = when (type) {
            14 /* WASH_HAND */ -> getString(R.string.wash_notification)
            9 /* SEDENTARINESS */ -> getString(R.string.sedentary_reminder)
            10 /* DRINK_WATER */ -> getString(R.string.drink_water_set)
            11 /* MEDICINE */ -> getString(R.string.medicine_remind)
            else ->getString(R.string.sedentary_reminder)
        }

        binding.tvReminderHint.text = when (type) {
            14 /* WASH_HAND */ -> getString(R.string.wash_prompt)
            9 /* SEDENTARINESS */ -> getString(R.string.sitting_prompt)
            10 /* DRINK_WATER */ -> getString(R.string.drink_hint)
            11 /* MEDICINE */ -> getString(R.string.medicine_hint)
            else -> getString(R.string.sitting_prompt)
        }
        // Back, start time, end time, frequency and Save all go to onClick, while the two switches
        // get their own listeners below.
        setOnClickListeners(
            this,
            getBackView()!!,
            binding.layoutStartTime,
            binding.layoutEndTime,
            binding.layoutFrequency,
            binding.btnSave
        )
        // 监听
        binding.switchReminder.setOnClickListener { onSwitchToggled(it) }
        binding.switchNoDisturb.setOnClickListener { onNoDisturbToggled(it) }
    }

    /**
     * The time rows open the picker at the start or end time currently held in the fields.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            getBackView()?.id -> {
                finish()
            }

            binding.layoutStartTime.id -> showTimePicker(startHour, startMinute, true)
            binding.layoutEndTime.id -> showTimePicker(endHour, endMinute, false)
            binding.layoutFrequency.id -> showFrequencyPicker()
            binding.btnSave.id -> saveReminder()
        }
    }

    /**
     * Key events pass straight to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    // 下发回调：成功后提示并关闭 + 追踪
    inner class SetReminderFlowCollector : FlowCollector<UiStateResult> {
        /**
         * A Loading value shows or schedules dismissal of the shared dialog. For a Success, only
         * SUCCEED reports tracking (types 9, 10 and 11, not 14), shows the success toast and
         * finishes. showCmdStateToast then runs for every Success state, SUCCEED included. Other
         * results are ignored.
         */
        override suspend fun emit(value: UiStateResult) {
            when (value) {
                is UiStateResult.Loading -> {
                    if (value.loading) {
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    } else {
                        com.zaldevel.agmnexus.ui.dialog.DialogUtils.scheduleDismiss(loadDialog)
                    }
                }

                is UiStateResult.Success<*> -> {
                    // A Success whose result is not a SendCmdState throws ClassCastException here.
                    val state = value.result as SendCmdState
                    if (state == SendCmdState.SUCCEED) {
                        when (type) {
                            9 -> AppTrackingManager.reportFunctionStatus("6", "3")

                            10 -> AppTrackingManager.reportFunctionStatus("6", "5")

                            11 -> AppTrackingManager.reportFunctionStatus("6", "4")
                        }

                        ToastHelper.showResToast(R.string.setting_success)
                        finish()
                    }
                    ToastHelper.showCmdStateToast(state)
                }

                else -> {}
            }
        }
    }

    // 读取回调：
    inner class GetReminderFlowCollector : FlowCollector<UiStateResult> {
        /**
         * Read results drive the same loading dialog. Each Success state goes to showCmdStateToast
         * along with a callback that finishes the activity.
         */
        override suspend fun emit(value: UiStateResult) {
            when (value) {
                is UiStateResult.Loading -> {
                    if (value.loading) {
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    } else {
                        com.zaldevel.agmnexus.ui.dialog.DialogUtils.scheduleDismiss(loadDialog)
                    }
                }

                is UiStateResult.Success<*> -> {
                    val state = value.result as SendCmdState
                    ToastHelper.showCmdStateToast(state) {
                        finish()
                    }
                }

                else -> {}
            }
        }
    }
}
