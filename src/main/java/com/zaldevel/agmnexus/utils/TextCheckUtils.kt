package com.zaldevel.agmnexus.utils

/** Checks of text given by the server or the user. */
object TextCheckUtils {

    /** A value that holds something besides blanks. */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()
}
