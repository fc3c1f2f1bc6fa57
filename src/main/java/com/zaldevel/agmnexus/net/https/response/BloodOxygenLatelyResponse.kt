/*
 * Response for the latest blood oxygen: the date, the data string, the last value, and max, min
 * and average, all nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class BloodOxygenLatelyResponse(
    var date: String? = null,
    var bloodOxygenData: String? = null,
    var lastBloodOxygen: String? = null,
    var maxBloodOxygen: String? = null,
    var minBloodOxygen: String? = null,
    var avgBloodOxygen: String? = null
)
