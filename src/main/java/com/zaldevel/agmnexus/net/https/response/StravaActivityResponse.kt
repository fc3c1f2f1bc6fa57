package com.zaldevel.agmnexus.net.https.response

/** The athlete's Strava activities, as Strava's activity list answers them. */
class StravaActivityResponse : ArrayList<StravaActivityResponse.Activity>() {
    data class Activity(
        var id: String? = null,
        var name: String? = null,
        var start_date: String? = null
    )
}
