package com.zaldevel.agmnexus.ui.device.bean

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose

/**
 * One row of the message notification settings: dial_type 1 = phone/system rows, 2 = app rows,
 * 3 = the screen-on switch. Stored as JSON, so the field names stay; the app icon is not stored.
 */
data class NotifyItem(
    @Expose var dial_type: Int = 0,
    @Expose var typeName: String = "",
    @Expose var packageName: String? = null,
    @Expose var title: String = "",
    @Expose var small_picture: String? = null,
    @Expose var isOpen: Boolean = false,
    @Expose var is_clickable: Boolean = true,
    @Expose var isCheck: Boolean = false,
    @Transient var icon: Drawable? = null
) {
    val type: Int get() = dial_type

    /** Rows that can be switched are drawn with a divider line. */
    val isShowLine: Boolean get() = is_clickable

    /** The row leads to a next screen. */
    val isCanNext: Boolean get() = isCheck

    /** The master switch: a switchable row that stands for no package. */
    fun isTypeHeader(): Boolean = packageName.isNullOrEmpty() && is_clickable

    fun getImgName(): String? = small_picture
}
