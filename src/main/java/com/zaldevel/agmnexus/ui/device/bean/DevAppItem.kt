package com.zaldevel.agmnexus.ui.device.bean

import com.zaldevel.agmnexus.ui.healthy.bean.DragBean

/**
 * One row of the watch app / card order list; a title row separates the hidden ones.
 */
class DevAppItem : DragBean() {
    var protocolId: Int = 0
    var iconUrl: String = ""
    var darkIconUrl: String = ""
    var haveHide: Boolean = false
}
