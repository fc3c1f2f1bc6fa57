/*
 * Holds one LitePal row for a user's sleep on a date. It keeps start and end timestamps, duration,
 * score, and both the time and the percentage of each stage (awake, light, deep, rapid eye
 * movement), with the distribution list as a string.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * One night sleep (sleepType 0) or nap (sleepType 1) of a user (LitePal row).
 */
class Sleep : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var startSleepTimestamp: String = ""
    var endSleepTimestamp: String = ""
    var sleepDuration: String = ""
    var sleepScore: String = ""
    var awakeTime: String = ""
    var awakeTimePercentage: String = ""
    var lightSleepTime: String = ""
    var lightSleepTimePercentage: String = ""
    var deepSleepTime: String = ""
    var deepSleepTimePercentage: String = ""
    var rapidEyeMovementTime: String = ""
    var rapidEyeMovementTimePercentage: String = ""
    var sleepDistributionDataList: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    /**
     * The only Int field here; a new row defaults to 0, the night sleep kind.
     */
    var sleepType: Int = 0
    var isUpLoad: Boolean = false
}
