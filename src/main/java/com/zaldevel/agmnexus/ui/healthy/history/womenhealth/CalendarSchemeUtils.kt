/*
 * Holds a shared current year, month (1 to 12) and day, which reset sets to today, and builds
 * calendar markers from date strings.
 */
package com.zaldevel.agmnexus.ui.healthy.history.womenhealth

import com.haibin.calendarview.Calendar

/**
 * 日历标记工具：记录当前日期，并把日期列表（yyyy-MM-dd）转成日历的标记表。
 */
object CalendarSchemeUtils {
    /**
     * Process-wide state: every caller sees the last date set.
     */
    var currentYear = 0
        private set
    var currentMonth = 0
        private set
    var currentDay = 0
        private set

    /** 恢复为今天 */
    fun reset() {
        val c = java.util.Calendar.getInstance()
        setCurrentDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH))
    }

    /** month 为 1..12 */
    fun setCurrentDate(year: Int, month: Int, day: Int) {
        currentYear = year
        currentMonth = month
        currentDay = day
    }

    /** 每个 yyyy-MM-dd 日期一个标记，键为 Calendar.toString() */
    fun toSchemeDates(days: List<String?>): Map<String, Calendar> {
        val map = HashMap<String, Calendar>()
        for (day in days) {
            // Text past ten characters is cut, so a trailing time is ignored; null entries and
            // entries with non-numeric parts are skipped.
            val parts = day?.trim()?.take(10)?.split("-") ?: continue
            if (parts.size < 3) continue
            val c = Calendar()
            c.year = parts[0].toIntOrNull() ?: continue
            c.month = parts[1].toIntOrNull() ?: continue
            c.day = parts[2].toIntOrNull() ?: continue
            c.scheme = "sport"
            // A later entry with the same key replaces the earlier one.
            map[c.toString()] = c
        }
        return map
    }
}
