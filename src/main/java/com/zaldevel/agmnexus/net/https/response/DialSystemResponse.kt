/*
 * Holds dial entries in two lists of one type. dataList is read-only and defaults to empty, while
 * dialSystemList is a mutable list a caller can add to.
 */
package com.zaldevel.agmnexus.net.https.response

data class DialSystemResponse(
    var dataList: List<Data> = emptyList(),
    var dialSystemList: MutableList<Data> = mutableListOf()
) {
    data class Data(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null,
        var dialImageUrl: String = ""
    )
}
