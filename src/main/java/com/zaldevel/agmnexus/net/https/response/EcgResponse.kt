/*
 * A list of ECG records, empty by default, each holding the same nullable fields as the details
 * form.
 */
package com.zaldevel.agmnexus.net.https.response

data class EcgResponse(
    var dataList: List<Data> = emptyList()
) {
    data class Data(
        var id: String? = null,
        var ecgData: String? = null,
        var heart: String? = null,
        var healthMeasuringTime: String? = null,
        var date: String? = null
    )
}
