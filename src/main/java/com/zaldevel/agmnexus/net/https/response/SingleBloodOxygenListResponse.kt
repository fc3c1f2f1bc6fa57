package com.zaldevel.agmnexus.net.https.response

data class SingleBloodOxygenListResponse(
    var dataList: List<Data> = emptyList(),
    var maxBloodOxygen: String? = null,
    var minBloodOxygen: String? = null,
    var avgBloodOxygen: String? = null
) {
    data class Data(
        var date: String? = null,
        var measureTime: String? = null,
        var measureData: String? = null,
        var maxBloodOxygen: String? = null,
        var minBloodOxygen: String? = null,
        var avgBloodOxygen: String? = null,
        var bloodOxygen: String? = null
    )
}
