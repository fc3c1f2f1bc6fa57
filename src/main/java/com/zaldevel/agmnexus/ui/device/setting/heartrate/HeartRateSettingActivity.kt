/*
 * Lets the user view and change a connected device's heart-rate monitoring: automatic or manual
 * mode, and whether to warn above a chosen threshold. On start it hides rows that the stored
 * device settings do not enable, observes the view model's current monitor values to fill the
 * controls, and asks the view model to load them. Save reads the controls back into a
 * HeartRateMonitorBean and hands it to the view model. Two collected flows drive one shared
 * loading dialog and report the command result, closing the screen when the command succeeds.
 */
package com.zaldevel.agmnexus.ui.device.setting.heartrate

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityHeartRateSettingBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.parsing.SendCmdState

/**
 * 心率设置界面
 */
class HeartRateSettingActivity : Hilt_HeartRateSettingActivity<ActivityHeartRateSettingBinding, DeviceModel>(
    ActivityHeartRateSettingBinding::inflate, DeviceModel::class.java
),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private val mTag: String = HeartRateSettingActivity::class.java.simpleName

    /**
     * Both result flows share this dialog, so it must exist before observeViewModel starts
     * collecting; initView creates it first for that reason.
     */
    private lateinit var loadDialog: Dialog

    // Reminder Related/设置相关
    private var mDeviceSetting: DeviceSettingBean? = null

    /**
     * Besides returning the toolbar id, this calls fitWindow(false) every time it runs.
     */
    override fun getTitleBarViewId(): Int {
        fitWindow(false)
        return binding.mToolBar.topToolbar.id
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.set_hr_monitoring)

        loadDialog = DialogUtils.createTextDialog(this)

        // When no settings are stored this stays null, and every row is left visible.
        mDeviceSetting = Global.getDeviceSettingBean()

        if (mDeviceSetting != null) {
            // The auto-mode row stays visible only when
            // settingsRelated.continuous_heart_rate_switch is true. The warning row and its two
            // dividers stay visible only when reminderRelated.heart_rate_warning is true.
            if (!mDeviceSetting!!.settingsRelated.continuous_heart_rate_switch) {
                binding.llAutoHrView.visibility = View.GONE
            }
            if (!mDeviceSetting!!.reminderRelated.heart_rate_warning) {
                binding.llWarningView.visibility = View.GONE
                binding.vLine2.visibility = View.GONE
                binding.vLine3.visibility = View.GONE
            }
        }

        setOnClickListeners(this, binding.btnSave, binding.ivWarningValueArrows, binding.rbAuto)

        // The warning switch is handled on click, so onClick re-syncs the threshold controls after
        // each toggle.
        binding.sbWarning.setOnClickListener(this)

        observeViewModel()
    }

    // UI状态变化监听
    private fun observeViewModel() {
        viewModel.deviceSetting.heartRateMonitor.observe(this) {
            // Null values are ignored, which leaves the controls as they were.
            it?.let { bean ->
                LogUtils.i("心率检测 ->" + GsonUtils.toJson(bean))
                // Mode 0 maps to the auto radio button, the same encoding onClick uses when
                // saving.
                binding.rbAuto.isChecked = bean.mode == 0
                binding.sbWarning.isChecked = bean.isWarning
                // The threshold arrow and labels are enabled only while warnings are on, the same
                // rule onClick applies when the switch is toggled.
                binding.ivWarningValueArrows.isEnabled = binding.sbWarning.isChecked
                binding.tvWarningValue.isEnabled = binding.sbWarning.isChecked
                binding.tvWarningValueTitle.isEnabled = binding.sbWarning.isChecked
                binding.tvWarningValue.text = bean.warningValue.toString()
            }
        }

        launchRepeatOnStarted {
            viewModel.heartRateMonitorFlow.collect { ui ->
                when (ui) {
                    is UiStateResult.Loading -> {
                        // When loading is true the dialog is shown unless it is already up; when
                        // false it is handed to DialogUtils.scheduleDismiss.
                        if (ui.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // Only SUCCEED shows the confirmation and closes the screen. Every Success
                        // result, including non-success states, is still passed to
                        // showCmdStateToast below.
                        if (ui.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.cal_success)
                            finish()
                            // finish() does not stop this block, so the tracking event still fires
                            // after it, and only when auto mode was saved.
                            if (binding.rbAuto.isChecked) {
                                AppTrackingManager.trackEvent("7", "11")
                            }
                        }
                        ToastHelper.showCmdStateToast(ui.result as SendCmdState?)
                    }

                    else -> {}
                }
            }
        }
        launchRepeatOnStarted {
            viewModel.getHeartRateMonitorState().collect { ui ->
                when (ui) {
                    is UiStateResult.Loading -> {
                        if (ui.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // Unlike the save flow, this one leaves the decision to close to
                        // showCmdStateToast and passes finish() as its callback.
                        ToastHelper.showCmdStateToast(ui.result as SendCmdState?) {
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
        // The load is requested last, after the observer and both collectors are set up.
        viewModel.loadHeartRateMonitor()
    }

    /**
     * 弹出预警值设置
     */
    private fun showWarningValuePicker(warning_value: String) {
        // The fixed thresholds run from 100 to 150 in steps of 5, giving eleven options, all kept
        // as strings.
        val data: MutableList<HeartRateOption> = ArrayList()

        data.add(HeartRateOption("100"))
        data.add(HeartRateOption("105"))
        data.add(HeartRateOption("110"))
        data.add(HeartRateOption("115"))
        data.add(HeartRateOption("120"))
        data.add(HeartRateOption("125"))
        data.add(HeartRateOption("130"))
        data.add(HeartRateOption("135"))
        data.add(HeartRateOption("140"))
        data.add(HeartRateOption("145"))
        data.add(HeartRateOption("150"))

        // This stays -1 when the current label matches no option, for example "118". For "120" the
        // loop stops at index 4.
        var defaultIndex = -1

        for ((i, item) in data.withIndex()) {
            if (item.name == warning_value) {
                defaultIndex = i
                break
            }
        }

        val wheelPickerDialog = WheelPickerDialog(this)
        // Choosing an option only updates the label; nothing reaches the device until Save is
        // pressed.
        wheelPickerDialog.setOnItemSelectedListener { _, item ->
            binding.tvWarningValue.text = item.toString()
        }
        wheelPickerDialog.setWheelBackground(ContextCompat.getDrawable(this, R.drawable.wheel_gray_bg))
        wheelPickerDialog.setData(data)
        wheelPickerDialog.setSelectedIndex(defaultIndex)
        wheelPickerDialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSave.id -> {
                // This is checked first, so no bean is built or sent while the device is
                // disconnected.
                if (!viewModel.isDeviceConnected()) {
                    ToastHelper.showResToast(R.string.dis_connected)
                    return
                }

                val heartRateBean = HeartRateMonitorBean()
                // Frequency is always sent as 0 from this screen.
                heartRateBean.frequency = 0
                heartRateBean.mode = if (binding.rbAuto.isChecked) 0 else 1
                heartRateBean.isWarning = binding.sbWarning.isChecked
                // The threshold is read back from the label, which this class sets only from
                // bean.warningValue or from a picker option. Surrounding whitespace is trimmed
                // before parsing.
                heartRateBean.warningValue = binding.tvWarningValue.text.toString().trim().toInt()

                LogUtils.i("心率检测设置 ->" + GsonUtils.toJson(heartRateBean))
                viewModel.setHeartRateMonitor(heartRateBean)
            }

            binding.ivWarningValueArrows.id -> {
                // The current label preselects the matching wheel entry.
                showWarningValuePicker(binding.tvWarningValue.text.toString().trim())
            }

            binding.sbWarning.id -> {
                binding.ivWarningValueArrows.isEnabled = binding.sbWarning.isChecked
                binding.tvWarningValue.isEnabled = binding.sbWarning.isChecked
                binding.tvWarningValueTitle.isEnabled = binding.sbWarning.isChecked
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            binding.rbAuto.id -> {}
            binding.sbWarning.id -> {}
        }
    }
}
