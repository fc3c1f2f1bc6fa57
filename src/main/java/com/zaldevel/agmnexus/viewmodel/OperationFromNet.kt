/*
 * Each execute call simply delegates to the model's getHomeByProductList.
 */
package com.zaldevel.agmnexus.viewmodel

class OperationFromNet(private val model: DeviceModel) {
    fun execute() {
        model.getHomeByProductList()
    }
}
