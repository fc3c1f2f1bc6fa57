/*
 * A user id, login name, token and login time, each nullable.
 */
package com.zaldevel.agmnexus.net.https.response

data class RegisterResponse(
    var userId: String? = null,
    var loginName: String? = null,
    var token: String? = null,
    var loginTime: String? = null
)
