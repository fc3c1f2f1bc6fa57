/*
 * Carries one value, a device MAC address.
 */
package com.zaldevel.agmnexus.net.https.response

data class UnbindDeviceRep(
    var deviceMac: String? = null
)
