/*
 * Holds one LitePal row for a single blood oxygen measurement of a user: its measure time and
 * value, device and app details as strings, and an upload flag.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * One blood oxygen measurement (LitePal row).
 */
class SingleBloodOxygen : LitePalSupport() {
    var userId: String = ""
    var measureTimestamp: String = ""
    var singleBloodOxygenData: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var isUpLoad: Boolean = false
}
