/*
 * Holds the emergency contact's name and phone, the SOS switch as a string, two image URLs and a
 * description.
 */
package com.zaldevel.agmnexus.net.https.response

data class SosResponse(
    var name: String? = null,
    var phone: String? = null,
    var sosSwitch: String? = null,
    var imgUrl: String? = null,
    var lightImgUrl: String? = null,
    var desc: String? = null
)
