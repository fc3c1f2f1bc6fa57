/*
 * An account's login name, user id and register type, all nullable.
 */
package com.zaldevel.agmnexus.net.https.response

data class QureyLoginAccountResponse(
    var loginName: String? = null,
    var userId: String? = null,
    var registerType: String? = null
)
