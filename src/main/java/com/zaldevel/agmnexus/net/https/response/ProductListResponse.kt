/*
 * A list of product entries, empty by default. Each entry has a type, Bluetooth name, platform,
 * images, shape, classification and support flag, all as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class ProductListResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var productId: String? = null,
        var deviceType: String? = null,
        var btBleName: String? = null,
        var firmwarePlatform: String? = null,
        var productName: String? = null,
        var productImg: String? = null,
        var homeLogo: String? = null,
        var supportBt: String? = null,
        var shape: String? = null,
        var productClassification: String? = null,
        var productLogo: String? = null
    )
}
