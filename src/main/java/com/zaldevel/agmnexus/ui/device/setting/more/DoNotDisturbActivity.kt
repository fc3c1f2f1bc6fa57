/*
 * Edits the device's do-not-disturb setting: a main switch, a smart switch, and a start and an end
 * time. initData observes the view model's setting LiveData and asks it to load, and
 * onModeBeanReceived copies the received bean into the switches, the stored hour and minute fields
 * and the two time labels. The time pickers overwrite those same fields in 24-hour form. The save
 * button builds a new bean from the switches and fields and hands it to setDoNotDisturbMode. Two
 * view-model flows share one loading dialog and report results with toasts, and a successful
 * commit closes the screen.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityDonotdisturbBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.parsing.SendCmdState

import dagger.hilt.android.AndroidEntryPoint

import com.zaldevel.agmnexus.view.wheelview.TimeFormatter

/**
 * The base class receives the binding inflater and the view model class. The activity is its own
 * click listener for the back view, the two time panels and the save button.
 */
@AndroidEntryPoint
class DoNotDisturbActivity : Hilt_DoNotDisturbActivity<ActivityDonotdisturbBinding, DeviceModel>(ActivityDonotdisturbBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    /**
     * Assigned in initView and shown or dismissed by both collectors in initFlowCollect, so
     * initView must have run before either collector receives a Loading state.
     */
    private lateinit var loadDialog: Dialog

    /**
     * 标记是否有未保存的更改
     */
    private var hasUnsavedChanges = false

    /**
     * 启用保存按钮
     */
    private fun enableSaveButton() {
        // Nothing in this class disables the button again. It is enabled after device data loads
        // and after every time pick.
        binding.saveButton.isEnabled = true
    }

    /**
     * 勿扰模式开始时间
     */
    private var startHour = 0
    /**
     * Start time is kept in 24-hour form (hour 0 to 23), which is what sendSettings sends.
     * startIsAm only affects the suffix on the start label.
     */
    private var startMinute = 0
    private var startIsAm = false

    /**
     * 勿扰模式结束时间
     */
    private var endHour = 0
    /**
     * End time follows the same rules as the start time. itemLabel1 shows the end time and
     * itemLabel2 shows the start time.
     */
    private var endMinute = 0
    private var endIsAm = false

    /**
     * 显示时间选择器
     */
    private fun showTimePicker(hour: Int, minute: Int, isStartHour: Boolean) {
        // A new picker is built on every panel click. Its 12- or 24-hour mode follows the system
        // setting at that moment.
        val picker = TimePickerDialog(this)
        picker.setIs24Hour(DateFormat.is24HourFormat(BaseApplication.getAppContext()))
        picker.setTopBackground(ContextCompat.getDrawable(this, R.drawable.shape_12_white_solid_ffffff))
        // The third callback value is ignored. The AM flag arrives as a string.
        picker.setOnTimePickedListener { h, min, _, isAm ->
            run {
                val set24Hour = DateFormat.is24HourFormat(BaseApplication.getAppContext())
                // Any value other than exactly "true" is treated as PM.
                val isAmSelected = isAm == "true"

                var formattedHour = h
                // In 12-hour mode the picked hour is converted before storing. For example, 12 AM
                // becomes 0, 7 AM stays 7, 12 PM stays 12 and 3 PM becomes 15.
                if (!set24Hour) {
                    // 将12小时制的时间转换为24小时制
                    if (isAmSelected) {
                        formattedHour = if (h == 12) 0 else h
                    } else {
                        formattedHour = if (h == 12) 12 else h + 12
                    }

                    // 更新成员变量
                    if (isStartHour) {
                        startHour = formattedHour
                        startMinute = min
                    } else {
                        endHour = formattedHour
                        endMinute = min
                    }
                } else {
                    // 直接更新成员变量
                    if (isStartHour) {
                        // A 24-hour picker already yields 0 to 23, so its value is stored
                        // unchanged.
                        startHour = h
                        startMinute = min
                    } else {
                        endHour = h
                        endMinute = min
                    }
                }

                // 格式化显示时间
                val displayHour = if (h < 10) "0$h" else "$h"
                // The label uses the picked hour h, not the converted one, so 3:05 PM shows as
                // "03:05 PM" while 15 is stored.
                val displayMinute = if (min < 10) "0$min" else "$min"
                val ampm = if (!set24Hour) {
                    if (isAmSelected) " AM" else " PM"
                } else {
                    ""
                }

                // 更新UI
                if (isStartHour) {
                    startIsAm = isAmSelected
                    binding.itemLabel2.text = "$displayHour:$displayMinute$ampm"
                } else {
                    endIsAm = isAmSelected
                    binding.itemLabel1.text = "$displayHour:$displayMinute$ampm"
                }

                // Marks the form as edited.
                hasUnsavedChanges = true
                enableSaveButton()
            }
        }
        // The wheel opens on the stored start or end time, which is passed in 24-hour form.
        val wheelLayout = picker.wheelLayout
        wheelLayout.setTimeLabel(":", " ", "")
        wheelLayout.setDefaultValue(TimeFormatter.create(hour, minute, 0))
        wheelLayout.setScrollOptions(true, true)
        picker.show()
    }

    override fun initView() {
        super.initView()

        setTitleText(R.string.device_more_dnd)
        // 加载对话框
        loadDialog = DialogUtils.createTextDialog(this)

        // 根据主开关状态设置控件是否可用
        binding.itemLabel6.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel7.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel2.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel1.isEnabled = binding.secondSwitch.isChecked
        // A disabled panel does not deliver clicks, so the time pickers can open only while the
        // main switch is on.
        binding.secondPanel.isEnabled = binding.secondSwitch.isChecked
        binding.firstPanel.isEnabled = binding.secondSwitch.isChecked

        // 添加点击事件
        setOnClickListeners(this, getBackView()!!, binding.secondPanel, binding.firstPanel, binding.saveButton)

        // 主开关状态监听
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            hasUnsavedChanges = true
            // Keeps the labels and time panels in step with the main switch. The listener also
            // fires when onModeBeanReceived sets isChecked, which is why that method clears
            // hasUnsavedChanges at its end.
            binding.itemLabel6.isEnabled = isChecked
            binding.itemLabel7.isEnabled = isChecked
            binding.itemLabel2.isEnabled = isChecked
            binding.itemLabel1.isEnabled = isChecked
            binding.secondPanel.isEnabled = isChecked
            binding.firstPanel.isEnabled = isChecked
        }

        // 智能开关监听
        binding.firstSwitch.setOnCheckedChangeListener { _, _ ->
            hasUnsavedChanges = true
        }
    }

    /**
     * A null bean leaves the screen as it is.
     */
    private fun onModeBeanReceived(modeBean: DoNotDisturbModeBean?) {
        if (modeBean == null) {
            return
        }
        LogUtils.i("勿扰模式 ->" + GsonUtils.toJson(modeBean))
        // Changing isChecked here triggers the switch listeners above when the state actually
        // changes.
        binding.secondSwitch.isChecked = modeBean.isSwitch
        binding.itemLabel6.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel7.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel2.isEnabled = binding.secondSwitch.isChecked
        binding.itemLabel1.isEnabled = binding.secondSwitch.isChecked
        binding.secondPanel.isEnabled = binding.secondSwitch.isChecked
        binding.firstPanel.isEnabled = binding.secondSwitch.isChecked

        // 智能开关
        binding.firstSwitch.isChecked = modeBean.isSmartSwitch

        // 是否12小时制
        val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())

        // 开始时间
        val startTimeBean = modeBean.startTime
        startHour = startTimeBean.hour
        startMinute = startTimeBean.minuter
        // The AM flag is derived from the 24-hour value, so hours 0 to 11 count as AM.
        startIsAm = startHour < 12

        var showHour = startHour
        // The stored hour is converted for 12-hour display. For example, 13 shows "01 PM", 12
        // shows "12 PM" and 0 shows "12 AM". In 24-hour mode an hour of 0 shows as a single "0".
        if (is12Hour && showHour > 12) {
            showHour -= 12
        }
        val hourStr = if (showHour < 10) {
            if (showHour == 0) {
                if (is12Hour) "12" else "0"
            } else "0$showHour"
        } else {
            "$showHour"
        }

        val minuteStr = if (startMinute < 10) "0$startMinute" else "$startMinute"
        val amPmStr = if (!is12Hour) "" else if (startIsAm) " AM" else " PM"
        binding.itemLabel2.text = "$hourStr:$minuteStr$amPmStr"

        // 结束时间
        val endTimeBean = modeBean.endTime
        // The end time goes through the same conversion and display as the start time.
        endHour = endTimeBean.hour
        endMinute = endTimeBean.minuter
        endIsAm = endHour < 12

        var showEndHour = endHour
        if (is12Hour && showEndHour > 12) {
            showEndHour -= 12
        }
        val endHourStr = if (showEndHour < 10) {
            if (showEndHour == 0) {
                if (is12Hour) "12" else "0"
            } else "0$showEndHour"
        } else {
            "$showEndHour"
        }

        val endMinuteStr = if (endMinute < 10) "0$endMinute" else "$endMinute"
        val endAmPmStr = if (!is12Hour) "" else if (endIsAm) " AM" else " PM"
        binding.itemLabel1.text = "$endHourStr:$endMinuteStr$endAmPmStr"

        // Clears the edited flag that the isChecked changes above may have set, so freshly loaded
        // data counts as unchanged.
        hasUnsavedChanges = false
        enableSaveButton()
    }

    override fun initData() {
        super.initData()

        // 获取勿扰模式设置 LiveData
        val liveData = viewModel.deviceSetting.doNotDisturbLive()
        liveData.observe(this) { bean ->
            onModeBeanReceived(bean)
        }

        initFlowCollect()

        // The observer and both collectors are registered before the load is requested.
        viewModel.loadDoNotDisturbMode()

        // 埋点上报
        AppTrackingManager.reportFunctionStatus("7", "14")
    }

    /**
     * 监听 Flow 的发送事件
     */
    private fun initFlowCollect() {
        launchRepeatOnStarted {
            viewModel.doNotDisturbFlow.collect { state ->
                // 加载状态
                if (state is UiStateResult.Loading) {
                    // A true loading state shows the shared dialog if it is not already visible. A
                    // false one hands the dialog to DialogUtils to be dismissed.
                    if (state.loading) {
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                }
                // 发送状态
                else if (state is UiStateResult.Success<*>) {
                    // The result is cast to a nullable SendCmdState, and finish is passed to the
                    // toast helper as its callback.
                    ToastHelper.showCmdStateToast(state.result as SendCmdState?) {
                        finish()
                    }
                    // An extra tracking event is reported only when the result is SUCCEED.
                    if (state.result == SendCmdState.SUCCEED) {
                        AppTrackingManager.reportFunctionStatus("7", "15")
                    }
                }
            }
        }

        //  提交设置状态
        launchRepeatOnStarted {
            viewModel.commitResultFlow.collect { state ->
                // 加载状态
                if (state is UiStateResult.Loading) {
                    if (state.loading) {
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                }
                // 发送状态
                else if (state is UiStateResult.Success<*>) {
                    // Only SUCCEED clears the flag, shows the saved hint and closes the screen.
                    // Any other result leaves the screen open for another try.
                    ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                    if (state.result == SendCmdState.SUCCEED) {
                        hasUnsavedChanges = false
                        ToastHelper.showResToast(R.string.base_save_success_hint)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 发送勿扰模式设置
     */
    private fun sendSettings() {
        // Without a connected device nothing is built or sent, and a hint is shown instead.
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.base_connect_device_first)
            return
        }

        // The bean is built from the switch states and the stored 24-hour fields, never from the
        // label text. For example, a pick of 3:05 PM is sent as SettingTimeBean(15, 5).
        val modeBean = DoNotDisturbModeBean()
        modeBean.isSwitch = binding.secondSwitch.isChecked
        modeBean.isSmartSwitch = binding.firstSwitch.isChecked

        modeBean.startTime = SettingTimeBean(startHour, startMinute)
        modeBean.endTime = SettingTimeBean(endHour, endMinute)

        LogUtils.i("勿扰模式设置 ->" + GsonUtils.toJson(modeBean))
        viewModel.setDoNotDisturbMode(modeBean)
    }

    /**
     * The click is dispatched by view id. If getBackView returns null, that branch cannot match.
     */
    override fun onClick(v: View) {
        when (v.id) {
            getBackView()?.id -> {
                finish()
            }

            binding.secondPanel.id -> {
                showTimePicker(startHour, startMinute, true)
            }

            binding.firstPanel.id -> {
                showTimePicker(endHour, endMinute, false)
            }

            binding.saveButton.id -> {
                sendSettings()
            }
        }
    }

    /**
     * Hides the base title bar and returns the id of the title layout inside this binding.
     */
    override fun getTitleBarViewId(): Int {
        setTitleBarVisible(false)
        return binding.titleBinding.layoutTitle.id
    }

    /**
     * Passes every key event straight to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Holds the activity so a dialog's first button closes the screen without saving and its
     * second runs sendSettings. sendSettings goes through the same connection check and commit
     * flow as the save button.
     */
    class UnCommitDialogCallback(private val activity: DoNotDisturbActivity) : DialogUtils.ClickCallback {
        override fun onFirstButtonClick() {
            activity.finish()
        }

        override fun onSecondButtonClick() {
            activity.sendSettings()
        }
    }
}
