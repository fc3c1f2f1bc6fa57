/*
 * Filters BLE scan results. A device is skipped when its MAC belongs to a bound device, when
 * Global.productList has no entry of its device type, or when the shared list already holds its
 * address. Otherwise it is logged, appended and announced by sending 1 on the producer channel.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.bean.ScanDeviceBean
import com.zaldevel.ble.callback.ScanDeviceCallBack
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class WearDataSourceScanListener(private val list: ArrayList<ScanDeviceBean>, private val impl: WearDataSourceImpl, private val channel: ProducerScope<Int>) : ScanDeviceCallBack {
	override fun onBleScan(device: ScanDeviceBean) {
		for (i in DeviceManager.getBoundDevices().indices) {
			if (DeviceManager.getBoundDevices()[i].deviceMac == device.address) {
				return
			}
		}

		// Index of the first supported product with this device type, -1 if none
		var deviceType = -1
		for (datum in Global.productList) {
			if (datum.deviceType == device.deviceType) {
				deviceType = 0
				break
			}
		}
		if (deviceType == -1) {
			return
		}

		for (i in list.indices) {
			if (list[i].address.equals(device.address)) {
				return
			}
		}
		LogManager.warn(impl.TAG, "startScanDevice serviceData = ${GsonUtils.toJson(device)}")
		list.add(device)
		// Sends from the scan callback thread, blocking that thread until the channel accepts the
		// value or closes.
		channel.trySendBlocking(1)
	}
}
