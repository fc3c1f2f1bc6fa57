package com.zaldevel.agmnexus.net.https.response

data class BloodOxygenResponse(
    var date: String? = null,
    var bloodOxygenData: String? = null,
    var bloodOxygenFrequency: String? = null,
    var maxBloodOxygen: String? = null,
    var minBloodOxygen: String? = null,
    var avgBloodOxygen: String? = null
)
