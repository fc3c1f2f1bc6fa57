/*
 * Shows three fixed rows and sends each tap by its type code. The negative codes OTHER_SPORTS and
 * RECORDS open their list screens. Any other code, which here is only the free sport's 2, goes
 * through startGpsSport. That method checks the location permission and then the location switch,
 * and only with both in place starts the countdown.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LoopTextBinding
import app.ui.binding.RecyclerPanelBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.sport.MoreSportActivity
import com.zaldevel.agmnexus.ui.sport.MoreSportActivity.MoreSportBean
import com.zaldevel.agmnexus.ui.sport.SportCountDownActivity
import com.zaldevel.agmnexus.ui.sport.SportRecordActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sport tab: a free sport on the phone's GPS (after the location permission and GPS checks), the
 * other sports that run on the ring, and the sport records.
 */
@AndroidEntryPoint
class NewSportFragment : HiltNewSportFragment<RecyclerPanelBinding, BaseViewModel>({ RecyclerPanelBinding.inflate(it, FrameLayout(it.context), false) }, BaseViewModel::class.java) {

    override fun initView() {
        super.initView()
        binding.textTitle.setText(R.string.start_tab_sport)
        // List order is row order. The first field is the type code that the click handler
        // dispatches on.
        val entries = listOf(
            MoreSportBean(2, R.drawable.ic_sport_free, getString(R.string.sport_free)),
            MoreSportBean(OTHER_SPORTS, R.drawable.ic_sport_dance, getString(R.string.other_sport)),
            MoreSportBean(RECORDS, R.drawable.ic_sport_1, getString(R.string.sport_record))
        )
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        // The click listener is set again on each bind, so a recycled row always opens its current
        // item.
        binding.recyclerList.adapter = object : BindingListAdapter<MoreSportBean, LoopTextBinding>(entries, LoopTextBinding::inflate) {
            override fun onBindItem(binding: LoopTextBinding, item: MoreSportBean, position: Int) {
                binding.textLabel.text = item.name
                ImageLoader.with(this@NewSportFragment).load(item.icon).into(binding.iconFirst)
                binding.root.setOnClickListener {
                    // Only -1 and -2 are matched here. Every other code is treated as a sport to
                    // start.
                    when (item.type) {
                        OTHER_SPORTS -> startActivity(Intent(requireContext(), MoreSportActivity::class.java))
                        RECORDS -> startActivity(Intent(requireContext(), SportRecordActivity::class.java))
                        else -> startGpsSport(item.type)
                    }
                }
            }
        }
    }

    /** The phone's sport counts its distance by GPS: permission first, then location switched on. */
    private fun startGpsSport(sportType: Int) {
        val activity = requireActivity()
        // The permission is checked before the location switch. A user missing both sees only the
        // permission dialog, and the switch is not checked on that tap.
        if (!PermissionUtils.hasPermissions(*PermissionUtils.getLocationPermissions())) {
            DialogUtils.createConfirmDialog(activity, getString(R.string.permission_location), getString(R.string.permission_location_tip),
                getString(R.string.cancel), getString(R.string.confirm), LocationPermissionClickCallback()).show()
        } else if (!AppUtils.isLocationEnabled(activity)) {
            // This dialog is reached only once the permission is held. Its confirm button is
            // labelled as app settings and is handled by SportNoGpsHintClickCallback.
            DialogUtils.createConfirmDialog(activity, null, getString(R.string.start_gps_off),
                getString(R.string.cancel), getString(R.string.app_setting), SportNoGpsHintClickCallback()).show()
        } else {
            // The type passes through unchanged under "SportType", for example 2 from the
            // free-sport row.
            startActivity(Intent(activity, SportCountDownActivity::class.java).putExtra("SportType", sportType))
        }
    }

    private companion object {
        /**
         * These negative codes pick a screen rather than a sport, and only codes other than these
         * two reach startGpsSport.
         */
        const val OTHER_SPORTS = -1
        const val RECORDS = -2
    }
}
