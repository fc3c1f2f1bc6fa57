/*
 * Provides a standalone lifecycle owner whose state is driven by one suspend block: CREATED before
 * the block runs, RESUMED once the block calls its start callback, and DESTROYED afterwards, even
 * when the block throws or is cancelled.
 */
package com.zaldevel.agmnexus.expansion

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class ActivityResultLifecycle : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    init {
        registry.currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: LifecycleRegistry
        get() = registry

    private fun moveToCreated() {
        registry.currentState = Lifecycle.State.CREATED
    }

    private fun markStarted() {
        registry.currentState = Lifecycle.State.STARTED
        // These two assignments let observers receive ON_START and then ON_RESUME.
        registry.currentState = Lifecycle.State.RESUMED
    }

    private fun moveToDestroyed() {
        registry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * 在 CREATED 状态下执行 [block]，block 可调用 start 进入 RESUMED，结束后始终转为 DESTROYED
     */
    suspend fun <T> runWithLifecycle(
        block: suspend ActivityResultLifecycle.(start: () -> Unit) -> T
    ): T = try {
        moveToCreated()
        block(this::markStarted)
    } finally {
        // NonCancellable lets the DESTROYED transition run even after the calling coroutine has
        // been cancelled.
        withContext(NonCancellable) {
            moveToDestroyed()
        }
    }
}
