/*
 * Lets the user switch the device's rapid eye movement setting and saves it on demand. initData
 * watches a LiveData that sets the switch, and collects two command-state flows that show or hide
 * a loading dialog and raise toasts. It then asks the view model to read the current value.
 * initView must run before either flow emits Loading, because loadDialog is lateinit and is only
 * assigned there. Tapping the action button sends the switch's state to the device.
 */
package com.zaldevel.agmnexus.ui.device.setting.sleep

import android.app.Dialog
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import app.ui.binding.ButtonSwitchRowBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SleepSettingActivity : Hilt_SleepSettingActivity<ButtonSwitchRowBinding, DeviceModel>(ButtonSwitchRowBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    private val className: String = SleepSettingActivity::class.java.simpleName

    private lateinit var loadDialog: Dialog

    override fun initData() {
        super.initData()

        //快速眼动结果返回
        val rapidEyeMovement: androidx.lifecycle.MutableLiveData<Boolean?> =
            viewModel.deviceSetting.getRapidEyeMovementLiveData()
        // A null value is ignored, so the switch keeps its current position until a real value
        // arrives.
        rapidEyeMovement.observe(this) { isOpen->
            if (isOpen==null) return@observe

            LogUtils.i("快速眼动 ->$isOpen")
            binding.toggleSwitch.isChecked = isOpen

        }

        // 收集命令发送状态
        this@SleepSettingActivity.launchRepeatOnStarted {
            viewModel.rapidEyeFlow.collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        // Loading(true) shows the dialog only if it is not already visible, and
                        // Loading(false) dismisses it.
                        if (state.loading) {
                            // 显示提示框
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            // 隐藏提示框
                            DialogUtils.dismissDialog(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // The read result is toasted, with a callback that finishes the activity
                        // passed to the toast helper.
                        ToastHelper.showCmdStateToast(state.result as SendCmdState) { finish() }
                    }

                    else -> {}
                }
            }
        }

        // 收集命令发送状态
        this@SleepSettingActivity.launchRepeatOnStarted {
            viewModel.rapidEyeSetState.collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            // 显示提示框
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            // 隐藏提示框
                            DialogUtils.dismissDialog(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // Only SUCCEED shows the success toast, reports the tracking event and
                        // closes the screen.
                        if (state.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.success)
                            AppTrackingManager.reportFunctionStatus("7","10")
                            finish()
                        }
                        ToastHelper.showCmdStateToast(state.result as SendCmdState)
                    }

                    else -> {}
                }
            }
        }

        // The read starts only after the observer and both collectors above are registered.
        viewModel.loadRapidEyeMovement()
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.quick_eye_movement)
        loadDialog = DialogUtils.buildTextDialog(this)
        setOnClickListeners(this, binding.actionButton)
    }

    override fun getTitleBarViewId(): Int {
        // Asking for the title bar id also turns off window fitting.
        fitWindow(false)
        return binding.titleBinding.titleBar.id
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.actionButton.id) {
            // Nothing is sent while disconnected, and the user only sees a toast.
            if (!viewModel.isDeviceConnected()) {
                ToastHelper.showResToast(R.string.disconnected)
                return
            }

            // The switch's current state is sent as the value to set.
            val isOpen=binding.toggleSwitch.isChecked
            LogUtils.i("快速眼动设置 ->$isOpen")
            viewModel.setRapidEyeMovement(isOpen)

        }
    }

}
