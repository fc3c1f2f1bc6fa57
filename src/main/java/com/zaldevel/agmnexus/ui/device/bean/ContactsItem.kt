package com.zaldevel.agmnexus.ui.device.bean

/**
 * A phone contact as listed and picked for the watch.
 */
data class ContactsItem(
    var name: String = "",
    var phone: String = "",
    var isChecked: Boolean = false
)
