/*
 * Builds a debug menu at runtime. initView hides the layout's text input and adds one button per
 * entry to the container. Two buttons open dialogs and two start other debug activities.
 */
package com.zaldevel.agmnexus.ui.debug

import android.content.Intent
import android.view.View
import android.widget.Button
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.debug.dialog.DeviceInfoDialog
import com.zaldevel.agmnexus.ui.debug.dialog.EnvironmentDialog
import com.zaldevel.agmnexus.base.BaseViewModel

/**
 * 连接调试：设备信息、测试模式，以及长连接与循环连接测试的入口
 */
class DebugConnectActivity :
    Hilt_DebugConnectActivity<NoteEditBinding, BaseViewModel>(NoteEditBinding::inflate, BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
        setTitleText("连接测试")
        binding.input.visibility = View.GONE
        addButton("设备信息") { DeviceInfoDialog(this).show() }
        addButton("测试模式/用户模式") { EnvironmentDialog(this).show() }
        addButton("长连接测试") { startActivity(Intent(this, DebugLongConnectActivity::class.java)) }
        addButton("循环连接测试") { startActivity(Intent(this, DebugLoopConnectActivity::class.java)) }
    }

    /**
     * Buttons are appended in call order, so the order of the addButton calls in initView is the
     * order on screen. Turning off isAllCaps keeps each label exactly as passed.
     */
    private fun addButton(text: String, onClick: () -> Unit) {
        val button = Button(this)
        button.isAllCaps = false
        button.text = text
        button.setOnClickListener { onClick() }
        binding.container.addView(button)
    }
}
