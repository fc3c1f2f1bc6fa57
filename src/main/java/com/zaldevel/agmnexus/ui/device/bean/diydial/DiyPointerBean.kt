package com.zaldevel.agmnexus.ui.device.bean.diydial

/**
 * A hand (pointer) choice of the DIY dial. Its picture is a downloaded file or a URL.
 */
class DiyPointerBean {
    var id: String = ""
    var img: Any? = null
    var isSelected: Boolean = false
}
