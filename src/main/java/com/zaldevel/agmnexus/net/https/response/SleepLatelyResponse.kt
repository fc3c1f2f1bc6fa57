/*
 * The latest sleep record, with the same stage times and percentages as the day form plus user,
 * device and app fields. Every field except sectionList defaults to an empty string.
 */
package com.zaldevel.agmnexus.net.https.response

/**
 * sectionList is typed List<Any>, so its items carry no static type, and a reader must check or
 * cast each one before use.
 */
data class SleepLatelyResponse(
    var sectionList: List<Any> = emptyList(),
    var userId: String = "",
    var date: String = "",
    var sleepType: String = "",
    var startSleepTimestamp: String = "",
    var endSleepTimestamp: String = "",
    var sleepDuration: String = "",
    var sleepScore: String = "",
    var awakeTime: String = "",
    var awakeTimePercentage: String = "",
    var lightSleepTime: String = "",
    var lightSleepTimePercentage: String = "",
    var deepSleepTime: String = "",
    var deepSleepTimePercentage: String = "",
    var rapidEyeMovementTime: String = "",
    var rapidEyeMovementTimePercentage: String = "",
    var sleepDistributionDataList: String = "",
    var timeStamp: String = "",
    var deviceType: String = "",
    var deviceMac: String = "",
    var deviceVersion: String = "",
    var appVersion: String = ""
)
