package com.zaldevel.agmnexus.ui.device.bean

/**
 * One row of the watch app / card order list; a title row separates the hidden ones.
 */
class DevAppItem {
    var protocolId: Int = 0
    var iconUrl: String = ""
    var darkIconUrl: String = ""
    var leftImg: Int = 0
    var centerTextId: String = ""
    var isHide: Boolean = false
    var haveHide: Boolean = false
    var isTitle: Boolean = false
}
