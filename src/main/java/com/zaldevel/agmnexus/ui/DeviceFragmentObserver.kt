/*
 * Adapts a plain function to a LiveData Observer and passes each changed value straight to it.
 * Equality and hash code come from the wrapped function, so two adapters over the same function
 * count as the same observer.
 */
package com.zaldevel.agmnexus.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DeviceFragmentObserver constructor(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = functionDelegate.hashCode()


}
