package com.zaldevel.agmnexus.net.https.response

data class ProductInfoResponse(
    var productId: String? = null,
    var deviceType: String? = null,
    var productName: String? = null,
    var productImg: String? = null,
    var firmwarePlatform: String? = null,
    var guidePageData: List<String> = emptyList(),
    var mtuList: List<MtuInfo>? = null,
    var gpsType: String? = null,
    var protocolVersion: String? = null,
    var packSendTimeIntervalAndroid: Int = 5,
    var dialRule: String = "",
    var shape: String? = null,
    var screenWidth: String? = null,
    var screenHeight: String? = null
) {
    /** The MTU the product wants on a phone model (phoneSystem "2" = Android, model "通用" = any). */
    data class MtuInfo(var phoneSystem: String = "", var phoneModel: String = "", var mtu: String = "",
                       var maxValue: String = "", var minValue: String = "")

    var screenList: List<ScreenInfo>? = null

    /** A preview image of a screen style, by style key. */
    data class ScreenInfo(var key: String = "", var url: String = "")
}
