package com.zaldevel.agmnexus.net.https.response

data class MedalInfoResponse(
    var stepTimes: String? = null,
    var totalTimes: String? = null,
    var distanceTimes: String? = null,
    var calorieTimes: String? = null,
    var totalStep: String? = null,
    var maxRunDistance: String? = null,
    var runDistance: String? = null,
    var maxRideDistance: String? = null,
    var rideDistance: String? = null
)
