/*
 * Holds DIY dial entries in two lists of one type, a read-only dataList and a mutable dialList,
 * both starting empty.
 */
package com.zaldevel.agmnexus.net.https.response

data class DiyHomeListResponse(
    var dataList: List<Data> = emptyList(),
    var dialList: MutableList<Data> = mutableListOf()
) {
    data class Data(
        var id: String? = null,
        var name: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null,
        var dialId: String? = null,
        var dialName: String? = null
    )
}
