/*
 * Request body that carries only a user id and an app version, both nullable.
 */
package com.zaldevel.agmnexus.net.https.params

data class TrackingAppParam(
    var userId: String? = null,
    var appVersion: String? = null
)
