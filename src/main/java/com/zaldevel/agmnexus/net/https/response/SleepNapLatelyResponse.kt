package com.zaldevel.agmnexus.net.https.response

data class SleepNapLatelyResponse(
    var napList: List<Data> = emptyList(),
    var date: String? = null
) {
    data class Data(
        var startTimestampNap: String? = null,
        var napDuration: String? = null,
        var userId: String? = null,
        var date: String? = null,
        var sleepType: String? = null,
        var startSleepTimestamp: String? = null,
        var endSleepTimestamp: String? = null,
        var sleepDuration: String? = null,
        var sleepDistributionDataList: String? = null,
        var timeStamp: String? = null,
        var deviceType: String? = null,
        var deviceMac: String? = null,
        var deviceVersion: String? = null,
        var appVersion: String? = null
    )
}
