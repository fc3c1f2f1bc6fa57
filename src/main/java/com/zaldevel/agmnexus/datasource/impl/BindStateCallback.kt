/*
 * Turns the BLE library's bind-state callback into a coroutine result by resuming the stored
 * continuation with the reported boolean.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BindStateCallback(
    private val cont: CancellableContinuation<Boolean>
) : RequestDeviceBindStateCallBack {
    override fun onBindState(state: Boolean) {
        cont.resume(state)
    }
}
