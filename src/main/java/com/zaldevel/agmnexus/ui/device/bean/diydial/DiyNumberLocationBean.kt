package com.zaldevel.agmnexus.ui.device.bean.diydial

/**
 * A digit position choice of the DIY dial. Its picture is a downloaded file or a URL.
 */
class DiyNumberLocationBean {
    var id: String = ""
    var locationImg: Any? = null
    var isSelected: Boolean = false
}
