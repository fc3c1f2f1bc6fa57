/*
 * Describes one dial with its file and image links, size and collect flag, which default to empty
 * strings. styleList holds SifliDialInfoStyleItemResponse items and starts empty.
 */
package com.zaldevel.agmnexus.net.https.response

data class SiflidialInfoResponse(
    var dialId: String? = null,
    var dialName: String? = null,
    var dialCode: String? = null,
    var dialDescribe: String? = null,
    var dialFileUrl: String = "",
    var effectImgUrl: String = "",
    var backgroundImgUrl: String = "",
    var aodImgUrl: String = "",
    var binSize: String = "",
    var collect: String = "",
    var clockDialType: String = "",
    var styleList: List<SifliDialInfoStyleItemResponse> = emptyList()
)
