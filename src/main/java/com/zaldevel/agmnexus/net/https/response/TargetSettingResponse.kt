/*
 * Holds a user's goals for sport, distance, consumption, sleep and standing, each as a nullable
 * string.
 */
package com.zaldevel.agmnexus.net.https.response

data class TargetSettingResponse(
    var userId: String? = null,
    var sportTarget: String? = null,
    var distanceTarget: String? = null,
    var consumeTarget: String? = null,
    var sleepTarget: String? = null,
    var standTarget: String? = null
)
