package com.zaldevel.agmnexus.net.https.response

data class SleepNapDayResponse(
    var napList: List<Data> = emptyList(),
    var date: String? = null,
    var napDuration: String? = null
) {
    data class Data(
        var startTimestampNap: String? = null,
        var endTimestampNap: String? = null,
        var napDuration: String? = null
    )
}
