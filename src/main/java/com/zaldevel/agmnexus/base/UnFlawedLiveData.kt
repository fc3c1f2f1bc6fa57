package com.zaldevel.agmnexus.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * A LiveData that is not sticky: an observer added after a value was set does not get that
 * value, only the ones set after it started observing.
 */
open class UnFlawedLiveData<T> : MutableLiveData<T>() {

    private val version = AtomicInteger(0)

    override fun setValue(value: T) {
        version.incrementAndGet()
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, VersionedObserver(observer, version.get()))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(VersionedObserver(observer, version.get()))
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer is VersionedObserver<*>) {
            super.removeObserver(observer)
        } else {
            super.removeObserver(VersionedObserver(observer, 0))
        }
    }

    private inner class VersionedObserver<V>(val observer: Observer<in V>, private val startVersion: Int) : Observer<V> {
        override fun onChanged(value: V) {
            if (version.get() > startVersion) observer.onChanged(value)
        }

        override fun equals(other: Any?): Boolean =
            other is UnFlawedLiveData<*>.VersionedObserver<*> && other.observer == observer

        override fun hashCode(): Int = observer.hashCode()
    }
}
