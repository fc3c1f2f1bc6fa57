/*
 * Routes each delete result to the model's dialDefaultCollector, which handles it as it handles
 * its other results.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteDialDefaultCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        model.dialDefaultCollector.emit(result)
    }
}
