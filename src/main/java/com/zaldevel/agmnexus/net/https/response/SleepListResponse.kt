/*
 * Holds a sleep summary answer: totals, averages and stage times for the period, plus one Data per
 * night and one NapData per nap. Every value is kept as a nullable String, so the caller has to
 * parse numbers and dates itself.
 */
package com.zaldevel.agmnexus.net.https.response

/**
 * Every field has a default, so the class can be built with no arguments, and lists that are
 * absent are empty rather than null.
 */
data class SleepListResponse(
    var totalSleepDuration: String? = null,
    var totalNapDuration: String? = null,
    var avgSleepDuration: String? = null,
    var avgNapDuration: String? = null,
    var deepSleepTime: String? = null,
    var lightSleepTime: String? = null,
    var awakeTime: String? = null,
    var rapidEyeMovementTime: String? = null,
    var sleepScore: String? = null,
    var dataList: List<Data> = emptyList(),
    var napDataList: List<NapData> = emptyList()
) {
    data class Data(
        var date: String? = null,
        var sleepDuration: String? = null,
        var sleepScore: String? = null,
        var deepSleepTime: String? = null,
        var lightSleepTime: String? = null,
        var awakeTime: String? = null,
        var rapidEyeMovementTime: String? = null,
        var deepSleepTimePercentage: String? = null,
        var lightSleepTimePercentage: String? = null,
        var awakeTimePercentage: String? = null,
        var rapidEyeMovementTimePercentage: String? = null
    )
    data class NapData(
        var date: String? = null,
        var startTimestampNap: String? = null,
        var napDuration: String? = null
    )
}
