package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value as is into model.overlayScreenData; nothing is dropped or transformed on
 * the way.
 */
class HeartRateMonitorCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardHeartRateMonitorResult(value)
    }

    private suspend fun forwardHeartRateMonitorResult(result: UiStateResult) {
        model.overlayScreenData.emit(result)
    }
}
