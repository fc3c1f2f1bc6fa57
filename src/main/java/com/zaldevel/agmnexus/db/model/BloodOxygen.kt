/*
 * Maps one user's blood-oxygen series for a date to a LitePal table, with one column per property
 * and every value except the upload flag kept as text.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * Continuous blood oxygen of one day (LitePal row).
 */
class BloodOxygen : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var bloodOxygenData: String = ""
    var maxBloodOxygen: String = ""
    var minBloodOxygen: String = ""
    var avgBloodOxygen: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var bloodOxygenFrequency: String = ""
    var isUpLoad: Boolean = false
}
