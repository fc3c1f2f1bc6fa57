package com.zaldevel.agmnexus.ui.device.bean.diydial

/**
 * An overlay (frame) choice of the DIY dial. Its picture is a downloaded file or a URL.
 */
class DiyOverlayBean {
    var id: String = ""
    var img: Any? = null
    var isSelected: Boolean = false
}
