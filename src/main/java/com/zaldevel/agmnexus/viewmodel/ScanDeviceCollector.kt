/*
 * Forwards each nullable Int the flow emits into model.connectionState3 through postValue.
 */
package com.zaldevel.agmnexus.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ScanDeviceCollector(private val model: DeviceModel) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        postScanResult(value)
    }

    private suspend fun postScanResult(integer: Int?) {
        // Nulls are posted too, not filtered out.
        model.connectionState3.postValue(integer)
    }
}
