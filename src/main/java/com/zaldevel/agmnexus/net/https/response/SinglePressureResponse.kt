package com.zaldevel.agmnexus.net.https.response

data class SinglePressureResponse(
    var dataList: List<Data> = emptyList(),
    var maxPressure: String? = null,
    var minPressure: String? = null,
    var avgPressure: String? = null
) {
    data class Data(
        var measureTime: String? = null,
        var measureTimestamp: String? = null,
        var measureData: String? = null,
        var singlePressureData: String? = null,
        var pressure: String? = null
    )
}
