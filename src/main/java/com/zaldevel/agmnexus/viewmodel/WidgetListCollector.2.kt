package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.widgetListFlow, with no filtering or state
 * checks.
 */
class WidgetListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardWidgetListResult(value)
    }

    private suspend fun forwardWidgetListResult(result: UiStateResult) {
        model.widgetListFlow.emit(result)
    }
}
