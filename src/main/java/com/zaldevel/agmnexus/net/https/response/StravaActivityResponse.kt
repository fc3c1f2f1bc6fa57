package com.zaldevel.agmnexus.net.https.response

data class StravaActivityResponse(
    var id: String? = null,
    var name: String? = null
)
