package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class SimpleSettingCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * Passes every result on unchanged, failures included, and suspends for as long as
     * _cardListFlow.emit does.
     */
    private suspend fun collectSimpleSetting(result: UiStateResult) {
        model._cardListFlow.emit(result)
    }

    override suspend fun emit(value: UiStateResult) {
        collectSimpleSetting(value)
    }
}
