package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.mutableWidgetList, with no filtering or state
 * checks.
 */
class EventInfoListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardEventInfoListResult(value)
    }

    private suspend fun forwardEventInfoListResult(result: UiStateResult) {
        model.mutableWidgetList.emit(result)
    }
}
