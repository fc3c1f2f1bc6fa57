package com.zaldevel.agmnexus.net.https.params

data class RingSleepListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var date: String? = null,
        var sleepDuration: String? = null,
        var sleepScore: String? = null,
        var deepSleepTime: String? = null,
        var lightSleepTime: String? = null,
        var awakeTime: String? = null,
        var rapidEyeMovementTime: String? = null
    )
}
