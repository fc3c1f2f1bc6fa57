/*
 * Shows and edits a device's pressure mode setting through two switches: a main function switch
 * and a relaxation reminder switch that depends on it. initData observes the device setting to
 * fill both switches and collects two state flows, one for saving and one for loading. Both flows
 * drive one shared loading dialog and toast the command result. initData ends by asking the view
 * model to load the current mode. Pressing confirm packs both switch states into a
 * PressureModeBean and sends it.
 */
package com.zaldevel.agmnexus.ui.device.setting.stress

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.SettingsSwitchBinding2
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Desc 设置-压力检测设置
 */
@AndroidEntryPoint
class StressSetActivity :
    Hilt_StressSetActivity<SettingsSwitchBinding2, DeviceModel>(SettingsSwitchBinding2::inflate, DeviceModel::class.java),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private val className: String = StressSetActivity::class.java.simpleName // 获取当前类名

    /**
     * Assigned in initView and shared by both collectors; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: Dialog

    /**
     * 保存设置
     */
    private fun saveSettings() {
        // When the device is disconnected, only a toast shows; no bean is built and no command is
        // sent.
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.device_not_connect_tip)
            return
        }
        val bean = PressureModeBean()
        bean.pressureMode = binding.firstSwitch.isChecked // 功能开关
        bean.relaxationReminder = binding.secondSwitch.isChecked // 放松提醒开关
        LogUtils.i("心率检测设置 ->" + GsonUtils.toJson(bean))
        viewModel.setPressureMode(bean)
    }

    override fun initData() {
        super.initData()
        /**
         * 观测设置结果
         */
        viewModel.deviceSetting.liveData().observe(this) { bean: PressureModeBean? ->
            applyBean(this@StressSetActivity, bean)
        }
        // Collects the save result. On SUCCEED it shows the success toast and calls finish().
        // showCmdStateToast then still runs for every Success, including SUCCEED.
        launchRepeatOnStarted {
            viewModel.pressureModeSetState.collect { result ->
                when(result){
                    is UiStateResult.Loading -> {
                        // The dialog is shown only if it is not already up, because both flows
                        // share it. Loading(false) leaves dismissal to
                        // DialogUtils.scheduleDismiss.
                        if(result.loading){
                            if(!loadDialog.isShowing){
                                loadDialog.show()
                            }
                        }else{
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }
                    is UiStateResult.Success<*> -> {
                        if (result.result == SendCmdState.SUCCEED){
                            ToastHelper.showResToast(R.string.text_setting_success)
                            finish()
                        }
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)

                    }
                }
            }
        }
        launchRepeatOnStarted {
            // Collects the result of loadPressureMode, which is called at the end of initData.
            // Here finish is handed to showCmdStateToast as a callback instead of being called
            // directly.
            viewModel.pressureModeFlow.collect { result ->
                when(result){
                    is UiStateResult.Loading -> {
                        if(result.loading){
                            if(!loadDialog.isShowing){
                                loadDialog.show()
                            }
                        }else{
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }
                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?) {
                            finish()
                        }
                    }
                }
            }
        }
        /**
         * 加载数据更新UI
         */
        viewModel.loadPressureMode()
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.sub_detection_test)
        loadDialog = DialogUtils.createTextDialog(this)
        // Both switches also get the click listener, but onClick acts only on the confirm button.
        // Only firstSwitch gets the checked-change listener.
        setOnClickListeners(this,binding.secondSwitch, binding.firstSwitch, binding.confirmButton)
        binding.firstSwitch.setOnCheckedChangeListener(this)
    }

    override fun getTitleBarViewId(): Int {
        // Besides returning the back button id, this calls fitWindow(false) as a side effect.
        fitWindow(false)
        return binding.titleInclude.backButton.id
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Example: the first switch goes from on to off while the second is on. The second
            // switch is cleared, then updateSwitchStates disables it.
            binding.firstSwitch.id -> {
                //      第一个开关关闭时，第二个开关也要关闭，并且不能滑动第二个开关了
                if (!binding.firstSwitch.isChecked) {
                    binding.secondSwitch.isChecked = false
                }
                updateSwitchStates()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.confirmButton.id -> saveSettings()
        }
    }

    /**
     * 更新开关状态
     */
    private fun updateSwitchStates() {
        // The body, label and second switch are all enabled exactly when the first switch is
        // checked.
        binding.bodyLayout.isEnabled = binding.firstSwitch.isChecked
        binding.labelView.isEnabled = binding.firstSwitch.isChecked
        binding.secondSwitch.isEnabled = binding.firstSwitch.isChecked
    }

    companion object {
        /**
         * 应用设置里面的值
         */
        private fun applyBean(activity: StressSetActivity, bean: PressureModeBean?) {
            // A null bean leaves the switches as they are.
            if (bean == null) return
            // Changing isChecked in code fires onCheckedChanged. When pressureMode is false, the
            // second switch is cleared and disabled, and then the next line may set it true again.
            activity.binding.firstSwitch.isChecked = bean.pressureMode // 功能开关
            activity.binding.secondSwitch.isChecked = bean.relaxationReminder // 放松提醒开关
            activity.updateSwitchStates()
        }
    }
}
