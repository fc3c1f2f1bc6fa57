/*
 * Nests the DIY dial's resources as lists of small holder classes, and each of those lists stays
 * null until set. The top-level links default to empty strings instead.
 */
package com.zaldevel.agmnexus.net.https.response

/**
 * A DIY dial: its code and the resource files (backgrounds, pointers, numbers, complication
 * positions) the app downloads to build it.
 */
data class DiyDialInfoResponse(
    var id: String? = null,
    var code: String = "",
    var defaultBackgroundImage: String = "",
    var complicationsBin: String = "",
    var renderings: String = "",
    var backgroundOverlayList: List<String>? = null,
    var pointerCircleList: List<PointerCircle>? = null,
    var pointerList: List<Pointer>? = null,
    var numberList: List<Number>? = null,
    var positionList: List<Position>? = null
) {
    data class PointerCircle(var dialUrl: String = "", var renderingsUrl: String = "")
    data class Pointer(var binUrl: String = "", var renderingsUrl: String = "", var pointerPictureUrl: String = "")
    /**
     * A number style carries its own nullable list of locations, and each location has a back
     * image link and an effect link.
     */
    data class Number(var renderingsUrl: String = "", var fontUrl: String = "", var locationList: List<Location>? = null)
    data class Location(var backimageUrl: String = "", var effectUrl: String = "")
    /**
     * A position holds a nullable list of data elements, and each element is only an image link
     * that defaults to an empty string.
     */
    data class Position(var dataElementList: List<DataElement>? = null)
    data class DataElement(var imgUrl: String = "")
}
