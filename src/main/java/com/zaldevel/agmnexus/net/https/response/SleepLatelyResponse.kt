package com.zaldevel.agmnexus.net.https.response

data class SleepLatelyResponse(
    var sectionList: List<Any> = emptyList(),
    var userId: String? = null,
    var date: String? = null,
    var sleepType: String? = null,
    var startSleepTimestamp: String? = null,
    var endSleepTimestamp: String? = null,
    var sleepDuration: String? = null,
    var sleepScore: String? = null,
    var awakeTime: String? = null,
    var awakeTimePercentage: String? = null,
    var lightSleepTime: String? = null,
    var lightSleepTimePercentage: String? = null,
    var deepSleepTime: String? = null,
    var deepSleepTimePercentage: String? = null,
    var rapidEyeMovementTime: String? = null,
    var rapidEyeMovementTimePercentage: String? = null,
    var sleepDistributionDataList: String? = null,
    var timeStamp: String? = null,
    var deviceType: String? = null,
    var deviceMac: String? = null,
    var deviceVersion: String? = null,
    var appVersion: String? = null
)
