/*
 * Holds one LitePal row for a single heart rate measurement of a user: its measure time and value,
 * device and app details as strings, and an upload flag.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * One heart rate measurement (LitePal row).
 */
class SingleHeartRate : LitePalSupport() {
    var userId: String = ""
    var measureTimestamp: String = ""
    var singleHeartRateData: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var isUpLoad: Boolean = false
}
