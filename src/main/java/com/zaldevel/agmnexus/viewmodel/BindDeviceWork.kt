/*
 * Runs the repository bind request and feeds each of its states to BindDeviceCollector until the
 * flow ends.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun DeviceModel.bindDeviceWork(deviceSn:String,deviceMac:String,deviceName:String,platform:String,verifyCode:String){
    this.repository.bindDevice(
        deviceSn,deviceMac,deviceName,platform,verifyCode
    ).collect(BindDeviceCollector(this))
}
