package com.zaldevel.agmnexus.ui.livedata

import androidx.lifecycle.e0_2

/**
 * Process-wide singleton; every screen observing it receives the same Boolean signal.
 */
object RefreshHealthyFragment : e0_2<Boolean>()
