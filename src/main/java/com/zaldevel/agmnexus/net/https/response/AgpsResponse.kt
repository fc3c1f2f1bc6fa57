/*
 * Response that holds one nullable url for the AGPS data.
 */
package com.zaldevel.agmnexus.net.https.response

data class AgpsResponse(
    var dataUrl: String? = null
)
