package com.zaldevel.agmnexus.view.wheelview

/** A date (month 1-12) handed to a date wheel as its value or range end. */
class WheelDateUtils(val year: Int, val month: Int, val day: Int) {

    fun toDays(): Int = year * 10000 + month * 100 + day

    companion object {
        @JvmStatic
        fun create(year: Int, month: Int, day: Int) = WheelDateUtils(year, month, day)
    }
}
