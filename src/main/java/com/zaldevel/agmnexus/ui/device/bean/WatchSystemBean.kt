package com.zaldevel.agmnexus.ui.device.bean

import java.io.Serializable

/**
 * A dial installed on the watch, with its picture from the server's system dial list; Berry
 * watches add the dial style and the background and overlay images of a photo dial.
 */
class WatchSystemBean : Serializable {
    var dialCode: String = ""
    var dialImageUrl: String = ""
    var isCurrent: Boolean = false
    var isRemove: Boolean = false
    var dialStyle: String = ""
    var backgroundImageUrl: String = ""
    var overlayImageUrl: String = ""
    var backgeroudMd5: String = ""
}
