/*
 * Wraps a heart-rate threshold label so the wheel picker and any string conversion show it
 * unchanged.
 */
package com.zaldevel.agmnexus.ui.device.setting.heartrate

import com.zaldevel.agmnexus.view.wheelview.PickerItem
import java.io.Serializable

class HeartRateOption(val name: String) : PickerItem, Serializable {
    override fun provideText(): String {
        return name
    }

    override fun toString(): String {
        return name
    }
}
