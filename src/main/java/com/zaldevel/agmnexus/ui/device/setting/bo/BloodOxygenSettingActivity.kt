/*
 * Shows and changes the device's continuous blood-oxygen setting. initView wires the click
 * targets, the toggle listener and the loading dialog. initData subscribes to the settings
 * LiveData and to two DeviceModel state flows, then asks for the current settings. A loaded bean
 * sets the toggle, and loading states show or dismiss the dialog. The button builds a
 * ContinuousBloodOxygenSettingsBean from the toggle and sends it, while the two time rows open a
 * wheel picker whose choice is written back as HH:mm text. loadingDialog is lateinit and assigned
 * only in initView, so initView must run before any emission reaches the dialog.
 */
package com.zaldevel.agmnexus.ui.device.setting.bo

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.SettingsSwitchBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter

@AndroidEntryPoint
class BloodOxygenSettingActivity :
    Hilt_BloodOxygenSettingActivity<SettingsSwitchBinding, DeviceModel>(SettingsSwitchBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    /**
     * Shared by both flow collectors and onSettingLoaded; it stays unassigned until initView
     * creates it.
     */
    private lateinit var loadingDialog: Dialog

    private val deviceModel get() = viewModel

    /**
     * Opens a wheel picker preset to hour:minute with seconds at 0. isStartTime is passed through
     * to onTimePicked to choose which text view gets the result.
     */
    private fun showTimePicker(hour: Int, minute: Int, isStartTime: Boolean) {
        val timePicker = TimePickerDialog(this@BloodOxygenSettingActivity)
        timePicker.setDialogBackground(ContextCompat.getDrawable(this, 2131230954))

        timePicker.setOnTimePickedListener { selectedHour, selectedMinute, selectedSecond, selectedTimeStr ->
            onTimePicked(isStartTime, selectedHour, selectedMinute, selectedSecond, selectedTimeStr)
        }

        val wheelView = timePicker.getWheelLayout()
        wheelView.setTimeMode(0)
        wheelView.setTimeLabel(":", " ", "")
        wheelView.setDefaultValue(TimeFormatter.create(hour, minute, 0))
        wheelView.setScrollOptions(true, true)
        timePicker.show()
    }

    private fun onTimePicked(
        isStartTime: Boolean,
        hour: Int, minute: Int, second: Int,
        selectedTimeStr: String
    ) {
        // Pads each part to two digits, so hour 9 and minute 5 become "09:05". Start times go to
        // value and end times to label, and any pick enables the button.
        val hour = String.format("%02d", hour)
        val minute = String.format("%02d", minute)
        val timeStr = "$hour:$minute"
        if (isStartTime) {
            binding.value.text = timeStr
        } else {
            binding.label.text = timeStr
        }

        binding.button.isEnabled = true
    }

    /**
     * Closes the loading dialog and logs the bean as JSON. The toggle is checked only when mode is
     * 0; any other mode unchecks it.
     */
    private fun onSettingLoaded(bean: ContinuousBloodOxygenSettingsBean) {
        DialogUtils.scheduleDismiss(loadingDialog)
        Log.i(
            BloodOxygenSettingActivity::class.java.simpleName,
            "getContinuousBloodOxygenSetting json = ${GsonUtils.toJson(bean)}"
        )
        binding.toggle.isChecked = bean.mode == 0
    }

    override fun initData() {
        super.initData()
        // 观察血氧设置数据变化
        deviceModel.deviceSetting.getContinuousBloodOxygenSettingLiveData()
            .observe(this@BloodOxygenSettingActivity) { bean ->
                onSettingLoaded(bean ?: return@observe)
            }

        launchRepeatOnStarted {
            // This flow tracks the settings write. A true loading flag shows the dialog unless it
            // is already showing, and false schedules its dismissal. SUCCEED shows a success toast
            // and finishes the screen, and every Success result is also passed to
            // showCmdStateToast.
            deviceModel.bloodOxygenSettingsState.collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadingDialog.isShowing) loadingDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadingDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        if (state.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(2131887727)
                            finish()
                        }
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                    }

                    else -> {}
                }
            }
        }

        launchRepeatOnStarted {
            // On Success this flow hands the result to showCmdStateToast along with finish as a
            // callback, instead of deciding here whether to close.
            deviceModel.bloodOxygenSettingsFlow.collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadingDialog.isShowing) loadingDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadingDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?) { finish() }
                    }

                    else -> {}
                }
            }
        }

        // Called after the LiveData observer and both collectors have been set up.
        deviceModel.getContinuousBloodOxygenSettings()
    }

    override fun initView() {
        super.initView()
        setTitleText(getString(2131886461))

        // footerLayout edits the start time held in value, and headerLayout edits the end time
        // held in label.
        setOnClickListeners(
            this,
            binding.button,
            binding.footerLayout,
            binding.headerLayout
        )

        loadingDialog = DialogUtils.createTextDialog(this@BloodOxygenSettingActivity)
        // Touching outside the dialog does not close it, so it stays up until a loading-false
        // state or a loaded setting dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false)
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeCheckedChanged(
                buttonView,
                isChecked
            )
        }
    }

    private fun onModeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.titleLayout.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.button.id -> {
                // When the device is not connected, only a toast is shown and nothing is sent.
                if (!deviceModel.isDeviceConnected()) {
                    ToastHelper.showResToast(2131886453)
                } else {
                    // A checked toggle sends mode 0 and an unchecked one sends 1, matching how
                    // onSettingLoaded reads mode. The second field and both SettingTimeBean values
                    // are sent as zeros.
                    val haematoxylogBean =
                        ContinuousBloodOxygenSettingsBean(
                            if (!binding.toggle.isChecked) 1 else 0,
                            0,
                            SettingTimeBean(
                                0,0
                            ),
                            SettingTimeBean(
                                0,0
                            ),
                        )
                    deviceModel.setContinuousBloodOxygenSettings(haematoxylogBean)
                }
            }

            binding.footerLayout.id -> {
                // Text containing ':' is split, so "07:30" becomes hour 7 and minute 30. Without
                // ':' the picker opens at 00:00. Both parts must be numeric for toInt.
                val time =
                    if (binding.value.text.toString().trim().contains(":")) binding.value.text.trim()
                        .split(":") else null
                time?.let {
                    showTimePicker(
                        it[0].toInt(),
                        it[1].toInt(),
                        true
                    )
                } ?: run { showTimePicker(0, 0, true) }
            }

            binding.headerLayout.id -> {
                // Works the same way for label, but opens the picker with isStartTime false.
                val time =
                    if (binding.label.text.toString().trim().contains(":")) binding.label.text.trim()
                        .split(":") else null
                time?.let {
                    showTimePicker(
                        it[0].toInt(),
                        it[1].toInt(),
                        false
                    )
                } ?: run { showTimePicker(0, 0, false) }
            }
        }
    }

}
