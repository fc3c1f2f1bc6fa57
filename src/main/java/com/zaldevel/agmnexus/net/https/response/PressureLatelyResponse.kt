/*
 * Pressure data for one date with its last, max, min and average values, all as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class PressureLatelyResponse(
    var date: String? = null,
    var pressureData: String? = null,
    var lastPressure: String? = null,
    var maxPressure: String? = null,
    var minPressure: String? = null,
    var avgPressure: String? = null
)
