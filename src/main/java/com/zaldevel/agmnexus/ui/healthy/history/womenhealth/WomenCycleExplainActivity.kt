package com.zaldevel.agmnexus.ui.healthy.history.womenhealth

import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.ActivityWomenCycleExplainBinding

class WomenCycleExplainActivity: BaseActivity<ActivityWomenCycleExplainBinding, BaseViewModel>(ActivityWomenCycleExplainBinding::inflate,BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
    }

    /**
     * Each call also turns the dark status bar off. The status view comes from titleBar.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBar.statusView.id
    }
}
