/*
 * Maps one ECG recording, with its heart value and measuring time, to a LitePal table; every
 * column except the upload flag is a string.
 */
package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * One ECG measurement (LitePal row).
 */
class Ecg : LitePalSupport() {
    var userId: String = ""
    var ecgData: String = ""
    var heart: String = ""
    var healthMeasuringTime: String = ""
    var date: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var isUpLoad: Boolean = false
}
