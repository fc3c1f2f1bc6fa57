package com.zaldevel.agmnexus.db.model.track.connect

/**
 * The connection tracking points of one day, sampled once a second (written as JSON into
 * DayConnectTracking.logData). After the first point, a point keeps only the fields that changed.
 */
class DctLogData {
    var pointData: MutableList<PointData> = ArrayList()

    class PointData {
        var isForeground: String? = null
        var connectState: String? = null
        var nowPage: String? = null
        var nowDoing: ArrayList<String>? = null
        var permissions: ArrayList<Permission>? = null
        var phonePower: String? = null
        var deviceInfo: PointDataDeviceInfo? = null
        var bluetoothSwitch: String? = null
        var devicePower: DevicePower? = null
        var bandState: String? = null
        var userId: String? = null
        var bleBroadcastinterval: String? = null
        var bleRssi: String? = null

        fun isPermissionsEqual(other: ArrayList<Permission>?): Boolean = permissions == other

        fun idDeviceInfoEqual(other: PointDataDeviceInfo?): Boolean = deviceInfo == other

        fun isDevicePowerEqual(other: DevicePower?): Boolean = devicePower == other
    }

    data class PointDataDeviceInfo(var modeName: String? = null, var serId: String? = null, var appVer: String? = null)

    data class DevicePower(var power: String? = null, var time: String? = null)

    data class Permission(var name: String? = null, var state: String? = null)
}
