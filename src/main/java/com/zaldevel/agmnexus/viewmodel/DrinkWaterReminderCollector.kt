package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class DrinkWaterReminderCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onDrinkWaterReminderResult(result)
    }
    /**
     * Handles drink water reminder results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onDrinkWaterReminderResult(result: UiStateResult) {
        // No filtering happens here, so failures reach this flow too; the call can suspend.
        model.drinkWaterReminderFlow.emit(result)
    }}
