package com.zaldevel.agmnexus.ui.data

import androidx.lifecycle.MutableLiveData

/** Weather state shared by the screens: posted when a weather push to the watch succeeds. */
object GlobalWeather {
    val weatherSuccessEvent = MutableLiveData<Any?>()
}
