/*
 * A help-center section: id, title, a mutable item list and an isShow flag defaulting to true.
 */
package com.zaldevel.agmnexus.ui.user.bean

data class HelpCenterBean(
    var id : Int,
    var title : String,
    var itemList : MutableList<HelpCenterItemBean>,
    var isShow : Boolean = true,
)
