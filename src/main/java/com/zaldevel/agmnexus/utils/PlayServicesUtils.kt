package com.zaldevel.agmnexus.utils

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldevel.agmnexus.base.BaseApplication

/**
 * Google Play services: whether the device has them, and whether the sport tracks are drawn on
 * Google Maps (outside the China service region, with Play services present) rather than AMap.
 */
object PlayServicesUtils {

    @JvmStatic
    fun isAvailable(context: Context): Boolean = AppUtils.isGooglePlayServicesAvailable(context)

    /** Outside the China service region the maps, and so the track image, need Play services. */
    @JvmStatic
    fun isRequired(): Boolean = !ChinaRegionChecker.isChinaRegion()

    @JvmStatic
    fun isGoogleMapEnabled(): Boolean = isRequired() && isAvailable(BaseApplication.getAppContext())

    @JvmStatic
    fun copyToClipboard(text: String) {
        ClipboardUtils.copyText(text)
    }
}
