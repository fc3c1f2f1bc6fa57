/*
 * A singleton function object that inflates FragmentSportChartBinding from a LayoutInflater,
 * usable wherever such an inflate function is expected.
 */
package com.zaldevel.agmnexus.ui.sport

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.FragmentSportChartBinding

internal object SportChartBindingInflater : (LayoutInflater) -> FragmentSportChartBinding {
    override fun invoke(inflater: LayoutInflater): FragmentSportChartBinding = FragmentSportChartBinding.inflate(inflater)
}
