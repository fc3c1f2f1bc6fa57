package com.zaldevel.agmnexus.ui.device.bean

/**
 * A dial installed on the watch, with its picture from the server's system dial list.
 */
class WatchSystemBean {
    var dialCode: String = ""
    var dialImageUrl: String = ""
    var isCurrent: Boolean = false
    var isRemove: Boolean = false
}
