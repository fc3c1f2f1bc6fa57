/*
 * Forwards each UiStateResult from a flow unchanged into worldClockListHandler, failures included.
 * Because emit suspends, the upstream flow waits until that emit returns.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class WorldClockListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun collectWorldClockList(result: UiStateResult) {
        model.worldClockListHandler.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectWorldClockList(value)
    }
}
