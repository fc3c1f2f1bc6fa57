/*
 * One date's pressure data with its frequency and its max, min and average values, all as nullable
 * strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class PressureResponse(
    var date: String? = null,
    var pressureData: String? = null,
    var pressureFrequency: String? = null,
    var maxPressure: String? = null,
    var minPressure: String? = null,
    var avgPressure: String? = null
)
