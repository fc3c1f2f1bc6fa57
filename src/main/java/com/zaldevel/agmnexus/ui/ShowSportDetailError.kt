/*
 * Shows a toast with the watch-disconnected message taken from the fragment's string resources.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.ToastHelper

internal fun HealthyFragment.showSportDetailError() {
    ToastHelper.showToast(getString(R.string.watch_disconnect))
}
