package com.zaldevel.agmnexus.ui.device.bean

/**
 * A world clock city as sent to the watch.
 */
class WorldClockItem {
    var cityId: Int = 0
    var cityName: String = ""
    var offset: Int = 0
    var latitude: Float = 0f
    var longitude: Float = 0f
}
