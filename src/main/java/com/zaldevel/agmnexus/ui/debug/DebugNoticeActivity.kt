/*
 * Sends the typed text to the device as an app notification. The text goes with this app's package
 * name, the fixed string "DEBUG" and two empty strings, and a toast confirms success.
 */
package com.zaldevel.agmnexus.ui.debug

import android.widget.Button
import app.ui.binding.NoteEditBinding
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

/**
 * 第三方消息通知：把输入的文字作为一条应用通知发给设备
 */
class DebugNoticeActivity :
    Hilt_DebugNoticeActivity<NoteEditBinding, BaseViewModel>(NoteEditBinding::inflate, BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
        setTitleText("第三方消息通知")
        val button = Button(this)
        button.isAllCaps = false
        button.text = "发送"
        // The input is read at tap time, so each tap sends whatever text is currently in the
        // field.
        button.setOnClickListener {
            ControlBleTools.getInstance().sendAppNotification(
                packageName, "DEBUG", "", binding.input.text.toString(), "",
                object : ParsingStateManager.SendCmdStateListener() {
                    // Only SUCCEED produces feedback. Every other state is ignored, so a send that
                    // does not succeed shows nothing.
                    override fun onState(state: SendCmdState) {
                        if (state == SendCmdState.SUCCEED) ToastUtils.showShort("发送成功")
                    }
                })
        }
        binding.container.addView(button)
    }
}
