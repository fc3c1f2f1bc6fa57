/*
 * One page of dial entries with a total that may be null and a count that defaults to the string
 * "0".
 */
package com.zaldevel.agmnexus.net.https.response

data class MoreDialPageResponse(
    var list: List<Data> = emptyList(),
    var total: String? = null,
    var count: String = "0"
) {
    data class Data(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null,
        var dialImageUrl: String? = null
    )
}
