/*
 * Forwards each UiStateResult from a flow unchanged into washHandReminderHandler, failures
 * included. Because emit suspends, the upstream flow waits until that emit returns.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class WashHandReminderCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun collectWashHandReminder(result: UiStateResult) {
        model.washHandReminderHandler.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectWashHandReminder(value)
    }
}
