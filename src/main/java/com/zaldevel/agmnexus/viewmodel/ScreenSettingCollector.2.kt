package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result through untouched into model.dialCollectFlow2, with no filtering or state
 * checks.
 */
class ScreenSettingCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        forwardScreenSettingResult(value)
    }

    private suspend fun forwardScreenSettingResult(result: UiStateResult) {
        model.dialCollectFlow2.emit(result)
    }
}
