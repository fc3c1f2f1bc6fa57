/*
 * Response listing bound devices, with the list starting empty. Each DeviceItem implements
 * java.io.Serializable, so it can pass through Java serialization, such as an Intent extra.
 */
package com.zaldevel.agmnexus.net.https.response

data class BindListResponse(
    var dataList: List<DeviceItem> = emptyList()
) {
    data class DeviceItem(
        var deviceType: String? = null,
        var deviceMac: String? = null,
        var deviceStatus: Int = 0,
        var deviceName: String? = null,
        var deviceVersion: String? = null,
        var deviceSn: String? = null,
        var btMac: String? = null,
        var bindTime: String? = null
    ) : java.io.Serializable
}
