/*
 * Forwards every sedentary-reminder UiStateResult, success or not, unchanged into the model's
 * sedentaryReadFlow, where collectors of that flow receive it in arrival order.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getSedentaryReminder]：转发至 [DeviceModel.sedentaryReadFlow]。
 */
internal class SedentaryReminderCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = forwardSedentaryReminder(value)
    suspend fun forwardSedentaryReminder(result: UiStateResult) {
        model.sedentaryReadFlow.emit(result)
    }
}
