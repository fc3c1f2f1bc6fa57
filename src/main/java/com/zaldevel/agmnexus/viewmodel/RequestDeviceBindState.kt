package com.zaldevel.agmnexus.viewmodel

/**
 * Suspends until the requestDeviceBindState() flow completes, sending each result to bindStateFlow.
 */
internal suspend fun requestDeviceBindState(model: DeviceModel) {
    val flow = model.repository.requestDeviceBindState()
    val collector = RequestDeviceBindStateCollector(model)
    flow.collect(collector)
}
