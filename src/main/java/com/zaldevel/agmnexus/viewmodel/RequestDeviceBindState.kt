package com.zaldevel.agmnexus.viewmodel

/**
 * Suspends until the alarms() flow completes, sending each result to screenSettingState.
 */
internal suspend fun requestDeviceBindState(model: DeviceModel) {
    val flow = model.batteryLevel.alarms()
    val collector = RequestDeviceBindStateCollector(model)
    flow.collect(collector)
}
