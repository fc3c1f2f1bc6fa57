package com.zaldevel.agmnexus.ui.device.bean

/**
 * One row of the watch language list.
 */
class LanguageItem {
    var languageId: Int = -1
    var isSelect: Boolean = false
    var isDef: Boolean = false
    var title: String = ""
    var subTitle: String = ""
}
