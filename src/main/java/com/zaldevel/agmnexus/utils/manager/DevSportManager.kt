package com.zaldevel.agmnexus.utils.manager

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaldevel.ble.bean.DevSportInfoBean
import java.util.Locale

/**
 * Workouts recorded by the watch: paces as text, and the stored record points read back.
 */
object DevSportManager {
    /** Paces of 100 minutes or more (per km or per 100 m), or none at all, are not shown. */
    private const val MAX_PACE = 100 * 60

    @JvmStatic
    fun isInvalidPace(pace: Int): Boolean = pace <= 0 || pace >= MAX_PACE

    /** A pace in seconds as m'ss", e.g. 330 -> 5'30"; "--" when invalid. */
    @JvmStatic
    fun formatPace(pace: Int): String =
        if (isInvalidPace(pace)) "--" else String.format(Locale.ENGLISH, "%d'%02d\"", pace / 60, pace % 60)

    /** The average pace per km of a workout of [durationMillis] over [distanceMeters]. */
    @JvmStatic
    fun averagePace(durationMillis: Long, distanceMeters: Float): String =
        if (distanceMeters <= 0f) "--" else formatPace((durationMillis / 1000f / (distanceMeters / 1000f)).toInt())

    @JvmStatic
    fun formatDistance(durationMillis: Long, distanceMeters: Float) = averagePace(durationMillis, distanceMeters)

    /** The average pace per 100 m of a swim of [durationSeconds] over [distanceMeters]. */
    @JvmStatic
    fun formatSwimPace(durationSeconds: Int, distanceMeters: Float): String =
        if (distanceMeters <= 0f) "--" else formatPace((durationSeconds / (distanceMeters / 100f)).toInt())

    /** The record points stored with a workout (JSON of the watch's points); empty when there are none. */
    @JvmStatic
    fun parseRecordPoints(type: String, version: String, data: String): ArrayList<DevSportInfoBean.RecordPointSportData> =
        parse(data, object : TypeToken<ArrayList<DevSportInfoBean.RecordPointSportData>>() {})

    @JvmStatic
    fun parseSwimRecords(type: String, version: String, data: String): ArrayList<DevSportInfoBean.DeviceSportSwimEntity> =
        parse(data, object : TypeToken<ArrayList<DevSportInfoBean.DeviceSportSwimEntity>>() {})

    private fun <T> parse(data: String, type: TypeToken<ArrayList<T>>): ArrayList<T> =
        if (data.isBlank()) ArrayList() else runCatching { GsonUtils.fromJson<ArrayList<T>>(data, type.type) }.getOrNull() ?: ArrayList()
}
