/*
 * Holds a flat list of naps across days, each with its date, start and duration.
 */
package com.zaldevel.agmnexus.net.https.response

data class SleepNapListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var date: String? = null,
        var startTimestampNap: String? = null,
        var napDuration: String? = null
    )
}
