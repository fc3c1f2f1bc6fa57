package com.zaldevel.agmnexus.net.https.response

data class PressureListResponse(
    var dataList: List<Data> = emptyList(),
    var maxPressure: String? = null,
    var minPressure: String? = null,
    var avgPressure: String? = null
) {
    data class Data(
        var date: String? = null,
        var maxPressure: String? = null,
        var minPressure: String? = null,
        var avgPressure: String? = null
    )
}
