package com.zaldevel.agmnexus.db.model

import org.litepal.crud.LitePalSupport

/**
 * Steps, distance and calories of one day, per user (LitePal row; isUpLoad false until the server has it).
 */
class Daily : LitePalSupport() {
    var userId: String = ""
    var date: String = ""
    var stepsData: String = ""
    var distanceData: String = ""
    var calorieData: String = ""
    var totalSteps: String = ""
    var totalCalorie: String = ""
    var totalDistance: String = ""
    var timeStamp: String = ""
    var deviceType: String = ""
    var deviceMac: String = ""
    var deviceVersion: String = ""
    var appVersion: String = ""
    var stepsFrequency: Int = 0
    var distanceFrequency: Int = 0
    var calorieFrequency: Int = 0
    var isUpLoad: Boolean = false
}
