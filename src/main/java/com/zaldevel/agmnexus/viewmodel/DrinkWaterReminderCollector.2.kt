package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value as is into model.sportWidgetSortFlow; nothing is dropped or transformed on
 * the way.
 */
class DrinkWaterReminderCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardDrinkWaterReminderResult(value)
    }

    private suspend fun forwardDrinkWaterReminderResult(result: UiStateResult) {
        model.sportWidgetSortFlow.emit(result)
    }
}
