package com.zaldevel.agmnexus.net.https.response

data class SinglePressureListResponse(
    var dataList: List<Data> = emptyList(),
    var maxPressure: String? = null,
    var minPressure: String? = null,
    var avgPressure: String? = null
) {
    data class Data(
        var date: String? = null,
        var measureTime: String? = null,
        var measureData: String? = null,
        var maxPressure: String? = null,
        var minPressure: String? = null,
        var avgPressure: String? = null,
        var pressure: String? = null
    )
}
