package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SportWidgetSortListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Every result goes to sportWidgetSortFlow as is, whatever its state, and suspends until
     * that emit returns.
     */
    private suspend fun collectSportWidgetSortList(result: UiStateResult) {
        model.sportWidgetSortFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSportWidgetSortList(value)
    }
}
