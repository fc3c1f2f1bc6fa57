package com.zaldevel.agmnexus.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that is not sticky: an observer added after a value was set does not get that
 * value, only the ones set after it started observing.
 */
open class UnFlawedLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, FreshObserver(observer, isInitialized, value))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(FreshObserver(observer, isInitialized, value))
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(if (observer is FreshObserver<*>) observer else FreshObserver(observer, false, null))
    }

    /** Drops the first delivery when it is the value that was there before observing began. */
    private class FreshObserver<V>(val observer: Observer<in V>, hadValue: Boolean, private val stale: V?) : Observer<V> {
        private var skip = hadValue

        override fun onChanged(value: V) {
            if (skip) {
                skip = false
                if (value === stale) return
            }
            observer.onChanged(value)
        }

        override fun equals(other: Any?): Boolean = other is FreshObserver<*> && other.observer == observer

        override fun hashCode(): Int = observer.hashCode()
    }
}
