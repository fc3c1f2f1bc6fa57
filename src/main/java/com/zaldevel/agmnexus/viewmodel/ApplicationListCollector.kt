/*
 * Passes each application list state unchanged to the model's applicationListCollector, which
 * alone decides how it is handled.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        model.applicationListCollector.emit(result)
    }
}
