/*
 * Holds one day's naps, with each nap's start, end and length, and the day's nap duration
 * alongside.
 */
package com.zaldevel.agmnexus.net.https.response

data class SleepNapDayResponse(
    var napList: List<NapData> = emptyList(),
    var date: String? = null,
    var napDuration: String? = null
) {
    data class NapData(
        var startTimestampNap: String? = null,
        var endTimestampNap: String? = null,
        var napDuration: String? = null
    )
}
