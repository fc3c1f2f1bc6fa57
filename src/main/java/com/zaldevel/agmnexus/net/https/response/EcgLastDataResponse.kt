/*
 * The latest ECG record's id, heart value and times; unlike the details form, it has no ecgData
 * field.
 */
package com.zaldevel.agmnexus.net.https.response

data class EcgLastDataResponse(
    var id: String? = null,
    var heart: String? = null,
    var healthMeasuringTime: String? = null,
    var date: String? = null
)
