/*
 * Lets a tester switch the device between test and user mode. Each button shows its own panel,
 * hides the other one and sends the matching mode command through ControlBleTools.
 */
package com.zaldevel.agmnexus.ui.debug.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaldevel.agmnexus.databinding.DialogEnvironmentBinding
import com.zaldevel.ble.ControlBleTools

/**
 * 设置测试模式
 *
 */
class EnvironmentDialog(context: Context) :
    BaseBindingDialog<DialogEnvironmentBinding>(context, DialogEnvironmentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            testModeButton.setOnClickListener {
                testPanel.visibility = View.VISIBLE
                userPanel.visibility = View.GONE

                // The panels change before the command is sent, and no result is awaited here.
                ControlBleTools.getInstance().setTestMode()
            }

            userModeButton.setOnClickListener {
                userPanel.visibility = View.VISIBLE
                testPanel.visibility = View.GONE

                ControlBleTools.getInstance().setUserMode()
            }
        }
    }
}
