/*
 * Holds one LitePal row of a user's continuous pressure for a date: the readings, their max, min
 * and average, the sampling frequency, device and app details, all as strings, plus an upload
 * flag.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * Continuous pressure (stress) of one day (LitePal row).
 */
class Pressure : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var pressureData: String = ""
    var maxPressure: String = ""
    var minPressure: String = ""
    var avgPressure: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var continuousPressureFrequency: String = ""
    var isUpLoad: Boolean = false
}
