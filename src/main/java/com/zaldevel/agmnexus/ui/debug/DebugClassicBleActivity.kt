/*
 * Reads and sets the device's classic Bluetooth switch. The switch is driven only by the
 * DeviceSettingLiveData observer. The cancel button sends a state request and is clicked once on
 * open, and the confirm button writes the switch's current position to the device. Both requests
 * need a live link and only show a completion toast on SUCCEED.
 */
package com.zaldevel.agmnexus.ui.debug

import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.agmnexus.utils.showToast
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import app.ui.binding.ButtonSwitchBinding

class DebugClassicBleActivity :
    Hilt_DebugClassicBleActivity<ButtonSwitchBinding, DeviceModel>(ButtonSwitchBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    override fun initData() {
        super.initData()
        // 设备经典蓝牙状态
        DeviceSettingLiveData.getInstance().getClassicBluetoothStateLiveData().observe(
            this@DebugClassicBleActivity
        ) {
            // A null value or a false or null isSwitch leaves the switch off.
            binding.enableSwitch.isChecked = it?.isSwitch == true
        }
    }

    override fun getTitleBarViewId() = binding.titleBar.root.id

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        setTitleText("经典蓝牙开关设置")
        setOnClickListeners(this, binding.confirmButton, binding.cancelButton)
        // Runs the cancel handler once on open. This reads the device's classic Bluetooth state
        // into the switch if a link is up.
        binding.cancelButton.callOnClick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.cancelButton.id -> {
                // With no link, nothing is sent and no message is shown. The same holds for the
                // confirm button.
                if (ControlBleTools.getInstance().isConnect()) {
                    // The listener here only reacts to SUCCEED with a toast. It never sets the
                    // switch itself, so the observer in initData is what shows the state that was
                    // read.
                    ControlBleTools.getInstance().getClassicBluetoothState(object :
                        ParsingStateManager.SendCmdStateListener(lifecycle) {
                        override fun onState(state: SendCmdState) {
                            when (state) {
                                SendCmdState.SUCCEED -> {
                                    getString(R.string.Setting_completed).showToast()
                                }

                                else -> {}
                            }
                        }
                    })
                }
            }

            binding.confirmButton.id -> {
                if (ControlBleTools.getInstance().isConnect()) {
                    // Sends whatever the switch shows at click time, which may be a value the user
                    // toggled or the last state the observer applied.
                    ControlBleTools.getInstance().setClassicBluetoothState(
                        ClassicBluetoothStateBean().apply { isSwitch = binding.enableSwitch.isChecked },
                        object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                            override fun onState(state: SendCmdState) {
                                when (state) {
                                    SendCmdState.SUCCEED -> {
                                        getString(R.string.Setting_completed).showToast()
                                    }

                                    else -> {}
                                }
                            }
                        })
                }
            }
        }
    }
}
