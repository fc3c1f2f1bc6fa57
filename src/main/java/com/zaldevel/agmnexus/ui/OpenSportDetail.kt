/*
 * Starts the sport data screen using the fragment's host activity as context.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import com.zaldevel.agmnexus.ui.sport.SportDataActivity

internal fun HealthyFragment.openSportDetail() {
    startActivity(Intent(activity, SportDataActivity::class.java))
}
