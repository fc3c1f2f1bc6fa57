/*
 * Ties RxJava disposables to a lifecycle owner: it registers itself with the owner on creation,
 * collects live disposables, and on ON_DESTROY clears them and notifies its callback so the
 * registry drops it.
 */
package com.zaldevel.agmnexus.expansion

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 自动维护生命周期的observer
 * 与[RxJavaLifecycle] 结合使用
 */
class LifecycleDisposableObserver(
    private val owner: LifecycleOwner
) : LifecycleObserver {

    private var destroyCallback: DestroyCallback? = null
    private val disposables = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(this)
    }

    fun addDisposable(disposable: Disposable) {
        if (disposable.isDisposed) return
        disposables.add(disposable)
    }

    /**
     * The key is the owner's toString, the same value addToLifecycle uses for its lookup.
     */
    internal fun getKey() = owner.toString()

    internal fun setDestroyCallback(callback: DestroyCallback) {
        destroyCallback = callback
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clearing disposes every collected subscription and leaves the composite usable.
        disposables.clear()
        destroyCallback?.onDestroyed(this)
    }
}
