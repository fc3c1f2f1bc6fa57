/*
 * Heart rate entries plus overall max, min and average. Each entry mixes per-date summary fields
 * with a single measurement's time and value, and all of them are nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class SingleHeartRateListResponse(
    var dataList: List<Data> = emptyList(),
    var maxHeartRate: String? = null,
    var minHeartRate: String? = null,
    var avgHeartRate: String? = null
) {
    data class Data(
        var date: String? = null,
        var measureTime: String? = null,
        var measureData: String? = null,
        var maxHeartRate: String? = null,
        var minHeartRate: String? = null,
        var avgHeartRate: String? = null,
        var heartRate: String? = null
    )
}
