package com.zaldevel.agmnexus.net.https.response

data class DailyListResponse(
    var dataList: List<Data> = emptyList(),
    var sportTarget: String? = null,
    var distanceTarget: String? = null,
    var consumeTarget: String? = null,
    var previousStep: String? = null,
    var previousDistance: String? = null,
    var previousCalorie: String? = null
) {
    data class Data(
        var date: String? = null,
        var step: String? = null,
        var distance: String? = null,
        var calorie: String? = null
    )
}
