/*
 * Handles a successful firmware upgrade check: from its Response, the code is posted to
 * mFirmWareResponse and the data to firmwareUpgradeData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFirewareUpgradeCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        // Errors and non-Response payloads post nothing, so both LiveData fields keep their
        // previous values.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Response<*>)?.let {
                val first = it.code
                val second = it.data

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
