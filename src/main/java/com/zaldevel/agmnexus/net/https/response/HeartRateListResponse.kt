package com.zaldevel.agmnexus.net.https.response

data class HeartRateListResponse(
    var dataList: List<Data> = emptyList(),
    var maxHeartRate: String? = null,
    var minHeartRate: String? = null,
    var avgHeartRate: String? = null
) {
    data class Data(
        var date: String? = null,
        var maxHeartRate: String? = null,
        var minHeartRate: String? = null,
        var avgHeartRate: String? = null
    )
}
