/*
 * The latest blood oxygen measurement: its time, timestamp and value as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class SingleBloodOxygenLastResponse(
    var measureTime: String? = null,
    var measureTimestamp: String? = null,
    var measureData: String? = null
)
