/*
 * Forwards every screen-display UiStateResult, success or not, unchanged into the model's
 * saveStateFlow, where collectors of that flow receive it in arrival order.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getScreenDisplay]：转发至 [DeviceModel.saveStateFlow]。
 */
internal class ScreenDisplayCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = forwardScreenDisplay(value)
    suspend fun forwardScreenDisplay(result: UiStateResult) {
        model.saveStateFlow.emit(result)
    }
}
