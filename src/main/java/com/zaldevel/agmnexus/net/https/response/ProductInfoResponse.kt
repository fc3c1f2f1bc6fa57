package com.zaldevel.agmnexus.net.https.response

data class ProductInfoResponse(
    var productId: String? = null,
    var deviceType: String? = null,
    var productName: String? = null,
    var productImg: String? = null,
    var firmwarePlatform: String? = null,
    var guidePageData: List<String> = emptyList()
)
