/*
 * Describes a firmware file: its version, link, MD5, size and force flag. Every field is a
 * nullable string, so the size and version code must be parsed before numeric use.
 */
package com.zaldevel.agmnexus.net.https.response

data class FirewareUpgradeResponse(
    var id: String? = null,
    var firmwarePlatform: String? = null,
    var deviceType: String? = null,
    var versionName: String? = null,
    var versionCode: String? = null,
    var fileUrl: String? = null,
    var fileMd5: String? = null,
    var fileSize: String? = null,
    var updateDescribe: String? = null,
    var forceUpdate: String? = null
)
