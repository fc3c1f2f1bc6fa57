/*
 * Response for the latest day's activity: the date, total steps, distance and calories, and step
 * data, all nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class DailyLatelyResponse(
    var date: String? = null,
    var totalStep: String? = null,
    var totalDistance: String? = null,
    var totalCalorie: String? = null,
    var stepData: String? = null
)
