/*
 * Wraps a list of language entries that defaults to empty rather than null. In each entry the two
 * name fields default to empty strings, and the other fields stay null until set.
 */
package com.zaldevel.agmnexus.net.https.response

data class DeviceLanguageListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var languageId: String? = null,
        var languageCode: Int? = null,
        var languageName: String = "",
        var chooseLanguageName: String = "",
        var isCurrent: String? = null
    )
}
