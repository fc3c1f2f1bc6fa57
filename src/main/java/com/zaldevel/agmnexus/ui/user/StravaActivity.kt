package com.zaldevel.agmnexus.ui.user

import app.ui.binding.SwitchRowBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.utils.FitInfoStore

/**
 * The Strava link: the switch turns the upload of finished workouts to Strava on or off, and the
 * choice is kept in FitInfoStore.
 */
class StravaActivity : BaseActivity<SwitchRowBinding, BaseViewModel>(
    SwitchRowBinding::inflate,
    BaseViewModel::class.java
) {

    override fun initView() {
        setTitleText(R.string.strava)
        binding.textFirst.setText(R.string.strava)
        binding.textSecond.setText(R.string.strava_sync_hint)
        binding.switchToggle.isChecked = FitInfoStore.isStravaOn()
        binding.switchToggle.setOnCheckedChangeListener { _, on -> FitInfoStore.setStravaSwitch(on) }
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id
}
