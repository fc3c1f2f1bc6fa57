/*
 * Runs a BLE scan inside a producer: results fill list and signal this channel, and the scan stops
 * once the channel closes or its collector cancels.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScanDeviceBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private fun stopScanning() {
	ControlBleTools.getInstance().stopScanDevice()
}

/**
 * 扫描设备
 */
suspend fun ProducerScope<Int>.startScanDevice(list: ArrayList<ScanDeviceBean>, impl: WearDataSourceImpl) {
	ControlBleTools.getInstance().startScanDevice(WearDataSourceScanListener(list, impl, this))
	awaitClose { stopScanning() }
}
