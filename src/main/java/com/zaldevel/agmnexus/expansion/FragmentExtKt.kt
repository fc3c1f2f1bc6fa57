/*
 * Posts a delayed action to the main thread, silently dropping it when the fragment has no
 * attached activity.
 */
package com.zaldevel.agmnexus.expansion

import android.os.Handler
import androidx.fragment.app.Fragment

/**
 * 延时到主线程执行
 */
fun Fragment.runDelayedOnMain(delayMillis: Long, action: () -> Unit) {
    val ctx = activity ?: return
    val mainLooper = ctx.mainLooper ?: return
    Handler(mainLooper).postDelayed({ action() }, delayMillis)
}
