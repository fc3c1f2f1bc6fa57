/*
 * Shows and changes the device's call-reminder switch over classic Bluetooth, keeping the
 * on-screen toggle in step with the device. A user toggle sends the new state through the view
 * model; one flow reports the send result, and on SUCCEED the state is read back, while any other
 * result flips the toggle back. The read-back arrives through the classicBluetoothResult observer,
 * which sets the toggle, saves it locally and may post a headset event. syncingSwitch is shared by
 * these paths so that only real user taps reach the device.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Dialog

import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.SwitchRowBinding3
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.parsing.SendCmdState

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

/**
 * 来电提醒设置
 */

@AndroidEntryPoint
class CallSettingActivity : Hilt_CallSettingActivity<SwitchRowBinding3, DeviceModel>(
    SwitchRowBinding3::inflate, DeviceModel::class.java
) {
    override fun getTitleBarViewId() = binding.titleBinding.titleBar.id
    /**
     * Created in initView, but the observer and both collectors in initData show or dismiss it, so
     * it must be assigned before any of them deliver a value.
     */
    private lateinit var loadDialog: Dialog
    private var syncingSwitch = false

    override fun initData() {
        super.initData()
        viewModel.deviceSetting.classicBluetoothResult.observe(this) {
            // Dismissed on every emission, even a null one, so the loading dialog never outlives
            // the query.
            DialogUtils.scheduleDismiss(loadDialog)
            if (it != null) {
                LogUtils.iTag(
                    "call bt switch result is " + it.isSwitch + ", " +
                            "enable device mac is " + DeviceManager.getConnectedDevice()?.deviceMac
                )
                // Setting isChecked programmatically fires the listener from initView when the
                // value changes; syncingSwitch keeps it from sending the device state back.
                syncingSwitch = true
                binding.toggleSwitch.isChecked = it.isSwitch
                syncingSwitch = false
                // Read back from the toggle after syncing, so the stored "BT_SWITCH" value always
                // equals it.isSwitch.
                FitInfoStore.spUtils.put("BT_SWITCH", binding.toggleSwitch.isChecked)

                if (it.isSwitch)
                    // Sticky, so a subscriber that registers later still receives the connected
                    // device; nothing is posted when the switch is off.
                    EventBus.getDefault().postSticky(EventMessage("ACTION_HEADSETBOND", DeviceManager.getConnectedDevice()))
            }
        }

        launchRepeatOnStarted {
            viewModel.getClassicBluetoothStateFlow().collect {
                when (it) {
                    is UiStateResult.Loading -> {
                        if (it.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // Cast to a nullable state, so a null result still reaches the toast
                        // helper.
                        ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                    }

                    else -> {
                    }
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.classicBluetoothSetState.collect {
                when (it) {
                    is UiStateResult.Loading -> {
                        if (it.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        val success: SendCmdState = it.result as SendCmdState
                        ToastHelper.showCmdStateToast(success)
                        when (success) {
                            SendCmdState.SUCCEED -> {
                                // On success the state is read again from the device rather than
                                // trusting the local toggle, and the answer comes back through the
                                // observer above.
                                viewModel.getClassicBluetoothState()
                            }

                            else -> {
                                // Every non-SUCCEED state reverts the switch to the value it had
                                // before the request.
                                syncingSwitch = true
                                binding.toggleSwitch.isChecked = !binding.toggleSwitch.isChecked
                                syncingSwitch = false
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        // With no connection no query is sent, and the toggle keeps its layout default until the
        // user acts.
        if (viewModel.isDeviceConnected()) {
            viewModel.getClassicBluetoothState()
        }
    }

    override fun initView() {
        super.initView()

        setTitleText(R.string.call_reminder)


        loadDialog = DialogUtils.createTextDialog(this)
        loadDialog.setCanceledOnTouchOutside(false)

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (syncingSwitch) return@setOnCheckedChangeListener
            if (!viewModel.isDeviceConnected()) {
                // Forces the toggle off and sends nothing while disconnected, whatever the user
                // chose.
                binding.toggleSwitch.isChecked = false
                ToastHelper.showResToast(R.string.disconnected)
                return@setOnCheckedChangeListener
            }

            // The toggle already shows the requested value here; it is only reverted later if the
            // send does not return SUCCEED.
            viewModel.setClassicBluetoothState(ClassicBluetoothStateBean().apply { this.isSwitch = isChecked })
        }
    }
}
