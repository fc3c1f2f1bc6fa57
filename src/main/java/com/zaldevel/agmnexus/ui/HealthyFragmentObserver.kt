/*
 * Adapts a plain lambda to a lifecycle Observer by forwarding every changed value to it.
 */
package com.zaldevel.agmnexus.ui

import androidx.lifecycle.Observer

private class HealthyFragmentObserver(private val function: (it: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

}
