/*
 * Per-date pressure summaries plus overall max, min and average. These summary fields default to
 * empty strings, not null, while each entry's date stays nullable.
 */
package com.zaldevel.agmnexus.net.https.response

data class PressureListResponse(
    var dataList: List<Data> = emptyList(),
    var maxPressure: String = "",
    var minPressure: String = "",
    var avgPressure: String = ""
) {
    data class Data(
        var date: String? = null,
        var maxPressure: String = "",
        var minPressure: String = "",
        var avgPressure: String = ""
    )
}
