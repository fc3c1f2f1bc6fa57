package com.zaldevel.agmnexus.ui

import android.widget.FrameLayout
import app.ui.binding.RecyclerPanelBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sport tab.
 */
@AndroidEntryPoint
class NewSportFragment : HiltNewSportFragment<RecyclerPanelBinding, BaseViewModel>({ RecyclerPanelBinding.inflate(it, FrameLayout(it.context), false) }, BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
        binding.textTitle.setText(R.string.start_tab_sport)
    }
}
