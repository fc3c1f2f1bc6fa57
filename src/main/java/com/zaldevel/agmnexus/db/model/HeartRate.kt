/*
 * Maps one user's heart-rate series for a date to a LitePal table; the max, min and average sit in
 * text columns, so they sort and compare as strings.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * Continuous heart rate of one day (LitePal row).
 */
class HeartRate : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var heartRateData: String = ""
    var maxHeartRate: String = ""
    var minHeartRate: String = ""
    var avgHeartRate: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var continuousHeartRateFrequency: String = ""
    var isUpLoad: Boolean = false
}
