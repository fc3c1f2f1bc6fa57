/*
 * Per-date standing totals in a list, plus an overall total that defaults to an empty string
 * rather than null.
 */
package com.zaldevel.agmnexus.net.https.response

data class EffectiveStandListResponse(
    var dataList: List<Data> = emptyList(),
    var totalTimes: String = ""
) {
    data class Data(
        var date: String? = null,
        var totalTimes: String? = null,
        var effectiveStandingTimes: String = ""
    )
}
