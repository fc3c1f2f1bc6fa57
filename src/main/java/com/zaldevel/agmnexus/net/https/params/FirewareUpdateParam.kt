/*
 * Request fields type, productId, platform and userId, each nullable and null by default.
 */
package com.zaldevel.agmnexus.net.https.params

data class FirewareUpdateParam(
    var type: String? = null,
    var productId: String? = null,
    var platform: String? = null,
    var userId: String? = null
)
