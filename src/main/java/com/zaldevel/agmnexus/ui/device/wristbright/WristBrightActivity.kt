/*
 * Lets the user view and edit a device setting made of a timing mode, a sensitivity mode and a
 * start and end time, and sends it through DeviceModel. initData observes the stored setting and
 * fills the fields and labels, converting the device's 24-hour values for display. The wheel
 * pickers and the time picker write the user's choices back into the same fields, and the save
 * click builds a WristScreenBean from them. Two collected flows drive a shared loading dialog and
 * close the screen when a command result comes back.
 */
package com.zaldevel.agmnexus.ui.device.wristbright

import android.app.Dialog
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.ActivityWristBrightBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.view.wheelview.PickerItem
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter
import java.io.Serializable

@AndroidEntryPoint
class WristBrightActivity :
    Hilt_WristBrightActivity<ActivityWristBrightBinding, DeviceModel>(
        ActivityWristBrightBinding::inflate, DeviceModel::class.java,
    ),
    View.OnClickListener {
    /// 跟随模式
    private var timingMode = 0

    /// 灵敏度模式
    private var sensitivityMode = 0
    /**
     * The start and end hour fields always hold 24-hour values, because they are sent to the
     * device unchanged on save and passed back to the time picker as its default.
     */
    private var startHour = 0
    private var startMinute = 0
    /**
     * True when the stored hour is below 12; it picks the AM or PM suffix only when the system
     * uses the 12-hour clock.
     */
    private var startIsAm = false
    private var endHour = 0
    private var endMinute = 0
    private var endIsAm = false

    /**
     * One dialog shared by both collected flows, so either can show it or schedule its dismissal.
     * It is created in initView before the flows are collected.
     */
    private lateinit var loadDialog: Dialog

    /**
     * The value of each entry is what gets stored and sent; its text is shown in the label and the
     * picker. The observer in initData looks entries up by value, so these lists must be filled
     * before the setting first arrives.
     */
    private val timingModes = arrayListOf<Bean>()

    private val sensitivityModes = arrayListOf<SensitivityModeDataBean>()

    /**
     * Adds entries with values 0, 1 and 2 in the order the picker shows them, so a picker position
     * maps straight to a list index.
     */
    private fun initSensitivityModes() {
        sensitivityModes.add(SensitivityModeDataBean(0, getString(R.string.dial_uploading_notification_vlue_high)))
        sensitivityModes.add(SensitivityModeDataBean(1, getString(R.string.dial_uploading_notification_vlue_middle)))

        sensitivityModes.add(SensitivityModeDataBean(2, getString(R.string.dial_uploading_notification_key_time)))

    }

    /**
     * Adds entries with values 0 to 3; value 1 is the only one that enables the start and end time
     * fields.
     */
    private fun initTimingModes() {
        timingModes.add(Bean(0, getString(R.string.sport_goal_sports_time)))
        timingModes.add(Bean(1, getString(R.string.apply)))

        timingModes.add(Bean(2, getString(R.string.broadcast_month_analyze_x_value_third)))
        timingModes.add(Bean(3, getString(R.string.device_device)))
    }

    /**
     * Wires every tappable view to onClick and fills both option lists before any setting is
     * shown.
     */
    override fun initView() {
        super.initView()
        setTitleText(R.string.wrist_bright_screen_title)
        loadDialog = DialogUtils.createTextDialog(this)
        setOnClickListeners(this, binding.tvTimingMode, binding.tvStartTime, binding.tvEndTime, binding.tvSensitivityMode, binding.tvSave)
        initTimingModes()
        initSensitivityModes()
    }

    /**
     * Serializable picker entry pairing a stored mode value with its label.
     */
    class Bean(
        /// 值
        val value: Int,
        /// 文本
        val text: String,
    ) :
        Serializable,
        PickerItem {
        /**
         * Supplies the text the wheel picker draws for this entry.
         */
        override fun provideText(): String = text
    }


    class SensitivityModeDataBean(
        /// 值
        val value: Int,
        /// 文本
        val text: String,
    ) :
        Serializable,
        PickerItem {
        override fun provideText(): String = text
    }

    /**
     * Each collector is tied to the started lifecycle, so it stops while the screen is stopped and
     * resumes when it starts again.
     */
    private fun observeFlows() {
        launchRepeatOnStarted {
            viewModel.wristScreenHandler.collect { state ->
                when (state) {
                    is UiStateResult.Success<*> -> {
                        // Both the result toast and the screen closing are left to the toast
                        // helper, which receives finish as a callback.
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?) {
                            finish()
                        }
                    }

                    is UiStateResult.Loading -> {
                        // The isShowing check keeps a second loading emission from calling show on
                        // a dialog that is already open.
                        if (state.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            // Hiding is scheduled rather than done at once, so a dialog closed by
                            // either flow goes through the same helper.
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        // Unlike the first flow, this one closes the screen itself, and only when the result
        // equals SendCmdState.SUCCEED; other results just show their toast.
        launchRepeatOnStarted {
            viewModel.wristScreenFlow.collect { state ->
                when (state) {
                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                        // After a success toast the screen closes and a function status report is
                        // sent with fixed arguments.
                        if (state.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.setting_success)
                            finish()
                            // 埋点
                            AppTrackingManager.reportFunctionStatus("7", "13")
                        }
                    }

                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // Null settings are ignored. Otherwise each value is copied into the fields so a later
        // save resends whatever the user has not changed.
        viewModel.deviceSetting.wristScreen.observe(this) { setting: WristScreenBean? ->
            if (setting == null) {
                return@observe
            }
            LogUtils.i("抬腕亮屏 ->" + GsonUtils.toJson(setting))
            timingMode = setting.timingMode
            sensitivityMode = setting.sensitivityMode

            // indexOfFirst returns -1 when nothing matches, so the device's timing and sensitivity
            // values must be among the listed values.
            binding.tvTimingMode.text = timingModes[timingModes.indexOfFirst { it.value == timingMode }].text
            binding.tvSensitivityMode.text =
                sensitivityModes[sensitivityModes.indexOfFirst { it.value == sensitivityMode }].text

            // Read from the system setting each time the setting arrives, so the display follows
            // the current clock preference.
            val is12Hour: Boolean =
                !DateFormat.is24HourFormat(
                    BaseApplication.getAppContext(),
                )
            // 开始时间
            var startHour = setting.startTime.hour
            // The local copy is reduced for display, while the field keeps the 24-hour hour for
            // saving.
            this.startHour = startHour
            startMinute = setting.startTime.minuter
            // AM is judged from the 24-hour hour before any reduction: 11 gives AM and 12 gives
            // PM.
            startIsAm = startHour < 12

            // 数据是24小时制，12小时制需要处理
            if (is12Hour && startHour > 12) startHour -= 12
            // Example in 12-hour mode: 15:05 becomes 3, then "03", and with startIsAm false the
            // label reads "03:05 PM". Hour 0 reads "12:00 AM"; in 24-hour mode hour 0 reads "0"
            // with no leading zero.
            var startHours = ""
            if (startHour < 10) {
                startHours =
                    if (startHour == 0) {
                        if (is12Hour) "12" else "0"
                    } else {
                        "0$startHour"
                    }
            } else {
                startHours = startHour.toString()
            }
            var startMinutes = ""
            if (startMinute < 10) {
                startMinutes = "0$startMinute"
            } else {
                startMinutes = startMinute.toString()
            }
            // The AM or PM suffix is appended only in 12-hour mode, and the result goes through
            // formatDisplayText before it reaches the label.
            var startTimes =
                "$startHours:$startMinutes${
                    if (!is12Hour) {
                        ""
                    } else {
                        if (startIsAm) {
                            " AM"
                        } else {
                            " PM"
                        }
                    }
                }"
            startTimes = AppUtils.formatDisplayText(startTimes)

            binding.tvStartTime.text = (startTimes)

            // 结束时间
            var endHour = setting.endTime.hour
            // The end time follows the same steps as the start time: the field keeps the 24-hour
            // value and a local copy is formatted.
            this.endHour = endHour
            endMinute = setting.endTime.minuter
            // For example, 23:30 gives endIsAm false and, in 12-hour mode, the label "11:30 PM".
            endIsAm = endHour < 12

            // 数据是24小时制，12小时制需要处理
            if (is12Hour && endHour > 12) endHour -= 12
            var endHours = ""
            if (endHour < 10) {
                endHours =
                    if (endHour == 0) {
                        if (is12Hour) "12" else "0"
                    } else {
                        "0$endHour"
                    }
            } else {
                endHours = endHour.toString()
            }
            var endMinutes = ""
            if (endMinute < 10) {
                endMinutes = "0$endMinute"
            } else {
                endMinutes = endMinute.toString()
            }
            var endTimes =
                "$endHours:$endMinutes${
                    if (!is12Hour) {
                        ""
                    } else {
                        if (endIsAm) {
                            " AM"
                        } else {
                            " PM"
                        }
                    }
                }"
            endTimes = AppUtils.formatDisplayText(endTimes)

            binding.tvEndTime.text = (endTimes)

            // The time rows and their labels are enabled only while the timing mode is 1;
            // onTimingModePicked applies the same rule when the user picks a mode.
            binding.tvStartTime.isEnabled = setting.timingMode == 1
            binding.tvEndTime.isEnabled = setting.timingMode == 1
            binding.labelStartTime.isEnabled = setting.timingMode == 1
            binding.labelEndTime.isEnabled = setting.timingMode == 1
            setSaveEnabled(setting.timingMode == 1)
        }
        // Collection starts only after the observer is registered, and the load request comes
        // last, so both are ready for its results.
        observeFlows()

        viewModel.loadWristScreen()
    }

    // 设置按钮可用
    private fun setSaveEnabled(isNeedChecked: Boolean) {
        binding.tvSave.setEnabled(true)
    }

    /**
     * 展示设置-跟随模式选项栏
     */
    private fun showTimingModePicker(defaultValue: String) {
        // The entry is found by its shown label. If the label matches no entry the index is -1 and
        // that value goes to setDefaultIndex.
        var index = timingModes.indexOfFirst { it.text == defaultValue }
        val pickerDialog = WheelPickerDialog(this)
        // The picked position indexes timingModes directly, because setItems receives the same
        // list.
        pickerDialog.setOnPickedListener { position, _ ->
            onTimingModePicked(position)
        }
        pickerDialog.setTitleColor(ContextCompat.getDrawable(this, R.drawable.bg_wheel_picker))
        pickerDialog.setItems(timingModes)
        pickerDialog.setDefaultIndex(index)
        pickerDialog.show()
    }

    /**
     * Stores the value, not the position, so the saved timing mode matches the value the device
     * reported.
     */
    private fun onTimingModePicked(position: Int) {
        binding.tvTimingMode.text = timingModes[position].text
        timingMode = timingModes[position].value

        // Re-applies the rule from initData so the time fields unlock as soon as mode 1 is chosen.
        binding.tvStartTime.isEnabled = timingMode == 1
        binding.tvEndTime.isEnabled = timingMode == 1
        binding.labelStartTime.isEnabled = timingMode == 1
        binding.labelEndTime.isEnabled = timingMode == 1
        setSaveEnabled(timingMode == 1)
    }

    /**
     * 展示设置-灵敏度选项栏
     */
    private fun showSensitivityPicker(defaultValue: String) {
        // As with the timing picker, the default entry is found by matching the label's trimmed
        // text.
        var index = sensitivityModes.indexOfFirst { it.text == defaultValue }
        val pickerDialog = WheelPickerDialog(this)
        // Position maps directly onto sensitivityModes, and only the value is kept for saving.
        pickerDialog.setOnPickedListener { position, _ ->
            binding.tvSensitivityMode.text = sensitivityModes[position].text
            sensitivityMode = sensitivityModes[position].value
        }
        pickerDialog.setTitleColor(ContextCompat.getDrawable(this, R.drawable.bg_wheel_picker))
        pickerDialog.setItems(sensitivityModes)
        pickerDialog.setDefaultIndex(index)
        pickerDialog.show()
    }

    private fun showTimePicker(
        hour: Int,
        minute: Int,
        isStartTime: Boolean,
    ) {
        // Opened with the stored 24-hour hour and minute as the default, with seconds fixed at 0.
        val pickerDialog = TimePickerDialog(this)
        pickerDialog.setTitleColor(ContextCompat.getDrawable(this, R.drawable.bg_wheel_picker))
        // The picker follows the same system clock setting that the labels use.
        pickerDialog.setIs24Hour(DateFormat.is24HourFormat(BaseApplication.getAppContext()))
        // Seconds from the picker are ignored. The AM flag arrives as a string and is passed on
        // for onTimePicked to compare.
        pickerDialog.setOnTimePickedListener { hour: Int, minute: Int, second: Int, isAnteMeridiem: String ->
            onTimePicked(isStartTime, hour, minute, isAnteMeridiem)
        }
        pickerDialog.getWheelLayout().setLabels(":", " ", "")
        pickerDialog.getWheelLayout().setDefaultValue(
            TimeFormatter.of(
                hour,
                minute,
                0,
            ),
        )
        pickerDialog.getWheelLayout().setAnimated(true, true)
        pickerDialog.show()
    }

    /**
     * Converts a picked time to 24-hour form for saving and writes the label from the picked
     * values.
     */
    private fun onTimePicked(
        isStartTime: Boolean,
        hour: Int,
        minute: Int,
        isAnteMeridiem: String,
    ) {
        LogUtils.i("isAnteMeridiem:$isAnteMeridiem")
        val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
        // Only the exact string "true" counts as AM; any other value is treated as PM.
        val isAm = isAnteMeridiem == "true"

        if (is12Hour) {
            // 数据是24小时制: 12 AM 为 0 点, 12 PM 为 12 点
            val hourOfDay =
                if (isAm) {
                    // In 12-hour mode, 12 AM becomes 0, 7 AM stays 7, 7 PM becomes 19 and 12 PM
                    // stays 12.
                    if (hour != 12) hour else 0
                } else {
                    if (hour != 12) hour + 12 else 12
                }
            if (isStartTime) {
                this.startHour = hourOfDay
                this.startMinute = minute
            } else {
                this.endHour = hourOfDay
                this.endMinute = minute
            }
        } else if (isStartTime) {
            this.startHour = hour
            this.startMinute = minute
        } else {
            this.endHour = hour
            this.endMinute = minute
        }

        // 显示的时间格式处理
        var hours = ""
        // The label uses the hour as picked, not the converted one: 7 PM shows "07:xx PM" while 19
        // is stored.
        if (hour < 10) {
            hours = "0$hour"
        } else {
            hours = hour.toString()
        }

        var minutes = ""
        if (minute < 10) {
            minutes = "0$minute"
        } else {
            minutes = minute.toString()
        }

        // Only the side that was edited gets its AM flag and label updated; the other time keeps
        // its values.
        if (isStartTime) {
            this.startIsAm = isAm
            binding.tvStartTime.text =
                AppUtils.formatDisplayText("$hours:$minutes${if (!is12Hour) "" else if (isAm) " AM" else " PM"}")
        } else {
            this.endIsAm = isAm
            binding.tvEndTime.text =
                AppUtils.formatDisplayText("$hours:$minutes${if (!is12Hour) "" else if (isAm) " AM" else " PM"}")
        }
        // Called after every pick, so the save button state is refreshed after a time change.
        setSaveEnabled(true)
    }

    /**
     * Hides the inherited back view and gives the header's cancel view as the title bar view.
     */
    override fun getTitleBarViewId(): Int {
        getBackView()?.visibility = View.GONE
        return binding.header.llCancel.id
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvTimingMode.id -> {
                // The current label is trimmed and passed in so the picker can open on the entry
                // now shown.
                showTimingModePicker(binding.tvTimingMode.text.toString().trim())
            }

            binding.tvStartTime.id -> {
                // Passes the stored 24-hour start values, so the picker opens on the time that
                // would be saved.
                showTimePicker(startHour, startMinute, true)
            }

            binding.tvEndTime.id -> {
                showTimePicker(endHour, endMinute, false)
            }

            binding.tvSensitivityMode.id -> {
                showSensitivityPicker(binding.tvSensitivityMode.text.toString().trim())
            }

            binding.tvSave.id -> {
                // When the device is not connected the save stops here with a toast and nothing is
                // sent.
                if (!viewModel.isDeviceConnected()) {
                    ToastHelper.showResToast(R.string.device_not_connect)
                    return
                }
                // 设置
                val setting = WristScreenBean()
                // Every field is copied as it stands, including start and end times that were
                // never edited.
                setting.timingMode = this.timingMode
                setting.sensitivityMode = this.sensitivityMode
                // Times are sent in 24-hour form, because both the observer and onTimePicked store
                // hours that way.
                setting.startTime = SettingTimeBean(this.startHour, this.startMinute)
                setting.endTime = SettingTimeBean(this.endHour, this.endMinute)
                LogUtils.i("抬腕亮屏设置 ->" + GsonUtils.toJson(setting))
                // Results and loading states for this request come back through the flows
                // collected in observeFlows.
                viewModel.setWristScreen(setting)
            }
        }
    }
}
