package com.zaldevel.agmnexus.net.https.response

data class DialSystemResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var dialId: String? = null,
        var dialName: String? = null,
        var dialCode: String? = null,
        var imgUrl: String? = null,
        var effectImgUrl: String? = null
    )
}
