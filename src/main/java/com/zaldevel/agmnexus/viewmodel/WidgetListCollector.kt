/*
 * Passes every UiStateResult from a flow, whatever its state, into widgetListHandler. The upstream
 * flow waits while each emit there is running.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class WidgetListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun collectWidgetList(result: UiStateResult) {
        model.widgetListHandler.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectWidgetList(value)
    }
}
