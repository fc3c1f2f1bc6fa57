/*
 * A horizontal LinearLayout that takes SleepLatelyResponse data through setData, and is created
 * from code with only a Context.
 */
package com.zaldevel.agmnexus.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse

@SuppressLint("ViewConstructor")
class StatisticsSleepView(context: Context?) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
    }

    fun setData(data: SleepLatelyResponse) {
    }
}
