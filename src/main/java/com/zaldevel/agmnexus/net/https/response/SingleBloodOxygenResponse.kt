package com.zaldevel.agmnexus.net.https.response

data class SingleBloodOxygenResponse(
    var dataList: List<Data> = emptyList(),
    var maxBloodOxygen: String? = null,
    var minBloodOxygen: String? = null,
    var avgBloodOxygen: String? = null
) {
    data class Data(
        var measureTime: String? = null,
        var measureTimestamp: String? = null,
        var measureData: String? = null,
        var singleBloodOxygenData: String? = null,
        var bloodOxygen: String? = null
    )
}
