/*
 * One date's standing data with its frequency and total, each a nullable string.
 */
package com.zaldevel.agmnexus.net.https.response

data class EffectiveStandResponse(
    var date: String? = null,
    var effectiveStandingData: String? = null,
    var effectiveStandFrequency: String? = null,
    var totalTimes: String? = null
)
