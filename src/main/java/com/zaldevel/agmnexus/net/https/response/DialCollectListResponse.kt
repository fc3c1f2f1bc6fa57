/*
 * Holds dial summaries in two lists of the same entry type: dataList defaults to empty, while
 * collectList stays null until set.
 */
package com.zaldevel.agmnexus.net.https.response

data class DialCollectListResponse(
    var dataList: List<Data> = emptyList(),
    var collectList: List<Data>? = null
) {
    data class Data(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null
    )
}
