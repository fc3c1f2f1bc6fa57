/*
 * Posts a successful firmware upgrade check by device type to the model: the Response code goes to
 * mFirmWareResponse and its data goes to firmwareUpgradeData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFirewareUpgradeByDeviceTypeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            (result.result as? Response<*>)?.let {
                val first = it.code
                val second = it.data

                // Each half is posted only when non-null, so a code without data leaves
                // firmwareUpgradeData unchanged.
                if (first != null) {
                    model.mFirmWareResponse.postValue(first)
                }
                if (second != null) {
                    model.firmwareUpgradeData.postValue(second)
                }
            }
        }
    }

}
