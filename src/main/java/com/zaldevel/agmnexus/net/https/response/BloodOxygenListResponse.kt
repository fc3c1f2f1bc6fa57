package com.zaldevel.agmnexus.net.https.response

data class BloodOxygenListResponse(
    var dataList: List<Data> = emptyList(),
    var maxBloodOxygen: String? = null,
    var minBloodOxygen: String? = null,
    var avgBloodOxygen: String? = null
) {
    data class Data(
        var date: String? = null,
        var maxBloodOxygen: String? = null,
        var minBloodOxygen: String? = null,
        var avgBloodOxygen: String? = null,
        var bloodOxygenData: String? = null,
        var bloodOxygenFrequency: String? = null
    )
}
