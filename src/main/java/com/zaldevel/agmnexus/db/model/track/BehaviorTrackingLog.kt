package com.zaldevel.agmnexus.db.model.track

import org.litepal.crud.LitePalSupport

/**
 * A behaviour tracking record (LitePal row): which page module and function the user used, and how long.
 */
class BehaviorTrackingLog : LitePalSupport() {
    var userId: String = ""
    var startTimestamp: String = ""
    var pageModule: String = ""
    var moduleFunction: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var registrationArea: String = ""
    var durationSec: String = ""
    var functionStatus: String = ""
    var functionSwitchStatus: String = ""
    var createDateTime: String = ""
    var upDateTime: String = ""
    var isUpload: Boolean = false

    fun setStartTimestamp(value: Long) {
        startTimestamp = value.toString()
    }

    fun setDurationSec(value: Long) {
        durationSec = value.toString()
    }

    fun setFunctionStatus(value: Int) {
        functionStatus = value.toString()
    }

    /** Stamps the row and writes it. */
    fun saveUpdate(): Boolean {
        if (createDateTime.isEmpty()) createDateTime = System.currentTimeMillis().toString()
        upDateTime = System.currentTimeMillis().toString()
        return save()
    }
}
