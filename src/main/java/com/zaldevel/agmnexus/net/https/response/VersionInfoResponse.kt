/*
 * Holds a device's type, version and Bluetooth name, its push length limit, and four feature
 * groups, each kept as a raw string.
 */
package com.zaldevel.agmnexus.net.https.response

data class VersionInfoResponse(
    var deviceType: String? = null,
    var deviceVersion: String? = null,
    var bluetoothName: String? = null,
    var pushLengthLimit: String? = null,
    var reminderRelated: String? = null,
    var settingsRelated: String? = null,
    var functionRelated: String? = null,
    var dataRelated: String? = null
)
