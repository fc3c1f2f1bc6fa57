/*
 * A screen built on the blood-oxygen page layout and the base view model, adding nothing to the
 * parent's setup except the status bar mode.
 */
package com.zaldevel.agmnexus.ui.healthy.history.womenhealth

import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.BloodOxygenPageBinding

class WomenCycleExplainActivity: BaseActivity<BloodOxygenPageBinding, BaseViewModel>(BloodOxygenPageBinding::inflate,BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
    }

    /**
     * Turns off light status bar mode and reports the title bar's status view id.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBar.statusView.id
    }
}
