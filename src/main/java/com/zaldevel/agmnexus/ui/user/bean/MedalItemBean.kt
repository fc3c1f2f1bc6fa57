/*
 * A medal group is a title plus a mutable list of parts. Each part holds an Int image, a
 * description and an isLight flag, defaulting to 0, empty and false.
 */
package com.zaldevel.agmnexus.ui.user.bean

import android.annotation.SuppressLint

@SuppressLint("Recycle")
class MedalItemBean {
    var title = ""
    var part: MutableList<MedalItemPartBean> = ArrayList<MedalItemPartBean>()

    class MedalItemPartBean(
        var image: Int = 0,
        var description: String = "",
        var isLight: Boolean = false
    )
}
