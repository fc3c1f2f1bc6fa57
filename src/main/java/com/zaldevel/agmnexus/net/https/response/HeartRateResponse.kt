package com.zaldevel.agmnexus.net.https.response

data class HeartRateResponse(
    var date: String? = null,
    var heartRateData: String? = null,
    var heartRateFrequency: String? = null,
    var maxHeartRate: String? = null,
    var minHeartRate: String? = null,
    var avgHeartRate: String? = null
)
