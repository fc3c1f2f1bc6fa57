/*
 * Shows the name, serial, MAC and version of the device returned by
 * DeviceManager.getConnectedDevice in the binding's text fields; when that returns null, the
 * fields keep their layout defaults.
 */
package com.zaldevel.agmnexus.ui.debug.dialog

import android.content.Context
import android.os.Bundle
import com.zaldevel.agmnexus.databinding.DialogDeviceInfoBinding
import com.zaldevel.agmnexus.utils.DeviceManager

/**
 * 设备信息的对话框
 *
 */
class DeviceInfoDialog(context: Context) :
    BaseBindingDialog<DialogDeviceInfoBinding>(context, DialogDeviceInfoBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val device = DeviceManager.getConnectedDevice()
        // Filled after super.onCreate because binding only exists from that point on.
        if (device != null) {
            with(binding) {
                deviceName.text = device.deviceName
                deviceSn.text = device.deviceSn
                deviceMac.text = device.deviceMac
                deviceVersion.text = device.deviceVersion
            }
        }
    }
}
