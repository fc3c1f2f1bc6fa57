package com.zaldevel.agmnexus.net.https.response

data class DiyDialInfoResponse(
    var id: String? = null,
    var code: String? = null,
    var defaultBackgroundImage: String? = null,
    var complicationsBin: String? = null,
    var renderings: String? = null,
    var backgroundOverlayList: List<String> = emptyList(),
    var pointerCircleList: List<String> = emptyList(),
    var pointerList: List<String> = emptyList(),
    var numberList: List<String> = emptyList(),
    var positionList: List<String> = emptyList()
)
