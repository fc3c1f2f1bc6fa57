/*
 * Holds the recent naps for one date. Unlike the other sleep answers, every field is non-null with
 * a default, so an absent value stays at that default instead of becoming null.
 */
package com.zaldevel.agmnexus.net.https.response

data class SleepNapLatelyResponse(
    var napList: List<Data> = emptyList(),
    var date: String = ""
) {
    /**
     * Each nap entry also carries the sleep record's own fields and the device and app that
     * reported it. sleepDistributionDataList is a single String, not a list.
     */
    data class Data(
        var startTimestampNap: String = "",
        var napDuration: String = "",
        var userId: String = "",
        var date: String = "",
        var sleepType: String = "",
        var startSleepTimestamp: String = "",
        var endSleepTimestamp: String = "",
        var sleepDuration: String = "",
        var sleepDistributionDataList: String = "",
        var timeStamp: String = "",
        var deviceType: String = "",
        var deviceMac: String = "",
        var deviceVersion: String = "",
        var appVersion: String = ""
    )
}
