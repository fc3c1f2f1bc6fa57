package com.zaldevel.agmnexus.ui.device.bean.diydial

import android.content.Context
import com.zaldevel.agmnexus.R

/**
 * Names of the DIY dial's complication slots and of the functions a slot can show.
 */
object MyDiyDialUtils {

    /** Slot position as the watch numbers it: 0 top, 1 bottom, 2 left, 3 right. */
    fun getFunctionsLocationNameByType(context: Context, position: Int): String {
        return when (position) {
            0 -> context.getString(R.string.diy_position_top)
            1 -> context.getString(R.string.diy_position_bottom)
            2 -> context.getString(R.string.left)
            3 -> context.getString(R.string.right)
            else -> context.getString(R.string.diy_position_other, position)
        }
    }

    /** Function type as the watch numbers it; unknown types show their number. */
    fun getFunctionsDetailNameByType(context: Context, type: Int): String {
        return when (type) {
            0 -> context.getString(R.string.diy_function_none)
            1 -> context.getString(R.string.step)
            2 -> context.getString(R.string.heart_rate)
            3 -> context.getString(R.string.calorie)
            4 -> context.getString(R.string.distance)
            5 -> context.getString(R.string.sleep)
            6 -> context.getString(R.string.blood_oxygen)
            7 -> context.getString(R.string.pressure)
            else -> context.getString(R.string.diy_function_other, type)
        }
    }
}
