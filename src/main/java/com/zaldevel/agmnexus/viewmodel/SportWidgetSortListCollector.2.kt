package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value as is into model.diyInfoFlow; nothing is dropped or transformed on the way.
 */
class SportWidgetSortListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardSportWidgetSortListResult(value)
    }

    private suspend fun forwardSportWidgetSortListResult(result: UiStateResult) {
        model.diyInfoFlow.emit(result)
    }
}
