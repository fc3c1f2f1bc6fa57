/*
 * Shows the device's screen settings and sends edited ones back: brightness level (1 to 5),
 * screen-on duration (1 to 4), and two switches. Device values arrive through the view model's
 * screenSetting LiveData and fill the fields and labels; the wheel pickers and switches change the
 * same fields, and commitSettings checks them and sends a ScreenSettingBean. Three flow collectors
 * share one loading dialog and close the page after success. If the stored power-saving flag is on
 * and the edit raises the screen settings, a dialog asks to turn power saving off first, and only
 * that success sends the settings.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.SettingsPageBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.view.wheelview.NumberPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

/**
 *@Description 屏幕设置界面
 */
@AndroidEntryPoint
class LightSetActivity :
    Hilt_LightSetActivity<SettingsPageBinding, DeviceModel>(
        SettingsPageBinding::inflate, DeviceModel::class.java
    ), View.OnClickListener {
    /**
     * Set to true by the switch listeners and the pickers, and cleared each time device values
     * fill the page.
     */
    private var hasUnsavedChanges = false

    /**
     * 亮度等级
     */
    private var level = 0

    /**
     * 亮屏时长
     */
    private var duration = 0
    /**
     * Read once when the activity is built; if it is null, no rows are hidden and the level and
     * duration checks in commitSettings are skipped.
     */
    private val settings = Global.getDeviceSettingBean()
    private val deviceModel get() = viewModel
    /**
     * Built in initView and shown or dismissed by all three collectors, so it must exist before
     * any Loading arrives.
     */
    private lateinit var loadDialog: Dialog

    override fun initData() {
        super.initData()
        deviceModel.deviceSetting.screenSetting
            .observe(this) { o: ScreenSettingBean? -> o ?: return@observe
                LogUtils.i("屏幕设置 ->" + GsonUtils.toJson(o))
                level = o.level
                binding.labelOne.text = o.level.toString()
                duration = o.duration
                binding.labelTwo.text = o.duration.toString() + " " + getString(R.string.str_unit_m)
                // Setting isChecked here fires the change listeners from initView; for switchTwo
                // that also disables and dims the duration row.
                binding.switchOne.isChecked = o.doubleClick
                binding.switchTwo.isChecked = o.isSwitch
                // Must run after the switches are set, because their listeners have just marked
                // the page changed.
                hasUnsavedChanges = false
            }

        //监听屏幕设置
        initFlowCollectors()
        // Only asks for the settings; the reply reaches the observer above.
        deviceModel.getScreenSetting()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.settings_more_screen_settings)
        // The !! throws if no dialog is built, so the page cannot open without one.
        loadDialog = DialogUtils.buildTextDialog(this)!!
        // Each feature flag that is false hides the matching row, so the user cannot edit that
        // value.
        settings?.apply {
            if (!settingsRelated.bright_adjustment) {
                binding.sectionOne.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
            }
            if (!settingsRelated.bright_screen_time) {
                binding.labelFour.visibility = View.GONE
                binding.switchTwo.visibility = View.GONE
                binding.sectionTwo.visibility = View.GONE
                binding.rowTwo.visibility = View.GONE
            }
            if (!settingsRelated.double_click_to_brighten_the_screen) {
                binding.rowOne.visibility = View.GONE
                binding.labelSix.visibility = View.GONE
                binding.switchOne.visibility = View.GONE
            }
        }

        // All four views use this activity as their listener, and onClick tells them apart by id.
        setOnClickListeners(
            this,
            getBackView()!!,
            binding.sectionOne,
            binding.sectionTwo,
            binding.saveButton
        )

        // While switchTwo is on, the duration row can't be clicked and sits at 0.4 alpha, and
        // commitSettings no longer requires a duration.
        binding.switchTwo.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            hasUnsavedChanges = true //状态变化时标记
            binding.sectionTwo.setEnabled(!isChecked)
            if (isChecked) {
                binding.sectionTwo.setAlpha(0.4f)
            } else {
                binding.sectionTwo.setAlpha(1f)
            }
        }

        binding.switchOne.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            hasUnsavedChanges = true //状态变化时标记
        }

    }

    override fun getTitleBarViewId(): Int {
        // Calls fitWindow(false) for its effect before it returns the title view id.
        fitWindow(false)
        return binding.titleBar.titleView.id
    }

    private fun initFlowCollectors() {

        launchRepeatOnStarted {
            deviceModel.settingResultFlow.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> if (result.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else DialogUtils.scheduleDismiss(loadDialog)

                    is UiStateResult.Success<*> -> {
                        // finish is handed to showCmdStateToast as a callback, so that helper
                        // decides whether the page closes.
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?) {
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }

        launchRepeatOnStarted {
            deviceModel.getScreenSettingFlowValue().collect { result ->
                when (result) {
                    is UiStateResult.Loading -> if (result.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else DialogUtils.scheduleDismiss(loadDialog)

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                        // Unlike the collector above, this one closes the page only on SUCCEED,
                        // after a success toast.
                        if (result.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.toast_set_suc)
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }

        // On success the power-saving state is reloaded and settings are sent with
        // isShowPowerSaving false, so the confirmation dialog is not raised again. A Loading false
        // here dismisses the dialog.
        launchRepeatOnStarted {
            deviceModel.powerSavingFlow.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> if (result.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else DialogUtils.scheduleDismiss(loadDialog)

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                        if (result.result == SendCmdState.SUCCEED) {
                            deviceModel.loadPowerSaving()
                            commitSettings(false)
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * 提交屏幕设置
     */
    fun commitSettings(isShowPowerSaving: Boolean = true) {
        // The connection is checked before any field, so nothing is checked or sent while the
        // device is offline.
        if (!deviceModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.dev_not_connect_hint)
            return
        }

        // The pickers only give 1 to 5, so a level of 0 means no level was ever loaded or picked;
        // for example, a device reply with level 0 that the user never changes blocks saving.
        if (settings != null && settings.settingsRelated.bright_adjustment && level == 0) {
            ToastHelper.showToast(getString(R.string.new_set) + getString(R.string.table_bright_level))
            return
        }

        // Duration is required only when switchTwo is off: switch on with duration 0 passes,
        // switch off with duration 0 stops here.
        if (settings != null && settings.settingsRelated.bright_screen_time && (!binding.switchTwo.isChecked && duration == 0)) {
            ToastHelper.showToast(getString(R.string.new_set) + getString(R.string.table_bright_time))
            return
        }

        //弹窗再次确认省电策略 (若选择了省电策略)
        if (isShowPowerSaving && FitInfoStore.spUtils
                .getBoolean("DEVICE_POWER_SAVING")
            && (level > 1 || binding.switchTwo.isChecked) //表示修改了屏幕设置
        ) {
            // For example, with power saving on, level 3 opens the dialog, while level 1 with
            // switchTwo off is sent at once. Confirming the dialog turns power saving off, and
            // powerSavingFlow then calls commitSettings(false).
            showUnCommitDialog()
            return
        }

        // A new bean is built from the current fields and switch states, not from the last device
        // value.
        val bean = ScreenSettingBean().apply {
            isSwitch = binding.switchTwo.isChecked
            this.level = this@LightSetActivity.level
            this.duration = this@LightSetActivity.duration
            this.doubleClick = binding.switchOne.isChecked
        }
        LogUtils.i("屏幕设置发送 ->" + GsonUtils.toJson(bean))
        deviceModel.setScreenSetting(bean)
    }

    /**
     * 关闭省电策略确认弹窗
     */
    private fun showUnCommitDialog() {
        // The top activity is used as context, and the first button does nothing, so cancelling
        // sends no settings.
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.warn_prompt),
            getString(R.string.power_saving_closed),
            getString(R.string.dismiss_save),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {}

                override fun onSecondButtonClick() {
                    deviceModel.setPowerSaving(false)
                }
            }
        )
        dialog?.show()
    }

    override fun onClick(v: View) {
        val id = v.id
        // The back view's id is compared with ?., so a missing back view just skips this branch.
        if (id == getBackView()?.id) {
            finish()
        } else if (id == binding.sectionOne.id) {
            // The current level is the default; a level of 0 lies outside the picker's 1 to 5
            // range.
            showLevelPicker(level)
        } else if (id == binding.sectionTwo.id) {
            showDurationPicker(duration)
        } else if (id == binding.saveButton.id) {
            commitSettings()
        }

    }

    /**
     * 显示等级选择器
     */
    private fun showLevelPicker(currentLevel: Int) {
        val picker = NumberPickerDialog(this)
        // A picked value replaces the level and its label at once but is not sent until Save.
        picker.setOnNumberPickedListener { number, value ->
            level = value.toInt()
            binding.labelOne.text = level.toString()
            hasUnsavedChanges = true //状态变化时标记
        }
        // The range is 1 to 5 in steps of 1, and cyclic scrolling wraps 5 back to 1.
        picker.setRange(1, 5, 1)
        picker.setDefaultValue(currentLevel)
        picker.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_4067ff))
        picker.getWheelView().setCyclicEnabled(true)
        picker.show()
    }

    /**
     * 显示时长选择器
     */
    private fun showDurationPicker(time: Int) {
        val picker = NumberPickerDialog(this)
        // The picked value is stored as minutes and shown with the same unit text the device reply
        // uses.
        picker.setOnNumberPickedListener { number, value ->
            duration = value.toInt()
            binding.labelTwo.text = duration.toString() + " " + getString(R.string.str_unit_m)
            hasUnsavedChanges = true //状态变化时标记
        }
        // Only 1 to 4 can be picked; the formatter adds the unit to each wheel entry, such as 3
        // with the minute unit.
        picker.setRange(1, 4, 1)
        picker.setDefaultValue(time)
        picker.setFormatter { o ->
            val unit = getString(R.string.str_unit_m)
            o.toString() + " " + unit
        }
        picker.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_4067ff))
        picker.getWheelView().setCyclicEnabled(true)
        picker.show()
    }

}
