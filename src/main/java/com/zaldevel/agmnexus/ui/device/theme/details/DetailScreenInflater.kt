/*
 * Supplies the detail screen's view binding as a function object that inflates the layout from the
 * given inflater.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.view.LayoutInflater
import app.ui.binding.DetailScreenBinding

internal object DetailScreenInflater : (LayoutInflater) -> DetailScreenBinding {
    override fun invoke(inflater: LayoutInflater): DetailScreenBinding {
        return DetailScreenBinding.inflate(inflater)
    }
}
