package com.zaldevel.agmnexus.net.https.response

data class DeviceLanguageListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var languageId: String? = null,
        var languageCode: String? = null,
        var languageName: String? = null,
        var isCurrent: String? = null
    )
}
