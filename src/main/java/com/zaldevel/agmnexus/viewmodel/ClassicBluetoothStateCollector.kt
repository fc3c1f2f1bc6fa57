/*
 * Relays classic Bluetooth state results from an upstream flow into the model's own state flow;
 * each call suspends until that emit returns.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ClassicBluetoothStateCollector constructor(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        // Forwards every state unchanged to classicBluetoothStateFlowState.
        model.classicBluetoothStateFlowState.emit(result)
    }
}
