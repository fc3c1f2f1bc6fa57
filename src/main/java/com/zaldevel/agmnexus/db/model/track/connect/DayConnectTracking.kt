package com.zaldevel.agmnexus.db.model.track.connect

import org.litepal.crud.LitePalSupport

/**
 * The connection tracking points of one day and device (LitePal row; the points as DctLogData JSON).
 */
class DayConnectTracking : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVer: String = ""
    var logData: String = ""
    var createDateTime: String = ""
    var upDateTime: String = ""
    var isUpload: Boolean = false

    /** Stamps the row and writes it. */
    fun saveUpdate(): Boolean {
        if (createDateTime.isEmpty()) createDateTime = System.currentTimeMillis().toString()
        upDateTime = System.currentTimeMillis().toString()
        return save()
    }
}
