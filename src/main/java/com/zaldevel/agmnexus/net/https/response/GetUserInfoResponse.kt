/*
 * A user's profile: names, avatar link, sex, birthday, height, weight and unit. Each is a nullable
 * string, so the numeric values need parsing.
 */
package com.zaldevel.agmnexus.net.https.response

data class GetUserInfoResponse(
    var userId: String? = null,
    var loginName: String? = null,
    var nickname: String? = null,
    var headUrl: String? = null,
    var sex: String? = null,
    var birthday: String? = null,
    var height: String? = null,
    var weight: String? = null,
    var unit: String? = null
)
