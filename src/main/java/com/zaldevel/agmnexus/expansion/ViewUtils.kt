/*
 * Wraps the show and hide View extensions in static methods for Java callers, with several names
 * mapping to the same call. isVisible is true only for VISIBLE, so INVISIBLE and GONE both count
 * as not visible.
 */
package com.zaldevel.agmnexus.expansion

import android.view.View

/** Show and hide (the View extensions) for Java-style calls. */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun showView(view: View) = view.show()

    @JvmStatic
    fun hideView(view: View) = view.hide()

    @JvmStatic
    fun setGone(view: View) = view.hide()

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
}
