package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

// Registers the bind-state callback first, then sends the request; both results are awaited
internal suspend fun CoroutineScope.requestDeviceBindState(): Pair<SendCmdState, Boolean> = withTimeout(1000L * 31L) {
    val bindStateCallback = async(start = CoroutineStart.UNDISPATCHED) { requestBindStateResult() }
    val state = async { requestBindStateCmd() }
    // Returns only after both the command state and the bind result have arrived.
    Pair(state.await(), bindStateCallback.await())
}
