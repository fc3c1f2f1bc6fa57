package com.zaldevel.agmnexus.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the health and sport screens use them: "yyyy-MM-dd" strings for days, millis for
 * points in time, weeks starting on the locale's first day.
 */
object DateUtils {

    private const val DAY = "yyyy-MM-dd"

    /** Health data older than this many days is not kept. */
    private const val KEPT_DAYS = 366

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

    /** The time of a date written in pattern; 0 when it does not parse. */
    @JvmStatic
    fun parseToMillis(date: String?, pattern: String): Long {
        if (date.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    private fun calendarOf(day: String): Calendar =
        Calendar.getInstance().apply { timeInMillis = parseToMillis(day, DAY) }

    /** The first day of the week that holds day. */
    @JvmStatic
    fun getWeekStart(day: String): String {
        val calendar = calendarOf(day)
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return formatMillis(calendar.timeInMillis, DAY)
    }

    /** The last day of the month that holds day. */
    @JvmStatic
    fun getMonthEnd(day: String): String {
        val calendar = calendarOf(day)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return formatMillis(calendar.timeInMillis, DAY)
    }

    /** The day of the month offset days after day, e.g. ("2024-01-30", 3) gives 2. */
    @JvmStatic
    fun getDayOfMonthAt(day: String, offset: Int): Int {
        val calendar = calendarOf(day)
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** A day the app stores data for: not in the future and within the last year. */
    @JvmStatic
    fun isValidPeriod(day: String?): Boolean {
        val millis = parseToMillis(day, DAY)
        if (millis == 0L) return false
        val now = System.currentTimeMillis()
        return millis <= now && now - millis <= KEPT_DAYS * 24L * 3600 * 1000
    }

    /** The day a calendar view cell stands for. */
    @JvmStatic
    fun formatCalendar(calendar: com.haibin.calendarview.Calendar): String =
        formatMillis(calendar.timeInMillis, DAY)

    @JvmStatic
    fun getGmtDate(): Date = Date()

    /** A short day label for a chart axis, e.g. "03/15". */
    @JvmStatic
    fun formatDayLabel(millis: Long): String = formatMillis(millis, "MM/dd")

    /** Local midnight of the day offset days after day, e.g. a chart's x label in week and month views. */
    @JvmStatic
    fun getDayMillis(day: String, offset: Int): Long {
        val calendar = calendarOf(day)
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatMillis(millis, pattern)

    fun parseDate(date: String?, pattern: String): Date = Date(parseToMillis(date, pattern))

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = formatMillis(date.time, pattern)

    @JvmStatic
    fun addDays(day: String, days: Int): Date = Date(getDayMillis(day, days))
}
