/*
 * Maps one user's standing record for a date to a LitePal table; every column starts as an empty
 * string except the upload flag, which starts false.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * Effective standing of one day (LitePal row).
 */
class EffectiveStand : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var effectiveStandingData: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var effectiveStandFrequency: String = ""
    var isUpLoad: Boolean = false
}
