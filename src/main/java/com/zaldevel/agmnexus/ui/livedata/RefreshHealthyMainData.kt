/*
 * Holds one app-wide UnFlawedLiveData singleton whose values may be of any type.
 */
package com.zaldevel.agmnexus.ui.livedata

import com.zaldevel.agmnexus.base.UnFlawedLiveData

object RefreshHealthyMainData : UnFlawedLiveData<Any>()
