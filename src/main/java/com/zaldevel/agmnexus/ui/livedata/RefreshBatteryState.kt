package com.zaldevel.agmnexus.ui.livedata

import androidx.lifecycle.e0_2

/**
 * Process-wide singleton, so every observer and poster shares this one instance.
 */
object RefreshBatteryState : e0_2<Boolean>()
