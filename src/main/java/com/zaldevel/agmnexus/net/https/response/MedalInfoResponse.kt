/*
 * Counts and totals held as numbers: the five Int fields and the four Double fields all start at
 * zero instead of null.
 */
package com.zaldevel.agmnexus.net.https.response

data class MedalInfoResponse(
    var stepTimes: Int = 0,
    var totalTimes: Int = 0,
    var distanceTimes: Int = 0,
    var calorieTimes: Int = 0,
    var totalStep: Int = 0,
    var maxRunDistance: Double = 0.0,
    var runDistance: Double = 0.0,
    var maxRideDistance: Double = 0.0,
    var rideDistance: Double = 0.0
)
