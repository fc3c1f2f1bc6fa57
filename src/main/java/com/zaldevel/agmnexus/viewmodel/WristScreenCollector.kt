/*
 * Sends every UiStateResult from a flow as is into wristScreenHandler, whatever its state. The
 * upstream flow waits until each emit returns.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class WristScreenCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun collectWristScreen(result: UiStateResult) {
        model.wristScreenHandler.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectWristScreen(value)
    }
}
