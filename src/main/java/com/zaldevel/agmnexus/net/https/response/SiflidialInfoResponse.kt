package com.zaldevel.agmnexus.net.https.response

data class SiflidialInfoResponse(
    var dialId: String? = null,
    var dialName: String? = null,
    var dialCode: String? = null,
    var dialDescribe: String? = null,
    var dialFileUrl: String? = null,
    var effectImgUrl: String? = null,
    var backgroundImgUrl: String? = null,
    var aodImgUrl: String? = null,
    var binSize: String? = null,
    var collect: String? = null,
    var clockDialType: String? = null,
    var styleList: List<SifliDialInfoStyleItemResponse> = emptyList()
)
