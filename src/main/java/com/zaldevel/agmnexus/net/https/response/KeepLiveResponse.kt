/*
 * A list of entries, empty by default, each holding a phone type, an image link and a sort value
 * as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class KeepLiveResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var phoneType: String? = null,
        var imgUrl: String? = null,
        var sort: String? = null
    )
}
