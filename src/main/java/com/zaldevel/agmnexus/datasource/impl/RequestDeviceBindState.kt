package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Registers the bind-state callback first, then sends the request; both results are awaited
internal suspend fun CoroutineScope.requestDeviceBindState(): Pair<SendCmdState, Boolean> {
    val bindStateCallback = async { requestBindStateResult() }
    val state = async { requestBindStateCmd() }
    // Returns only after both the command state and the bind result have arrived.
    return Pair(state.await(), bindStateCallback.await())
}
