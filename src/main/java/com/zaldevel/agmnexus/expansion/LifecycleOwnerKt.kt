/*
 * Launches a coroutine in the owner's lifecycleScope that runs the block each time the owner
 * reaches STARTED, and cancels it whenever the owner drops below STARTED.
 */
package com.zaldevel.agmnexus.expansion

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 启动协程
 * 协程作用域为　持有[LifecycleOwner] 对象
 */
fun LifecycleOwner.launchRepeatOnStarted(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The returned Job belongs to lifecycleScope, so it ends when the owner is destroyed.
    return lifecycleScope
        .launch(dispatcher) {
            this@launchRepeatOnStarted.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
}
