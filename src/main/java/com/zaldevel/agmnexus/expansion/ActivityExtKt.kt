/*
 * Adds activity helpers: one finishes after the exit transition, and two post an action to the
 * main thread after a delay.
 */
package com.zaldevel.agmnexus.expansion

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.finishWithTransition() {
    finishAfterTransition()
}

fun AppCompatActivity.runDelayedOnMain(delayMillis: Long, action: () -> Unit) {
    // 使用 mainLooper 保证一定在主线程执行
    val handler = Handler(mainLooper)
    handler.postDelayed({ action() }, delayMillis)
}

/**
 * Alias that behaves exactly like runDelayedOnMain.
 */
fun AppCompatActivity.runDelayed(delayMillis: Long, action: () -> Unit) = runDelayedOnMain(delayMillis, action)
