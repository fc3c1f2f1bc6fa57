/*
 * Holds one LitePal row of an app tracking record: the user and page module, its start timestamp
 * and create time, start, end and time taken, error code and log, the device call and server call
 * involved with their request and response JSON, plus keywords and free log text, all as strings.
 */
package com.zaldevel.agmnexus.db.model.track

import org.litepal.crud.LitePalSupport

/**
 * An app tracking record (LitePal row) kept until the tracking server has it.
 */
class AppTrackingLog : LitePalSupport() {
    var userId: String = ""
    var pageModule: String = ""
    var startTimestamp: String = ""
    var createDateTime: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var errorCode: String = ""
    var errorLog: String = ""
    var version: String = ""
    var code: String = ""
    var type: String = ""
    var step: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var timeTake: String = ""
    var devFunName: String = ""
    var devReqProId: String = ""
    var devResProId: String = ""
    var serName: String = ""
    var serUrl: String = ""
    var serReqJson: String = ""
    var serResJson: String = ""
    var keywords: String = ""
    var log: String = ""
    var errorTimer: String = ""
    /**
     * A new row starts with this false.
     */
    var isUpload: Boolean = false
}
