/*
 * Adapts a plain lambda to a LiveData Observer, passing each changed value straight through, null
 * included.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (functionsConfig: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(functionsConfig: Any?) {
        function.invoke(functionsConfig)
    }

}
