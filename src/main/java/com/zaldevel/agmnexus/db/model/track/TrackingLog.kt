/*
 * Builds in-memory tracking records, not database rows, through the TYPEINSTANCT factory. Each
 * factory method sets the type string (app, start, end, ser or dev) and the keywords, then stamps
 * the start both as a formatted local time and as epoch milliseconds. The server and device
 * variants also fill in the service name and url, or the device function name and request protocol
 * id. Every other field stays empty until a caller fills it as its flow goes on.
 */
package com.zaldevel.agmnexus.db.model.track

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One tracking record (app, server, device, start or end of a flow) that the app reports to the
 * tracking server and hands along with its server calls. TYPEINSTANCT makes the record of each
 * type.
 */
class TrackingLog {
    var userId: String = ""
    var type: String = ""
    var version: String = ""
    var code: String = ""
    var step: String = ""
    var keywords: String = ""
    /**
     * Makes log a public field for Java callers, who then read and write it without a getter.
     */
    @JvmField
    var log: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var startTimestamp: String = ""
    var timeTake: String = ""
    var errorCode: String = ""
    var errorTimer: String = ""
    var serName: String = ""
    var serUrl: String = ""
    var serReqJson: String = ""
    var serResJson: String = ""
    var serResult: String = ""
    var devFunName: String = ""
    var devReqProId: String = ""
    var devResProId: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var pageModule: String = ""
    var registrationArea: String = ""
    var createDateTime: String = ""

    fun setLog(value: String) {
        log = value
    }

    companion object TYPEINSTANCT {
        /**
         * Shared by every factory method. The two start fields come from separate clock reads, so
         * they can differ by a millisecond or so.
         */
        private fun create(type: String, keywords: String) = TrackingLog().apply {
            this.type = type
            this.keywords = keywords
            startTime = getNowString()
            startTimestamp = System.currentTimeMillis().toString()
        }

        /**
         * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads.
         * It uses the default time zone, English locale and millisecond precision, in
         * year-month-day hour:minute:second.millis form.
         */
        fun getNowString(): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date())

        /**
         * Without this name the property's getter would compile to getNowString, clashing with the
         * function above; Java sees nowString() instead.
         */
        @get:JvmName("nowString")
        val nowString: String get() = getNowString()

        fun getAppTypeTrack(keywords: String) = create("app", keywords)

        fun getStartTypeTrack(keywords: String) = create("start", keywords)

        fun getEndTypeTrack(keywords: String) = create("end", keywords)

        /**
         * Takes the service name first, then keywords, then url, which differs from the order of
         * the fields it sets.
         */
        fun getSerTypeTrack(serName: String, keywords: String, serUrl: String) =
            create("ser", keywords).apply {
                this.serName = serName
                this.serUrl = serUrl
            }

        /**
         * Takes the device function name, then keywords, then the request protocol id; devResProId
         * is left for the caller to set.
         */
        fun getDevTyepTrack(devFunName: String, keywords: String, devReqProId: String) =
            create("dev", keywords).apply {
                this.devFunName = devFunName
                this.devReqProId = devReqProId
            }
    }

    var devResult: String = ""
}
