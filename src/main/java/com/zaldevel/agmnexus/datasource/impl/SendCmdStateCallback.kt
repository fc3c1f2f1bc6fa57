/*
 * Adapts the library's command-state listener to a coroutine, so each SendCmdState it reports
 * resumes the waiting continuation and becomes its result.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SendCmdStateCallback(
    private val cont: CancellableContinuation<SendCmdState>
) : ParsingStateManager.SendCmdStateListener() {
    override fun onState(state: SendCmdState) {
        cont.resume(state)
    }
}
