/*
 * Response that describes an app release: version name and code, download url, update notes and
 * force flag, all nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class AppVersionResponse(
    var versionName: String? = null,
    var versionCode: String? = null,
    var downloadUrl: String? = null,
    var updateDescribe: String? = null,
    var forceUpdate: String? = null
)
