/*
 * Request body for binding a device: a user id plus device identity and verification fields. Each
 * field is nullable and null by default, so a caller sets only what it has.
 */
package com.zaldevel.agmnexus.net.https.params

data class BindDeviceBean(
    var userId: String? = null,
    var name: String? = null,
    var mac: String? = null,
    var serialNumber: String? = null,
    var deviceNumber: String? = null,
    var firmwareVersion: String? = null,
    var deviceVerify: String? = null,
    var deviceVerifyCode: String? = null,
    var btMac: String? = null,
    var deviceType: String? = null,
    var deviceMac: String? = null,
    var deviceName: String? = null,
    var deviceSn: String? = null,
    var deviceVersion: String? = null
)
