/*
 * Describes one dial and its download file, with every field a nullable string.
 */
package com.zaldevel.agmnexus.net.https.response

data class DialInfoResponse(
    var dialId: String? = null,
    var dialName: String? = null,
    var dialCode: String? = null,
    var dialDescribe: String? = null,
    var dialFileUrl: String? = null,
    var effectImgUrl: String? = null,
    var imgUrl: String? = null,
    var binSize: String? = null,
    var collect: String? = null
) {
    class DialFile {
        @JvmField
        var dialFileUrl: String = ""

        fun setDialFileUrl(url: String) {
            dialFileUrl = url
        }
    }
}
