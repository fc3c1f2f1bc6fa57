/*
 * Asks the shared ControlBleTools instance for the watch face list, passing a callback that wraps
 * the model.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.ble.ControlBleTools

class OperationFromDevice(private val model: DeviceModel) {
    fun execute() {
        ControlBleTools.getInstance().getWatchFaceList(DeviceModel.MyWatchFaceListCallBack(model))
    }
}
