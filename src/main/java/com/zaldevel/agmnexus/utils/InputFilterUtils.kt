package com.zaldevel.agmnexus.utils

import android.text.InputFilter

/** Input filters for the app's text fields. */
object InputFilterUtils {

    /** Caps the text at maxLength characters. */
    @JvmStatic
    fun getLengthFilters(maxLength: Int): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
}
