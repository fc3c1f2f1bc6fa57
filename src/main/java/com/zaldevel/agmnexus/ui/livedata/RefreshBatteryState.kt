/*
 * Holds one app-wide Boolean LiveData that any component can observe or set.
 */
package com.zaldevel.agmnexus.ui.livedata

import androidx.lifecycle.MutableLiveData

object RefreshBatteryState : MutableLiveData<Boolean>()
