/*
 * Builds a list of buttons, one per addEntry call in the order called. Each button starts the
 * given activity class with an explicit intent, and the layout's text input is hidden.
 */
package com.zaldevel.agmnexus.ui.debug

import android.content.Intent
import android.view.View
import android.widget.Button
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.base.BaseViewModel

/**
 * 其他调试工具列表：天气、消息通知、问题反馈
 */
class DebugListActivity :
    Hilt_DebugListActivity<NoteEditBinding, BaseViewModel>(NoteEditBinding::inflate, BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
        setTitleText("调试列表")
        binding.input.visibility = View.GONE
        addEntry("天气设置", DebugWeatherActivity::class.java)
        addEntry("第三方消息通知", DebugNoticeActivity::class.java)
        addEntry("第三方消息通知(多线程)", DebugMultiThreadNoticeActivity::class.java)
        addEntry("问题反馈", DebugFeedbackActivity::class.java)
    }

    /**
     * target is passed straight to an explicit Intent. It must be an activity declared in the
     * manifest, or startActivity throws ActivityNotFoundException.
     */
    private fun addEntry(text: String, target: Class<*>) {
        val button = Button(this)
        button.isAllCaps = false
        button.text = text
        button.setOnClickListener { startActivity(Intent(this, target)) }
        binding.container.addView(button)
    }
}
