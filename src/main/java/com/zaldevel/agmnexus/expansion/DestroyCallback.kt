package com.zaldevel.agmnexus.expansion

/** Told when a LifecycleDisposableObserver's owner is destroyed, so it can be forgotten. */
interface DestroyCallback {
    fun onDestroyed(observer: LifecycleDisposableObserver)
}
