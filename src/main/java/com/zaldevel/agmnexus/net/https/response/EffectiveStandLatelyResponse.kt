/*
 * Standing data for one date with a total count, all as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class EffectiveStandLatelyResponse(
    var date: String? = null,
    var effectiveStandingData: String? = null,
    var totalTimes: String? = null
)
