/*
 * Keeps a process-wide map from owner key to its disposable observer, so one owner reuses a single
 * observer, and each observer removes its own entry on destroy.
 */
package com.zaldevel.agmnexus.expansion

import java.util.HashMap

object RxJavaLifecycle {
    private val removeObserver = object : DestroyCallback{
        override fun onDestroyed(observer: LifecycleDisposableObserver) {
            destroyObservers.remove(observer.getKey())
        }
    }

    private val destroyObservers = HashMap<String, LifecycleDisposableObserver>()
    private val pendingObservers = HashMap<String, LifecycleDisposableObserver>()

    internal fun addObserver(destroyObserver: LifecycleDisposableObserver) {
        // Registering the same key again replaces the earlier entry.
        destroyObservers[destroyObserver.getKey()] = destroyObserver
        destroyObserver.setDestroyCallback(removeObserver)
    }

    fun getObserver(key: String): LifecycleDisposableObserver? {
        return destroyObservers[key]
    }
}
