/*
 * Single heart rate measurements with summary values. Here the id, time and data default to empty
 * strings, while the timestamp, detail data and heart rate stay nullable.
 */
package com.zaldevel.agmnexus.net.https.response

data class SingleHeartRateResponse(
    var dataList: List<Data> = emptyList(),
    var maxHeartRate: String? = null,
    var minHeartRate: String? = null,
    var avgHeartRate: String? = null
) {
    data class Data(
        var id: String = "",
        var measureTime: String = "",
        var measureTimestamp: String? = null,
        var measureData: String = "",
        var singleHeartRateData: String? = null,
        var heartRate: String? = null
    )
}
