/*
 * Applies a bound-device list response to DeviceManager and, if updateVersions is set, loads
 * version and product info for each bound device. A non-null response first posts its code. Code
 * "0000" replaces the list with the sorted data, "0012" clears it, and any other code goes to
 * handleBindListError. The version step runs whatever the code was.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.DeviceManager
import kotlinx.coroutines.flow.FlowCollector

internal class BindListCollector(private val model: DeviceModel, private val updateVersions: Boolean) : FlowCollector<Response<*>?> {

    override suspend fun emit(response: Response<*>?) {
        response?.let {
            model.bindListCodeLiveData.postValue(it.code)
            if (it.code == "0000") {
                it.data?.let { data ->
                    data as BindListResponse
                    // Sorts a copy by deviceStatus, highest first, so statuses 0, 2, 1 come out as
                    // 2, 1, 0; a list with one item skips the sort.
                    val dataList = data.dataList.toMutableList()
                    if (dataList != null && dataList.size > 1) {
                        dataList.sortByDescending { detail -> detail.deviceStatus }
                    }
                    dataList?.let { list ->
                        DeviceManager.updateDeviceList(list)
                    }
                }
            } else {
                if (it.code == "0012") {
                    DeviceManager.updateDeviceList(arrayListOf())
                } else {
                    DeviceManager.handleBindListError()
                }
            }
            // The bound-device count is read once, and nextDevice is called that many times.
            // Global is overwritten for each device, so after the loop it holds the last device
            // returned.
            if (this.updateVersions) {
                // Store each bound device globally and refresh its version info
                for (i in 0 until DeviceManager.getBoundDevices().size) {
                    DeviceManager.nextDevice()?.let {
                        Global.apply {
                            deviceType = it.deviceType.toString()
                            deviceName = it.deviceName.orEmpty()
                            deviceMac = it.deviceMac.orEmpty()
                            deviceSn = it.deviceSn.orEmpty()
                            // A non-empty global firmwareVersion takes precedence over the version
                            // the device reported.
                            if (firmwareVersion.isNotEmpty()) {
                                model.loadVersionInfo(it.deviceType.toString(), firmwareVersion)
                            } else {
                                model.loadVersionInfo(it.deviceType.toString(), it.deviceVersion.orEmpty())
                            }
                            model.loadProductInfo(it.deviceType.toString(), true)
                        }
                    }
                }
            }
        }
    }
}
