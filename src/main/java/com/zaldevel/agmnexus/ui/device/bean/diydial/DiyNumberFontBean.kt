package com.zaldevel.agmnexus.ui.device.bean.diydial

/**
 * A digit font choice of the DIY dial. Its picture is a downloaded file or a URL.
 */
class DiyNumberFontBean {
    var id: String = ""
    var fontImg: Any? = null
    var isSelected: Boolean = false
}
