package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays every result unchanged, with no filtering, into model.drinkWaterLive; the caller waits
 * for that emit.
 */
class ContinuousBloodOxygenSettingsCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardContinuousBloodOxygenResult(value)
    }

    private suspend fun forwardContinuousBloodOxygenResult(result: UiStateResult) {
        model.drinkWaterLive.emit(result)
    }
}
