package com.zaldevel.agmnexus.view.wheelview

/** A time of day (24-hour) handed to a time wheel as its default value. */
class TimeFormatter(val hour: Int, val minute: Int, val second: Int) {

    fun format(): String = String.format("%02d:%02d:%02d", hour, minute, second)

    companion object {
        @JvmStatic
        fun create(hour: Int, minute: Int, second: Int) = TimeFormatter(hour, minute, second)

        @JvmStatic
        fun of(hour: Int, minute: Int, second: Int) = create(hour, minute, second)
    }
}
