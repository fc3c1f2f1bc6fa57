/*
 * Attaches a disposable to a lifecycle owner so that it is disposed on ON_DESTROY.
 */
package com.zaldevel.agmnexus.expansion

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

fun Disposable.addToLifecycle(lifeOwner: LifecycleOwner?): Disposable? {
    // A null owner is only logged, and null is returned; the disposable stays undisposed.
    if (lifeOwner == null) {
        Log.e(Disposable::class.java.simpleName.take(23), "null lifeOwner !!")

        return null
    }

    val observer = RxJavaLifecycle.getObserver(lifeOwner.toString())
        ?: LifecycleDisposableObserver(lifeOwner).also { observer ->
            RxJavaLifecycle.addObserver(observer)
        }

    observer.addDisposable(this)

    return this
}
