package com.zaldevel.agmnexus.net.https.response

data class BindListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var deviceType: String? = null,
        var deviceMac: String? = null,
        var deviceStatus: String? = null,
        var deviceName: String? = null,
        var deviceVersion: String? = null,
        var deviceSn: String? = null,
        var btMac: String? = null,
        var bindTime: String? = null
    )
}
