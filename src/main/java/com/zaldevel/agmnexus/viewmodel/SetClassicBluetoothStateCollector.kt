package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SetClassicBluetoothStateCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result, success or not, is forwarded to classicBluetoothSetState, and suspends for
     * as long as that emit does.
     */
    private suspend fun collectClassicBluetoothState(result: UiStateResult) {
        model.classicBluetoothSetState.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectClassicBluetoothState(value)
    }
}
