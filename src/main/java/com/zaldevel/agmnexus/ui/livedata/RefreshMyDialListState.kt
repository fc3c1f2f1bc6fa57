package com.zaldevel.agmnexus.ui.livedata

import androidx.lifecycle.e0_2

/**
 * Process-wide singleton; all observers share this single Boolean refresh signal.
 */
object RefreshMyDialListState : e0_2<Boolean>()
