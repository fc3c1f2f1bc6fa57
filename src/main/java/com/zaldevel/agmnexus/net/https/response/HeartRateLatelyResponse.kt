/*
 * Heart rate data for one date with its frequency and its max, min, average and last values, all
 * as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class HeartRateLatelyResponse(
    var date: String? = null,
    var heartRateData: String? = null,
    var heartRateFrequency: String? = null,
    var maxHeartRate: String? = null,
    var minHeartRate: String? = null,
    var avgHeartRate: String? = null,
    var lastHeartRate: String? = null
)
