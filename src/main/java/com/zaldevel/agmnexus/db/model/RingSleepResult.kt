/*
 * Holds one LitePal row of a ring's sleep result for a user and date. It keeps bed entry and exit,
 * the durations, latency, efficiency, score and the time in each stage as strings, with the two
 * list fields held as strings too.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * A ring sleep result of one day (LitePal row; distribution and movement lists as JSON).
 */
class RingSleepResult : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var entryTime: String = ""
    var exitTime: String = ""
    var sleepDuration: String = ""
    var timeInBedTime: String = ""
    var sleepLatency: String = ""
    var sleepEfficiency: String = ""
    var sleepScore: String = ""
    var awakeTime: String = ""
    var lightSleepTime: String = ""
    var deepSleepTime: String = ""
    var rapidEyeMovementTime: String = ""
    var distributionList: String = ""
    var nightMovementList: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    /**
     * A new row starts with this false, and nothing in this class changes it.
     */
    var isUpLoad: Boolean = false
}
