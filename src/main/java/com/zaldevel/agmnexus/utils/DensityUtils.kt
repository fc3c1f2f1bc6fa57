package com.zaldevel.agmnexus.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils

/**
 * Screen units and pictures of views (for sharing a report).
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The view as drawn now, in a new bitmap. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap = ImageUtils.view2Bitmap(view)

    @JvmStatic
    fun captureBitmap(view: View) = viewToBitmap(view)
}
