/*
 * Passes the model and all logs to the repository check and feeds each resulting state to its
 * collector.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.track.TrackingLog

suspend fun DeviceModel.checkFirewareUpgradeByDeviceTypeWork(model: String, vararg logs: TrackingLog){
    this.repository.checkFirewareUpgradeByDeviceType(model, *logs).collect(CheckFirewareUpgradeByDeviceTypeCollector(this))
}
