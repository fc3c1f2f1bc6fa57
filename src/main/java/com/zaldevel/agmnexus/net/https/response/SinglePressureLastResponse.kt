/*
 * The latest pressure measurement's time, timestamp and value, all as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class SinglePressureLastResponse(
    var measureTime: String? = null,
    var measureTimestamp: String? = null,
    var measureData: String? = null
)
