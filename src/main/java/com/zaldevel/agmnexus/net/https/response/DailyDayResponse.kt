package com.zaldevel.agmnexus.net.https.response

data class DailyDayResponse(
    var date: String? = null,
    var stepData: String? = null,
    var distanceData: String? = null,
    var calorieData: String? = null,
    var totalStep: String? = null,
    var totalDistance: String? = null,
    var totalCalorie: String? = null,
    var yesterdayStep: String? = null,
    var yesterdayDistance: String? = null,
    var yesterdayCalorie: String? = null,
    var todayData: String? = null,
    var stepFrequency: String? = null,
    var distanceFrequency: String? = null,
    var calorieFrequency: String? = null
)
