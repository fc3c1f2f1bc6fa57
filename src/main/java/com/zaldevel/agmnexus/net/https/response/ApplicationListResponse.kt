/*
 * Response listing applications, with the list starting empty rather than null. Each Data item
 * mixes nullable strings with non-null defaults: protocolId starts at 0, and icoUrl, darkIconUrl
 * and languageName start empty.
 */
package com.zaldevel.agmnexus.net.https.response

data class ApplicationListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var id: String? = null,
        var name: String? = null,
        var type: String? = null,
        var iconUrl: String? = null,
        var isShow: String? = null,
        var sort: String? = null,
        var protocolId: Int = 0,
        var icoUrl: String = "",
        var darkIconUrl: String = "",
        var languageName: String = ""
    )
}
