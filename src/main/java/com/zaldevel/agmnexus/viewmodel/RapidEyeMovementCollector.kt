/*
 * Forwards each rapid-eye-movement UiStateResult, whatever its state, unchanged into the model's
 * rapidEyeFlow, so collectors of that flow receive the request's outcome.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getRapidEyeMovement]：转发至 [DeviceModel.rapidEyeFlow]。
 */
internal class RapidEyeMovementCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = forwardRapidEyeMovement(value)
    suspend fun forwardRapidEyeMovement(result: UiStateResult) {
        model.rapidEyeFlow.emit(result)
    }
}
