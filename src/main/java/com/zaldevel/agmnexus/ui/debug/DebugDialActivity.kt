/*
 * Shows one button that opens DialDialog, passing it this activity twice and the activity's
 * DeviceModel view model. The text input from the shared layout is hidden and only the container
 * receives the button.
 */
package com.zaldevel.agmnexus.ui.debug

import android.view.View
import android.widget.Button
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.debug.dialog.DialDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel

/**
 * 表盘调试：列出设备上的表盘，点击切换当前表盘
 */
class DebugDialActivity :
    Hilt_DebugDialActivity<NoteEditBinding, DeviceModel>(NoteEditBinding::inflate, DeviceModel::class.java) {

    override fun initView() {
        super.initView()
        setTitleText("表盘列表")
        binding.input.visibility = View.GONE
        val button = Button(this)
        button.isAllCaps = false
        button.text = "表盘列表"
        button.setOnClickListener { DialDialog(this, this, viewModel).show() }
        binding.container.addView(button)
    }
}
