package com.zaldevel.agmnexus.net.https.response

/**
 * Sign-in answer: the user id the app stores as USER_ID, the login time and the registration day (REGISTER_TIME, the first day the history calendars offer).
 */
data class LoginResponse(
    var userId: String? = null,
    var loginName: String? = null,
    var token: String? = null,
    var loginTime: String? = null,
    var nickName: String? = null,
    var headUrl: String? = null,
    var registerTime: String? = null
)
