/*
 * Holds a device's type and version as nullable strings, both null until set.
 */
package com.zaldevel.agmnexus.net.https.response

data class DeviceConfigInfo(
    var deviceType: String? = null,
    var deviceVersion: String? = null
)
