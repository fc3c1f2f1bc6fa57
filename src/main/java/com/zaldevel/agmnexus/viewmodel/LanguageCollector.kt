package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.setLanguageState, with no filtering or state
 * checks.
 */
class LanguageCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardLanguageResult(value)
    }

    private suspend fun forwardLanguageResult(result: UiStateResult) {
        model.setLanguageState.emit(result)
    }
}
